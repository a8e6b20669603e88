/*
 * Calls a remote machine-translation service through one shared OkHttp client and turns its JSON
 * replies into plain strings or DictLookupResult objects. getAccessToken gets an OAuth
 * client-credentials token and caches it in MMKV together with its expiry. getTranslate and
 * lookupDict both fetch that token while building the request URL, then send a JSON POST.
 * lookupDict passes the first result item to parseDictResult, which uses small helpers to trim and
 * filter the optional dictionary data into phonetics, audio URLs, meanings, word forms and tags.
 * Every request uses a blocking execute() call, so each caller's thread waits on the network.
 */
package com.zaltabex.module_host.repository

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.StubServerInterceptor
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.DictLookupResult
import com.zaltabex.module_host.bean.DictWordForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

object TranslateRepository {

    /**
     * MMKV keys for the cached token and its absolute expiry time in epoch milliseconds;
     * getAccessToken reads and writes both together.
     */
    private const val KEY_TOKEN = "baidu_mt_access_token"
    private const val KEY_TOKEN_EXPIRE = "baidu_mt_token_expire_at"
    const val translateAppId = "YOUR_TRANSLATE_APP_ID"
    // Set by the system properties translate.apikey / translate.secretkey; blank by default
    var apikey = ""
        get() = field.ifBlank { System.getProperty("translate.apikey").orEmpty() }
    /**
     * As with apikey, a non-blank value assigned in code wins over the system property.
     */
    var translateSecurityKey = ""
        get() = field.ifBlank { System.getProperty("translate.secretkey").orEmpty() }
    /**
     * Shared client with a 15 s connect timeout and a 20 s read timeout; the token, translate and
     * dictionary requests all pass through it and its StubServerInterceptor.
     */
    val HTTP_CLIENT = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(StubServerInterceptor())
        .build()

    /**
     * Returns the cached token while it is still valid; otherwise it posts form-encoded
     * credentials to the token endpoint and stores the new token and its expiry. A reply without
     * access_token throws IllegalStateException, using error_description as the message when
     * present.
     */
    @Throws(IOException::class, JSONException::class)
    fun getAccessToken(): String {
        val now = System.currentTimeMillis()
        val cached = MmkvUtils.get(KEY_TOKEN, "")
        val expireAt = MmkvUtils.get(KEY_TOKEN_EXPIRE, 0L)
        // A missing expiry defaults to 0, so a token without a stored expiry counts as expired.
        if (!cached.isNullOrBlank() && now < expireAt) {
            return cached
        }
        // This check runs only after a cache miss, so a cached token keeps working even when the
        // keys are blank.
        if (apikey.isBlank() || translateSecurityKey.isBlank()) {
            throw IllegalStateException("翻译密钥未初始化")
        }

        val mediaType = "application/x-www-form-urlencoded".toMediaType()
        val body = "grant_type=client_credentials&client_id=$apikey&client_secret=$translateSecurityKey"
            .toRequestBody(mediaType)
        val request = Request.Builder()
            .url("https://aip.baidubce.com/oauth/2.0/token")
            .method("POST", body)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        // execute() blocks the caller; lookupDict wraps its call in Dispatchers.IO, but
        // getTranslate and this method do not.
        val response = HTTP_CLIENT.newCall(request).execute()
        val responseText = response.body?.string().orEmpty()
        LogUtils.d("baiduToken$response")
        // A body that is not JSON makes JSONObject throw JSONException, which @Throws declares.
        val json = JSONObject(responseText)
        val token = json.optString("access_token")
        if (token.isBlank()) {
            val message = json.optString("error_description")
                .ifBlank { "获取 access_token 失败" }
            throw IllegalStateException(message)
        }
        // Expire the cached token one day early, but keep it for at least an hour
        val expiresIn = json.optLong("expires_in", 2592000L)
        // Example: the default 2592000 s gives 2505600 s, about 29 days; an expires_in of 7200
        // gives a negative value, which is raised to 3600, so the token is fetched again after one
        // hour.
        val safeExpiresMs = now + (expiresIn - 86400L).coerceAtLeast(3600L) * 1000L
        MmkvUtils.save(KEY_TOKEN, token)
        MmkvUtils.save(KEY_TOKEN_EXPIRE, safeExpiresMs)
        return token
    }

