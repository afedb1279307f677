package com.melrifen.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Settings kept in libGDX Preferences. Each setting reads its stored value once, when it is
 * constructed. After that it writes and flushes on every assignment.
 */
public final class GameSettings {

    /** Property references of the delegated settings */
    public static final KProperty[] properties = new KProperty[] {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameSettings.class), "launch", "getLaunch()I")),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameSettings.class), "level", "getLevel()I")),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameSettings.class), "gameservices", "getGameservices()Z")),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameSettings.class), "sound", "getSound()Z")),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GameSettings.class), "rated", "getRated()Z"))
    };

    /** Backing preferences store */
    final Preferences prefs;

    public final IntSetting launch;
    final IntSetting level;

    final BoolSetting gameServices;
    public final BoolSetting sound;
    private final BoolSetting rated;

    private GameSettings(Preferences pref) {

        prefs = pref;

        // The settings are inner classes that read prefs in their constructors, so prefs must be
        // assigned before any of them.
        launch = new IntSetting("launch", 0);
        level = new IntSetting("level", 1);

        gameServices = new BoolSetting("gameservices", true);
        sound = new BoolSetting("sound", true);

        rated = new BoolSetting("rated", false);
    }

    public GameSettings() {
        this(Gdx.app.getPreferences("com.melrifen.physics.settings"));
    }

    /**
     * properties[1] is the "level" reference. Reordering the properties array changes which
     * property is passed here.
     */
    public final int getLevel() { return (Integer) this.level.getValue(this, properties[1]); }

    public final void setLevel(int value) { this.level.setValue(this, properties[1], Integer.valueOf(value)); }

    /**
     * Int setting
     * @property [key] settings name
     * @param default default value
     */
    public final class IntSetting extends ObservableProperty {

        private final String key;

        /**
         * Constructor, initializes [key] name && initial value
         */
        public IntSetting(String name, int def) {
            // A stored value takes precedence over def. Later changes made to prefs from elsewhere
            // are not seen by this setting.
            super(prefs.getInteger(name, def));
            this.key = name;
        }

        /**
         * Saves the setting after each change
         * @param property binding
         * @param oldValue previous value
         * @param newValue value to save
         */
        @Override public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            int value = ((Number) newValue).intValue();
            // flush runs on each assignment, so every change goes to storage immediately.
            prefs.putInteger(key, value).flush();
        }
    }

    /**
     * Boolean setting
     * @property [key] settings name
     * @param default default value
     */
    public final class BoolSetting extends ObservableProperty {

        private final String key;

        /** Constructor, initializes [key] name && initial value */
        public BoolSetting(String name, boolean def) {
            super(prefs.getBoolean(name, def));
            this.key = name;
        }

        /**
         * Saves the setting after each change
         * @param property binding
         * @param oldValue previous value
         * @param newValue value to save
         */
        @Override public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            // A value that is not a Boolean fails this cast before anything is stored.
            boolean value = (Boolean) newValue;
            prefs.putBoolean(key, value).flush();
        }
    }
}
