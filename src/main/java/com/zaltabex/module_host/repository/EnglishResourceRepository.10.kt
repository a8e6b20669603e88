package com.zaltabex.module_host.repository

import com.zaltabex.module_host.bean.PhraseExample
import com.zaltabex.module_host.bean.VideoScriptLine
import com.shangyi.lib_article.net.ArticleUtils.Article
import org.json.JSONObject

object EnglishResourceRepository {

    private fun parsePhrasePayload(article: Article): PhrasePayload {
        val title = article.title.orEmpty().trim()
        val remark = article.remark.orEmpty().trim()
        // The remark counts as an English title only if looksEnglish accepts it.
        val englishRemark = remark.takeIf { looksEnglish(it) }.orEmpty()
        val candidates = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        for (candidate in candidates) {
            // Only text starting with "{" is parsed. Plain keywords and remarks go straight to the
            // fallback.
            if (!candidate.startsWith("{")) continue

            // Malformed JSON falls through to the next candidate.
            runCatching {
                val json = JSONObject(candidate)
                val examples = mutableListOf<PhraseExample>()
                // The first key holding an array is used. An empty "examples" array still stops
                // the lookup, so "example" and "sentences" are then ignored.
                val exampleArray = json.optJSONArray("examples")
                    ?: json.optJSONArray("example")
                    ?: json.optJSONArray("sentences")
                if (exampleArray != null) {
                    for (i in 0 until exampleArray.length()) {
                        val item = exampleArray.optJSONObject(i)
                        if (item != null) {
                            val english = item.optString("english").ifBlank { item.optString("en") }
                                .ifBlank { item.optString("text_en") }
                                .ifBlank { item.optString("sentence_en") }
                            val chinese = item.optString("chinese").ifBlank { item.optString("zh") }
                                .ifBlank { item.optString("cn") }
                                .ifBlank { item.optString("text_cn") }
                                .ifBlank { item.optString("sentence_cn") }
                            // Objects with neither English nor Chinese text are dropped.
                            if (english.isNotBlank() || chinese.isNotBlank()) {
                                examples.add(PhraseExample(english, chinese))
                            }
                        } else if (i % 2 == 0) {
                            // Plain string arrays alternate English and Chinese entries.
                            val english = exampleArray.optString(i).trim()
                            // On the last index of an odd-length array, optString returns "", so
                            // the final English entry is kept with an empty Chinese text.
                            val chinese = exampleArray.optString(i + 1).trim()
                            // String pairs need non-blank English. A lone Chinese entry is
                            // discarded.
                            if (english.isNotBlank()) {
                                examples.add(PhraseExample(english, chinese))
                            }
                        }
                    }
                }
                // This return leaves parsePhrasePayload itself, because runCatching is inline. The
                // first candidate that parses wins, and keyword is tried before remark.
                return PhrasePayload(
                    title = json.optString("title_cn")
                        .ifBlank { json.optString("chinese") }
                        .ifBlank { title },
                    englishTitle = json.optString("title_en")
                        .ifBlank { json.optString("english") }
                        .ifBlank { englishRemark },
                    intro = json.optString("explanation")
                        .ifBlank { json.optString("desc") }
                        .ifBlank { json.optString("definition") }
                        .ifBlank { json.optString("meaning") }
                        .ifBlank { json.optString("content") },
                    examples = examples.filter { it.english.isNotBlank() || it.chinese.isNotBlank() },
                    source = json.optString("source")
                )
            }
        }
        // Without usable JSON, the remark ends up in exactly one place: englishTitle if it looks
        // English, otherwise intro.
        return PhrasePayload(
            title = title,
            englishTitle = englishRemark,
            intro = remark.takeUnless { looksEnglish(it) }.orEmpty()
        )
    }

    private fun extractBackendVideoId(article: Article, parsed: MinutePayload): String {
        return listOf(
            parsed.videoId,
            article.article_link,
            article.keyword
                .takeUnless { it.orEmpty().trim().startsWith("{") }
                .orEmpty()
        )
            .map { it.trim() }
            .firstOrNull { isBackendVideoId(it) }
            .orEmpty()
    }