    /**
     * Sends the query and the from and to codes as JSON and returns dst of the first trans_result
     * entry. If that entry or its text is missing, it returns the literal string "null" instead of
     * throwing.
     */
    fun getTranslate(query: String, from: String, to: String): String {
        val mediaType = "application/json".toMediaType()
        val payload = JSONObject()
            .put("from", from)
            .put("to", to)
            .put("q", query)
            .toString()
        val body = payload.toRequestBody(mediaType)
        // getAccessToken runs while the URL is built, so a token fetch may happen first and its
        // exceptions pass out of this method.
        val request = Request.Builder()
            .url("https://aip.baidubce.com/rpc/2.0/mt/texttrans/v1?access_token=${getAccessToken()}")
            .method("POST", body)
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .build()
        val response = HTTP_CLIENT.newCall(request).execute()
        val responseText = response.body?.string().orEmpty()
        LogUtils.d("baiduTranslate$responseText")
        val json = JSONObject(responseText)
        // Failure is detected by an error_code field in the parsed body, not by the HTTP status.
        if (json.has("error_code")) {
            val errMsg = json.optString("error_msg").ifBlank { "翻译失败" }
            throw IllegalStateException(errMsg)
        }
        val result = json.optJSONObject("result")
        val dst = result
            ?.optJSONArray("trans_result")
            ?.optJSONObject(0)
            ?.optString("dst")
            .orEmpty()
        return dst.ifBlank { "null" }
    }

    /**
     * Trims the query, rejects blank input with IllegalArgumentException and asks the dictionary
     * variant of the endpoint for a fixed en to zh lookup. Everything, including the token fetch,
     * runs on Dispatchers.IO.
     */
    suspend fun lookupDict(query: String): DictLookupResult = withContext(Dispatchers.IO) {
        val q = query.trim()
        if (q.isBlank()) {
            throw IllegalArgumentException("请选择要查询的单词")
        }
        val mediaType = "application/json".toMediaType()
        val payload = JSONObject()
            .put("from", "en")
            .put("to", "zh")
            .put("q", q)
            .toString()
        val body = payload.toRequestBody(mediaType)
        val request = Request.Builder()
            .url("https://aip.baidubce.com/rpc/2.0/mt/texttrans-with-dict/v1?access_token=${getAccessToken()}")
            .method("POST", body)
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .build()
        val response = HTTP_CLIENT.newCall(request).execute()
        val responseText = response.body?.string().orEmpty()
        LogUtils.d("baiduDict$responseText")
        val json = JSONObject(responseText)
        if (json.has("error_code")) {
            // When error_msg is blank, the message includes the raw error_code value.
            val errMsg = json.optString("error_msg").ifBlank { "查词失败(${json.opt("error_code")})" }
            throw IllegalStateException(errMsg)
        }
        val result = json.optJSONObject("result")
        val item = result?.optJSONArray("trans_result")?.optJSONObject(0)
            ?: throw IllegalStateException("查词结果为空")
        // The trimmed query becomes the fallback word for the headword and the voice URLs.
        parseDictResult(q, item)
    }

