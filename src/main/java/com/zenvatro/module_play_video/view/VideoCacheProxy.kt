package com.zenvatro.module_play_video.view

import android.content.Context
import android.net.Uri
import com.zaltabex.libbasecoreui.StubServerInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Local caching proxy between MediaPlayer and a video's address: [proxyUrl] gives an address on
 * this device that reads the video through the proxy. A video read whole from its source is kept
 * in the app's cache and plays from there afterwards; until then each request (with its Range) is
 * passed on to the source.
 */
object VideoCacheProxy {

    private var server: ServerSocket? = null
    private lateinit var cacheDir: File
    private val client by lazy { OkHttpClient.Builder().addInterceptor(StubServerInterceptor()).build() }

    @Synchronized
    fun proxyUrl(context: Context, url: String): String {
        cacheDir = File(context.cacheDir, "video-cache").apply { mkdirs() }
        val socket = server ?: ServerSocket(0, 8, InetAddress.getLoopbackAddress()).also { s ->
            server = s
            thread(isDaemon = true, name = "VideoCacheProxy") {
                while (true) {
                    val connection = s.accept()
                    thread(isDaemon = true) { connection.use { runCatching { serve(it) } } }
                }
            }
        }
        return "http://127.0.0.1:${socket.localPort}/?url=" + Uri.encode(url)
    }

    private fun serve(socket: Socket) {
        val input = socket.getInputStream().bufferedReader()
        val target = input.readLine()?.split(" ")?.getOrNull(1) ?: return
        val range = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
            .firstOrNull { it.startsWith("Range:", ignoreCase = true) }?.substringAfter(':')?.trim()
        val url = Uri.parse(target).getQueryParameter("url") ?: return
        val file = File(cacheDir, UUID.nameUUIDFromBytes(url.toByteArray()).toString())
        val out = socket.getOutputStream()
        if (file.exists()) {
            // From the cache: "bytes=N-" answers from byte N on
            val length = file.length()
            val start = range?.substringAfter("bytes=")?.substringBefore('-')?.toLongOrNull() ?: 0L
            out.write(((if (range != null) "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes $start-${length - 1}/$length\r\n" else "HTTP/1.1 200 OK\r\n") +
                "Content-Type: video/mp4\r\nContent-Length: ${length - start}\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n").toByteArray())
            file.inputStream().use { it.skip(start); it.copyTo(out) }
            return
        }
        val request = Request.Builder().url(url).apply { range?.let { header("Range", it) } }.build()
        client.newCall(request).execute().use { response ->
            val head = StringBuilder("HTTP/1.1 ${response.code} ${response.message.ifEmpty { "OK" }}\r\n")
            listOf("Content-Type", "Content-Length", "Content-Range", "Accept-Ranges").forEach { name ->
                response.header(name)?.let { head.append("$name: $it\r\n") }
            }
            out.write(head.append("Connection: close\r\n\r\n").toString().toByteArray())
            val body = response.body!!.byteStream()
            if (response.code != 200) {
                body.copyTo(out)
                return
            }
            // A whole answer is saved beside the stream, and named as the cached copy once complete
            // (a part left by a broken connection is deleted)
            val part = File.createTempFile(file.name, ".part", cacheDir)
            try {
                part.outputStream().use { saved ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val n = body.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        saved.write(buffer, 0, n)
                    }
                }
                part.renameTo(file)
            } finally {
                part.delete()
            }
        }
    }
}
