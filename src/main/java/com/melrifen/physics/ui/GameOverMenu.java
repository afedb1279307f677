/*
 * Builds a full-screen menu table from the default scene2d skin. From top to bottom it holds a
 * best-score row, a level banner, the title with the platform version, three level navigation
 * buttons, two game-service buttons, social links and a website link. The Levels, Restart and Play
 * listeners receive this menu, act on the scene through its game field, and then remove the menu
 * from its parent. The level and best-score labels start empty and carry names. At the end of the
 * constructor they are looked up by those names and stored in fields so their text can be set.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import ktx.scene2d.KButton;
import ktx.scene2d.KGroup;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

/**
 * Menu showing the level, the best score and the navigation buttons.
 */
public final class GameOverMenu extends Table implements HasActor, KGroup {
    private Actor rootActor;

    /**
     * Scene that the navigation listeners act on; LevelsListener, PlayListener and RestartListener
     * all reach it through this field.
     */
    final PhysicsScene game;

    /**
     * Set by findActor at the end of the constructor, which searches this table's descendants by
     * name, so it only resolves once the labels named "level" and "bestScore" have been added.
     */
    final Label levelLabel;
    final Label bestScoreLabel;

    public GameOverMenu(PhysicsScene game) {
        super(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.game = game;
        // With touch enabled and filling its parent, the table covers the whole stage and counts
        // as the hit target, so touches on empty areas do not reach the scene behind it.
        this.setTouchable(Touchable.enabled);
        this.background("background");
        this.setFillParent(true);
        // row() returns the default cell for the new row, so pad(12) and left() apply to the
        // best-score cell added next.
        this.row().pad(12f).left();
        KTableWidget bestScoreTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(bestScoreTable);
        bestScoreTable.row().pad(8f);

        // best score
        Label bestScoreTitle = new Label("best score:", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        bestScoreTable.add(bestScoreTitle);
        // A font scale of 0.667 draws the title at about two thirds of normal size; the result of
        // setFontScale is passed straight into setTextColor.
        LabelExtensionsKt.setTextColor(LabelExtensionsKt.setFontScale(bestScoreTitle, 0.667f), Color.GRAY);

        Label bestScoreValue = new Label("", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        bestScoreTable.add(bestScoreValue);
        // findActor uses this name to fill bestScoreLabel; renaming it here without changing the
        // lookup leaves the field null.
        bestScoreValue.setName("bestScore");
        LabelExtensionsKt.setTextColor(LabelExtensionsKt.setFontScale(bestScoreValue, 0.667f), Color.LIGHT_GRAY);

        // This empty cell takes spare height. The second expanding empty row further down gets the
        // other share, so the content between them stays vertically centred and the best-score row
        // sits at the top.
        this.row().expandY();
        this.add((Actor) null);

        // level banner
        this.row();
        KTableWidget levelTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(levelTable);
        levelTable.background("round-up");
        Label levelValue = new Label("", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        levelTable.add(levelValue);
        // This name is what the lookup into levelLabel relies on.
        levelValue.setName("level");
        LabelExtensionsKt.setFontScale(levelValue, 1f);
        // Negative top padding of 48 on the next row pulls the banner image up so it overlaps the
        // level label row above it.
        this.row().padTop(-48f);

        this.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("level-banner")));
        // The title row gets 48 units of bottom padding, which separates it from the navigation
        // buttons below.
        this.row().padBottom(new Value.Fixed(48f));

        // title and version
        KTableWidget titleTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(titleTable);
        // A blank cell 140 wide on the left balances the version cell, also 140 wide, on the
        // right, so the title stays centred between them.
        titleTable.add((Actor) null).width(140f);
        titleTable.add(new Label("Magic Hat", Scene2DSkin.INSTANCE.getDefaultSkin(), "default"));
        Label versionLabel = new Label("v. " + GameApp.services.getPlatform().getVersion(), Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        titleTable.add(versionLabel).colspan(2).width(140f);
        // Scale 0.33 draws the version text at about a third of normal size.
        versionLabel.setFontScale(0.33f);
        this.row();

        // level navigation
        KTableWidget navigationTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(navigationTable);

        // Cell defaults apply to every cell added to this table after this call, so each of the
        // three buttons gets 16 units of padding on all sides.
        navigationTable.defaults().pad(16f);

        KButton levelsButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "round");
        navigationTable.add(levelsButton);

        levelsButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("levels")));
        // Each navigation listener is given this menu so it can reach game and remove the menu
        // after acting.
        levelsButton.addListener(new LevelsListener(this));

        KButton restartButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "round");
        navigationTable.add(restartButton);

        restartButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("button-restart-up")));
        restartButton.addListener(new RestartListener(this));

        KButton playButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "round");
        navigationTable.add(playButton);

        playButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("play")));
        playButton.addListener(new PlayListener(this));
        // Adds 32 units above the game-services row to set it apart from the navigation buttons.
        this.row().padTop(32f);

        // leaderboards and achievements
        KTableWidget gameServicesTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(gameServicesTable);

        // Every game-service button gets 8 units of padding from these defaults.
        gameServicesTable.defaults().pad(8f);

        KButton leaderboardsButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-transparent");
        gameServicesTable.add(leaderboardsButton);

        leaderboardsButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("leaderboards")));
        leaderboardsButton.addListener(new LeaderboardsListener());

        KButton achievementsButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-transparent");
        gameServicesTable.add(achievementsButton);

        achievementsButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("achievements")));
        achievementsButton.addListener(new AchievementsListener());

        // The second expanding empty row shares spare height with the first one, pushing the
        // social and website rows to the bottom.
        this.row().expandY();
        this.add();

        this.row();

        // social links
        KTableWidget socialTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(socialTable);

        socialTable.defaults().pad(8f);

        KButton facebookButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        socialTable.add(facebookButton);

        facebookButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("facebook")));
        facebookButton.addListener(new FacebookListener());

        KButton twitterButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        socialTable.add(twitterButton);

        twitterButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("twitter")));
        twitterButton.addListener(new TwitterListener());

        KButton googlePlusButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        socialTable.add(googlePlusButton);

        googlePlusButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("googleplus")));
        googlePlusButton.addListener(new GooglePlusListener());

        KButton youtubeButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        socialTable.add(youtubeButton);

        youtubeButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("youtube")));
        youtubeButton.addListener(new YouTubeListener());
        this.row();

        // website link
        KButton websiteButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-transparent");
        this.add(websiteButton);

        // Right padding of 8 keeps the logo apart from the website label beside it.
        websiteButton.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("logo"))).padRight(8f);
        Label websiteLabel = new Label("examplestudio.example", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        websiteButton.add(websiteLabel);
        LabelExtensionsKt.setTextColor(LabelExtensionsKt.setFontScale(websiteLabel, 0.5f), Color.SLATE);
        websiteButton.addListener(new WebsiteLinkListener());
        levelLabel = findActor("level");
        bestScoreLabel = findActor("bestScore");
    }

    @Override
    public final <T extends Actor> T storeActor(T actor) {
        // Java classes do not inherit bodies from this Kotlin interface, so the default
        // implementation is called explicitly through DefaultImpls.
        return KGroup.DefaultImpls.storeActor(this, actor);
    }

    @Override
    public final Actor getActor() {
        return rootActor;
    }
}
