package com.zaltabex.module_host.repository

import android.net.Uri
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.HomeEnArticleItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EnglishResourceRepository {

    private const val KEY_LANG = "home_resource_lang"

    private const val EN = "en"

    fun peekHomeCache(): EnglishHomeData? {
        val bilingual = readSectionCache(EnSection.BILINGUAL) ?: emptyList()
        val phrase = readSectionCache(EnSection.PHRASE) ?: emptyList()
        val minute = readSectionCache(EnSection.MINUTE) ?: emptyList()
        // Returns null only when all three sections are empty; a single non-empty section is
        // enough to build the data.
        if (bilingual.isEmpty() && phrase.isEmpty() && minute.isEmpty()) {
            return null
        }
        val daily = pickDailyItem(bilingual)
        // 双语列表排除当日推荐条目；排除后为空时退回原列表前 3 条
        val others = bilingual.filterNot { daily?.article?.id == it.article.id }.take(3)
        val rest = others.ifEmpty { bilingual.take(3) }
        return EnglishHomeData(daily, rest, phrase.take(3), minute.take(3))
    }

    fun peekSectionCache(section: EnSection): List<HomeEnArticleItem> =
        readSectionCache(section) ?: emptyList()

    fun getLang(): String = MmkvUtils.get(KEY_LANG, EN) ?: EN

    /**
     * Any saved value other than "jp", including unknown ones, counts as English.
     */
    fun isEnglish(): Boolean = getLang() != "jp"

    fun saveLang(lang: String) {
        MmkvUtils.save(KEY_LANG, lang)
    }

    /**
     * Formatted in the device time zone, so the key changes at local midnight.
     */
    fun todayKey(): String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

    /** 已保存的浏览数不在 100..999 内时，随机生成一个并保存 */
    fun viewCountOf(articleId: Int): Int {
        val key = "home_en_view_$articleId"
        val saved = MmkvUtils.get(key, 0)
        // The default of 0 falls outside the range, so the first call stores a random count. Later
        // calls return the same number for that article id.
        if (saved in 100..999) return saved
        val random = (100..999).random()
        MmkvUtils.save(key, random)
        return random
    }

    fun resolveCoverRes(articleId: Int, tagType: Int): Int {
        val mapped = when (tagType) {
            1 -> getBilingualDetailMap()[articleId]?.coverRes
            2 -> getPhraseDetailMap()[articleId]?.coverRes
            3 -> getMinuteDetailMap()[articleId]?.coverRes
            4 -> getVideoDetailMap()[articleId]?.coverRes
            else -> null
        }
        if (mapped != null && mapped != 0) return mapped
        // A mapped cover of 0 counts as missing. Non-negative ids without a mapped cover get 0,
        // and only negative placeholder ids fall back to a section default.
        if (articleId >= 0) return 0
        // 负数 id 按栏目使用默认封面
        return when (tagType) {
            1 -> R.drawable.img_home_bilingual
            2 -> R.drawable.img_home_phrase
            3, 4 -> R.drawable.img_home_minute
            else -> 0
        }
    }

    fun resolveCoverUrl(articleId: Int, tagType: Int, stored: String?): String? {
        // A non-blank stored URL always wins. A blank URL from the detail map becomes null.
        if (!stored.isNullOrBlank()) return stored
        return when (tagType) {
            1 -> getBilingualDetailMap()[articleId]?.coverUrl
            2 -> getPhraseDetailMap()[articleId]?.coverUrl
            3 -> getMinuteDetailMap()[articleId]?.coverUrl
            4 -> getVideoDetailMap()[articleId]?.coverUrl
            else -> null
        }?.takeIf { it.isNotBlank() }
    }

    /**
     * Each section uses its own negative id range, which keeps these ids apart from one another
     * and from non-negative ids.
     */
    fun phrasePlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-20, "点睛之笔", "The finishing touch", EnSection.PHRASE, R.drawable.img_phrase_detail),
        placeholderItem(-21, "声势浩大、动静惊人", "make a racket", EnSection.PHRASE, R.drawable.img_home_phrase),
        placeholderItem(-22, "打破认知边界", "push the boundaries", EnSection.PHRASE, R.drawable.img_home_phrase),
        placeholderItem(-23, "前沿突破性发现", "groundbreaking discovery", EnSection.PHRASE, R.drawable.img_home_phrase),
        placeholderItem(-24, "追溯源头、追本溯源", "trace back to", EnSection.PHRASE, R.drawable.img_home_phrase),
        placeholderItem(-25, "肉眼可见、清晰可辨", "visible to the naked eye", EnSection.PHRASE, R.drawable.img_home_phrase),
        placeholderItem(-26, "揭开神秘面纱", "unravel the mystery", EnSection.PHRASE, R.drawable.img_home_phrase),
    )

    fun minutePlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-31, "哪些动词常与名词 “report” 连用？", "Which verbs often go with the noun “report”?", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-32, "遥远星系光线跋涉数十亿年抵达地球", "Light travels billions of years to reach Earth from remote galaxies", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-33, "科学期刊记载着无数奇特自然现象", "Scientific journals record countless bizarre natural phenomena", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-34, "极光由太阳风粒子碰撞催生形成", "Auroras are triggered by solar wind collisions", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-35, "冰层完好保存着历史气候记录", "Ice layers preserve historical climate records perfectly", EnSection.MINUTE, R.drawable.img_home_minute),
    )

    fun bilingualPlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-11, "超小型硬骨鱼，鸣叫分贝对标工业风钻机", "Tiny bony fish produces calls as loud as a jackhammer", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-12, "NASA 公布韦伯望远镜深空星云高清成像图", "NASA releases high-definition nebula images from Webb", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-13, "深海生物依靠声波完成族群交流与捕猎", "Deep-sea creatures rely on sound to communicate and hunt", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-14, "冰层完好保存着历史气候变化证据", "Ice layers preserve evidence of historical climate change", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-15, "极光由太阳风粒子碰撞大气催生形成", "Auroras form when solar wind particles hit the atmosphere", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
    )

    fun videoPlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-41, "Clutch at straws 抓救命稻草", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-42, "Dip your toe into 尝试，摸索", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-43, "Take the wheel 把持方向，担起责任", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-44, "Top-notch 顶呱呱", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-45, "Find your groove 找到你的节奏", "", EnSection.VIDEO, R.drawable.img_home_minute),
    )

    fun isDirectPlayUrl(value: String): Boolean {
        val url = value.trim()
        if (!(url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true))) {
            return false
        }
        val lower = url.lowercase()
        // This uses contains rather than endsWith, so a link such as ".../a.mp4?sig=x" still
        // matches.
        return lower.contains(".mp4") ||
            lower.contains(".m3u8") ||
            lower.contains(".mov") ||
            lower.contains(".mp3") ||
            lower.contains(".m4a") ||
            lower.contains(".aac")
    }

    /** 可播放的远程直链或本地媒体文件 */
    fun isPlayableMediaUrl(value: String): Boolean {
        val url = value.trim()
        if (url.isBlank()) return false
        if (isDirectPlayUrl(url)) return true
        if (url.startsWith("file://", ignoreCase = true)) {
            val path = Uri.parse(url).path.orEmpty()
            return isLocalMediaPath(path)
        }
        if (url.startsWith("/") && isLocalMediaPath(url)) {
            return File(url).exists()
        }
        return false
    }

    private fun isLocalMediaPath(path: String): Boolean {
        val lower = path.lowercase()
        return lower.endsWith(".mp4") ||
            lower.endsWith(".mov") ||
            lower.endsWith(".m4v") ||
            lower.endsWith(".mp3") ||
            lower.endsWith(".m4a") ||
            lower.endsWith(".aac") ||
            lower.endsWith(".wav")
    }

    /** 占位条目，或链接非 URL/zip/json、keyword 非 JSON 的负数 id 条目，视为本地示例 */
    private fun isLocalSampleItem(item: HomeEnArticleItem): Boolean {
        if (item.isPlaceholder) return true
        val res = item.article.article_link.orEmpty()
        // A zip or json link, or any URL scheme, marks a real resource even when the id is
        // negative.
        if (res.contains(".zip", ignoreCase = true) ||
            res.contains(".json", ignoreCase = true) ||
            res.startsWith("http://", ignoreCase = true) ||
            res.startsWith("https://", ignoreCase = true) ||
            res.startsWith("file://", ignoreCase = true)
        ) {
            return false
        }
        // A keyword beginning with "{" is taken as a JSON payload, not a sample.
        if (item.article.keyword?.trim()?.startsWith("{") == true) {
            return false
        }
        return item.article.id < 0
    }

    fun stableMaterialId(raw: String): Int {
        if (raw.isBlank()) return 0
        // Clearing the sign bit keeps the result in 0..Int.MAX_VALUE, so a hash of -5 becomes
        // 2147483643. Blank input also gives 0, as does any string whose hash is 0 or
        // Int.MIN_VALUE.
        return raw.hashCode() and 0x7fffffff
    }

    /** 后端素材记录 ID（24 位十六进制） */
    fun isMaterialRecordId(value: String): Boolean {
        val v = value.trim()
        if (v.length != 24) return false
        // Both upper and lower case hex digits are accepted.
        return v.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
    }

    /** 后端视频 ID：非 URL、非本地路径、非 zip/json、非纯数字、非素材记录 ID */
    fun isBackendVideoId(value: String): Boolean {
        val v = value.trim()
        if (v.isBlank()) return false
        // Playable links are ruled out first. The scheme and path checks that follow reject every
        // remaining URL or path, whatever its extension.
        if (isPlayableMediaUrl(v)) return false
        if (v.startsWith("http://", ignoreCase = true) ||
            v.startsWith("https://", ignoreCase = true) ||
            v.startsWith("file://", ignoreCase = true) ||
            v.startsWith("/")
        ) {
            return false
        }
        if (v.contains(".zip", ignoreCase = true) || v.contains(".json", ignoreCase = true)) {
            return false
        }
        // Only digit strings that fit in an Int are rejected here; longer digit strings pass on to
        // the later checks.
        if (v.toIntOrNull() != null) return false
        if (isMaterialRecordId(v)) return false
        return true
    }


}
