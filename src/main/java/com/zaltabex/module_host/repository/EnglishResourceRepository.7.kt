package com.zaltabex.module_host.repository

import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.PhraseDetail
import com.shangyi.lib_article.net.ArticleUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONArray

// This file shows part 7 of 13 of the EnglishResourceRepository object. This part rebuilds items
// with a new payload, builds phrase details and placeholder items, loads home, article and section
// data with their fallbacks, and reads and writes the section cache.
//
// Members declared in other parts and used here:
//   fun peekHomeCache(): EnglishHomeData?
//   fun viewCountOf(articleId: Int): Int
//   private fun isLocalSampleItem(item: HomeEnArticleItem): Boolean
//   private fun encodeCachedItem(item: HomeEnArticleItem): JSONObject
//   private fun decodeCachedItem(obj: JSONObject): HomeEnArticleItem?
//   private suspend fun loadMaterialsBySection(section: EnSection): List<MaterialUtils.Material>
//   private fun sectionCategoryNames(section: EnSection): List<String>
//   private suspend fun loadBsyVideos(dirId: String): List<VideoInfoEntity>
//   private fun videoToArticle(video: VideoInfoEntity, section: EnSection): ArticleUtils.Article
//   private fun toItem(article: ArticleUtils.Article, section: EnSection): HomeEnArticleItem
//   private fun parsePhrasePayload(article: ArticleUtils.Article): PhrasePayload
//   private fun getPhraseDetailMap(): Map<Int, PhraseDetail>
//   enum class EnSection
//   class EnglishHomeData
//   private class PhrasePayload
object EnglishResourceRepository {

    // 用新的 keyword 重新生成条目，保留原条目的封面资源和占位状态
    private fun itemWithPayload(item: HomeEnArticleItem, payload: String): HomeEnArticleItem {
        val article = item.article
        // Maps tagType back to its section; any unknown value, including 1, is treated as
        // BILINGUAL.
        val section = when (item.tagType) {
            2 -> EnSection.PHRASE
            3 -> EnSection.MINUTE
            4 -> EnSection.VIDEO
            else -> EnSection.BILINGUAL
        }
        // toItem builds a fresh item, so coverRes and isPlaceholder are copied back; otherwise a
        // rebuilt placeholder would lose its local cover and placeholder flag.
        return toItem(
            ArticleUtils.Article(
                article_link = article.article_link,
                category = article.category,
                cover = article.cover,
                create_time = article.create_time,
                id = article.id,
                keyword = payload,
                remark = article.remark,
                status = article.status,
                title = article.title
            ),
            section
        ).copy(coverRes = item.coverRes, isPlaceholder = item.isPlaceholder)
    }

    // ---------- 短语 ----------

    fun phraseDetailOf(item: HomeEnArticleItem): PhraseDetail {
        val payload = parsePhrasePayload(item.article)
        val localSampleItem = isLocalSampleItem(item)
        val fallback = if (localSampleItem) getPhraseDetailMap()[item.article.id] else null
        val resolvedCover = item.article.cover?.takeIf { it.isNotBlank() } ?: fallback?.coverUrl
        // A non-blank cover URL wins, and coverRes is then 0 so the URL and a local resource are
        // never both set.
        val resolvedCoverRes = when {
            !resolvedCover.isNullOrBlank() -> 0
            item.coverRes != 0 -> item.coverRes
            fallback != null && fallback.coverRes != 0 -> fallback.coverRes
            else -> 0
        }
        return PhraseDetail(
            item.article.id,
            payload.titleEn.ifBlank {
                (fallback?.english ?: item.secondaryTitle.ifBlank { item.primaryTitle })
            },
            payload.titleCn.ifBlank {
                fallback?.chinese ?: item.primaryTitle
            },
            payload.explanation.ifBlank {
                // Local fallbacks apply only to local sample items; for other items a blank
                // explanation stays blank.
                if (localSampleItem) fallback?.explanation?.ifBlank { null } ?: fallbackPhraseExplanation(item)
                else payload.explanation
            },
            payload.examples.ifEmpty {
                if (localSampleItem) {
                    fallback?.examples?.takeIf { it.isNotEmpty() } ?: fallbackPhraseExamples(item)
                } else {
                    emptyList()
                }
            },
            resolvedCover,
            resolvedCoverRes,
            payload.source.ifBlank {
                item.article.category.ifBlank { item.tag.ifBlank { EnSection.PHRASE.displayName } }
            },
            (item.article.keyword ?: "").takeIf { it.trim().startsWith("{") }.orEmpty(),
            item.article.article_link.orEmpty().takeIf { it.contains(".zip", true) || it.contains(".json", true) }.orEmpty()
        )
    }

