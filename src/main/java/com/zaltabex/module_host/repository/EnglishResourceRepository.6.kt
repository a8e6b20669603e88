package com.zaltabex.module_host.repository

import com.zaltabex.module_host.bean.EnglishVideoDetail
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.utils.MaterialContentFetcher
import com.zaltabex.module_host.utils.MaterialUtils
import com.shangyi.lib_article.net.ArticleUtils

object EnglishResourceRepository {
    suspend fun resolveVideoDetail(item: HomeEnArticleItem): EnglishVideoDetail {
        val resolvedItem = ensureMaterialPayload(item)
        val detail = videoDetailOf(resolvedItem)
        // 远程条目缺少字幕时，尝试从素材列表重新拉取内容。
        if (detail.scripts.isEmpty() && !isLocalSampleItem(item)) {
            val recovered = recoverVideoMaterial(item)
            if (recovered != null) {
                return videoDetailOf(recovered)
            }
        }
        return detail
    }

    fun videoDetailOf(item: HomeEnArticleItem): EnglishVideoDetail {
        val parsed = parseVideoPayload(item.article)
        val localSample = isLocalSampleItem(item)
        val mapped = if (localSample) resolveVideoMapped(item) else null
        // 仅接受后端格式的视频 id。
        val fromBackend = extractBackendVideoId(
            item.article,
            MinutePayload(videoId = parsed.videoId, videoUrl = parsed.videoUrl)
        )
        // A backend-extracted id wins. A mapped id is used only if it also passes the backend
        // format check, otherwise the id is empty.
        val resolvedId = fromBackend.ifBlank { mapped?.videoId.orEmpty().takeIf { isBackendVideoId(it) } ?: "" }
        // The first playable URL wins, in this order, and the result is empty when none is
        // playable.
        val candidateUrl = listOf(
            parsed.videoUrl,
            item.article.article_link,
            // 仅本地示例会带入内置样例的视频地址。
            mapped?.videoUrl.orEmpty()
        ).firstOrNull { url ->
            isPlayableMediaUrl(url)
        }.orEmpty()
        val coverUrl = item.article.cover?.takeIf { it.isNotBlank() } ?: mapped?.coverUrl
        val remark = (item.article.remark ?: "").trim().takeIf { it.isNotBlank() && !it.startsWith("{") }.orEmpty()
        return EnglishVideoDetail(
            id = item.article.id,
            title = when {
                parsed.title.isNotBlank() -> parsed.title
                mapped != null -> mapped.title
                item.primaryTitle.isNotBlank() -> item.primaryTitle
                else -> item.article.title.orEmpty()
            },
            explanation = when {
                parsed.explanation.isNotBlank() -> parsed.explanation
                remark.isNotBlank() -> remark
                localSample -> mapped?.explanation?.takeIf { it.isNotBlank() } ?: "本期节目带你学习相关英语表达，听视频掌握地道用法。"
                else -> ""
            },
            scripts = when {
                parsed.scripts.isNotEmpty() -> parsed.scripts
                // Built-in or fallback scripts are used only for local samples. Remote items
                // without parsed scripts get an empty list.
                localSample -> mapped?.scripts?.takeIf { it.isNotEmpty() } ?: fallbackVideoScripts(item)
                else -> emptyList()
            },
            coverUrl = coverUrl,
            coverRes = when {
                // A non-blank cover URL forces coverRes to 0, so the URL takes precedence over any
                // drawable.
                !coverUrl.isNullOrBlank() -> 0
                item.coverRes != 0 -> item.coverRes
                mapped != null && mapped.coverRes != 0 -> mapped.coverRes
                else -> 0
            },
            videoUrl = candidateUrl,
            videoId = resolvedId,
            source = when {
                parsed.source.isNotBlank() -> parsed.source
                item.article.category.isNotBlank() -> item.article.category
                item.tag.isNotBlank() -> item.tag
                else -> EnSection.VIDEO.displayName
            },
            publishTime = (item.article.keyword ?: "").trim().takeIf { it.startsWith("{") }.orEmpty(),
            listenUrl = (item.article.article_link ?: "").takeIf {
                it.contains(".zip", ignoreCase = true) || it.contains(".json", ignoreCase = true)
            }.orEmpty()
        )
    }

