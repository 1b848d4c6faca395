/*
 * Wraps a SoundPool with a map from names to sound IDs. load registers raw resources under names
 * and returns the helper so calls can be chained, and play looks a name up in the map.
 */
package com.rennolio.commlib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Short sounds loaded under names; a name that was not loaded plays nothing.
 */
public class SoundPoolHelper {
    private final SoundPool soundPool;
    private final Map<String, Integer> sounds = new HashMap<>();

    public SoundPoolHelper() {
        this(1);
    }

    public SoundPoolHelper(int maxStreams) {
        this(maxStreams, AudioManager.STREAM_MUSIC);
    }

    public SoundPoolHelper(int maxStreams, int streamType) {
        soundPool = new SoundPool(maxStreams, streamType, 0);
    }

    public SoundPoolHelper load(Context context, String key, int rawRes) {
        // SoundPool loads in the background, so a play right after load may be silent; loading
        // under a name that is already used replaces its ID in the map.
        sounds.put(key, soundPool.load(context, rawRes, 1));
        return this;
    }

    public void play(String key) {
        Integer soundId = sounds.get(key);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
