package com.zaltabex.module_host.repository

import com.zaltabex.module_host.bean.BilingualDetail
import com.zaltabex.module_host.bean.BilingualExercise
import com.zaltabex.module_host.bean.BilingualParagraph
import com.zaltabex.module_host.bean.BilingualVocab
import com.zaltabex.module_host.bean.EnglishVideoDetail
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.MinuteDetail
import com.zaltabex.module_host.bean.MinutePhrase
import com.zaltabex.module_host.bean.VideoScriptLine

object EnglishResourceRepository {

    private val videoDetailMap: Map<Int, EnglishVideoDetail>
        get() = videoDetailMapDelegate.value

    private fun fallbackVideoScripts(item: HomeEnArticleItem): List<VideoScriptLine> {
        // Trimmed so that surrounding whitespace does not reach the quoted phrase in the script
        // lines.
        val topic = item.primaryTitle.ifBlank { item.article.title ?: "" }.trim()
        val phrase = videoTitleKey(topic).ifBlank { topic }
        return listOf(
            VideoScriptLine(
                index = 1,
                speaker = "Feifei",
                textEn = "Hello and welcome to Authentic Real English from BBC Learning English. " +
                    "In this programme, we look at the expression '$phrase'.",
                textCn = "大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。本期我们来学习表达 “$phrase”。"
            ),
            VideoScriptLine(
                index = 2,
                speaker = "Beth",
                textEn = "Hi Feifei. So what does '$phrase' mean?",
                textCn = "嗨 Feifei，那 “$phrase” 是什么意思？"
            ),
            VideoScriptLine(
                index = 3,
                speaker = "Feifei",
                textEn = "Listen to the video and follow the examples to learn how to use it.",
                textCn = "请观看视频，跟读例句，掌握它的地道用法。"
            )
        )
    }

    // Trims phrases, drops examples that only repeat the phrase, explanation or title,
    // and removes filler, duplicate and fully blank phrases.
    private fun sanitizeMinutePhrases(
        phrases: List<MinutePhrase>,
        explanation: String,
        title: String
    ): List<MinutePhrase> {
        // The filler test matches the opening "本课围绕" of fallbackMinuteExplanation, so phrases that
        // only restate that generated explanation or the title are dropped rather than shown as
        // content.
        if (phrases.isEmpty()) return emptyList()
        val explanationTrimmed = explanation.trim()
        val titleTrimmed = title.trim()
        val seen = mutableSetOf<String>()
        return phrases.mapNotNull { item ->
            val word = item.phrase.trim()
            val meaning = item.translation.trim()
            // An example survives unless it is fully blank, its English only repeats the phrase,
            // explanation or title, or it is Chinese-only and repeats the translation or title.
            // For example, phrase "break a leg" with English example "break a leg" is removed.
            val examples = item.examples.filter { ex ->
                val en = ex.textEn.trim()
                val cn = ex.textCn.trim()
                !((en.isBlank() && cn.isBlank()) ||
                    (en.isNotBlank() && (en == word || en == explanationTrimmed || en == titleTrimmed)) ||
                    (cn.isNotBlank() && en.isBlank() && (cn == meaning || cn == titleTrimmed)))
            }
            // Only phrases left with no examples can count as filler; any surviving example keeps
            // the phrase.
            val isFiller = examples.isEmpty() && (
                word == explanationTrimmed || word == titleTrimmed ||
                    word.contains("本课围绕") && (meaning == titleTrimmed || meaning.isBlank())
                )
            if (isFiller) return@mapNotNull null
            // Duplicates are keyed on the trimmed phrase and translation together. The first
            // occurrence wins, and later entries with the same pair are dropped even if their
            // examples differ.
            val key = "$word|$meaning"
            if (!seen.add(key)) return@mapNotNull null
            // This runs after the duplicate check, so an all-blank entry still records its key in
            // seen before being dropped.
            if (word.isBlank() && meaning.isBlank() && examples.isEmpty()) return@mapNotNull null
            item.copy(phrase = word, translation = meaning, examples = examples)
        }
    }

