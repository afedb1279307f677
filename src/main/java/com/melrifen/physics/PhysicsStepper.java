package com.melrifen.physics;

import com.badlogic.gdx.physics.box2d.World;

public final class PhysicsStepper {

    /** Fixed physics time step */
    private final float stepSize;
    /** Frame time not yet simulated */
    private float accumulator;

    /**
     * Constructor, initializes [stepSize]
     */
    private PhysicsStepper(float stepSize) {
        this.stepSize= stepSize;
    }

    public PhysicsStepper() {
        this(0.0166666667f);
    }

    public final void step(World world, float delta) {

        // Fixed step, frame time capped at a quarter second
        accumulator += Math.min(delta, 0.25f);

        // Time under one step carries over to the next frame. The quarter-second cap limits a
        // single call to about 15 steps of 1/60 s.
        while (accumulator >= stepSize) {
            world.step(stepSize, 10, 5);
            accumulator -= stepSize;
        }
    }
}
