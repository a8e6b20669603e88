/*
 * Keeps one shared ExoPlayer, built on the first getInstance call and dropped by release. Before
 * building it, shouldForceSoftwareDecoder checks the API level and the brand and manufacturer
 * names. When that check passes, the renderers get hardcodedSoftwareSelector, which offers only
 * decoder names from the two fixed tables whose MIME type matches the request. After release, the
 * next getInstance builds a fresh player.
 */
package com.zenvatro.module_play_video.utils

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

object PlayerUtil {

    private const val TAG = "PlayerUtil"

    /**
     * Pairs each decoder name with the one MIME type it serves, two names per type; the selector
     * keeps this order when it offers candidates.
     */
    private val SOFTWARE_VIDEO_CODECS = listOf(
        "c2.android.avc.decoder" to MimeTypes.VIDEO_H264,
        "OMX.google.h264.decoder" to MimeTypes.VIDEO_H264,
        "c2.android.hevc.decoder" to MimeTypes.VIDEO_H265,
        "OMX.google.hevc.decoder" to MimeTypes.VIDEO_H265,
        "c2.android.mpeg4.decoder" to MimeTypes.VIDEO_MP4V,
        "OMX.google.mpeg4.decoder" to MimeTypes.VIDEO_MP4V,
        "c2.android.vp8.decoder" to MimeTypes.VIDEO_VP8,
        "OMX.google.vp8.decoder" to MimeTypes.VIDEO_VP8,
        "c2.android.vp9.decoder" to MimeTypes.VIDEO_VP9,
        "OMX.google.vp9.decoder" to MimeTypes.VIDEO_VP9,
    )

    private val SOFTWARE_AUDIO_CODECS = listOf(
        "c2.android.aac.decoder" to MimeTypes.AUDIO_AAC,
        "OMX.google.aac.decoder" to MimeTypes.AUDIO_AAC,
        "c2.android.mp3.decoder" to MimeTypes.AUDIO_MPEG,
        "OMX.google.mp3.decoder" to MimeTypes.AUDIO_MPEG,
        "c2.android.opus.decoder" to MimeTypes.AUDIO_OPUS,
        "OMX.google.opus.decoder" to MimeTypes.AUDIO_OPUS,
        "c2.android.vorbis.decoder" to MimeTypes.AUDIO_VORBIS,
        "OMX.google.vorbis.decoder" to MimeTypes.AUDIO_VORBIS,
        "c2.android.flac.decoder" to MimeTypes.AUDIO_FLAC,
        "OMX.google.flac.decoder" to MimeTypes.AUDIO_FLAC,
        "c2.android.raw.decoder" to MimeTypes.AUDIO_RAW,
        "OMX.google.raw.decoder" to MimeTypes.AUDIO_RAW,
    )

    var autoPlay = true
    /**
     * Null before the first getInstance and again after release.
     */
    private var player: ExoPlayer? = null

    @OptIn(UnstableApi::class)
    fun getInstance(context: Context): ExoPlayer {
        // Only a call with no live player builds one; later calls return the same instance and
        // ignore their context.
        if (player == null) {
            // The application context keeps the long-lived player from holding a shorter-lived
            // one.
            val appContext = context.applicationContext
            val forceSoftwareDecoder = shouldForceSoftwareDecoder()

            Log.i(TAG, "create ExoPlayer forceSoftware=$forceSoftwareDecoder api=${Build.VERSION.SDK_INT} brand=${Build.BRAND} model=${Build.MODEL}")

            // With software forced, decoder fallback is off, so only the selector's candidates are
            // tried; otherwise ExoPlayer may fall back to another decoder if one fails to start.
            val renderersFactory = DefaultRenderersFactory(appContext)
                .forceDisableMediaCodecAsynchronousQueueing()
                .setEnableDecoderFallback(!forceSoftwareDecoder)

            if (forceSoftwareDecoder) {
                // Without this the factory keeps its default codec selector.
                renderersFactory.setMediaCodecSelector(hardcodedSoftwareSelector())
            }

            player = ExoPlayer.Builder(appContext)
                .setRenderersFactory(renderersFactory)
                .build()
                .also { it.addListener(object : Player.Listener {}) }
        }
        return player!!
    }

    private fun shouldForceSoftwareDecoder(): Boolean {
        // VANILLA_ICE_CREAM is API 35, so any device at 35 or above forces software regardless of
        // brand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return true
        }

        // orEmpty and lowercase let a null name pass and make matching case-blind; e.g. brand
        // "OPPO" becomes "oppo" and matches, and "realme" also matches inside a longer name.
        val brand = Build.BRAND.orEmpty().lowercase()
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase()
        return listOf("oneplus", "oppo", "realme", "oplus").any { keyword ->
            brand.contains(keyword) || manufacturer.contains(keyword)
        }
    }

    @OptIn(UnstableApi::class)
    private fun hardcodedSoftwareSelector(): MediaCodecSelector {
        return MediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
            if (requiresSecureDecoder || requiresTunnelingDecoder) {
                Log.w(TAG, "software selector: unsupported secure/tunnel mime=$mimeType")
                emptyList()
            } else {
                // The MIME prefix picks the table; other types, such as "application/…", get no
                // candidates.
                val candidates = when {
                    mimeType.startsWith("video/") -> SOFTWARE_VIDEO_CODECS
                    mimeType.startsWith("audio/") -> SOFTWARE_AUDIO_CODECS
                    else -> emptyList()
                }

                // E.g. "video/avc" equals MimeTypes.VIDEO_H264, giving "c2.android.avc.decoder"
                // then "OMX.google.h264.decoder", each marked software-only and not
                // hardware-accelerated.
                candidates
                    .filter { (_, codecMimeType) -> mimeTypeEquals(mimeType, codecMimeType) }
                    .map { (codecName, codecMimeType) ->
                        MediaCodecInfo.newInstance(
                            /* name= */ codecName,
                            /* mimeType= */ mimeType,
                            /* codecMimeType= */ codecMimeType,
                            /* capabilities= */ null,
                            /* hardwareAccelerated= */ false,
                            /* softwareOnly= */ true,
                            /* vendor= */ false,
                            /* forceDisableAdaptive= */ false,
                            /* forceSecure= */ false,
                        )
                    }
                    .also { infos ->
                        Log.i(TAG, "software selector mime=$mimeType -> ${infos.map { it.name }}")
                    }
            }
        }
    }

    /**
     * Case-insensitive, so "VIDEO/AVC" still matches "video/avc".
     */
    private fun mimeTypeEquals(a: String, b: String): Boolean {
        return a.equals(b, ignoreCase = true)
    }

    fun release() {
        // Stops playback and detaches the video surface before freeing the player; a second call
        // does nothing because player is already null.
        player?.run {
            stop()
            clearVideoSurface()
            release()
        }
        // Clearing the field makes the next getInstance build a new player.
        player = null
    }
}
