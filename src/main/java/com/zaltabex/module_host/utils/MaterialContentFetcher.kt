/*
 * Fetches a course material package from a URL and returns its JSON text plus a local media path.
 * Results are cached at three levels: in-memory maps keyed by the trimmed URL, MMKV entries keyed
 * by a prefix plus the URL's hashCode, and files in the app cache directory named from that hash.
 * fetchBundle picks a branch by whether the URL contains ".zip" or ".json". In the zip branch it
 * reuses cached JSON and cached media paths, and calls unpackZip only when the merged JSON still
 * lacks a playable video. unpackZip gets the archive from ensureZipCached, extracts entries
 * through extractEntry and writes their file URIs into the JSON through mergeLocalMedia.
 */
package com.zaltabex.module_host.utils

import android.net.Uri
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.StubServerInterceptor
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry

/**
 * 课程素材统一拉取。
 *
 * 优先走内存 → MMKV 文本缓存；
 * 缓存未命中或 json 中没有可播放的视频时才下载 zip 并解压。
 */
object MaterialContentFetcher {

    /**
     * Each key ends with url.hashCode(), so two URLs with equal hashes share one MMKV entry per
     * prefix.
     */
    private const val KEY_JSON_PREFIX = "material_payload_v2_"
    private const val KEY_AUDIO_PREFIX = "material_audio_v2_"
    private const val KEY_VIDEO_PREFIX = "material_video_v2_"

    // Fetches run on IO threads at once, so the maps are synchronized.
    private val memoryJson = Collections.synchronizedMap(linkedMapOf<String, String>())
    private val memoryAudio = Collections.synchronizedMap(linkedMapOf<String, String>())
    private val memoryVideo = Collections.synchronizedMap(linkedMapOf<String, String>())

    /**
     * Empty strings mean absent or failed; videoPath holds the local video URI, or the audio URI
     * when no video exists.
     */
    data class MaterialBundle(val jsonText: String = "", val videoPath: String = "")

    /**
     * Built on the first download by ensureZipCached or downloadText, then shared by every later
     * request.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(StubServerInterceptor())
            .build()
    }

    fun injectLocalVideoUrl(jsonText: String, videoPath: String): String {
        // Passing "" as the audio path leaves the audio fields untouched, and mergeLocalMedia
        // still drops a video path whose file is missing or empty.
        if (!jsonText.startsWith("{") || videoPath.isBlank()) return jsonText
        return mergeLocalMedia(jsonText, "", videoPath)
    }

    /** 兼容中文路径/空格的资源 URL 编码 */
    fun encodeUrl(raw: String): String {
        // Each path segment is encoded separately so the slashes survive, e.g. "/a b/c.zip"
        // becomes "/a%20b/c.zip". The empty first segment keeps the leading "/". Host and query
        // are unchanged, and a parse failure returns the raw string.
        if (raw.isBlank()) return raw
        return runCatching {
            val uri = Uri.parse(raw)
            // Uri.path is already decoded, so an input containing "%20" decodes to a space and is
            // encoded back to "%20", not double-encoded.
            val encodedPath = uri.path
                ?.split("/")
                ?.joinToString("/") { segment ->
                    if (segment.isEmpty()) "" else Uri.encode(segment)
                }
                ?: ""
            uri.buildUpon().encodedPath(encodedPath).build().toString()
        }.getOrDefault(raw)
    }

