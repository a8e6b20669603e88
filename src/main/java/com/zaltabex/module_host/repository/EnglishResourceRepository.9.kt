package com.zaltabex.module_host.repository

import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.utils.AdPlatformUtils
import com.zaltabex.module_host.utils.MaterialContentFetcher
import com.zaltabex.module_host.utils.MaterialUtils
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.shangyi.lib_article.net.ArticleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object EnglishResourceRepository {

    /**
     * 将 MaterialUtils.Material 转换为 HomeEnArticleItem
     */
    suspend fun materialToItem(
        material: MaterialUtils.Material,
        section: EnSection
    ): HomeEnArticleItem {
        val articleId = material.get_id ?: ""
        val zipPath = material.zip_path ?: ""
        var title = material.material_alias?.takeIf { it.isNotBlank() } ?: material.material_name ?: ""
        var remark = ""
        var jsonText = ""

        // 特殊类型资源通过 zip_path 读取 json 内容中的 title_cn / title_en
        if (zipPath.contains(".json", ignoreCase = true) || zipPath.contains(".zip", ignoreCase = true)) {
            val bundle = MaterialContentFetcher.fetchBundle(zipPath)
            jsonText = bundle.jsonText
            // Only text starting with "{" is parsed. Parse errors are swallowed, leaving the alias
            // or name as the title and an empty remark.
            if (jsonText.startsWith("{")) {
                try {
                    val json = org.json.JSONObject(jsonText)
                    val tCn = json.optString("title_cn").ifBlank { null }
                    // A blank title_cn keeps the earlier title, but remark still takes title_en.
                    if (!tCn.isNullOrBlank()) title = tCn
                    remark = json.optString("title_en")
                } catch (_: Throwable) {}
            }
        } else {
            val mixed = parseMixedTitle(title)
            if (mixed.second.isNotBlank()) {
                title = mixed.first.ifBlank { title }
                remark = mixed.second
            }
        }

        val article = ArticleUtils.Article(
            zip_path     = zipPath,
            category     = section.dirName,
            cover        = material.cover,
            create_time  = material.create_time ?: "",
            id           = if (articleId.isNotBlank()) stableMaterialId(articleId) else stableMaterialId(title.ifBlank { zipPath }),
            content      = jsonText.ifBlank { articleId },
            remark       = remark,
            status       = 1,
            title        = title
        )
        return toItem(article, section)
    }

    /** 变体分类目录名 */
    private fun sectionCategoryNames(section: EnSection): List<String> = listOf(
        section.dirName,
        "英语资源 — ${section.dirName}",     // 尝试变体
        "英语资源-${section.dirName}",
        "英语资源—${section.dirName}"
    ).distinct()

    fun toItems(articles: List<ArticleUtils.Article>, section: EnSection): List<HomeEnArticleItem> =
        articles.map { toItem(it, section) }

    /**
     * 按 dirId 拉取视频列表，超时（8 秒）或出错时返回空列表
     */
    private suspend fun loadBsyVideos(dirId: String): List<VideoInfoEntity> {
        if (dirId.isBlank()) return emptyList()
        return try {
            // Both a timeout (null) and a thrown exception yield an empty list.
            withTimeoutOrNull(8_000) {
                withContext(Dispatchers.IO) { AdPlatformUtils.getVideoListByDirId(dirId) }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 将 VideoInfoEntity 转为 Article，供首页展示流统一使用
     */
    private fun videoToArticle(video: VideoInfoEntity, section: EnSection): ArticleUtils.Article {
        // vid is preferred; url is used only when vid is null or blank.
        val playUrl = (video.vid ?: "").ifBlank { video.url ?: "" }
        return ArticleUtils.Article(
            zip_path    = playUrl,
            category    = section.dirName,
            cover       = video.img,
            create_time = video.create_time ?: "",
            id          = if (video.id != 0) video.id else playUrl.hashCode(),
            content     = playUrl,
            remark      = video.desc ?: "",
            status      = if (video.status != 0) video.status else 1,
            title       = video.title
        )
    }

    /**
     * 从列表中随机挑选每日文章。
     * 缓存 key：home_daily_article_{todayKey}，当天固定返回同一篇。
     */
    fun pickDailyItem(list: List<HomeEnArticleItem>): HomeEnArticleItem? {
        if (list.isEmpty()) return null
        val key = "home_daily_article_${todayKey()}"
        // 0 is the default when nothing is stored for today. If the stored id is no longer in the
        // list, a new pick overwrites it.
        val cachedId = MmkvUtils.get(key, 0)
        val cached = list.find { it.article.id == cachedId }
        if (cached != null) return cached
        val picked = list.random()
        MmkvUtils.save(key, picked.article.id)
        return picked
    }

    private fun toItem(article: ArticleUtils.Article, section: EnSection): HomeEnArticleItem {
        // Only the payload for this section is parsed; the other three stay at their defaults.
        val phraseRaw = if (section == EnSection.PHRASE) parsePhrasePayload(article) else PhrasePayload()
        val bilingualRaw = if (section == EnSection.BILINGUAL) parseBilingualPayload(article) else BilingualPayload()
        val minuteRaw = if (section == EnSection.MINUTE) parseMinutePayload(article) else MinutePayload()
        val videoRaw = if (section == EnSection.VIDEO) parseVideoPayload(article) else VideoPayload()

        // The pair is (Chinese-side, English-side): title gets titleCn and remark gets titleEn,
        // each falling back to splitTitles.
        val (title, remark) = when (section) {
            EnSection.PHRASE -> Pair(
                phraseRaw.titleCn.ifBlank { splitTitles(article, englishPrimary = false).first },
                phraseRaw.titleEn.ifBlank { splitTitles(article, englishPrimary = false).second }
            )
            EnSection.BILINGUAL -> Pair(
                bilingualRaw.titleCn.ifBlank { splitTitles(article, englishPrimary = false).first },
                bilingualRaw.titleEn.ifBlank { splitTitles(article, englishPrimary = false).second }
            )
            EnSection.MINUTE -> Pair(
                minuteRaw.titleCn.ifBlank { splitTitles(article, englishPrimary = false).first },
                minuteRaw.titleEn.ifBlank { splitTitles(article, englishPrimary = false).second }
            )
            EnSection.VIDEO -> Pair(videoRaw.title.ifBlank { (article.title ?: "").trim() }, "")
        }

        val source = when (section) {
            EnSection.PHRASE -> phraseRaw.source
            EnSection.BILINGUAL -> bilingualRaw.source
            EnSection.MINUTE -> minuteRaw.source
            EnSection.VIDEO -> videoRaw.source
        }.ifBlank { article.category.ifBlank { section.displayName } }

        val viewCount = viewCountOf(article.id)

        return HomeEnArticleItem(
            article = article,
            enTitle = title,
            cnTitle = remark,
            subtitle = source,
            tagType = section.tagType,
            viewCount = viewCount
        )
    }

    private fun splitTitles(article: ArticleUtils.Article, englishPrimary: Boolean): Pair<String, String> {
        val title = (article.title ?: "").trim()
        val remark = (article.remark ?: "").trim()
        val pair = when {
            // When exactly one of title and remark looks English, that one goes second. Otherwise
            // the existing order is kept. With no remark, the title itself is split.
            remark.isNotBlank() && looksEnglish(remark) && !looksEnglish(title) -> Pair(title, remark)
            remark.isNotBlank() && looksEnglish(title) && !looksEnglish(remark) -> Pair(remark, title)
            remark.isNotBlank() -> Pair(title, remark)
            else -> parseMixedTitle(title)
        }
        return if (englishPrimary) {
            Pair(pair.second.ifBlank { title }, pair.first)
        } else {
            Pair(pair.first.ifBlank { title }, pair.second)
        }
    }

    private fun parseMixedTitle(title: String): Pair<String, String> {
        val seps = listOf("\n", " / ", " | ", "——", "—")
        for (sep in seps) {
            val idx = title.indexOf(sep)
            // Separators are tried in list order and the first one found wins. "——" comes before
            // "—" so a double dash is not cut after its first half. idx > 0 skips a separator at
            // the very start. "Apple / 苹果" gives ("苹果", "Apple").
            if (idx > 0) {
                val left = title.substring(0, idx).trim()
                val right = title.substring(idx + sep.length).trim()
                return if (looksEnglish(left)) Pair(right, left) else Pair(left, right)
            }
        }
        return Pair(title, "")
    }

    private fun looksEnglish(text: String): Boolean {
        val letters = text.count { it in 'A'..'Z' || it in 'a'..'z' }
        if (letters < 4) return false
        val nonSpace = text.filterNot { it.isWhitespace() }
        // True only with at least 4 ASCII letters making up at least half of the non-whitespace
        // characters. For example, "Hello 你好" has 5 letters out of 7, so it is true, while "你好ab"
        // has only 2 letters, so it is false.
        return letters * 2 >= nonSpace.length
    }
}