    private fun parseDictResult(fallbackWord: String, item: JSONObject): DictLookupResult {
        val translation = item.optString("dst")
        val dictRaw = item.opt("dict")
        // dict may arrive as a nested object or as a string holding JSON; a blank string, the
        // literal "null" or unparsable text all give null instead of an exception.
        val dictJson = when (dictRaw) {
            is JSONObject -> dictRaw
            is String -> {
                if (dictRaw.isBlank() || dictRaw == "null") {
                    null
                } else {
                    runCatching { JSONObject(dictRaw) }.getOrNull()
                }
            }

            else -> null
        }

        // Without dictionary data, both audio fields use src_tts when present, or else the voice
        // URL with type 1 or 2. meanings holds only the translation, or is empty if the
        // translation is blank.
        if (dictJson == null) {
            val srcTts = item.optString("src_tts")
            return DictLookupResult(
                word = fallbackWord,
                translation = translation,
                audioUs = srcTts.ifBlank { fallbackVoiceUrl(fallbackWord, false) },
                audioUk = srcTts.ifBlank { fallbackVoiceUrl(fallbackWord, true) },
                meanings = listOfNotNull(translation.ifBlank { null }),
            )
        }

        val wordResult = dictJson.optJSONObject("word_result")
        val simpleMeans = wordResult?.optJSONObject("simple_means")
        // word_name replaces the query when present, and this resolved word also drives the later
        // fallback voice URLs.
        val word = simpleMeans?.optString("word_name").orEmpty().ifBlank { fallbackWord }

        var phoneticUs = ""
        var phoneticUk = ""
        var audioUs = ""
        var audioUk = ""
        val detailedMeans = mutableListOf<String>()
        val symbols = simpleMeans?.optJSONArray("symbols")
        // Only the first symbols entry is read.
        if (symbols != null && symbols.length() > 0) {
            val first = symbols.optJSONObject(0)
            phoneticUs = first?.optString("ph_am").orEmpty()
            phoneticUk = first?.optString("ph_en").orEmpty()
            // The primary mp3 is preferred; the _bk field is used only when the primary is blank
            // or "null".
            audioUs = firstNonBlank(
                first?.optString("ph_am_mp3"),
                first?.optString("ph_am_mp3_bk"),
            )
            audioUk = firstNonBlank(
                first?.optString("ph_en_mp3"),
                first?.optString("ph_en_mp3_bk"),
            )

            val parts = first?.optJSONArray("parts")
            if (parts != null) {
                for (i in 0 until parts.length()) {
                    val part = parts.optJSONObject(i) ?: continue
                    val partTag = part.optString("part").trim()
                    val means = part.optJSONArray("means")?.let { joinStringArray(it, "; ") }.orEmpty()
                    if (means.isBlank()) continue
                    // Example: part "n." with means ["apple", " fruit "] gives "n. apple; fruit";
                    // parts without non-blank means are skipped.
                    val line = if (partTag.isBlank()) means else "$partTag $means"
                    detailedMeans.add(line)
                }
            }
        }

        // Meanings fall back in order: part lines, then the joined word_means, then the plain
        // translation.
        if (detailedMeans.isEmpty()) {
            val wordMeans = joinStringArray(simpleMeans?.optJSONArray("word_means"), "; ")
            if (wordMeans.isNotBlank()) {
                detailedMeans.add(wordMeans)
            }
        }
        if (detailedMeans.isEmpty() && translation.isNotBlank()) {
            detailedMeans.add(translation)
        }

        // Core tags come before other tags; distinct() at the return drops repeats and keeps the
        // first occurrence.
        val tags = mutableListOf<String>()
        val tagNode = simpleMeans?.optJSONObject("tags")
        appendTags(tags, tagNode?.optJSONArray("core"))
        appendTags(tags, tagNode?.optJSONArray("other"))

        val exchanges = parseExchangeForms(simpleMeans?.optJSONObject("exchange"))

        val finalSrcTts = item.optString("src_tts").trim()
        // src_tts fills audioUs first when the symbol data gave no US audio; otherwise the US
        // voice URL for the resolved word is used.
        if (audioUs.isBlank()) {
            audioUs = if (finalSrcTts.isNotBlank()) finalSrcTts else fallbackVoiceUrl(word, false)
        }
        if (audioUk.isBlank()) {
            // src_tts goes to audioUk only when audioUs did not already take it, so the two
            // players never share one clip. Otherwise the British fallback URL is used.
            audioUk = if (finalSrcTts.isNotBlank() && audioUs != finalSrcTts) {
                finalSrcTts
            } else {
                fallbackVoiceUrl(word, true)
            }
        }

        // Example: phoneticUs "ˈæpl" is returned as "/ˈæpl/".
        return DictLookupResult(
            word = word,
            translation = translation,
            phoneticUs = formatPhonetic(phoneticUs),
            phoneticUk = formatPhonetic(phoneticUk),
            audioUs = audioUs,
            audioUk = audioUk,
            meanings = detailedMeans,
            forms = exchanges,
            tags = tags.distinct(),
        )
    }

