package com.melrifen.physics.game;

import c.f_2;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.a_2;

import java.util.NoSuchElementException;

public final class BreakpointViewport extends a_2 {


    private final f_2<Integer, Float, Float>[] breakpoints;

    @SafeVarargs
    private BreakpointViewport(f_2<Integer, Float, Float>... list) {
        super(1f, 1f);
        breakpoints = list;
    }

    public BreakpointViewport() {
        this(
                // (smallest screen side threshold, world long side, world short side)
                new f_2<>(720, 1600f, 1200f),
                new f_2<>(480, 1440f, 1080f),
                new f_2<>(360, 1200f, 840f),
                new f_2<>(0, 960f, 720f)
        );
    }

    @Override
    public final void a(int screenWidth, int screenHeight, boolean centerCamera) {
        // the first breakpoint whose threshold the smallest screen side reaches picks the world size
        for(f_2<Integer, Float, Float> match : breakpoints) {
            if((float) Math.min(screenWidth, screenHeight) / Gdx.graphics.k() >= match.a) {
                this.a = screenWidth > screenHeight
                        ? match.b
                        : match.c_3;
                this.b = screenWidth > screenHeight
                        ? match.c_3
                        : match.b;
                super.a(screenWidth, screenHeight, centerCamera);
                if(Gdx.app.getLogLevel() >= Application.LOG_INFO)
                    new StringBuilder("viewport ").append(match)
                            .append(" screen: ").append(this.h).append(" x ").append(this.i)
                            .append(" world: ").append(this.d).append(" x ").append(this.e);
                return;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
