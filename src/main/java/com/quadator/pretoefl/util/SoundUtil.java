/*
 * Single shared player for asset sounds. Each playSound releases the previous MediaPlayer and
 * builds a new one, so one call's sound replaces the last, and it prepares synchronously before
 * starting.
 */
package com.quadator.pretoefl.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.quadator.pretoefl.PreToeflApp;

import java.io.IOException;

/**
 * Plays an mp3 from assets; a new sound stops the one before it.
 */
public class SoundUtil {
    private static SoundUtil instance;
    private MediaPlayer player;

    /**
     * Created lazily; synchronized so two threads can't create two instances.
     */
    public static synchronized SoundUtil getInstance() {
        if (instance == null)
            instance = new SoundUtil();
        return instance;
    }

    public void playSound(String fileName) {
        if (player != null)
            player.release();
        player = new MediaPlayer();
        // openFd needs the asset stored uncompressed in the apk, otherwise it throws and the error
        // is only logged. MediaPlayer allows closing the descriptor once setDataSource has
        // returned.
        try (AssetFileDescriptor afd = PreToeflApp.getContext().getAssets().openFd(fileName)) {
            // The offset and length pick this sound out of the apk file that the descriptor points
            // into.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("SoundUtil", "can't play " + fileName, e);
        }
    }
}