    /**
     * 拉取素材包：json 文本 + 解压后的本地视频（无则音频）路径。
     */
    suspend fun fetchBundle(url: String): MaterialBundle {
        return withContext(Dispatchers.IO) {
            val normalizedUrl = url.trim()
            if (normalizedUrl.isBlank()) return@withContext MaterialBundle()
            // Order matters: a URL containing both ".zip" and ".json", even in its query, takes
            // the zip branch.
            when {
                normalizedUrl.contains(".zip", ignoreCase = true) -> {
                    // Memory is checked first, then MMKV; a cached value counts only if it starts
                    // with "{".
                    val cachedJson = memoryJson[normalizedUrl] ?: MmkvUtils.get(KEY_JSON_PREFIX + normalizedUrl.hashCode(), "") ?: ""
                    if (cachedJson.startsWith("{")) {
                        memoryJson[normalizedUrl] = cachedJson
                        val cachedAudio = memoryAudio[normalizedUrl] ?: MmkvUtils.get(KEY_AUDIO_PREFIX + normalizedUrl.hashCode(), "") ?: ""
                        val cachedVideo = memoryVideo[normalizedUrl] ?: MmkvUtils.get(KEY_VIDEO_PREFIX + normalizedUrl.hashCode(), "") ?: ""
                        if (cachedAudio.isNotBlank()) memoryAudio[normalizedUrl] = cachedAudio
                        if (cachedVideo.isNotBlank()) memoryVideo[normalizedUrl] = cachedVideo
                        // Cached paths whose files were deleted from the cache directory are
                        // dropped here rather than merged into the JSON.
                        val localAudio = cachedAudio.takeIf { isExistingMedia(it) }.orEmpty()
                        val localVideo = cachedVideo.takeIf { isExistingMedia(it) }.orEmpty()
                        val mergedJson = mergeLocalMedia(
                            jsonText = cachedJson,
                            audioPath = localAudio,
                            videoPath = localVideo
                        )
                        if (jsonHasPlayableVideo(mergedJson)) {
                            return@withContext MaterialBundle(
                                jsonText = mergedJson,
                                videoPath = localVideo.ifBlank { localAudio }
                            )
                        }
                        // json 中没有可播放的视频：解压 zip，把本地附件写进 json。
                        val unpacked = unpackZip(normalizedUrl, cachedJson)
                        // An unpack that yields JSON replaces the cached result; otherwise the
                        // merged cached JSON is still returned.
                        if (unpacked.jsonText.startsWith("{")) return@withContext unpacked
                        return@withContext MaterialBundle(
                            jsonText = mergedJson,
                            videoPath = localVideo.ifBlank { localAudio }
                        )
                    }
                    // On a cache miss cachedJson may be "" or non-JSON text, and unpackZip returns
                    // it unchanged when download or unzip fails.
                    unpackZip(normalizedUrl, cachedJson)
                }
                normalizedUrl.contains(".json", ignoreCase = true) -> {
                    val cached = memoryJson[normalizedUrl]
                        ?: MmkvUtils.get(KEY_JSON_PREFIX + normalizedUrl.hashCode(), "")
                    // Unlike the zip branch, no media merging happens here; the JSON is returned
                    // as cached.
                    if (!cached.isNullOrBlank() && cached.startsWith("{")) {
                        memoryJson[normalizedUrl] = cached
                        return@withContext MaterialBundle(cached)
                    }
                    // downloadText gives "" on any failure; only text starting with "{" is cached,
                    // but the text is returned either way.
                    val json = downloadText(normalizedUrl)
                    if (json.startsWith("{")) {
                        memoryJson[normalizedUrl] = json
                        MmkvUtils.save(KEY_JSON_PREFIX + normalizedUrl.hashCode(), json)
                    }
                    MaterialBundle(json)
                }
                else -> MaterialBundle()
            }
        }
    }

