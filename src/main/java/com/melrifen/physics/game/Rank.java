package com.melrifen.physics.game;

public enum Rank {
    ThreeStars, Rookie, Apprentice, Adept, Bouncy;

    public String label = "";
    public final void setLabel(String id) {
        label = id;
    }
}
