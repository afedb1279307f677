package com.melrifen.physics.game;

/** Leaderboards and achievements of the platform; signed out unless a platform connects */
public abstract class GameServices {
    public boolean isConnected;

    public abstract void unlockAchievement(Rank rank);

    public abstract void submitScore(LeaderboardType leaderboardType, long score);

    public abstract void showLeaderboards();

    public abstract void showAchievements();

    public void signIn() {
    }

    public void signOut() {
    }
}