    /** 下载并解压 zip → json 文本 + 本地音频/视频文件路径 */
    private fun unpackZip(url: String, existingJson: String): MaterialBundle {
        // A failed download keeps the caller's JSON and gives no media path.
        val zipFile = ensureZipCached(url) ?: return MaterialBundle(existingJson)
        return runCatching {
            var outJson = existingJson
            var audioPath = ""
            var videoPath = ""
            java.util.zip.ZipFile(zipFile).use { zip ->
                val entries = java.util.Collections.list(zip.entries())
                // Only the first matching entry of each kind, in the zip's entry order, is used;
                // the rest are ignored.
                val jsonEntry = entries.firstOrNull { !it.isDirectory && it.name.endsWith(".json", ignoreCase = true) }
                val audioEntry = entries.firstOrNull { !it.isDirectory && isAudioEntry(it.name) }
                val videoEntry = entries.firstOrNull { !it.isDirectory && isVideoEntry(it.name) }
                if (jsonEntry != null) {
                    // Trimming before removing the BOM lets the "{" check succeed on BOM-prefixed
                    // files. A non-JSON entry still replaces outJson, and mergeLocalMedia then
                    // returns it unchanged.
                    outJson = zip.getInputStream(jsonEntry).bufferedReader(Charsets.UTF_8).use { it.readText() }
                        .trim().removePrefix("\uFEFF")
                    if (outJson.startsWith("{")) {
                        memoryJson[url] = outJson
                        MmkvUtils.save(KEY_JSON_PREFIX + url.hashCode(), outJson)
                    }
                }
                // Called even when the entry is null, because extractEntry can still return a path
                // cached by an earlier run.
                audioPath = extractEntry(zip, audioEntry, url, memoryAudio, KEY_AUDIO_PREFIX)
                videoPath = extractEntry(zip, videoEntry, url, memoryVideo, KEY_VIDEO_PREFIX)
                outJson = mergeLocalMedia(outJson, audioPath, videoPath)
            }
            MaterialBundle(outJson, videoPath.ifBlank { audioPath })
        }.getOrElse { MaterialBundle(existingJson) }
    }

    private fun extractEntry(
        zip: java.util.zip.ZipFile,
        entry: ZipEntry?,
        url: String,
        memory: MutableMap<String, String>,
        keyPrefix: String
    ): String {
        // Memory first, then MMKV; a path survives only if its file still exists with content.
        val cachedPath = memory[url].orEmpty().ifBlank { MmkvUtils.get(keyPrefix + url.hashCode(), "") ?: "" }
        if (isExistingMedia(cachedPath)) {
            memory[url] = cachedPath
            return cachedPath
        }
        if (entry == null) return ""
        // The name combines the URL hash with the entry's extension, e.g. "m_<hex>.mp4", so audio
        // and video from one pack get separate files.
        val extractedFile = mediaCacheFile(url, mediaSuffix(entry.name))
        // A non-empty file left by an earlier extraction is reused without reading the zip.
        if (!extractedFile.exists() || extractedFile.length() <= 0) {
            extractedFile.parentFile?.mkdirs()
            // Extracted to a ".tmp" file first, as the zip is downloaded, so an interrupted copy
            // never leaves a non-empty file at the final path.
            val tmp = File(extractedFile.absolutePath + ".tmp")
            zip.getInputStream(entry).use { input ->
                FileOutputStream(tmp).use { output -> input.copyTo(output) }
            }
            tmp.renameTo(extractedFile)
        }
        if (!extractedFile.exists() || extractedFile.length() <= 0) return ""
        val path = Uri.fromFile(extractedFile).toString()
        memory[url] = path
        MmkvUtils.save(keyPrefix + url.hashCode(), path)
        return path
    }

