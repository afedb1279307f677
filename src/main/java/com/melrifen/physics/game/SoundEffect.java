package com.melrifen.physics.game;

import com.melrifen.physics.GameSettings;
import com.badlogic.gdx.audio.Sound;
import ktx.assets.Asset;

/** In-game sounds, loaded by {@link Assets} as sounds/name.mp3 */
public enum SoundEffect {
    bonus, complete, hit, hit_wood, swoosh;

    public Asset<Sound> sound;

    /** Plays the sound while the sound setting is on */
    public final void play(float volume, float pitch) {
        if (sound != null && (Boolean) GameApp.pref.sound.getValue(GameApp.pref, GameSettings.properties[3])) {
            sound.getAsset().play(volume, pitch, 0f);
        }
    }

    public final void play() {
        play(1f, 1f);
    }

    // Each set bit in flags replaces the matching argument with its default.
    public static void play(SoundEffect effect, float volume, float pitch, int flags) {
        effect.play((flags & 1) != 0 ? 1f : volume, (flags & 2) != 0 ? 1f : pitch);
    }
}
