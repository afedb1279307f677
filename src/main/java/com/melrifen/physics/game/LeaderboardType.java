/*
 * Names the two leaderboards; each keeps one shared, replaceable platform id.
 */
package com.melrifen.physics.game;

public enum LeaderboardType {
    BestScores, Stars;

    public String identifier = "";
    public final void setIdentifier(String id) {
        identifier = id;
    }
}