    private fun ensureZipCached(url: String): File? {
        val zipFile = mediaCacheFile(url, ".zip")
        // A non-empty zip already on disk skips the network entirely.
        if (zipFile.exists() && zipFile.length() > 0) return zipFile
        return runCatching {
            zipFile.parentFile?.mkdirs()
            val request = Request.Builder().url(encodeUrl(url)).get().build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body ?: return null
                val tmp = File(zipFile.absolutePath + ".tmp")
                body.byteStream().use { input ->
                    FileOutputStream(tmp).use { out -> input.copyTo(out) }
                }
                if (zipFile.exists()) zipFile.delete()
                // If the rename fails, the temp file is copied over the target and then removed.
                if (!tmp.renameTo(zipFile)) {
                    tmp.copyTo(zipFile, overwrite = true)
                    tmp.delete()
                }
                // Returns null instead of an empty file, so callers treat a zero-byte download as
                // failure.
                zipFile.takeIf { it.exists() && it.length() > 0 }
            }
        }.getOrNull()
    }

    private fun downloadText(url: String): String {
        return runCatching {
            val request = Request.Builder().url(encodeUrl(url)).get().build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return ""
                response.body?.string().orEmpty()
            }
        }.getOrDefault("").trim().removePrefix("\uFEFF")
    }

    /** 用已解压的本地音频/视频补写 json 的媒体字段 */
    private fun mergeLocalMedia(jsonText: String, audioPath: String, videoPath: String): String {
        if (!jsonText.startsWith("{")) return jsonText
        if (audioPath.isBlank() && videoPath.isBlank()) return jsonText
        return runCatching {
            val root = JSONObject(jsonText)
            if (audioPath.isNotBlank()) {
                // Audio already named in the JSON under any of the three keys wins; the local path
                // only fills a gap.
                val hasAudio = listOf("audio_url", "audioUrl", "audio").any { root.optString(it).isNotBlank() }
                if (!hasAudio) {
                    root.put("audio_url", audioPath)
                }
            }
            // The local video always overwrites video_url, e.g. a remote ".zip" link becomes the
            // extracted file URI.
            if (videoPath.isNotBlank() && isExistingMedia(videoPath)) {
                root.put("video_url", videoPath)
            }
            root.toString()
        }.getOrDefault(jsonText)
    }

    /** json 的视频字段是否指向可播放的媒体（本地文件或远程视频链接，非 zip） */
    private fun jsonHasPlayableVideo(jsonText: String): Boolean {
        if (!jsonText.startsWith("{")) return false
        return runCatching {
            val root = JSONObject(jsonText)
            // Any one of the three keys is enough; malformed JSON yields false.
            listOf("video_url", "videoUrl", "video").any { isPlayableMediaRef(root.optString(it)) }
        }.getOrDefault(false)
    }

    private fun isPlayableMediaRef(value: String): Boolean {
        val v = value.trim()
        if (v.isBlank()) return false
        // Zip links are rejected first, even a local path or an "http" link containing ".zip".
        if (v.contains(".zip", ignoreCase = true)) return false
        if (isExistingMedia(v)) return true
        if (!v.startsWith("http://", ignoreCase = true) && !v.startsWith("https://", ignoreCase = true)) return false
        val lower = v.lowercase(Locale.ROOT)
        return listOf(".mp4", ".m3u8", ".mov", ".m4v").any { lower.contains(it) }
    }

    private fun mediaCacheFile(url: String, suffix: String): File {
        val root = File(BaseApplication.getApplication().cacheDir, "material_packs")
        if (!root.exists()) root.mkdirs()
        // toUInt avoids a minus sign in the name, e.g. hashCode -1 becomes "ffffffff".
        val hash = url.hashCode().toUInt().toString(16)
        return File(root, "m_${hash}${suffix}")
    }

    private fun isExistingMedia(path: String): Boolean {
        val value = path.trim()
        if (value.isBlank()) return false
        val file = when {
            value.startsWith("file://", ignoreCase = true) -> File(Uri.parse(value).path.orEmpty())
            value.startsWith("/") -> File(value)
            else -> return false
        }
        return file.exists() && file.length() > 0
    }

    private fun isAudioEntry(name: String): Boolean {
        val lower = name.lowercase(Locale.ROOT)
        // Matched on the lowercased name, so "A.MP3" counts as audio.
        return lower.endsWith(".mp3") || lower.endsWith(".m4a") || lower.endsWith(".aac") || lower.endsWith(".wav")
    }

    private fun isVideoEntry(name: String): Boolean {
        val lower = name.lowercase(Locale.ROOT)
        // Video needs one of three container extensions; ".m3u8" is accepted in JSON links but
        // never extracted.
        return lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".m4v")
    }

    private fun mediaSuffix(entryName: String): String {
        // Directory parts are removed first, so a dot in a folder name such as "v1.2/clip" yields
        // ".bin".
        val base = entryName.substringAfterLast('/')
        val dot = base.lastIndexOf('.')
        // Example: "media/Clip.MP4" gives ".mp4".
        return if (dot >= 0) base.substring(dot).lowercase(Locale.ROOT) else ".bin"
    }
}