    /**
     * Returns the first argument that, after trimming, is neither blank nor the literal "null", or
     * "" when none qualify.
     */
    private fun firstNonBlank(vararg values: String?): String {
        values.forEach {
            val text = it?.trim().orEmpty()
            if (text.isNotBlank() && text != "null") {
                return text
            }
        }
        return ""
    }

    /**
     * The trimmed word is URL-encoded as UTF-8, so "ice cream" becomes "ice+cream"; type is 2 for
     * British and 1 for US.
     */
    private fun fallbackVoiceUrl(word: String, british: Boolean): String {
        return "https://dict.youdao.com/dictvoice?audio=${
            URLEncoder.encode(word.trim(), "UTF-8")
        }&type=${if (british) 2 else 1}"
    }

    /**
     * Walks the fixed key-to-label list in order, so forms follow this list and not the JSON key
     * order; absent or blank keys are skipped.
     */
    private fun parseExchangeForms(exchange: JSONObject?): List<DictWordForm> {
        if (exchange == null) return emptyList()
        val mapping = listOf(
            "word_third" to "第三人称单数",
            "word_ing" to "现在分词",
            "word_past" to "过去式",
            "word_done" to "过去分词",
            "word_pl" to "复数",
            "word_er" to "比较级",
            "word_est" to "最高级",
            "word_noun" to "名词",
            "word_verb" to "动词",
            "word_adj" to "形容词",
            "word_adv" to "副词",
            "word_conn" to "连词",
            "word_prep" to "介词",
        )
        val result = mutableListOf<DictWordForm>()
        mapping.forEach { (key, label) ->
            val value = firstExchangeValue(exchange.opt(key))
            if (value.isNotBlank()) {
                result.add(DictWordForm(label = label, word = value))
            }
        }
        return result
    }

    /**
     * An array gives its first non-blank trimmed element, a string gives itself trimmed, and any
     * other value, null included, gives "".
     */
    private fun firstExchangeValue(raw: Any?): String {
        return when (raw) {
            is JSONArray -> {
                for (i in 0 until raw.length()) {
                    val value = raw.optString(i).trim()
                    if (value.isNotBlank()) return value
                }
                ""
            }

            is String -> raw.trim()
            else -> ""
        }
    }

    /**
     * Text that already starts with "/" is kept unchanged, and blank text gives "".
     */
    private fun formatPhonetic(raw: String): String {
        val text = raw.trim()
        if (text.isBlank()) return ""
        return if (text.startsWith("/")) text else "/$text/"
    }

    /**
     * Blank elements are dropped before joining; a null or empty array gives "".
     */
    private fun joinStringArray(arr: JSONArray?, separator: String = "；"): String {
        if (arr == null || arr.length() == 0) return ""
        val out = mutableListOf<String>()
        for (i in 0 until arr.length()) {
            val text = arr.optString(i).trim()
            if (text.isNotBlank()) out.add(text)
        }
        return out.joinToString(separator)
    }

    /**
     * Appends trimmed non-blank entries in array order without removing duplicates; a null array
     * leaves out unchanged.
     */
    private fun appendTags(out: MutableList<String>, arr: JSONArray?) {
        if (arr == null) return
        for (i in 0 until arr.length()) {
            val text = arr.optString(i).trim()
            if (text.isNotBlank()) out.add(text)
        }
    }

}
