/*
 * Each method takes one game event (level completion with attempts, stars and time, a screen name
 * and class, a cleared level, or a score) and assembles text describing it in a new StringBuilder,
 * but only when the application log level is info or more verbose.
 */
package com.melrifen.physics.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class AnalyticsLogger {
    public void logLevelCompletion(int level, int attempts, int stars, float time) {
        // The level check skips all string work when the app is set below info.
        if(Gdx.app.getLogLevel() >= Application.LOG_INFO) {
            new StringBuilder("Analytics: level ").append(level)
                    .append(" tries ").append(attempts)
                    .append(" star ").append(stars)
                    .append(' ').append(time);
        }
    }

    public void logScreen(String screenName, String screenClass) {
        if(Gdx.app.getLogLevel() >= Application.LOG_INFO) {
            new StringBuilder("Screen: ").append(screenName).append(' ').append(screenClass);
        }
    }

    public void logLevelCleared(int level, int stars) {
        if(Gdx.app.getLogLevel() >= Application.LOG_INFO) {
            new StringBuilder("Analytics: ").append(level);
        }
    }

    public void logScore(int score, int level) {
        if(Gdx.app.getLogLevel() >= Application.LOG_INFO) {
            new StringBuilder("Analytics: ").append(score).append(' ').append(level);
        }
    }
}
