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

/**
 * Menu showing the level, the best score and the navigation buttons.
 */
public final class GameOverMenu extends Table implements HasActor, d.f.f {
    private Actor rootActor;

    final PhysicsScene game;

    final Label levelLabel;
    final Label bestScoreLabel;

    public GameOverMenu(PhysicsScene game) {
        super(d.f.i.a());
        this.game = game;
        this.setTouchable(Touchable.enabled);
        this.b("background");
        this.setFillParent(true);
        this.v().b(12f).e();
        d.f.g bestScoreTable = new d.f.g(d.f.i.a());
        this.a(bestScoreTable);
        d.f.g panelTable = bestScoreTable;
        panelTable.v().b(8f);

        // best score
        Label bestScoreTitle = new Label("best score:", d.f.i.a(), "default");
        ((d.f.h) panelTable).a(bestScoreTitle);
        LabelExtensionsKt.inv(LabelExtensionsKt.scale(bestScoreTitle, 0.667f), Color.GRAY);

        Label bestScoreValue = new Label("", d.f.i.a(), "default");
        ((d.f.h) panelTable).a(bestScoreValue);
        bestScoreValue.setName("bestScore");
        LabelExtensionsKt.inv(LabelExtensionsKt.scale(bestScoreValue, 0.667f), Color.LIGHT_GRAY);

        this.v().f();
        this.f(null);

        // level banner
        this.v();
        d.f.g levelTable = new d.f.g(d.f.i.a());
        this.a(levelTable);
        levelTable.b("round-up");
        Label levelValue = new Label("", d.f.i.a(), "default");
        ((d.f.h) levelTable).a(levelValue);
        levelValue.setName("level");
        LabelExtensionsKt.scale(levelValue, 1f);
        this.v().c(-48f);

        this.a(new Image(d.f.i.a().d("level-banner")));
        this.v().padBottom(new Value.Fixed(48f));

        // title and version
        d.f.g titleTable = new d.f.g(d.f.i.a());
        this.a(titleTable);
        titleTable.f(null).a(140f);
        ((d.f.h) titleTable).a(new Label("Magic Hat", d.f.i.a(), "default"));
        Label versionLabel = new Label("v. " + GameApp.services.getPlatform().getVersion(), d.f.i.a(), "default");
        ((Cell) ((d.f.h) titleTable).a(versionLabel)).a(2).a(140f);
        versionLabel.h(0.33f);
        this.v();

        // level navigation
        d.f.g nextLevelTable2 = new d.f.g(d.f.i.a());
        this.a(nextLevelTable2);

        d.f.g panelTable2 = nextLevelTable2;
        panelTable2.defaults().b(16f);

        d.f.a_2 levelsStyledButton2 = new d.f.a_2(d.f.i.a(), "round");
        ((d.f.h) panelTable2).a(levelsStyledButton2);

        ((d.f.h) levelsStyledButton2).a(new Image(d.f.i.a().d("levels")));
        ((Actor) levelsStyledButton2).a((EventListener) new LevelsListener(this));

        d.f.a_2 restartStyledButton = new d.f.a_2(d.f.i.a(), "round");
        ((d.f.h) panelTable2).a(restartStyledButton);

        ((d.f.h) restartStyledButton).a(new Image(d.f.i.a().d("button-restart-up")));
        ((Actor) restartStyledButton).a((EventListener) new RestartListener(this));

        d.f.a_2 playStyledButton = new d.f.a_2(d.f.i.a(), "round");
        ((d.f.h) panelTable2).a(playStyledButton);

        ((d.f.h) playStyledButton).a(new Image(d.f.i.a().d("play")));
        ((Actor) playStyledButton).a((EventListener) new PlayListener(this));
        this.v().c(32f);

        // leaderboards and achievements
        d.f.g gameServicesPanel = new d.f.g(d.f.i.a());
        this.a(gameServicesPanel);

        d.f.g panelTable3 = gameServicesPanel;
        panelTable3.defaults().b(8f);

        d.f.a_2 styledButton = new d.f.a_2(d.f.i.a(), "button-transparent");
        ((d.f.h) panelTable3).a(styledButton);

        ((d.f.h) styledButton).a(new Image(d.f.i.a().d("leaderboards")));
        ((Actor) styledButton).a((EventListener) new LeaderboardsListener());

        d.f.a_2 styledButton2 = new d.f.a_2(d.f.i.a(), "button-transparent");
        ((d.f.h) panelTable3).a(styledButton2);

        ((d.f.h) styledButton2).a(new Image(d.f.i.a().d("achievements")));
        ((Actor) styledButton2).a((EventListener) new AchievementsListener());

        this.v().f();
        this.u();

        this.v();

        // social links
        d.f.g shareTable = new d.f.g(d.f.i.a());
        this.a(shareTable);

        d.f.g panelTable4 = shareTable;
        panelTable4.defaults().b(8f);

        d.f.a_2 shareStyledButton = new d.f.a_2(d.f.i.a(), "image");
        ((d.f.h) panelTable4).a(shareStyledButton);

        ((d.f.h) shareStyledButton).a(new Image(d.f.i.a().d("facebook")));
        ((Actor) shareStyledButton).a((EventListener) new FacebookListener());

        d.f.a_2 shareStyledButton2 = new d.f.a_2(d.f.i.a(), "image");
        ((d.f.h) panelTable4).a(shareStyledButton2);

        ((d.f.h) shareStyledButton2).a(new Image(d.f.i.a().d("twitter")));
        ((Actor) shareStyledButton2).a((EventListener) new TwitterListener());

        d.f.a_2 shareStyledButton3 = new d.f.a_2(d.f.i.a(), "image");
        ((d.f.h) panelTable4).a(shareStyledButton3);

        ((d.f.h) shareStyledButton3).a(new Image(d.f.i.a().d("googleplus")));
        ((Actor) shareStyledButton3).a((EventListener) new GooglePlusListener());

        d.f.a_2 youtubeStyledButton = new d.f.a_2(d.f.i.a(), "image");
        ((d.f.h) panelTable4).a(youtubeStyledButton);

        ((d.f.h) youtubeStyledButton).a(new Image(d.f.i.a().d("youtube")));
        ((Actor) youtubeStyledButton).a((EventListener) new YouTubeListener());
        this.v();

        // website link
        d.f.a_2 websiteButton = new d.f.a_2(d.f.i.a(), "button-transparent");
        this.a(websiteButton);

        ((Cell) ((d.f.h) websiteButton).a(new Image(d.f.i.a().d("logo")))).d(8f);
        Label websiteLabel = new Label("examplestudio.example", d.f.i.a(), "default");
        ((d.f.h) websiteButton).a(websiteLabel);
        LabelExtensionsKt.inv(LabelExtensionsKt.scale(websiteLabel, 0.5f), Color.SLATE);
        ((Actor) websiteButton).a((EventListener) new WebsiteLinkListener());
        levelLabel = (Label) findActor("level");
        bestScoreLabel = (Label) findActor("bestScore");
    }

    @Override
    public final Object a(Actor actor) {
        return d.f.f.a_2.a(this, actor);
    }

    @Override
    public final Actor getActor() {
        return rootActor;
    }
}