    suspend fun loadHomeData(forceRefresh: Boolean = false): EnglishHomeData {
        if (!forceRefresh) {
            // A cached result with no content counts as a miss, so an empty home never sticks.
            peekHomeCache()?.takeIf { it.hasContent() }?.let { return it }
        }

        return try {
            // coroutineScope lets a failing child cancel its siblings and send the exception to
            // the catch below.
            coroutineScope { loadHomeDataBody(forceRefresh) }
        } catch (_: Exception) {
            // On failure any cached data is returned, even without content, before an all-empty
            // result.
            peekHomeCache() ?: EnglishHomeData(null, emptyList(), emptyList(), emptyList())
        }
    }

    private fun placeholderItem(id: Int, chinese: String, english: String, section: EnSection, coverRes: Int): HomeEnArticleItem {
        val article = ArticleUtils.Article(
            article_link = "",
            category = section.dirName,
            cover = null,
            create_time = "",
            id = id,
            keyword = "",
            remark = english,
            status = 1,
            title = chinese
        )
        return HomeEnArticleItem(
            article = article,
            primaryTitle = if (section.englishPrimary) english else chinese,
            secondaryTitle = if (section.englishPrimary) chinese else english,
            tag = section.displayName,
            tagType = section.tagType,
            viewCount = viewCountOf(id),
            coverRes = coverRes,
            isPlaceholder = true
        )
    }

    suspend fun loadArticles(dirName: String): List<ArticleUtils.Article> {
        return try {
            // Only the first emission of the flow is used; no emission gives an empty list.
            ArticleUtils.getArticleList(dirName).firstOrNull().orEmpty()
        } catch (_: Exception) {
            emptyList<ArticleUtils.Article>()
        }
    }

    suspend fun loadSectionItems(section: EnSection, forceRefresh: Boolean = false): List<HomeEnArticleItem> {
        if (!forceRefresh) {
            // An empty cached list is treated as a miss and a reload is attempted.
            readSectionCache(section)?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return try {
            // 1) 按分区加载素材
            val materials = loadMaterialsBySection(section)
            if (materials.isNotEmpty()) {
                val items = coroutineScope { loadSectionItemsOf(materials, section) }
                // Materials that yield no items fall through to the video source.
                if (items.isNotEmpty()) {
                    saveSectionCache(section, items)
                    return items
                }
            }

            // 2) 按分区目录加载视频
            val videos = loadBsyVideos(section.dirId)
            if (videos.isNotEmpty()) {
                val items = videos.map { toItem(videoToArticle(it, section), section) }
                saveSectionCache(section, items)
                return items
            }

            // 3) 兜底：按分类目录加载文章
            for (dir in sectionCategoryNames(section)) {
                val articles = loadArticles(dir)
                if (articles.isNotEmpty()) {
                    val items = articles.map { toItem(it, section) }
                    saveSectionCache(section, items)
                    return items
                }
            }
            // When every source is empty, stale cached items, or an empty list, are returned.
            readSectionCache(section).orEmpty()
        } catch (_: Exception) {
            readSectionCache(section).orEmpty()
        }
    }

    // 读取分区缓存；无缓存、解析失败或为空时返回 null
    private fun readSectionCache(section: EnSection): List<HomeEnArticleItem>? {
        // The key is built from the enum constant name, so renaming a constant leaves its old
        // cache unread.
        val raw = MmkvUtils.get("en_section_items_v1_" + section.name, "") ?: ""
        if (raw.isBlank()) return null
        return runCatching {
            val array = JSONArray(raw)
            buildList {
                for (i in 0 until array.length()) {
                    // Non-object entries and entries that fail to decode are skipped, not fatal.
                    val obj = array.optJSONObject(i) ?: continue
                    decodeCachedItem(obj)?.let { add(it) }
                }
            }.ifEmpty { null }
        }.getOrNull()
    }

    private fun saveSectionCache(section: EnSection, list: List<HomeEnArticleItem>) {
        // An empty list is never written, so a previous non-empty cache survives.
        if (list.isEmpty()) return
        // Encoding or storage errors are swallowed, so caching never breaks loading.
        runCatching {
            val array = JSONArray()
            for (item in list) {
                array.put(encodeCachedItem(item))
            }
            MmkvUtils.save("en_section_items_v1_" + section.name, array.toString())
        }
    }
}
