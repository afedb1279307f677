/*
 * Interface for types that can return a scene2d Actor.
 */
package com.melrifen.physics.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface HasActor {
    Actor getActor();
}
