/*
 * Sizes an ExtendViewport's minimum world from the screen. The shorter screen side divided by
 * display density is compared with descending thresholds, and the first match supplies a long and
 * short world side, assigned to width and height by orientation.
 */
package com.melrifen.physics.game;

import kotlin.Triple;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.NoSuchElementException;

public final class BreakpointViewport extends ExtendViewport {


    private final Triple<Integer, Float, Float>[] breakpoints;

    @SafeVarargs
    private BreakpointViewport(Triple<Integer, Float, Float>... breakpoints) {
        // The 1 x 1 minimum is overwritten on every update before the parent viewport uses it.
        super(1f, 1f);
        this.breakpoints = breakpoints;
    }

    public BreakpointViewport() {
        this(
                // (smallest screen side threshold, world long side, world short side)
                new Triple<>(720, 1600f, 1200f),
                new Triple<>(480, 1440f, 1080f),
                new Triple<>(360, 1200f, 840f),
                new Triple<>(0, 960f, 720f)
        );
    }

    @Override
    public final void update(int screenWidth, int screenHeight, boolean centerCamera) {
        // the first breakpoint whose threshold the smallest screen side reaches picks the world size
        for(Triple<Integer, Float, Float> match : breakpoints) {
            if((float) Math.min(screenWidth, screenHeight) / Gdx.graphics.getDensity() >= match.getFirst()) {
                // A 1080 x 1920 screen at density 2 gives 540, failing 720 and passing 480; being
                // portrait, it gets a minimum world 1080 wide by 1440 high. A square screen counts
                // as portrait.
                this.setMinWorldWidth(screenWidth > screenHeight
                        ? match.getSecond()
                        : match.getThird());
                this.setMinWorldHeight(screenWidth > screenHeight
                        ? match.getThird()
                        : match.getSecond());
                super.update(screenWidth, screenHeight, centerCamera);
                if(Gdx.app.getLogLevel() >= Application.LOG_INFO)
                    new StringBuilder("viewport ").append(match)
                            .append(" screen: ").append(this.getScreenWidth()).append(" x ").append(this.getScreenHeight())
                            .append(" world: ").append(this.getWorldWidth()).append(" x ").append(this.getWorldHeight());
                return;
            }
        }
        // Reached only if no threshold matches; the last one, 0, takes any non-negative ratio.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