    private fun fallbackMinuteExplanation(item: HomeEnArticleItem): String {
        // Falls back from primaryTitle to the article title to secondaryTitle. Unlike
        // fallbackVideoScripts, the result is not trimmed.
        val topic = item.primaryTitle.ifBlank { item.article.title ?: "" }.ifBlank { item.secondaryTitle }
        return "本课围绕 “$topic” 展开，带你用一分钟掌握相关表达。"
    }

    private val minuteDetailMap: Map<Int, MinuteDetail>
        get() = minuteDetailMapDelegate.value

    private fun bilingualSampleParagraphs(seed: Int): List<BilingualParagraph> {
        return listOf(
            BilingualParagraph(
                index = 1,
                textEn = "Making noise can be a survival tactic for tiny aquatic creatures.",
                textCn = "制造噪音可以是小型水生生物的一种生存自保手段。"
            ),
            BilingualParagraph(
                index = 2,
                textEn = "In murky water, sound helps them find companions and avoid predators.",
                textCn = "在浑浊的水中，声音帮助它们找到同伴并躲避捕食者。"
            ),
            BilingualParagraph(
                index = 3,
                textEn = "Scientists are still studying how these signals travel underwater.",
                textCn = "科学家仍在研究这些信号如何在水下传播。"
            ),
            BilingualParagraph(
                index = 4,
                textEn = "For learners, this is a vivid way to remember survival vocabulary.",
                textCn = "对学习者来说，这是记住生存类词汇的生动方式。"
            )
        ).mapIndexed { i, p -> p.copy(index = i + 1 + seed) }
    }

    private fun bilingualSampleVocabulary(): List<BilingualVocab> {
        return listOf(
            BilingualVocab("survival"),
            BilingualVocab("tactic"),
            BilingualVocab("aquatic"),
            BilingualVocab("predators"),
            BilingualVocab("signals"),
            BilingualVocab("vivid"),
            BilingualVocab("vocabulary")
        )
    }

    private fun bilingualSampleExercises(): List<BilingualExercise> {
        return listOf(
            BilingualExercise(
                index = 1,
                question = "文中提到制造噪音对小型水生生物的作用是？",
                optionA = "吸引更多阳光",
                optionB = "生存自保手段",
                optionC = "加快游泳速度",
                optionD = "改变水质颜色",
                correctAnswer = "B"
            ),
            BilingualExercise(
                index = 2,
                question = "“aquatic creatures” 最接近的意思是？",
                optionA = "空中飞行的生物",
                optionB = "沙漠中的生物",
                optionC = "水生生物",
                optionD = "陆生大型动物",
                correctAnswer = "C"
            ),
            BilingualExercise(
                index = 3,
                question = "文中科学家仍在研究什么？",
                optionA = "信号如何在水下传播",
                optionB = "如何建造潜水艇",
                optionC = "如何捕捞水生生物",
                optionD = "如何测量海水温度",
                correctAnswer = "A"
            )
        )

    }

    private val bilingualDetailMap: Map<Int, BilingualDetail> by bilingualDetailMapDelegate

    private data class BilingualPayload(
        val titleCn: String = "",
        val titleEn: String = "",
        val paragraphs: List<BilingualParagraph> = emptyList(),
        val vocabulary: List<BilingualVocab> = emptyList(),
        val exercises: List<BilingualExercise> = emptyList(),
        val source: String = "",
        val audioUrl: String = ""
    )

    /**
     * dirId values are used as given. All four sections set englishPrimary to false, and tagType
     * runs 1 to 4 in declaration order.
     */
    enum class EnSection(
        val displayName: String,
        val dirName: String,
        val dirId: String,
        val englishPrimary: Boolean,
        val tagType: Int
    ) {
        BILINGUAL("双语精读", "双语阅读", "6a793e8701c1579258a21401", false, 1),
        PHRASE("今日短语", "今日短语", "6a793e8701c1579258a21402", false, 2),
        MINUTE("一分钟英语", "一分钟英语", "6a793e8701c1579258a21403", false, 3),
        VIDEO("双语视频", "双语视频", "6a793e8701c1579258a21404", false, 4)
    }
}