    private suspend fun recoverVideoMaterial(item: HomeEnArticleItem): HomeEnArticleItem? {
        return recoverMaterialBySection(item, EnSection.VIDEO)
    }

    private suspend fun recoverMinuteMaterial(item: HomeEnArticleItem): HomeEnArticleItem? {
        return recoverMaterialBySection(item, EnSection.MINUTE)
    }

    private suspend fun recoverMaterialBySection(
        item: HomeEnArticleItem,
        section: EnSection
    ): HomeEnArticleItem? {
        val materials = loadMaterialsBySection(section)
        if (materials.isEmpty()) {
            return null
        }
        // Materials are matched first by the stable id of _id, then by the stable id of the alias
        // (or the name when the alias is blank). If neither matches, there is nothing to recover.
        val matched = materials.firstOrNull { material ->
            val materialId = material._id.orEmpty()
            materialId.isNotBlank() && stableMaterialId(materialId) == item.article.id
        }
            ?: materials.firstOrNull { material ->
                val alias = material.material_alias.orEmpty()
                val materialName = material.material_name.orEmpty()
                val aliasKey = alias.ifBlank { materialName }
                aliasKey.isNotBlank() && stableMaterialId(aliasKey) == item.article.id
            }
            ?: return null
        val zipPath = matched.zip_path.orEmpty()
        if (zipPath.isBlank()) {
            return null
        }
        val contentBundle = MaterialContentFetcher.fetchBundle(zipPath)
        val content = contentBundle.jsonText
        // Only a payload that starts with "{" is used. Anything else, including an empty fetch,
        // ends recovery with null.
        if (!content.startsWith("{")) {
            return null
        }
        val article = item.article
        // The article is rebuilt with the zip path as its link and the fetched JSON as its
        // keyword, so a later parse sees the payload. The cover falls back to the material's
        // cover.
        val updatedArticle = ArticleUtils.Article(
            article_link = zipPath,
            category = article.category,
            cover = article.cover ?: matched.cover,
            create_time = article.create_time,
            id = article.id,
            keyword = content,
            remark = article.remark,
            status = article.status,
            title = article.title
        )
        return itemWithPayload(
            item.copy(article = updatedArticle, tagType = section.tagType),
            content
        )
    }

    private suspend fun ensureMaterialPayload(item: HomeEnArticleItem): HomeEnArticleItem {
        val keyword = (item.article.keyword ?: "").trim()
        val articleLink = item.article.article_link.orEmpty()
        // A fetch is needed for any zip link, or for a json link when the keyword does not already
        // hold a JSON object.
        if (articleLink.contains(".zip", ignoreCase = true) ||
            (articleLink.contains(".json", ignoreCase = true) && !keyword.startsWith("{"))
        ) {
            val bundle = MaterialContentFetcher.fetchBundle(articleLink)
            if (bundle.jsonText.startsWith("{")) {
                val enriched = itemWithPayload(item, bundle.jsonText)
                val detail = videoDetailOf(enriched)
                // 没有可播放地址和视频 id 时，改用素材包内的本地视频路径。
                if (!isPlayableMediaUrl(detail.videoUrl) && detail.videoId.isBlank()) {
                    val fallbackLocalVideo = bundle.videoPath.trim()
                    if (isPlayableMediaUrl(fallbackLocalVideo)) {
                        return itemWithPayload(
                            item,
                            MaterialContentFetcher.injectLocalVideoUrl(bundle.jsonText, fallbackLocalVideo)
                        )
                    }
                }
                return enriched
            }
            // A fetch that yields no JSON object leaves the item unchanged.
            return item
        }
        if (keyword.startsWith("{") && articleLink.contains(".zip", ignoreCase = true)) {
            val bundle = MaterialContentFetcher.fetchBundle(articleLink)
            return if (bundle.jsonText.startsWith("{")) itemWithPayload(item, bundle.jsonText) else item
        }
        return item
    }
}
