/*
 * Adds two chaining helpers to ParticleEffect. Java sees them as static methods of Utils that take
 * the effect as their first argument.
 */
@file:JvmName("Utils")

package com.melrifen.physics

import com.badlogic.gdx.graphics.g3d.particles.ParticleEffect
import com.badlogic.gdx.graphics.g3d.particles.emitters.Emitter
import com.badlogic.gdx.graphics.g3d.particles.emitters.RegularEmitter
import com.badlogic.gdx.math.Vector3

/** Keeps the emitters emitting, or lets them finish their current cycle. */
fun ParticleEffect.setEmissionEnabled(enabled: Boolean): ParticleEffect {
    for (controller in controllers) {
        val emitter: Emitter? = controller.emitter
        // Only a RegularEmitter has an emission mode, so controllers with any other emitter, or
        // with none, are left unchanged.
        if (emitter is RegularEmitter) emitter.emissionMode =
            if (enabled) RegularEmitter.EmissionMode.Enabled else RegularEmitter.EmissionMode.EnabledUntilCycleEnd
    }
    return this
}

fun ParticleEffect.rotateEmitter(x: Float, y: Float, z: Float, degrees: Float): ParticleEffect {
    rotate(Vector3(x, y, z), degrees)
    return this
}
