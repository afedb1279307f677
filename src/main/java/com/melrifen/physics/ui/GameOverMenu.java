package com.melrifen.physics.ui;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import ktx.scene2d.KButton;
import ktx.scene2d.KGroup;
import ktx.scene2d.KTable;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

/**
 * Menu showing the level, the best score and the navigation buttons.
 */
public final class GameOverMenu extends Table implements HasActor, KGroup {
    private Actor rootActor;

    final PhysicsScene game;

    final Label levelLabel;
    final Label bestScoreLabel;

    public GameOverMenu(PhysicsScene game) {
        super(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.game = game;
        this.setTouchable(Touchable.enabled);
        this.background("background");
        this.setFillParent(true);
        this.row().pad(12f).left();
        KTableWidget bestScoreTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(bestScoreTable);
        KTableWidget panelTable = bestScoreTable;
        panelTable.row().pad(8f);

        // best score
        Label bestScoreTitle = new Label("best score:", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        ((KTable) panelTable).add(bestScoreTitle);
        LabelExtensionsKt.setTextColor(LabelExtensionsKt.setFontScale(bestScoreTitle, 0.667f), Color.GRAY);

        Label bestScoreValue = new Label("", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        ((KTable) panelTable).add(bestScoreValue);
        bestScoreValue.setName("bestScore");
        LabelExtensionsKt.setTextColor(LabelExtensionsKt.setFontScale(bestScoreValue, 0.667f), Color.LIGHT_GRAY);

        this.row().expandY();
        this.add((Actor) null);

        // level banner
        this.row();
        KTableWidget levelTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(levelTable);
        levelTable.background("round-up");
        Label levelValue = new Label("", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        ((KTable) levelTable).add(levelValue);
        levelValue.setName("level");
        LabelExtensionsKt.setFontScale(levelValue, 1f);
        this.row().padTop(-48f);

        this.add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("level-banner")));
        this.row().padBottom(new Value.Fixed(48f));

        // title and version
        KTableWidget titleTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(titleTable);
        titleTable.add((Actor) null).width(140f);
        ((KTable) titleTable).add(new Label("Magic Hat", Scene2DSkin.INSTANCE.getDefaultSkin(), "default"));
        Label versionLabel = new Label("v. " + GameApp.services.getPlatform().getVersion(), Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        ((Cell) ((KTable) titleTable).add(versionLabel)).colspan(2).width(140f);
        versionLabel.setFontScale(0.33f);
        this.row();

        // level navigation
        KTableWidget nextLevelTable2 = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(nextLevelTable2);

        KTableWidget panelTable2 = nextLevelTable2;
        panelTable2.defaults().pad(16f);

        KButton levelsStyledButton2 = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "round");
        ((KTable) panelTable2).add(levelsStyledButton2);

        ((KTable) levelsStyledButton2).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("levels")));
        ((Actor) levelsStyledButton2).addListener((EventListener) new LevelsListener(this));

        KButton restartStyledButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "round");
        ((KTable) panelTable2).add(restartStyledButton);

        ((KTable) restartStyledButton).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("button-restart-up")));
        ((Actor) restartStyledButton).addListener((EventListener) new RestartListener(this));

        KButton playStyledButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "round");
        ((KTable) panelTable2).add(playStyledButton);

        ((KTable) playStyledButton).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("play")));
        ((Actor) playStyledButton).addListener((EventListener) new PlayListener(this));
        this.row().padTop(32f);

        // leaderboards and achievements
        KTableWidget gameServicesPanel = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(gameServicesPanel);

        KTableWidget panelTable3 = gameServicesPanel;
        panelTable3.defaults().pad(8f);

        KButton styledButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-transparent");
        ((KTable) panelTable3).add(styledButton);

        ((KTable) styledButton).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("leaderboards")));
        ((Actor) styledButton).addListener((EventListener) new LeaderboardsListener());

        KButton styledButton2 = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-transparent");
        ((KTable) panelTable3).add(styledButton2);

        ((KTable) styledButton2).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("achievements")));
        ((Actor) styledButton2).addListener((EventListener) new AchievementsListener());

        this.row().expandY();
        this.add();

        this.row();

        // social links
        KTableWidget shareTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        this.add(shareTable);

        KTableWidget panelTable4 = shareTable;
        panelTable4.defaults().pad(8f);

        KButton shareStyledButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        ((KTable) panelTable4).add(shareStyledButton);

        ((KTable) shareStyledButton).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("facebook")));
        ((Actor) shareStyledButton).addListener((EventListener) new FacebookListener());

        KButton shareStyledButton2 = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        ((KTable) panelTable4).add(shareStyledButton2);

        ((KTable) shareStyledButton2).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("twitter")));
        ((Actor) shareStyledButton2).addListener((EventListener) new TwitterListener());

        KButton shareStyledButton3 = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        ((KTable) panelTable4).add(shareStyledButton3);

        ((KTable) shareStyledButton3).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("googleplus")));
        ((Actor) shareStyledButton3).addListener((EventListener) new GooglePlusListener());

        KButton youtubeStyledButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "image");
        ((KTable) panelTable4).add(youtubeStyledButton);

        ((KTable) youtubeStyledButton).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("youtube")));
        ((Actor) youtubeStyledButton).addListener((EventListener) new YouTubeListener());
        this.row();

        // website link
        KButton websiteButton = new KButton(Scene2DSkin.INSTANCE.getDefaultSkin(), "button-transparent");
        this.add(websiteButton);

        ((Cell) ((KTable) websiteButton).add(new Image(Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable("logo")))).padRight(8f);
        Label websiteLabel = new Label("examplestudio.example", Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        ((KTable) websiteButton).add(websiteLabel);
        LabelExtensionsKt.setTextColor(LabelExtensionsKt.setFontScale(websiteLabel, 0.5f), Color.SLATE);
        ((Actor) websiteButton).addListener((EventListener) new WebsiteLinkListener());
        levelLabel = (Label) findActor("level");
        bestScoreLabel = (Label) findActor("bestScore");
    }

    @Override
    public final <T extends Actor> T storeActor(T actor) {
        return KGroup.DefaultImpls.storeActor(this, actor);
    }

    @Override
    public final Actor getActor() {
        return rootActor;
    }
}
