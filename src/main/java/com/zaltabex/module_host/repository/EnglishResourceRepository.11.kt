package com.zaltabex.module_host.repository

import com.zaltabex.module_host.bean.BilingualExercise
import com.zaltabex.module_host.bean.BilingualParagraph
import com.zaltabex.module_host.bean.BilingualVocab
import com.zaltabex.module_host.bean.EnglishVideoDetail
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.MinutePhrase
import com.zaltabex.module_host.bean.MinutePhraseExample
import com.zaltabex.module_host.bean.PhraseDetail
import com.zaltabex.module_host.bean.PhraseExample
import com.shangyi.lib_article.net.ArticleUtils
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/*
 * Parsers that turn minute-phrase and bilingual article payloads into models, plus the fallback
 * builders for paragraphs, explanations, examples and video lookup.
 *
 * Members used here and declared elsewhere in this object:
 * phraseDetailMapDelegate (lazy phrase detail map)
 * fun isPlayableMediaUrl(value: String): Boolean
 * private fun getVideoDetailMap(): Map<Int, EnglishVideoDetail>
 * private class BilingualPayload
 */
object EnglishResourceRepository {

    private fun parseMinutePhrases(array: JSONArray?): List<MinutePhrase> {
        if (array == null) return emptyList()
        val result = mutableListOf<MinutePhrase>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val examples = mutableListOf<MinutePhraseExample>()
            val exArray = obj.optJSONArray("examples")
            if (exArray != null) {
                for (j in 0 until exArray.length()) {
                    val ex = exArray.optJSONObject(j) ?: continue
                    examples.add(
                        MinutePhraseExample(
                            id = ex.optInt("id", j + 1),
                            textEn = ex.optString("text_en").ifBlank { ex.optString("english") }.ifBlank { ex.optString("en") },
                            textCn = ex.optString("text_cn").ifBlank { ex.optString("chinese") }.ifBlank { ex.optString("cn") }
                        )
                    )
                }
            }
            // Alternate key names are tried in order; the first non-blank value wins.
            val phraseText = obj.optString("phrase").ifBlank { obj.optString("collocation") }.ifBlank { obj.optString("expression") }
            val translationText = obj.optString("translation").ifBlank { obj.optString("meaning") }.ifBlank { obj.optString("explanation") }
            result.add(
                MinutePhrase(
                    phrase = phraseText,
                    translation = translationText,
                    examples = examples.filter { it.textEn.isNotBlank() || it.textCn.isNotBlank() }
                )
            )
        }
        return result
    }

    private fun parseBilingualPayload(article: ArticleUtils.Article): BilingualPayload {
        val payloadTexts = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        // Each candidate that looks like JSON is tried in turn; a parse failure moves on to the next one.
        for (payloadText in payloadTexts) {
            if (!payloadText.startsWith("{")) continue
            // The return inside this inline block exits the whole function, so the first candidate
            // that parses wins. The keyword is tried before the remark.
            runCatching {
                val root = JSONObject(payloadText)
                val paragraphs = mutableListOf<BilingualParagraph>()
                // If "examples" is present, even as an empty array, "paragraphs" is never read.
                val exArray = root.optJSONArray("examples") ?: root.optJSONArray("paragraphs")
                if (exArray != null) {
                    for (i in 0 until exArray.length()) {
                        val item = exArray.optJSONObject(i) ?: continue
                        val en = item.optString("text_en").ifBlank { item.optString("english") }.ifBlank { item.optString("en") }
                        val cn = item.optString("text_cn").ifBlank { item.optString("chinese") }.ifBlank { item.optString("cn") }
                        // Skipped items still use up an index, so default ids can have gaps, for
                        // example 1, 3.
                        if (en.isBlank() && cn.isBlank()) continue
                        paragraphs.add(
                            BilingualParagraph(
                                id = item.optInt("id", i + 1),
                                textEn = en,
                                textCn = cn
                            )
                        )
                    }
                }

                val vocabulary = mutableListOf<BilingualVocab>()
                val vocabArray = root.optJSONArray("vocabulary")
                if (vocabArray != null) {
                    for (i in 0 until vocabArray.length()) {
                        val item = vocabArray.optJSONObject(i) ?: continue
                        val word = item.optString("word").trim()
                        if (word.isNotBlank()) vocabulary.add(BilingualVocab(word))
                    }
                }

                val exercises = mutableListOf<BilingualExercise>()
                // The singular "exercise" key is preferred over "exercises".
                val exerciseArray = root.optJSONArray("exercise") ?: root.optJSONArray("exercises")
                if (exerciseArray != null) {
                    for (i in 0 until exerciseArray.length()) {
                        val item = exerciseArray.optJSONObject(i) ?: continue
                        val optionA = item.optString("option_a").ifBlank { item.optString("A") }
                        val optionB = item.optString("option_b").ifBlank { item.optString("B") }
                        val optionC = item.optString("option_c").ifBlank { item.optString("C") }
                        val optionD = item.optString("option_d").ifBlank { item.optString("D") }
                        exercises.add(
                            BilingualExercise(
                                id = item.optInt("id", i + 1),
                                question = item.optString("question"),
                                optionA = optionA,
                                optionB = optionB,
                                optionC = optionC,
                                optionD = optionD,
                                answer = normalizeExerciseAnswer(item.optString("answer"), optionA, optionB, optionC, optionD)
                            )
                        )
                    }
                }

                val audioLocalPath = root.optString("audio")
                val audioRemoteUrl = root.optString("audio_url").ifBlank { root.optString("audioUrl") }
                return BilingualPayload(
                    titleCn = root.optString("title_cn").ifBlank { article.title.orEmpty() },
                    titleEn = root.optString("title_en").ifBlank { article.remark?.takeUnless { it.trim().startsWith("{") }.orEmpty() },
                    paragraphs = paragraphs,
                    vocabulary = vocabulary,
                    exercises = exercises,
                    source = root.optString("source"),
                    mediaUrl = audioRemoteUrl.ifBlank { if (isPlayableMediaUrl(audioLocalPath)) audioLocalPath else "" }
                        .ifBlank { root.optString("video_url").takeIf { isPlayableMediaUrl(it) }.orEmpty() }
                )
            }
        }

        // Reached when neither candidate starts with "{" or every parse threw. The result has
        // titles only.
        return BilingualPayload(
            titleCn = article.title.orEmpty().trim(),
            titleEn = article.remark.orEmpty().trim().takeUnless { it.startsWith("{") }.orEmpty()
        )
    }

    /**
     * Order matters: a bare letter wins, then an exact option text, then the first letter. "b"
     * gives "B", "Apple" matching optionA gives "A", and "C. 42" gives "C". Blank input gives "".
     */
    private fun normalizeExerciseAnswer(
        raw: String,
        optionA: String,
        optionB: String,
        optionC: String,
        optionD: String
    ): String {
        val value = raw.trim()
        if (value.isEmpty()) return ""
        // Locale.US keeps letter case mapping the same on every device locale, so the check
        // against A–D is stable.
        val upper = value.uppercase(Locale.US)
        if (upper in setOf("A", "B", "C", "D")) return upper
        return when {
            value.equals(optionA, ignoreCase = true) -> "A"
            value.equals(optionB, ignoreCase = true) -> "B"
            value.equals(optionC, ignoreCase = true) -> "C"
            value.equals(optionD, ignoreCase = true) -> "D"
            upper.take(1) in setOf("A", "B", "C", "D") -> upper.take(1)
            else -> ""
        }
    }

    private fun fallbackBilingualParagraphs(item: HomeEnArticleItem): List<BilingualParagraph> {
        val titleEn = (item.secondaryTitle.ifBlank { item.article.remark.orEmpty() })
            .ifBlank { "This article introduces key English expressions related to the topic." }
        val titleCn = (item.primaryTitle.ifBlank { item.article.title.orEmpty() })
            .ifBlank { "本文介绍与主题相关的关键英语表达。" }
        // Always returns exactly two paragraphs. The second is fixed sample text, whatever the
        // item is.
        return listOf(
            BilingualParagraph(
                id = 1,
                textEn = titleEn,
                textCn = titleCn
            ),
            BilingualParagraph(
                id = 2,
                textEn = "Think about the crunch of celery, mixed with a smooth, creamy tzatziki or the tang of a spicy salsa piled on top of a crispy corn tortilla chip. Is anything more satisfying to eat than a dip?",
                textCn = "想想芹菜的脆爽口感，拌上顺滑的酸奶黄瓜酱，或是堆在酥脆玉米片上的微辣莎莎酱。还有什么比蘸酱更令人满足的食物呢？"
            )
        )
    }

    private fun getPhraseDetailMap(): Map<Int, PhraseDetail> {
        return phraseDetailMapDelegate.value
    }

    private fun fallbackPhraseExplanation(item: HomeEnArticleItem): String {
        // Falls back to the Chinese title so the quoted key is not empty when no English title
        // exists.
        val key = item.secondaryTitle.ifBlank { item.article.remark.orEmpty() }.ifBlank { item.primaryTitle.ifBlank { item.article.title.orEmpty() } }
        val phrase = item.primaryTitle.ifBlank { item.article.title.orEmpty() }
        return "搭配 “$key” 用来表达 “$phrase”。看例句，掌握它在句子里的常见用法。"
    }

    private fun fallbackPhraseExamples(item: HomeEnArticleItem): List<PhraseExample> {
        val key = item.secondaryTitle.ifBlank { item.article.remark.orEmpty() }
        val phrase = item.primaryTitle.ifBlank { item.article.title.orEmpty() }
        return listOf(
            PhraseExample(key.ifBlank { "This is a useful English expression." }, phrase.ifBlank { "这是一个常用的英语表达。" })
        )
    }

    private fun resolveVideoMapped(item: HomeEnArticleItem): EnglishVideoDetail? {
        getVideoDetailMap()[item.article.id]?.let { return it }
        val rawTitle = item.primaryTitle.ifBlank { item.article.title.orEmpty() }.trim()
        // A blank title would normalize to "" and be contained in every detail title, so it
        // returns null instead.
        if (rawTitle.isBlank()) return null
        val normalizedTarget = normalizeVideoTitle(rawTitle)
        // Matching by id comes first. After that, the first title match in map iteration order is
        // returned, including partial containment either way.
        return getVideoDetailMap().values.firstOrNull { detail ->
            val normalizedDetail = normalizeVideoTitle(detail.title)
            normalizedDetail == normalizedTarget ||
                normalizedTarget.contains(normalizedDetail) ||
                normalizedDetail.contains(normalizedTarget) ||
                videoTitleKey(rawTitle) == videoTitleKey(detail.title)
        }
    }

    private fun normalizeVideoTitle(title: String): String {
        // Locale.ROOT avoids locale-specific lowercasing, such as the Turkish dotless i, which
        // would break title equality.
        return title.lowercase(Locale.ROOT)
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    /**
     * Keeps only the part before a double space, a full-width comma or an ASCII comma. For
     * example, "Daily Talk，Part 1" becomes "daily talk".
     */
    private fun videoTitleKey(title: String): String {
        return normalizeVideoTitle(
            title.substringBefore("  ").substringBefore("，").substringBefore(",")
        )
    }

}
