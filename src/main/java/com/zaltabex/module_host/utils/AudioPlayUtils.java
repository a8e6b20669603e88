/*
 * A lazily created singleton that wraps one MediaPlayer. Each playVideo call resets the player,
 * sets the new source and prepares it asynchronously; playback starts in the prepared callback,
 * which then notifies the listener. The listener is a single slot, so setting a new one replaces
 * the old one.
 */
package com.zaltabex.module_host.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One shared MediaPlayer for short voice clips (a kana's sound). release() frees the player; the
 * next playVideo creates a new one.
 */
public class AudioPlayUtils {

    private static AudioPlayUtils instance;

    private MediaPlayer mediaPlayer;
    private PlayStateListener playStateListener;

    /**
     * synchronized so that two threads asking at once still create only one instance.
     */
    public static synchronized AudioPlayUtils getInstance() {
        if (instance == null) {
            instance = new AudioPlayUtils();
        }
        return instance;
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    /**
     * Plays the clip at url from the start, stopping whatever this player was playing.
     */
    public void playVideo(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the player to the idle state from any state, which setDataSource requires.
        // This is also what stops an earlier clip.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            // A bad source leaves the player idle and calls neither listener method.
            return;
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (playStateListener != null) {
                playStateListener.startPlay();
            }
        });
        // endPlay fires only when a clip plays to its end. A reset or release before then gives no
        // endPlay.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (playStateListener != null) {
                playStateListener.endPlay();
            }
        });
        // Returns at once. start and startPlay happen later, in the prepared listener.
        mediaPlayer.prepareAsync();
    }

    /**
     * Once the player is released and set to null, the next playVideo call creates a fresh one.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public interface PlayStateListener {
        void startPlay();

        void endPlay();
    }
}