    private fun parseMinutePayload(article: Article): MinutePayload {
        val candidates = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        for (candidate in candidates) {
            if (!candidate.startsWith("{")) continue

            // A malformed candidate here also falls through to the next one.
            runCatching {
                val json = JSONObject(candidate)
                // Phrases come before collocations in the combined list.
                val phrases = parseMinutePhrases(json.optJSONArray("phrases")) +
                    parseMinutePhrases(json.optJSONArray("collocations"))
                // A bare "video" value fills videoId or videoUrl only when it passes the matching
                // check. Otherwise both fall back to "".
                val video = json.optString("video")
                return MinutePayload(
                    title = json.optString("title_cn")
                        .ifBlank { json.optString("title") }
                        .ifBlank { article.title.orEmpty() },
                    englishTitle = json.optString("title_en"),
                    intro = json.optString("explanation")
                        .ifBlank { json.optString("intro") }
                        .ifBlank { json.optString("desc") },
                    phrases = phrases,
                    source = json.optString("source"),
                    videoId = json.optString("video_id")
                        .ifBlank { json.optString("videoId") }
                        .ifBlank { video.takeIf(::isBackendVideoId).orEmpty() },
                    videoUrl = json.optString("video_url")
                        .ifBlank { json.optString("videoUrl") }
                        .ifBlank { video.takeIf(::isDirectPlayUrl).orEmpty() }
                )
            }
        }
        return MinutePayload(
            title = article.title.orEmpty().trim()
        )
    }

    private fun parseVideoPayload(article: Article): VideoPayload {
        val candidates = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        for (candidate in candidates) {
            if (!candidate.startsWith("{")) continue

            // Parse failures move on to the next candidate, and keyword is tried before remark.
            runCatching {
                val json = JSONObject(candidate)
                val scripts = mutableListOf<VideoScriptLine>()
                // As with phrases, the first array key present wins, even if that array is empty.
                val scriptArray = json.optJSONArray("examples")
                    ?: json.optJSONArray("scripts")
                    ?: json.optJSONArray("dialogues")
                    ?: json.optJSONArray("lines")
                if (scriptArray != null) {
                    for (i in 0 until scriptArray.length()) {
                        // Entries that are not objects are ignored here, unlike the phrase parser,
                        // which reads plain strings in pairs.
                        val item = scriptArray.optJSONObject(i)
                        if (item != null) {
                            // An entry may group several lines; those are numbered consecutively.
                            val childLines = item.optJSONArray("lines")
                                ?: item.optJSONArray("dialogues")
                            if (childLines != null) {
                                for (j in 0 until childLines.length()) {
                                    // Non-object children are skipped and take no number.
                                    val line = childLines.optJSONObject(j) ?: continue
                                    // Grouped lines are numbered from the running total. For
                                    // example, two groups of three lines give ids 1 to 6, unless a
                                    // line carries its own "id".
                                    scripts.add(parseVideoScriptLine(line, scripts.size + 1))
                                }
                            } else {
                                // An ungrouped entry falls back to its 1-based position in the
                                // outer array.
                                scripts.add(parseVideoScriptLine(item, i + 1))
                            }
                        }
                    }
                }
                val video = json.optString("video")
                return VideoPayload(
                    title = json.optString("title")
                        .ifBlank { json.optString("title_cn") }
                        .ifBlank { article.title.orEmpty() },
                    intro = json.optString("explanation")
                        .ifBlank { json.optString("intro") }
                        .ifBlank { json.optString("desc") }
                        .ifBlank { json.optString("summary") }
                        .ifBlank { json.optString("content") },
                    scripts = scripts.filter { it.textEn.isNotBlank() || it.textCn.isNotBlank() },
                    source = json.optString("source"),
                    videoId = json.optString("video_id")
                        .ifBlank { json.optString("videoId") }
                        .ifBlank { video.takeIf(::isBackendVideoId).orEmpty() },
                    videoUrl = json.optString("video_url")
                        .ifBlank { json.optString("videoUrl") }
                        .ifBlank { video.takeIf(::isPlayableMediaUrl).orEmpty() }
                )
            }
        }
        return VideoPayload(
            title = article.title.orEmpty().trim()
        )
    }

    private fun parseVideoScriptLine(item: JSONObject, fallbackId: Int): VideoScriptLine {
        return VideoScriptLine(
            id = item.optInt("id", fallbackId),
            character = item.optString("character")
                .ifBlank { item.optString("role") }
                .ifBlank { item.optString("speaker") }
                .ifBlank { item.optString("name") },
            textEn = item.optString("text_en")
                .ifBlank { item.optString("english") }
                .ifBlank { item.optString("en") }
                .ifBlank { item.optString("text") }
                .ifBlank { item.optString("content") }
                .ifBlank { item.optString("dialogue") },
            textCn = item.optString("text_cn")
                .ifBlank { item.optString("chinese") }
                .ifBlank { item.optString("cn") }
                .ifBlank { item.optString("translation") }
                .ifBlank { item.optString("meaning") }
        )
    }
}
