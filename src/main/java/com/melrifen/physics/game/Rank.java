/*
 * Five ranks, each with a settable identifier that starts empty.
 */
package com.melrifen.physics.game;

public enum Rank {
    ThreeStars, Rookie, Apprentice, Adept, Bouncy;

    public String identifier = "";
    public final void setIdentifier(String id) {
        identifier = id;
    }
}
