package com.zaltabex.module_host.repository

import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.utils.MaterialUtils
import com.shangyi.lib_article.net.ArticleUtils
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

object EnglishResourceRepository {

    private var englishCategoryIdCache: Map<String, String>? = null
    /**
     * Null strings are stored as "", so decoding yields "" rather than null for every field except
     * cover.
     */
    private fun encodeCachedItem(item: HomeEnArticleItem): JSONObject {
        val article = item.article
        val articleObj = JSONObject()
            .put("article_link", article.article_link ?: "")
            .put("category", article.category ?: "")
            .put("cover", article.cover)
            .put("create_time", article.create_time ?: "")
            .put("id", article.id)
            .put("keyword", article.keyword ?: "")
            .put("remark", article.remark ?: "")
            .put("status", article.status)
            .put("title", article.title ?: "")
        return JSONObject()
            .put("primaryTitle", item.primaryTitle)
            .put("secondaryTitle", item.secondaryTitle)
            .put("tag", item.tag)
            .put("tagType", item.tagType)
            .put("viewCount", item.viewCount)
            .put("coverRes", item.coverRes)
            .put("isPlaceholder", item.isPlaceholder)
            .put("article", articleObj)
    }

    private fun decodeCachedItem(obj: JSONObject): HomeEnArticleItem? {
        // An entry without an article object is dropped.
        val articleObj = obj.optJSONObject("article") ?: return null
        val article = ArticleUtils.Article(
            article_link = articleObj.optString("article_link"),
            category = articleObj.optString("category"),
            cover = articleObj.optString("cover").ifBlank { null },
            create_time = articleObj.optString("create_time"),
            id = articleObj.optInt("id"),
            keyword = articleObj.optString("keyword"),
            remark = articleObj.optString("remark"),
            status = articleObj.optInt("status", 1),
            title = articleObj.optString("title"),
        )
        return HomeEnArticleItem(
            article = article,
            primaryTitle = obj.optString("primaryTitle"),
            secondaryTitle = obj.optString("secondaryTitle"),
            tag = obj.optString("tag"),
            tagType = obj.optInt("tagType"),
            viewCount = obj.optInt("viewCount"),
            coverRes = obj.optInt("coverRes"),
            isPlaceholder = obj.optBoolean("isPlaceholder"),
        )
    }

    /** 用 withTimeoutOrNull 避免整体卡死 */
    private suspend fun loadMaterialsBySection(section: EnSection): List<MaterialUtils.Material> {
        val categoryId = resolveCategoryId(section)
        if (categoryId.isBlank()) return emptyList()
        // A fetch taking over 12 seconds yields an empty list instead of blocking.
        val list = withTimeoutOrNull(12_000) {
            fetchMaterials(categoryId)
        } ?: emptyList()
        // Keeps a material when either its name or its alias is non-blank.
        return list.filter {
            !it.material_name.isNullOrBlank() || !it.material_alias.isNullOrBlank()
        }
    }

    private suspend fun resolveCategoryId(section: EnSection): String {
        // Memory cache first, then the persisted MMKV map, then a rebuild; a rebuilt map is cached
        // and persisted, so later calls never rebuild.
        val map = englishCategoryIdCache
            ?: loadPersistedCategoryMap()?.also { englishCategoryIdCache = it }
            ?: buildEnglishCategoryIdMap().also {
                englishCategoryIdCache = it
                persistCategoryMap(it)
            }
        // Lookup order is bare section name, then the spaced em-dash and hyphen prefixed forms,
        // then the section's own dirId when no key matches.
        return map[section.dirName]
            ?: map["英语资源 — ${section.dirName}"]
            ?: map["英语资源-${section.dirName}"]
            ?: section.dirId
    }

    private fun loadPersistedCategoryMap(): Map<String, String>? {
        val raw = MmkvUtils.get("en_category_id_map_v1", "") ?: ""
        if (raw.isBlank()) return null
        return runCatching {
            val obj = JSONObject(raw)
            val map = mutableMapOf<String, String>()
            obj.keys().forEach { k ->
                val v = obj.optString(k)
                if (k.isNotBlank() && v.isNotBlank()) map[k] = v
            }
            // An empty stored map counts as absent, forcing a rebuild.
            if (map.isEmpty()) null else map
        }.getOrNull()
    }

    private fun persistCategoryMap(map: Map<String, String>) {
        if (map.isEmpty()) return
        // Save failures are swallowed; the in-memory cache still holds the map.
        runCatching {
            val obj = JSONObject()
            map.forEach { (k, v) -> obj.put(k, v) }
            MmkvUtils.save("en_category_id_map_v1", obj.toString())
        }
    }

    private suspend fun buildEnglishCategoryIdMap(): Map<String, String> {
        // 内置回退映射（四个板块）
        val builtin = mapOf(
            "双语阅读" to "6a793e8701c1579258a21401",
            "今日短语" to "6a793e8701c1579258a21402",
            "一分钟英语" to "6a793e8701c1579258a21403",
            "双语视频" to "6a793e8701c1579258a21404",
            "英语资源 — 双语阅读" to "6a793e8701c1579258a21401",
            "英语资源 — 今日短语" to "6a793e8701c1579258a21402",
            "英语资源 — 一分钟英语" to "6a793e8701c1579258a21403",
            "英语资源 — 双语视频" to "6a793e8701c1579258a21404",
        )
        // 按分类树：找根 → 取直属子类
        val roots = withTimeoutOrNull(10_000) { fetchRootCategories() } ?: emptyList()
        // A timed-out or failed root fetch yields an empty list, so the builtin map is returned
        // and then cached and persisted like a tree-built one.
        val resRoot = roots.firstOrNull { categoryNameMatches(it, "英语资源") } ?: return builtin
        val map = LinkedHashMap<String, String>()
        val rootId = resRoot.resolvedId()
        if (rootId.isNotBlank()) {
            map["英语资源"] = rootId
            map[resRoot.displayName()] = rootId
        }
        // Children embedded in the root are used as-is; only an empty list triggers a separate
        // fetch.
        val children = (resRoot.children ?: emptyList())
            .ifEmpty { withTimeoutOrNull(10_000) { fetchChildCategories(rootId) } ?: emptyList() }
        children.forEach { child ->
            val id = child.resolvedId()
            if (id.isBlank()) return@forEach
            val leaf = child.displayName()
            if (leaf.isNotBlank()) {
                map[leaf] = id
                map["英语资源 — $leaf"] = id
                map["英语资源-$leaf"] = id
                map["英语资源—$leaf"] = id
            }
        }
        // 优先树里匹配到的，缺的用内置映射补齐
        builtin.forEach { (k, v) -> map.putIfAbsent(k, v) }
        return map
    }

    private fun categoryNameMatches(category: MaterialUtils.Category, target: String): Boolean {
        // 支持「英语资源」或「英语资源 — 双语阅读」等命名
        val names = listOf(category.category_name, category.category_alias).mapNotNull { it?.trim() }
            .filter { it.isNotBlank() }
        // Containment covers the other two checks, so a name like "英语资源 — 双语阅读" also matches the
        // root target; the first matching root wins.
        return names.any { n ->
            n == target || n.endsWith(target) || n.contains(target)
        }
    }

}
