package com.zaltabex.module_host.repository

import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.BilingualDetail
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.MinuteDetail
import com.zaltabex.module_host.bean.PhraseDetail

// Builds minute and bilingual detail records from an article item, and resolves each record,
// recovering its material when the first result is incomplete.
object EnglishResourceRepository {

    fun minuteDetailOf(item: HomeEnArticleItem): MinuteDetail {
        val rawArticle = item.article
        val parsed = parseMinutePayload(rawArticle)
        val detail = getMinuteDetailMap()[rawArticle.id]
        // A stored videoId is used only when it passes the backend id check.
        val videoId = extractBackendVideoId(rawArticle, parsed).ifBlank {
            detail?.videoId.orEmpty().takeIf { isBackendVideoId(it) }.orEmpty()
        }
        val videoUrl = listOf(
            parsed.videoUrl,
            rawArticle.article_link,
            detail?.videoUrl.orEmpty()
        ).firstOrNull { isPlayableMediaUrl(it) }.orEmpty()
        val title = parsed.titleCn.ifBlank {
            detail?.title ?: item.primaryTitle.ifBlank { item.secondaryTitle }
        }
        val explanation = parsed.explanation.ifBlank {
            // A blank stored explanation counts as missing and falls through to the generated one.
            detail?.explanation?.ifBlank { null } ?: fallbackMinuteExplanation(item)
        }
        val rawPhrases = parsed.phrases.ifEmpty { detail?.phrases ?: emptyList() }

        return MinuteDetail(
            id = rawArticle.id,
            title = title,
            explanation = explanation,
            phrases = sanitizeMinutePhrases(rawPhrases, explanation, title),
            coverUrl = rawArticle.cover ?: detail?.coverUrl,
            coverRes = when {
                item.coverRes != 0 -> item.coverRes
                // A null detail also passes this check, because null != 0, so the Elvis falls back
                // to the default minute cover.
                detail?.coverRes != 0 -> detail?.coverRes ?: R.drawable.img_minute_cover
                else -> R.drawable.img_minute_cover
            },
            videoUrl = videoUrl,
            videoId = videoId,
            source = parsed.source.ifBlank {
                rawArticle.category.ifBlank { item.tag.ifBlank { EnSection.MINUTE.displayName } }
            },
            keyword = rawArticle.keyword.orEmpty().takeIf { it.trim().startsWith("{") }.orEmpty(),
            articleLink = rawArticle.article_link.orEmpty().takeIf {
                // The check is a substring match anywhere in the link, not just the extension.
                it.contains(".zip", ignoreCase = true) || it.contains(".json", ignoreCase = true)
            }.orEmpty()
        )
    }

    fun bilingualDetailOf(item: HomeEnArticleItem): BilingualDetail {
        val rawArticle = item.article
        val fallbackItem = isLocalSampleItem(item)
        val parsed = parseBilingualPayload(rawArticle)
        // The stored detail map is read only for local sample items, so other items never borrow
        // its fields.
        val detail = if (fallbackItem) getBilingualDetailMap()[rawArticle.id] else null
        val coverUrl = rawArticle.cover?.takeIf { it.isNotBlank() } ?: detail?.coverUrl
        // Unlike the minute video, the stored audio URL is preferred over article_link. The first
        // playable candidate wins.
        val audioUrl = listOf(
            parsed.audioUrl,
            detail?.audioUrl.orEmpty(),
            rawArticle.article_link
        ).firstOrNull { isPlayableMediaUrl(it) }.orEmpty()

        return BilingualDetail(
            id = rawArticle.id,
            titleEn = parsed.titleEn.ifBlank {
                detail?.titleEn ?: item.secondaryTitle.ifBlank { item.primaryTitle }
            },
            titleCn = parsed.titleCn.ifBlank { detail?.titleCn ?: item.primaryTitle },
            paragraphs = parsed.paragraphs.ifEmpty {
                // Only sample items get fallback paragraphs; others stay empty so that
                // resolveBilingualDetail tries recovery.
                if (fallbackItem) detail?.paragraphs ?: fallbackBilingualParagraphs(item) else emptyList()
            },
            vocabulary = parsed.vocabulary.ifEmpty { detail?.vocabulary ?: emptyList() },
            exercises = parsed.exercises.ifEmpty { detail?.exercises ?: emptyList() },
            coverUrl = coverUrl,
            coverRes = if (coverUrl.isNullOrBlank()) item.coverRes.takeIf { it != 0 } ?: detail?.coverRes ?: 0 else 0,
            audioUrl = audioUrl,
            source = parsed.source.ifBlank {
                rawArticle.category.ifBlank { item.tag.ifBlank { EnSection.BILINGUAL.displayName } }
            },
            keyword = rawArticle.keyword.orEmpty().takeIf { it.trim().startsWith("{") }.orEmpty(),
            articleLink = rawArticle.article_link.orEmpty().takeIf {
                it.contains(".zip", ignoreCase = true) || it.contains(".json", ignoreCase = true)
            }.orEmpty()
        )
    }

    suspend fun resolveBilingualDetail(item: HomeEnArticleItem): BilingualDetail {
        val materializedItem = ensureMaterialPayload(item)
        val detail = bilingualDetailOf(materializedItem)
        // Empty paragraphs mean the payload was incomplete, but local samples are returned as is
        // and never recovered.
        if (detail.paragraphs.isNotEmpty() || isLocalSampleItem(item)) return detail
        // If recovery yields nothing, the first detail is returned unchanged; otherwise the
        // recovered item is rebuilt from scratch. Recovery starts from the original item, not the
        // materialized one.
        return bilingualDetailOf(recoverMaterialBySection(item, EnSection.BILINGUAL) ?: return detail)
    }

    suspend fun resolvePhraseDetail(item: HomeEnArticleItem): PhraseDetail {
        val materializedItem = ensureMaterialPayload(item)
        val detail = phraseDetailOf(materializedItem)
        // Either examples or an explanation is enough to skip recovery.
        if (detail.examples.isNotEmpty() || detail.explanation.isNotBlank() || isLocalSampleItem(item)) return detail
        return phraseDetailOf(recoverMaterialBySection(item, EnSection.PHRASE) ?: return detail)
    }

    suspend fun resolveMinuteDetail(item: HomeEnArticleItem): MinuteDetail {
        val materializedItem = ensureMaterialPayload(item)
        val detail = minuteDetailOf(materializedItem)
        if (detail.phrases.isNotEmpty() || isLocalSampleItem(item)) return detail

        return minuteDetailOf(recoverMinuteMaterial(item) ?: return detail)
    }
}
