package com.melrifen.physics.game;

import com.melrifen.physics.ui.LabelExtensionsKt;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.StringBuilder;

// overlay showing average and maximum frame time, the GL profiler count and FPS
public final class StatsTable extends Table implements d.f.f {
    private final Label averageLabel;
    private final Label maxLabel;
    private final Label glCallsLabel;
    private final Label fpsLabel;

    private final com.badlogic.gdx.graphics.a.e glProfiler;

    private final StringBuilder textBuilder;

    private final FrameHistory frameHistory;

    // ring buffer of recent frame times in milliseconds
    public static final class FrameHistory {
        int index;
        float max;
        float average;
        final float[] samples;

        private FrameHistory(int capacity) {
            samples = new float[capacity];
        }

        public FrameHistory(int capacity, int mask) {
            this(120);
        }

        public FrameHistory() {
            this(0, 1);
        }
    }

    private StatsTable(Skin skin) {
        super(skin);

        align = 20; // bottom | right
        cellDefaults.b(2.0F);
        fillParent = true;
        cellDefaults.b(4.0F);
        com.badlogic.gdx.graphics.a.e instance = new com.badlogic.gdx.graphics.a.e(Gdx.graphics);
        // enable profiling by routing GL calls through the profiler
        if(!instance.d) {
            if(instance.a.c() != null) {
                instance.a.a((com.badlogic.gdx.graphics.b_2) instance.b);
            } else {
                instance.a.a(instance.b);
            }
            instance.d = true;
        }
        glProfiler = instance;

        String text = "";
        Label averageActor = new Label(text, d.f.i.a(), "default");
        a(averageActor);
        averageLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(averageActor, 3), Color.GRAY);
        Label maxActor = new Label(text, d.f.i.a(), "default");
        a(maxActor);
        maxLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(maxActor, 3), Color.RED);
        Label glCallsActor = new Label(text, d.f.i.a(), "default");
        a(glCallsActor);
        glCallsLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(glCallsActor, 3), Color.GREEN);
        Label fpsActor = new Label(text, d.f.i.a(), "default");
        a(fpsActor);
        fpsLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(fpsActor, 3), Color.CYAN);

        frameHistory = new FrameHistory(0, 1);
        textBuilder = new StringBuilder();
    }

    public StatsTable() {
        this(d.f.i.a());
    }

    private final StringBuilder formatCount(int count) {
        final StringBuilder stringBuilder = textBuilder;
        stringBuilder.b(0);
        stringBuilder.a(count, 0);
        return stringBuilder;
    }

    private final StringBuilder formatMillis(float millis) {
        final StringBuilder stringBuilder = textBuilder;
        stringBuilder.b(0);
        stringBuilder.a((int) millis, 0);
        stringBuilder.a('.');
        stringBuilder.a((int) (((millis - (int) millis) * 10)), 1);
        return stringBuilder;
    }

    @Override
    public final Object a(Actor actor) {
        return d.f.f.a_2.a(this, actor);
    }

    @Override
    public final void a(float deltaTime) {
        frameHistory.samples[frameHistory.index++] = GameApp.getFrameNanos() / 1000000f;
        if (frameHistory.index == frameHistory.samples.length) frameHistory.index = 0;
        frameHistory.max = 0;
        frameHistory.average = 0;
        for(float value : frameHistory.samples){
            frameHistory.average += value;
            if(value > frameHistory.max) frameHistory.max = value;
        }
        frameHistory.average /= frameHistory.samples.length;

        fpsLabel.a(formatCount(Gdx.graphics.getFramesPerSecond()));
        glCallsLabel.a(formatCount(glProfiler.b.a()));
        averageLabel.a(formatMillis(frameHistory.average));
        maxLabel.a(formatMillis(frameHistory.max));

        glProfiler.b.b();
        super.a(deltaTime);
    }
}
