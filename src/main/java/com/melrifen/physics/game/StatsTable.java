/*
 * Draws a bottom-right row of four labels over its parent and refreshes them on every act call.
 * Each call stores GameApp's last measured update time in milliseconds into a fixed circular
 * sample array and recomputes average and maximum over the whole array. It also reads frames per
 * second and the GL profiler's call count, then resets the profiler so the count covers one
 * interval between act calls. One shared text builder formats all four numbers.
 */
package com.melrifen.physics.game;

import com.melrifen.physics.ui.LabelExtensionsKt;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.graphics.profiling.GLProfiler;

import ktx.scene2d.KGroup;
import ktx.scene2d.Scene2DSkin;

// overlay showing average and maximum frame time, the GL profiler count and FPS
public final class StatsTable extends Table implements KGroup {
    private final Label averageLabel;
    private final Label maxLabel;
    private final Label glCallsLabel;
    private final Label fpsLabel;

    private final GLProfiler glProfiler;

    private final StringBuilder textBuilder;

    private final FrameHistory frameHistory;

    // ring buffer of recent frame times in milliseconds
    public static final class FrameHistory {
        /**
         * Next slot to write; wraps to 0 after the last.
         */
        int index;
        float max;
        float average;
        final float[] samples;

        private FrameHistory(int capacity) {
            samples = new float[capacity];
        }

        /**
         * Both public constructors end up with 120 slots, whatever arguments are passed.
         */
        public FrameHistory(int capacity, int mask) {
            this(120);
        }

        public FrameHistory() {
            this(0, 1);
        }
    }

    private StatsTable(Skin skin) {
        super(skin);

        align(Align.bottom | Align.right);
        defaults().pad(2.0F);
        setFillParent(true);
        // This later pad of 4 replaces the 2 set just above for cells added afterwards.
        defaults().pad(4.0F);
        GLProfiler profiler = new GLProfiler(Gdx.graphics);
        // enable profiling by routing GL calls through the profiler
        profiler.enable();
        glProfiler = profiler;

        String text = "";
        Label averageActor = new Label(text, Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        add(averageActor);
        averageLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(averageActor, 3), Color.GRAY);
        Label maxActor = new Label(text, Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        add(maxActor);
        maxLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(maxActor, 3), Color.RED);
        Label glCallsActor = new Label(text, Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        add(glCallsActor);
        glCallsLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(glCallsActor, 3), Color.GREEN);
        Label fpsActor = new Label(text, Scene2DSkin.INSTANCE.getDefaultSkin(), "default");
        add(fpsActor);
        fpsLabel = LabelExtensionsKt.setTextColor(LabelExtensionsKt.resetFontScale(fpsActor, 3), Color.CYAN);

        frameHistory = new FrameHistory(0, 1);
        textBuilder = new StringBuilder();
    }

    public StatsTable() {
        this(Scene2DSkin.INSTANCE.getDefaultSkin());
    }

    /**
     * Clears the shared builder and writes the count with no zero padding; the result holds only
     * until the next format call.
     */
    private final StringBuilder formatCount(int count) {
        textBuilder.setLength(0);
        textBuilder.append(count, 0);
        return textBuilder;
    }

    /**
     * Truncates to one decimal: 16.78 gives integer part 16, then 0.78 times 10 is 7.8, cut to 7,
     * so the text is 16.7.
     */
    private final StringBuilder formatMillis(float millis) {
        textBuilder.setLength(0);
        textBuilder.append((int) millis, 0);
        textBuilder.append('.');
        textBuilder.append((int) (((millis - (int) millis) * 10)), 1);
        return textBuilder;
    }

    @Override
    public final <T extends Actor> T storeActor(T actor) {
        return KGroup.DefaultImpls.storeActor(this, actor);
    }

    @Override
    public final void act(float deltaTime) {
        // Dividing nanoseconds by one million gives milliseconds, so 16,700,000 ns becomes 16.7
        // ms.
        frameHistory.samples[frameHistory.index++] = GameApp.getFrameNanos() / 1000000f;
        if (frameHistory.index == frameHistory.samples.length) frameHistory.index = 0;
        frameHistory.max = 0;
        frameHistory.average = 0;
        // Unfilled slots are still zero, so early averages run low: 30 frames of 16 ms give 30 x
        // 16 / 120 = 4.0.
        for(float value : frameHistory.samples){
            frameHistory.average += value;
            if(value > frameHistory.max) frameHistory.max = value;
        }
        frameHistory.average /= frameHistory.samples.length;

        // Each label gets its text before the next format call clears the shared builder.
        fpsLabel.setText(formatCount(Gdx.graphics.getFramesPerSecond()));
        glCallsLabel.setText(formatCount(glProfiler.getCalls()));
        averageLabel.setText(formatMillis(frameHistory.average));
        maxLabel.setText(formatMillis(frameHistory.max));

        // Resetting after reading makes the next count start from zero.
        glProfiler.reset();
        super.act(deltaTime);
    }
}
