/*
 * Replaces the MediaPlayer shadow for tests that name it in @Config: getPlaybackParams returns the
 * PlaybackParams last passed to setPlaybackParams, starting at speed 1.
 */
package com.zaltabex.module_host

import android.media.MediaPlayer
import android.media.PlaybackParams
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric's MediaPlayer keeps no playback speed (its native getter answers null): this one
 * keeps the last one set.
 */
@Implements(MediaPlayer::class)
class PlaybackParamsShadow : ShadowMediaPlayer() {
    private var params = PlaybackParams().setSpeed(1f)

    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = params

    @Implementation
    protected fun setPlaybackParams(params: PlaybackParams) {
        this.params = params
    }
}
