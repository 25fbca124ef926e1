/*
 * Loads short sounds from the app's assets into a SoundPool and plays them by their asset path.
 * SoundPool reads files, so each asset is copied once into the cache directory under its path.
 */
package io.anyline.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class SoundUtil {

    private final Context context;
    private final SoundPool soundPool;
    private final Map<String, Integer> soundIds = new HashMap<>();

    public SoundUtil(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    /**
     * Throws when the asset can't be opened or copied.
     */
    public void loadSoundFromAssets(String assetPath) throws IOException {
        File file = new File(context.getCacheDir(), assetPath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(assetPath)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        soundIds.put(assetPath, soundPool.load(file.getPath(), 1));
    }

    /**
     * Plays a sound loaded before at full volume, once; any other path is ignored.
     */
    public void playSound(String assetPath) {
        Integer soundId = soundIds.get(assetPath);
        if (soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
