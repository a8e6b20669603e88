/*
 * Supplies the English learning home screen and the detail pages of its four sections: bilingual
 * reading, daily phrases, one-minute lessons and videos. Home data comes from loadSectionItems,
 * which tries remote materials found through a resolved category id, then a video list, then
 * article directories, and stores the first non-empty result as JSON in MmkvUtils. Each list entry
 * becomes a HomeEnArticleItem through toItem, which parses any JSON payload held in the article's
 * keyword or remark. The resolve*Detail methods first pull a zip or json bundle into the item,
 * then build the detail, using the built-in sample tables only for local sample items and
 * refetching the section's materials when a remote detail comes out empty. Shared state is
 * englishCategoryIdCache plus MmkvUtils keys for language, the daily pick, view counts, section
 * caches and the category map.
 */
package com.zaltabex.module_host.repository

import android.net.Uri
import com.shangyi.lib_article.net.ArticleUtils
import com.shangyi.lib_article.net.ArticleUtils.Article
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.BilingualDetail
import com.zaltabex.module_host.bean.BilingualExercise
import com.zaltabex.module_host.bean.BilingualParagraph
import com.zaltabex.module_host.bean.BilingualVocab
import com.zaltabex.module_host.bean.EnglishVideoDetail
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.MinuteDetail
import com.zaltabex.module_host.bean.MinutePhrase
import com.zaltabex.module_host.bean.MinutePhraseExample
import com.zaltabex.module_host.bean.PhraseDetail
import com.zaltabex.module_host.bean.PhraseExample
import com.zaltabex.module_host.bean.VideoScriptLine
import com.zaltabex.module_host.utils.AdPlatformUtils
import com.zaltabex.module_host.utils.MaterialContentFetcher
import com.zaltabex.module_host.utils.MaterialUtils
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * 首页英语资源仓库。
 */
object EnglishResourceRepository {
    /**
     * Section directory names. The same text appears as dirName in EnSection, as keys of the
     * built-in map in buildEnglishCategoryIdMap and inside the prefixed name variants, so renaming
     * one of them means changing every one of those places.
     */
    const val DIR_ENGLISH_ROOT = "英语资源"
    const val DIR_BILINGUAL = "双语阅读"
    const val DIR_PHRASE = "今日短语"
    const val DIR_MINUTE = "一分钟英语"
    const val DIR_VIDEO = "双语视频"

    /**
     * Fixed category ids for the four sections. Each value is repeated as dirId in EnSection and
     * as a value in the built-in map of buildEnglishCategoryIdMap, which resolveCategoryId uses
     * when the category tree gives no match.
     */
    const val DIR_ID_BILINGUAL = "6a793e8701c1579258a21401"
    const val DIR_ID_PHRASE = "6a793e8701c1579258a21402"
    const val DIR_ID_MINUTE = "6a793e8701c1579258a21403"
    const val DIR_ID_VIDEO = "6a793e8701c1579258a21404"

    /**
     * Storage key for the category map, held as one JSON object of name to id;
     * loadPersistedCategoryMap reads it and persistCategoryMap writes it.
     */
    private const val KEY_CATEGORY_MAP = "en_category_id_map_v1"
    /**
     * Prefix for the daily pick; pickDailyItem appends todayKey's yyyyMMdd text, so each calendar
     * day reads and writes its own key and the previous day's pick is simply no longer looked up.
     */
    private const val KEY_DAILY_ARTICLE = "home_daily_article_"
    private const val KEY_LANG = "home_resource_lang"
    /**
     * Prefix for per-section list caches; the enum constant name is appended, giving keys such as
     * en_section_items_v1_BILINGUAL, so renaming an EnSection constant leaves its old cache
     * unread.
     */
    private const val KEY_SECTION_ITEMS = "en_section_items_v1_"
    /**
     * Prefix for per-article view counts; the numeric article id is appended as text, so the
     * placeholder -20 is stored under home_en_view_-20 and each id keeps its own count.
     */
    private const val KEY_VIEW_COUNT = "home_en_view_"

    const val MINUTE_SAMPLE_VIDEO =
        "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"

    /**
     * Language codes stored under KEY_LANG. getLang returns LANG_EN when nothing is stored, and
     * isEnglish treats every value except LANG_JP as English.
     */
    const val LANG_JP = "jp"
    const val LANG_EN = "en"

    /**
     * In-memory category map, null until resolveCategoryId first fills it from storage or from a
     * fresh build. Neither this field nor the stored copy is cleared anywhere in this object, so
     * once a map exists later calls reuse it without asking the server again.
     */
    private var englishCategoryIdCache: Map<String, String>? = null

    // 内置短语详情，按短语 id 索引
    private val phraseDetailMap: Map<Int, PhraseDetail> by lazy {
        // Keys -20 to -26 match the ids built by phrasePlaceholders, and each key equals the id
        // inside its PhraseDetail. phraseDetailOf reads this table only for local sample items,
        // while resolveCoverRes and resolveCoverUrl read it for any id and tag. Entry -20 alone
        // uses img_phrase_detail; the rest use img_home_phrase.
        mapOf(
            -20 to PhraseDetail(
                -20, "The finishing touch", "点睛之笔",
                "搭配 “the finishing touch” 的意思是 “为使事物变得完美无缺而做的最后的加工修饰”，常用来指 “一套步骤或创作过程中最后的润色”，即汉语中的 “画龙点睛之笔”。根据句意，名词 “touch” 也可以变复数，即 “the finishing touches”，意思不变。",
                listOf(
                    PhraseExample(
                        "Thank you for the flowers. They've added the finishing touch to the table.",
                        "谢谢你送的花。花给这张桌子添加了最后一道点缀。"
                    ),
                    PhraseExample(
                        "The workers are still putting the finishing touches to the new university building. Let's hope it's ready in time for the opening!",
                        "工人们还在为新的大学楼做收尾工作。希望所有工作都能在正式启用前完工！"
                    ),
                    PhraseExample(
                        "The hat was the finishing touch to her beautiful outfit.",
                        "这顶帽子是她这套美丽穿搭的点睛之笔。"
                    )
                ),
                coverRes = R.drawable.img_phrase_detail
            ),
            -21 to PhraseDetail(
                -21, "make a racket", "声势浩大、动静惊人",
                "搭配 “make a racket” 的意思是 “发出很大的声响、吵吵嚷嚷”，常用来形容场面热闹、动静很大，也可以指制造骚动。",
                listOf(
                    PhraseExample(
                        "The kids were making a racket in the living room.",
                        "孩子们在客厅里闹得动静很大。"
                    ),
                    PhraseExample(
                        "Stop making a racket, people are trying to sleep.",
                        "别再吵了，大家都想睡觉。"
                    ),
                    PhraseExample(
                        "The construction site made a racket all morning.",
                        "工地整个上午都吵得厉害。"
                    )
                ),
                coverRes = R.drawable.img_home_phrase
            ),
            -22 to PhraseDetail(
                -22, "push the boundaries", "打破认知边界",
                "搭配 “push the boundaries” 的意思是 “突破现有界限、挑战常规”，常用来形容在科学、艺术或认知上往前再走一步。",
                listOf(
                    PhraseExample(
                        "The experiment pushed the boundaries of what we thought possible.",
                        "这项实验突破了我们以为可能的界限。"
                    ),
                    PhraseExample(
                        "Great artists always push the boundaries.",
                        "优秀的艺术家总是在打破边界。"
                    ),
                    PhraseExample(
                        "Don't be afraid to push the boundaries of your comfort zone.",
                        "别害怕走出舒适区、挑战边界。"
                    )
                ),
                coverRes = R.drawable.img_home_phrase
            ),
            -23 to PhraseDetail(
                -23, "groundbreaking discovery", "前沿突破性发现",
                "搭配 “groundbreaking discovery” 的意思是 “开创性、突破性的发现”，用来强调某项成果具有里程碑意义。",
                listOf(
                    PhraseExample(
                        "It was a groundbreaking discovery in medicine.",
                        "这是医学领域的一项突破性发现。"
                    ),
                    PhraseExample(
                        "Their paper reported a groundbreaking discovery about distant galaxies.",
                        "他们的论文报告了关于遥远星系的开创性发现。"
                    ),
                    PhraseExample(
                        "The museum is exhibiting artifacts from that groundbreaking discovery.",
                        "博物馆正在展出那次重大发现的文物。"
                    )
                ),
                coverRes = R.drawable.img_home_phrase
            ),
            -24 to PhraseDetail(
                -24, "trace back to", "追溯源头、追本溯源",
                "搭配 “trace back to” 的意思是 “追溯到、追本溯源”，用来说明某事的起源或源头。",
                listOf(
                    PhraseExample(
                        "The tradition can be traced back to the 18th century.",
                        "这一传统可以追溯到18世纪。"
                    ),
                    PhraseExample(
                        "His interest in space traces back to childhood.",
                        "他对太空的兴趣可以追溯到童年。"
                    ),
                    PhraseExample(
                        "The problem traces back to a small design flaw.",
                        "这个问题追根溯源是一个小小的设计缺陷。"
                    )
                ),
                coverRes = R.drawable.img_home_phrase
            ),
            -25 to PhraseDetail(
                -25, "visible to the naked eye", "肉眼可见、清晰可辨",
                "搭配 “visible to the naked eye” 的意思是 “肉眼可见”，强调不需要仪器就能看清。",
                listOf(
                    PhraseExample(
                        "The comet was visible to the naked eye last night.",
                        "昨晚那颗彗星肉眼就能看见。"
                    ),
                    PhraseExample(
                        "Some bacteria are not visible to the naked eye.",
                        "有些细菌肉眼是看不见的。"
                    ),
                    PhraseExample(
                        "The crack was barely visible to the naked eye.",
                        "那道裂缝几乎肉眼难以分辨。"
                    )
                ),
                coverRes = R.drawable.img_home_phrase
            ),
            -26 to PhraseDetail(
                -26, "unravel the mystery", "揭开神秘面纱",
                "搭配 “unravel the mystery” 的意思是 “揭开谜团、解开神秘面纱”，常用来形容逐步弄清事情的真相。",
                listOf(
                    PhraseExample(
                        "Scientists are trying to unravel the mystery of the distant galaxy.",
                        "科学家们正试图揭开这座遥远星系的神秘面纱。"
                    ),
                    PhraseExample(
                        "The detective finally unraveled the mystery.",
                        "侦探终于揭开了谜团。"
                    ),
                    PhraseExample(
                        "This book helps unravel the mystery of language learning.",
                        "这本书有助于揭开语言学习的神秘面纱。"
                    )
                ),
                coverRes = R.drawable.img_home_phrase
            )
        )
    }

    // 维护英语视频详情Map
    private val videoDetailMap by lazy {
        // Keys -41 to -45 match videoPlaceholders. Only -41 sets videoId, to "-41", and
        // isBackendVideoId rejects it because it parses as an integer, so videoDetailOf ends up
        // with a blank resolvedId for every entry here. videoDetailOf reaches this table only for
        // local sample items, through resolveVideoMapped, which can also match by title.
        mapOf(
            -41 to EnglishVideoDetail(
                id = -41,
                title = "Clutch at straws 抓救命稻草",
                explanation = """
                    “Clutch at straws” 的字面意思是 “去抓救命稻草”。在日常生活中，人们用这个表达来形容某人在绝望中寻找解决方案，或者用站不住脚的论据拼命辩解。听节目，学习 “clutch at straws” 的用法。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。在每期节目中，我们都会介绍一个英语母语人士或讲英语流利的人会用到的表达。I'm Feifei, and I'm joined by Georgie.","大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。"),
                    VideoScriptLine(2, "Beth", "Hi everyone. Hi Feifei, how are you?", "大家好。嗨 Feifei，你好吗？"),
                    VideoScriptLine(3, "Feifei", "I'm very well, thank you Beth. In this programme, we are actually going to learn a word which I heard you use when you were talking about food. It was 'top-notch'.","我很好，谢谢 Beth。这期节目我们要学习一个我听你聊食物时说过的词：top-notch。")
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoId = "-41",
                source = "双语视频"
            ),
            -42 to EnglishVideoDetail(
                id = -42,
                title = "Dip your toe into 尝试，摸索",
                explanation = """
                    “Dip your toe into” 表示试探性地开始做某事。听节目，掌握这个地道表达。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "Hello and welcome to Authentic Real English from BBC Learning English. I'm Feifei, and I'm joined by Beth.","大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。我是 Feifei，Beth 和我一起主持。"),
                    VideoScriptLine(2, "Beth", "Hi everyone. Hi Feifei, how are you?", "大家好。嗨 Feifei，你好吗？"),
                    VideoScriptLine(3, "Feifei", "In this programme, we're going to look at the expression 'dip your toe into'.","这期节目我们要学习表达 “dip your toe into”。"),
                    VideoScriptLine(4, "Beth", "It means to try something carefully for the first time, without committing fully.","意思是第一次小心翼翼地尝试某事，但还没有完全投入。")
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                source = "双语视频"
            ),
            -43 to EnglishVideoDetail(
                id = -43,
                title = "Take the wheel 把持方向，担起责任",
                explanation = """
                    “Take the wheel” 本义是 “握住方向盘”，也常比喻接手掌控局面、担起责任。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "Today we look at the expression 'take the wheel'.","今天我们来学习表达 “take the wheel”。"),
                    VideoScriptLine(2, "Beth", "It means to take control of a situation or responsibility.","意思是接手掌控局面，或承担起责任。")
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                source = "双语视频"
            ),
            -44 to EnglishVideoDetail(
                id = -44,
                title = "Top-notch 顶呱呱",
                explanation = """
                    “Top-notch” 表示质量极高、非常优秀，常用来形容人、服务或产品。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "In this programme, we are going to learn the word 'top-notch'.","这期节目我们要学习单词 top-notch。"),
                    VideoScriptLine(2, "Beth", "It means excellent or of the highest quality.","意思是顶呱呱、质量非常高。")
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                source = "双语视频"
            ),
            -45 to EnglishVideoDetail(
                id = -45,
                title = "Find your groove 找到你的节奏",
                explanation = """
                    “Find your groove” 表示找到最适合自己的节奏或状态，进入顺畅的工作/学习状态。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "Today we're looking at the phrase 'find your groove'.","今天我们来学习短语 find your groove。"),
                    VideoScriptLine(2, "Beth", "It means to discover the routine or rhythm that works best for you.","意思是找到最适合自己的节奏或状态。")
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                source = "双语视频"
            )
        )
    }

    // Two fixed sample tables, one for one-minute details and one for bilingual reading details,
    // each keyed by id. Both are filled in by lazy, so neither is built until it is first read, and
    // reading one does not build the other. Under the default lazy mode, a lock guards the first
    // read, so a table is built only once even if several threads reach it together.

    /** 示例数据：一分钟详情 */
    private val minuteDetailMap: Map<Int, MinuteDetail> by lazy {
        // Each key must equal the id inside its MinuteDetail, so a lookup by id returns a
        // detail carrying that same id. The keys run from -31 to -35. If a key is written twice,
        // mapOf keeps only the last pair, and the map keeps the order the pairs are written in.
        // The videoId field holds the id as text, so -31 gives "-31", and it changes along with
        // the key. Every entry here uses the same coverRes and the same videoUrl. In each phrase,
        // the example numbers start again at 1. From -32 onward the phrase text itself begins with
        // "1." or "2.", while the -31 phrases have no number.
        mapOf(
            -31 to MinuteDetail(
                id = -31,
                title = "哪些动词常与名词 “report” 连用？",
                explanation = "你最近提交过 “report（报告）” 吗？本期一分钟英语带你掌握常与 report 连用的动词搭配，看视频学习地道用法。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "“Commission a report”",
                        translation = "委托撰写一份报告",
                        examples = listOf(MinutePhraseExample(1, "Great news! A company in New York have commissioned a financial report.", "好消息！纽约的一家公司委托撰写了一份财务报告。"))
                    ),
                    MinutePhrase(
                        phrase = "“Produce a report”",
                        translation = "制作/完成一份报告",
                        examples = listOf(MinutePhraseExample(1, "She stayed up late to produce a report for Monday's meeting.", "她熬夜赶制周一会议要用的报告。"))
                    )
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoId = "-31"
            ),
            -32 to MinuteDetail(
                id = -32,
                title = "遥远星系光线跋涉数十亿年抵达地球",
                explanation = "当我们抬头看见远方星系时，其实是在看它数十亿年前发出的光。光线需要跨越漫长的宇宙距离，才能抵达地球。看视频，掌握 “travel billions of years” 和 “remote galaxies” 的用法。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “travel billions of years”  跋涉数十亿年",
                        translation = "用 travel 描述光线、信号跨越漫长时间和距离，强调过程之久。",
                        examples = listOf(
                            MinutePhraseExample(1, "Light travels billions of years to reach Earth from remote galaxies.", "光线从遥远星系跋涉数十亿年才抵达地球。"),
                            MinutePhraseExample(2, "The signal had to travel billions of years before we detected it.", "这个信号在被我们发现之前已经传播了数十亿年。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “remote galaxies”  遥远星系",
                        translation = "remote 表示 “遥远的、偏僻的”，常用来形容空间上距离极远的天体。",
                        examples = listOf(
                            MinutePhraseExample(1, "Telescopes help us observe remote galaxies in deep space.", "望远镜帮助我们观测深空中的遥远星系。"),
                            MinutePhraseExample(2, "Remote galaxies can reveal the early history of the universe.", "遥远星系能揭示宇宙的早期历史。")
                        )
                    )
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoId = "-32"
            ),
            -33 to MinuteDetail(
                id = -33,
                title = "科学期刊记载着无数奇特自然现象",
                explanation = "科学期刊不仅发表实验结论，也记录了许多令人惊叹的自然现象。从深海发光生物到罕见的天文事件，都可能出现在论文里。看视频，学习 “scientific journals” 和 “bizarre natural phenomena” 的搭配。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “scientific journals”  科学期刊",
                        translation = "指发表研究成果的学术刊物，强调内容经过同行评审、较为严谨。",
                        examples = listOf(
                            MinutePhraseExample(1, "Scientific journals record countless bizarre natural phenomena.", "科学期刊记载着无数奇特的自然现象。"),
                            MinutePhraseExample(2, "The discovery was published in several leading scientific journals.", "这项发现发表在几本顶尖科学期刊上。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “bizarre natural phenomena”  奇特自然现象",
                        translation = "bizarre 表示 “奇异的、怪诞的”，用来强调现象超出日常经验。",
                        examples = listOf(
                            MinutePhraseExample(1, "Researchers collected data on bizarre natural phenomena underwater.", "研究人员收集了水下奇特自然现象的数据。"),
                            MinutePhraseExample(2, "The documentary explores bizarre natural phenomena around the world.", "这部纪录片探索了世界各地奇特的自然现象。")
                        )
                    )
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoId = "-33"
            ),
            -34 to MinuteDetail(
                id = -34,
                title = "极光由太阳风粒子碰撞催生形成",
                explanation = "极光绚丽夺目，背后却是太阳风粒子与地球大气层的碰撞。当带电粒子被磁场引导至两极，夜空便被点亮。看视频，学习 “be triggered by” 和 “solar wind” 的表达。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “be triggered by”  由……催生/触发",
                        translation = "表示某现象由另一事件引发，常用于科学解释因果关系。",
                        examples = listOf(
                            MinutePhraseExample(1, "Auroras are triggered by solar wind collisions.", "极光由太阳风粒子碰撞催生形成。"),
                            MinutePhraseExample(2, "The reaction can be triggered by a small change in temperature.", "这个反应可能由温度的微小变化触发。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “solar wind”  太阳风",
                        translation = "指太阳持续向外抛出的带电粒子流，是解释极光成因的关键术语。",
                        examples = listOf(
                            MinutePhraseExample(1, "Solar wind particles collide with gases in Earth's atmosphere.", "太阳风粒子与地球大气中的气体相撞。"),
                            MinutePhraseExample(2, "Scientists monitor the solar wind to predict auroras.", "科学家监测太阳风以预测极光。")
                        )
                    )
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoId = "-34"
            ),
            -35 to MinuteDetail(
                id = -35,
                title = "冰层完好保存着历史气候记录",
                explanation = "南极和冰川中的冰层像一本时间书，层层封存着过去的气候信息。科学家通过分析气泡和尘埃，就能还原古代气温与大气成分。看视频，学习 “preserve records” 相关表达。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “preserve historical records”  保存历史记录",
                        translation = "preserve 表示 “保存、留存”，强调信息或实物未经破坏地保留下来。",
                        examples = listOf(
                            MinutePhraseExample(1, "Ice layers preserve historical climate records perfectly.", "冰层完好保存着历史气候记录。"),
                            MinutePhraseExample(2, "The museum works hard to preserve historical records.", "博物馆努力保存历史记录。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “climate records”  气候记录",
                        translation = "指用来反映过去气候变化的数据或证据，如冰芯、年轮、沉积物等。",
                        examples = listOf(
                            MinutePhraseExample(1, "These climate records help us understand global warming.", "这些气候记录帮助我们理解全球变暖。"),
                            MinutePhraseExample(2, "Scientists compared climate records from different ice cores.", "科学家比较了不同冰芯中的气候记录。")
                        )
                    )
                ),
                coverRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoId = "-35"
            )
        )
    }

    /** 示例数据：双语精读 */
    private val bilingualDetailMap: Map<Int, BilingualDetail> by lazy {
        // The keys run from -11 to -15, a range apart from the -31 to -35 minute ids, so one id
        // never names content in both maps. Each key must equal its id, for the same reason
        // as the minute map. bilingualSampleParagraphs gets 10 times the entry's position counted
        // from zero. For example, -13 is third and passes 20, and -15 passes 40. A new entry keeps
        // that step of 10 unless the helper is changed with it. The vocabulary and exercise
        // helpers take no argument, so every entry is built from the same call. Each helper runs
        // once per entry, five times in all, and only when this map is first read.
        mapOf(
            -11 to BilingualDetail(
                id = -11,
                titleEn = "Tiny bony fish produces calls as loud as a jackhammer",
                titleCn = "超小型硬骨鱼，鸣叫分贝对标工业风钻机",
                paragraphs = bilingualSampleParagraphs(0),
                vocabulary = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                coverRes = R.drawable.img_home_bilingual,
                audioUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -12 to BilingualDetail(
                id = -12,
                titleEn = "NASA releases high-definition nebula images from Webb",
                titleCn = "NASA 公布韦伯望远镜深空星云高清成像图",
                paragraphs = bilingualSampleParagraphs(10),
                vocabulary = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                coverRes = R.drawable.img_home_bilingual,
                audioUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -13 to BilingualDetail(
                id = -13,
                titleEn = "Deep-sea creatures rely on sound to communicate and hunt",
                titleCn = "深海生物依靠声波完成族群交流与捕猎",
                paragraphs = bilingualSampleParagraphs(20),
                vocabulary = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                coverRes = R.drawable.img_home_bilingual,
                audioUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -14 to BilingualDetail(
                id = -14,
                titleEn = "Ice layers preserve evidence of historical climate change",
                titleCn = "冰层完好保存着历史气候变化证据",
                paragraphs = bilingualSampleParagraphs(30),
                vocabulary = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                coverRes = R.drawable.img_home_bilingual,
                audioUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -15 to BilingualDetail(
                id = -15,
                titleEn = "Auroras form when solar wind particles hit the atmosphere",
                titleCn = "极光由太阳风粒子碰撞大气催生形成",
                paragraphs = bilingualSampleParagraphs(40),
                vocabulary = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                coverRes = R.drawable.img_home_bilingual,
                audioUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            )
        )
    }

    /**
     * Builds home data from the stored section caches only, with no network call. The VIDEO
     * section is not part of home data. The method returns null only when all three lists are
     * empty, which lets loadHomeData tell a missing cache from an empty one.
     */
    fun peekHomeCache(): EnglishHomeData? {
        val bilingual = readSectionCache(EnSection.BILINGUAL) ?: emptyList()
        val phrase = readSectionCache(EnSection.PHRASE) ?: emptyList()
        val minute = readSectionCache(EnSection.MINUTE) ?: emptyList()
        if (bilingual.isEmpty() && phrase.isEmpty() && minute.isEmpty()) {
            return null
        }
        // pickDailyItem may write today's pick to storage, so even this read-only path can change
        // stored state on the first call of a day.
        val daily = pickDailyItem(bilingual)
        // 双语列表排除当日推荐条目；排除后为空时退回原列表前 3 条
        val others = bilingual.filterNot { daily?.article?.id == it.article.id }.take(3)
        // With five cached bilingual items and a daily pick among them, the other four are kept
        // and cut to three. With a single cached item that is also the daily pick, the filtered
        // list is empty and the fallback shows that same item again as an ordinary entry.
        val rest = others.ifEmpty { bilingual.take(3) }
        return EnglishHomeData(daily, rest, phrase.take(3), minute.take(3))
    }

    /**
     * Cache-only read for one section; a missing, unreadable or empty cache gives an empty list
     * rather than null.
     */
    fun peekSectionCache(section: EnSection): List<HomeEnArticleItem> =
        readSectionCache(section) ?: emptyList()

    /**
     * Missing storage gives the default LANG_EN, and the elvis also covers a null returned by
     * MmkvUtils.get.
     */
    fun getLang(): String = MmkvUtils.get(KEY_LANG, LANG_EN) ?: LANG_EN

    /**
     * Any stored code other than "jp", including an unknown one, counts as English.
     */
    fun isEnglish(): Boolean = getLang() != LANG_JP

    /**
     * The value is stored as given, with no check against LANG_JP or LANG_EN.
     */
    fun saveLang(lang: String) {
        MmkvUtils.save(KEY_LANG, lang)
    }

    /**
     * A new formatter is built on each call, using the device's default locale and time zone, so
     * the key, and with it the daily pick, changes at local midnight.
     */
    fun todayKey(): String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

    /** 已保存的浏览数不在 100..999 内时，随机生成一个并保存 */
    fun viewCountOf(articleId: Int): Int {
        // A missing key reads as 0, which is outside 100..999, so the first call for an id draws a
        // random count and saves it; later calls return the saved number unchanged. If 537 is
        // stored for -20, every call returns 537. toItem and placeholderItem call this for every
        // item they build.
        val key = KEY_VIEW_COUNT + articleId
        val saved = MmkvUtils.get(key, 0)
        if (saved in 100..999) return saved
        val random = (100..999).random()
        MmkvUtils.save(key, random)
        return random
    }

    /**
     * Picks a drawable for a cover. The sample table for the tag is checked first, so -20 with
     * TAG_PHRASE gives img_phrase_detail. A non-negative id with no sample entry gives 0, meaning
     * no drawable. A negative id with no entry, such as -99 with TAG_PHRASE, gets the section
     * default img_home_phrase, and an unknown tag gives 0.
     */
    fun resolveCoverRes(articleId: Int, tagType: Int): Int {
        val mapped = when (tagType) {
            HomeEnArticleItem.TAG_BILINGUAL -> bilingualDetailMap[articleId]?.coverRes
            HomeEnArticleItem.TAG_PHRASE -> phraseDetailMap[articleId]?.coverRes
            HomeEnArticleItem.TAG_MINUTE -> minuteDetailMap[articleId]?.coverRes
            HomeEnArticleItem.TAG_VIDEO -> videoDetailMap[articleId]?.coverRes
            else -> null
        }
        if (mapped != null && mapped != 0) return mapped
        if (articleId >= 0) return 0
        // 负数 id 按栏目使用默认封面
        return when (tagType) {
            HomeEnArticleItem.TAG_BILINGUAL -> R.drawable.img_home_bilingual
            HomeEnArticleItem.TAG_PHRASE -> R.drawable.img_home_phrase
            HomeEnArticleItem.TAG_MINUTE, HomeEnArticleItem.TAG_VIDEO -> R.drawable.img_home_minute
            else -> 0
        }
    }

    /**
     * A non-blank stored URL always wins. Otherwise the sample table for the tag is consulted, and
     * a blank sample value is turned into null, so callers get either a non-blank URL or null.
     */
    fun resolveCoverUrl(articleId: Int, tagType: Int, stored: String?): String? {
        if (!stored.isNullOrBlank()) return stored
        return when (tagType) {
            HomeEnArticleItem.TAG_BILINGUAL -> bilingualDetailMap[articleId]?.coverUrl
            HomeEnArticleItem.TAG_PHRASE -> phraseDetailMap[articleId]?.coverUrl
            HomeEnArticleItem.TAG_MINUTE -> minuteDetailMap[articleId]?.coverUrl
            HomeEnArticleItem.TAG_VIDEO -> videoDetailMap[articleId]?.coverUrl
            else -> null
        }?.takeIf { it.isNotBlank() }
    }

    /**
     * Ids and texts mirror phraseDetailMap. PHRASE has englishPrimary set to false, so the Chinese
     * text becomes primaryTitle and the English text becomes secondaryTitle and remark. Each call
     * builds fresh items, and building them reads or writes view counts.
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

    /**
     * Ids -31 to -35 line up with minuteDetailMap, so minuteDetailOf can fill phrases, explanation
     * and cover for these items from the table.
     */
    fun minutePlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-31, "哪些动词常与名词 “report” 连用？", "Which verbs often go with the noun “report”?", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-32, "遥远星系光线跋涉数十亿年抵达地球", "Light travels billions of years to reach Earth from remote galaxies", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-33, "科学期刊记载着无数奇特自然现象", "Scientific journals record countless bizarre natural phenomena", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-34, "极光由太阳风粒子碰撞催生形成", "Auroras are triggered by solar wind collisions", EnSection.MINUTE, R.drawable.img_home_minute),
        placeholderItem(-35, "冰层完好保存着历史气候记录", "Ice layers preserve historical climate records perfectly", EnSection.MINUTE, R.drawable.img_home_minute),
    )

    /**
     * Ids -11 to -15 line up with bilingualDetailMap. Placeholders are always local samples, so
     * bilingualDetailOf uses the table's paragraphs, vocabulary and exercises for them.
     */
    fun bilingualPlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-11, "超小型硬骨鱼，鸣叫分贝对标工业风钻机", "Tiny bony fish produces calls as loud as a jackhammer", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-12, "NASA 公布韦伯望远镜深空星云高清成像图", "NASA releases high-definition nebula images from Webb", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-13, "深海生物依靠声波完成族群交流与捕猎", "Deep-sea creatures rely on sound to communicate and hunt", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-14, "冰层完好保存着历史气候变化证据", "Ice layers preserve evidence of historical climate change", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
        placeholderItem(-15, "极光由太阳风粒子碰撞大气催生形成", "Auroras form when solar wind particles hit the atmosphere", EnSection.BILINGUAL, R.drawable.img_home_bilingual),
    )

    /**
     * The English text is empty for every video placeholder, so secondaryTitle and remark stay
     * blank. videoDetailOf then finds the sample by id through resolveVideoMapped and uses its
     * explanation, because a blank remark is skipped.
     */
    fun videoPlaceholders(): List<HomeEnArticleItem> = listOf(
        placeholderItem(-41, "Clutch at straws 抓救命稻草", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-42, "Dip your toe into 尝试，摸索", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-43, "Take the wheel 把持方向，担起责任", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-44, "Top-notch 顶呱呱", "", EnSection.VIDEO, R.drawable.img_home_minute),
        placeholderItem(-45, "Find your groove 找到你的节奏", "", EnSection.VIDEO, R.drawable.img_home_minute),
    )

    fun isDirectPlayUrl(value: String): Boolean {
        // Only the scheme is checked at the start, case-insensitively. The extension test is a
        // substring test anywhere in the lowercased text, so an address with a query after ".mp4"
        // still counts. This list has no ".m4v" or ".wav", which isLocalMediaPath accepts for
        // local files.
        val url = value.trim()
        if (!(url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true))) {
            return false
        }
        val lower = url.lowercase()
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

    /**
     * Suffix test on the lowercased path, so ".MP4" matches but "a.mp4.part" does not.
     */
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
        // Placeholders are always local. Any link that names a zip or json bundle or starts with
        // http, https or file marks the item as remote, and so does a keyword holding a JSON
        // object. Only after that does a negative id mark a local sample: a cached item with id
        // -13, an empty link and an empty keyword counts as local, while material items carry
        // non-negative ids from stableMaterialId.
        if (item.isPlaceholder) return true
        val res = item.article.article_link.orEmpty()
        if (res.contains(".zip", ignoreCase = true) ||
            res.contains(".json", ignoreCase = true) ||
            res.startsWith("http://", ignoreCase = true) ||
            res.startsWith("https://", ignoreCase = true) ||
            res.startsWith("file://", ignoreCase = true)
        ) {
            return false
        }
        if (item.article.keyword?.trim()?.startsWith("{") == true) {
            return false
        }
        return item.article.id < 0
    }

    /**
     * String.hashCode is defined by the language, so the same text gives the same id across runs
     * and devices. Masking with 0x7fffffff clears the sign bit: a hash of -5 becomes 2147483643.
     * Blank text gives 0. Different texts can share a hash, and recoverMaterialBySection then
     * takes the first material that matches.
     */
    fun stableMaterialId(raw: String): Int {
        if (raw.isBlank()) return 0
        return raw.hashCode() and 0x7fffffff
    }

    /** 后端素材记录 ID（24 位十六进制） */
    fun isMaterialRecordId(value: String): Boolean {
        // Exactly 24 hexadecimal characters after trimming, in either case; the DIR_ID constants
        // have this shape, so they are never taken for video ids.
        val v = value.trim()
        if (v.length != 24) return false
        return v.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
    }

    /** 后端视频 ID：非 URL、非本地路径、非 zip/json、非纯数字、非素材记录 ID */
    fun isBackendVideoId(value: String): Boolean {
        // Accepts only text that survives every rejection in turn. "-41" fails the integer test, a
        // direct .mp4 link fails the playable test, an absolute path fails the "/" test, a
        // 24-character hex id fails the record-id test, and a text such as abc123 passes.
        // isPlayableMediaUrl may check the disk for an absolute path, but the "/" test rejects
        // that path either way.
        val v = value.trim()
        if (v.isBlank()) return false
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
        if (v.toIntOrNull() != null) return false
        if (isMaterialRecordId(v)) return false
        return true
    }

    // Builds minute and bilingual detail records from an article item, and resolves each record,
    // recovering its material when the first result is incomplete.
    fun minuteDetailOf(item: HomeEnArticleItem): MinuteDetail {
        // Unlike the bilingual, phrase and video builders, this one consults the sample table for
        // any id, not only for local sample items, so a remote item with a negative id in -31..-35
        // also picks up sample content.
        val rawArticle = item.article
        val parsed = parseMinutePayload(rawArticle)
        val detail = minuteDetailMap[rawArticle.id]
        // A backend id from the payload, the link or a non-JSON keyword wins. The sample id is
        // used only if it also has backend shape, which "-31" does not, so samples end up with a
        // blank videoId.
        val videoId = extractBackendVideoId(rawArticle, parsed).ifBlank {
            detail?.videoId.orEmpty().takeIf { isBackendVideoId(it) }.orEmpty()
        }
        // The payload's URL comes first, then the article link, then the sample URL; the first one
        // isPlayableMediaUrl accepts wins, or the result is blank.
        val videoUrl = listOf(
            parsed.videoUrl,
            rawArticle.article_link,
            detail?.videoUrl.orEmpty()
        ).firstOrNull { isPlayableMediaUrl(it) }.orEmpty()
        // The title falls back from the payload to the sample title, then to primaryTitle, then to
        // secondaryTitle.
        val title = parsed.titleCn.ifBlank {
            detail?.title ?: item.primaryTitle.ifBlank { item.secondaryTitle }
        }
        val explanation = parsed.explanation.ifBlank {
            // A blank sample explanation is turned into null so that the generated text from
            // fallbackMinuteExplanation is used instead of an empty string.
            detail?.explanation?.ifBlank { null } ?: fallbackMinuteExplanation(item)
        }
        // Payload phrases replace the sample phrases as a whole; the two lists are never merged.
        val rawPhrases = parsed.phrases.ifEmpty { detail?.phrases ?: emptyList() }

        // Phrases are cleaned against the final explanation and title, so an example that repeats
        // the fallback explanation is also dropped.
        return MinuteDetail(
            id = rawArticle.id,
            title = title,
            explanation = explanation,
            phrases = sanitizeMinutePhrases(rawPhrases, explanation, title),
            coverUrl = rawArticle.cover ?: detail?.coverUrl,
            coverRes = when {
                // The item's own drawable comes first. When detail is null, `null != 0` is true
                // and the elvis gives img_minute_cover. When detail exists with a drawable, that
                // drawable is used; a detail drawable of 0 falls to the same default.
                item.coverRes != 0 -> item.coverRes
                detail?.coverRes != 0 -> detail?.coverRes ?: R.drawable.img_minute_cover
                else -> R.drawable.img_minute_cover
            },
            videoUrl = videoUrl,
            videoId = videoId,
            source = parsed.source.ifBlank {
                // The source falls back from the payload to the article category, then the item
                // tag, then the section's display name, so it is never blank.
                rawArticle.category.ifBlank { item.tag.ifBlank { EnSection.MINUTE.displayName } }
            },
            payloadJson = rawArticle.keyword.orEmpty().takeIf { it.trim().startsWith("{") }.orEmpty(),
            materialLink = rawArticle.article_link.orEmpty().takeIf {
                // The link is kept as the material link only when it names a zip or json bundle;
                // direct media links are left out.
                it.contains(".zip", ignoreCase = true) || it.contains(".json", ignoreCase = true)
            }.orEmpty()
        )
    }

    fun bilingualDetailOf(item: HomeEnArticleItem): BilingualDetail {
        val rawArticle = item.article
        // The sample table is used only when the item is a local sample, so a remote item that
        // happens to share a sample id gets no sample content.
        val fallbackItem = isLocalSampleItem(item)
        val parsed = parseBilingualPayload(rawArticle)
        val detail = if (fallbackItem) bilingualDetailMap[rawArticle.id] else null
        // A blank cover is treated as missing, so an empty stored cover does not block the sample
        // URL.
        val coverUrl = rawArticle.cover?.takeIf { it.isNotBlank() } ?: detail?.coverUrl
        // The order differs from minuteDetailOf: the sample audio comes before the article link
        // here.
        val audioUrl = listOf(
            parsed.audioUrl,
            detail?.audioUrl.orEmpty(),
            rawArticle.article_link
        ).firstOrNull { isPlayableMediaUrl(it) }.orEmpty()

        return BilingualDetail(
            id = rawArticle.id,
            titleEn = parsed.titleEn.ifBlank {
                // The English title falls back to secondaryTitle first and primaryTitle second,
                // the reverse of the Chinese title's chain.
                detail?.titleEn ?: item.secondaryTitle.ifBlank { item.primaryTitle }
            },
            titleCn = parsed.titleCn.ifBlank { detail?.titleCn ?: item.primaryTitle },
            paragraphs = parsed.paragraphs.ifEmpty {
                // A remote item without payload paragraphs gets an empty list, which is exactly
                // what resolveBilingualDetail checks to decide on refetching material. Local
                // samples get the table's paragraphs or two generated ones.
                if (fallbackItem) detail?.paragraphs ?: fallbackBilingualParagraphs(item) else emptyList()
            },
            vocabulary = parsed.vocabulary.ifEmpty { detail?.vocabulary ?: emptyList() },
            exercises = parsed.exercises.ifEmpty { detail?.exercises ?: emptyList() },
            coverUrl = coverUrl,
            coverRes = if (coverUrl.isNullOrBlank()) item.coverRes.takeIf { it != 0 } ?: detail?.coverRes ?: 0 else 0,
            audioUrl = audioUrl,
            source = parsed.source.ifBlank {
                // Same source chain as the other builders, ending at the bilingual display name.
                rawArticle.category.ifBlank { item.tag.ifBlank { EnSection.BILINGUAL.displayName } }
            },
            payloadJson = rawArticle.keyword.orEmpty().takeIf { it.trim().startsWith("{") }.orEmpty(),
            materialLink = rawArticle.article_link.orEmpty().takeIf {
                it.contains(".zip", ignoreCase = true) || it.contains(".json", ignoreCase = true)
            }.orEmpty()
        )
    }

    /**
     * The bundle is pulled first so that the detail is built from its JSON. The local-sample test
     * runs on the original item, because an item with fetched JSON in its keyword would no longer
     * look local. When recovery finds nothing, the `return detail` inside the elvis hands back the
     * first result.
     */
    suspend fun resolveBilingualDetail(item: HomeEnArticleItem): BilingualDetail {
        val materializedItem = ensureMaterialPayload(item)
        val detail = bilingualDetailOf(materializedItem)
        if (detail.paragraphs.isNotEmpty() || isLocalSampleItem(item)) return detail
        return bilingualDetailOf(recoverMaterialBySection(item, EnSection.BILINGUAL) ?: return detail)
    }

    /**
     * A phrase counts as complete when it has examples or a non-blank explanation; only when both
     * are missing on a remote item is the section's material list fetched again.
     */
    suspend fun resolvePhraseDetail(item: HomeEnArticleItem): PhraseDetail {
        val materializedItem = ensureMaterialPayload(item)
        val detail = phraseDetailOf(materializedItem)
        if (detail.examples.isNotEmpty() || detail.explanation.isNotBlank() || isLocalSampleItem(item)) return detail
        return phraseDetailOf(recoverMaterialBySection(item, EnSection.PHRASE) ?: return detail)
    }

    /**
     * Only an empty phrase list, after sanitizeMinutePhrases has removed filler and duplicates,
     * triggers recovery for remote items.
     */
    suspend fun resolveMinuteDetail(item: HomeEnArticleItem): MinuteDetail {
        val materializedItem = ensureMaterialPayload(item)
        val detail = minuteDetailOf(materializedItem)
        if (detail.phrases.isNotEmpty() || isLocalSampleItem(item)) return detail

        return minuteDetailOf(recoverMinuteMaterial(item) ?: return detail)
    }

    suspend fun resolveVideoDetail(item: HomeEnArticleItem): EnglishVideoDetail {
        val resolvedItem = ensureMaterialPayload(item)
        val detail = videoDetailOf(resolvedItem)
        // 远程条目缺少字幕时，尝试从素材列表重新拉取内容。
        if (detail.scripts.isEmpty() && !isLocalSampleItem(item)) {
            // Recovery loads the video section's materials and matches by id; a null result keeps
            // the detail built from the first payload.
            val recovered = recoverVideoMaterial(item)
            if (recovered != null) {
                return videoDetailOf(recovered)
            }
        }
        return detail
    }

    fun videoDetailOf(item: HomeEnArticleItem): EnglishVideoDetail {
        // The payload is parsed before any sample lookup, so values from JSON take precedence over
        // the built-in table throughout the method.
        val parsed = parseVideoPayload(item.article)
        val localSample = isLocalSampleItem(item)
        // Samples are looked up only for local items, first by id and then by title through
        // resolveVideoMapped.
        val mapped = if (localSample) resolveVideoMapped(item) else null
        // 仅接受后端格式的视频 id。
        val fromBackend = extractBackendVideoId(
            item.article,
            MinutePayload(videoId = parsed.videoId, videoUrl = parsed.videoUrl)
        )
        // The payload's video id and URL are wrapped in a MinutePayload so that
        // extractBackendVideoId can be shared. A sample id such as "-41" is not backend-shaped, so
        // it gives a blank id.
        val resolvedId = fromBackend.ifBlank { mapped?.videoId.orEmpty().takeIf { isBackendVideoId(it) } ?: "" }
        // The sample URL is the last candidate; a remote item's mapped is always null, so that
        // entry is an empty string that fails the playable test.
        val candidateUrl = listOf(
            parsed.videoUrl,
            item.article.article_link,
            // 仅本地示例会带入内置样例的视频地址。
            mapped?.videoUrl.orEmpty()
        ).firstOrNull { url ->
            isPlayableMediaUrl(url)
        }.orEmpty()
        val coverUrl = item.article.cover?.takeIf { it.isNotBlank() } ?: mapped?.coverUrl
        // A remark is used as an explanation only when it is plain text; a remark that begins with
        // "{" is taken as a JSON payload and ignored here.
        val remark = (item.article.remark ?: "").trim().takeIf { it.isNotBlank() && !it.startsWith("{") }.orEmpty()
        return EnglishVideoDetail(
            id = item.article.id,
            title = when {
                // The payload title wins, then the sample title, then primaryTitle, then the raw
                // article title.
                parsed.title.isNotBlank() -> parsed.title
                mapped != null -> mapped.title
                item.primaryTitle.isNotBlank() -> item.primaryTitle
                else -> item.article.title.orEmpty()
            },
            explanation = when {
                // A remote item with no payload explanation and no plain remark gets an empty
                // string; only local samples receive the generic sentence.
                parsed.explanation.isNotBlank() -> parsed.explanation
                remark.isNotBlank() -> remark
                localSample -> mapped?.explanation?.takeIf { it.isNotBlank() } ?: "本期节目带你学习相关英语表达，听视频掌握地道用法。"
                else -> ""
            },
            scripts = when {
                // A remote item without parsed lines gets an empty list, which resolveVideoDetail
                // uses as the signal to refetch; local samples get sample or generated lines.
                parsed.scripts.isNotEmpty() -> parsed.scripts
                localSample -> mapped?.scripts?.takeIf { it.isNotEmpty() } ?: fallbackVideoScripts(item)
                else -> emptyList()
            },
            coverUrl = coverUrl,
            coverRes = when {
                // A cover URL and a drawable are never both set: any non-blank URL forces coverRes
                // to 0.
                !coverUrl.isNullOrBlank() -> 0
                item.coverRes != 0 -> item.coverRes
                mapped != null && mapped.coverRes != 0 -> mapped.coverRes
                else -> 0
            },
            videoUrl = candidateUrl,
            videoId = resolvedId,
            source = when {
                // Same source fallback chain as the other builders, ending at the video display
                // name.
                parsed.source.isNotBlank() -> parsed.source
                item.article.category.isNotBlank() -> item.article.category
                item.tag.isNotBlank() -> item.tag
                else -> EnSection.VIDEO.displayName
            },
            payloadJson = (item.article.keyword ?: "").trim().takeIf { it.startsWith("{") }.orEmpty(),
            materialLink = (item.article.article_link ?: "").takeIf {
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

    /**
     * Finds the remote material behind an item and returns a new item carrying its JSON. Matching
     * mirrors how materialToItem assigns ids: first by the hash of _id, then by the hash of the
     * alias, or of the name when the alias is blank. The first material that matches wins. The
     * method returns null when no materials load, none match, the zip path is blank or the bundle
     * is not a JSON object.
     */
    private suspend fun recoverMaterialBySection(
        item: HomeEnArticleItem,
        section: EnSection
    ): HomeEnArticleItem? {
        val materials = loadMaterialsBySection(section)
        if (materials.isEmpty()) {
            return null
        }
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
        // A matched material without a zip path has nothing to fetch, so recovery stops.
        val zipPath = matched.zip_path.orEmpty()
        if (zipPath.isBlank()) {
            return null
        }
        // Fetches the bundle and keeps only its JSON text; any text not starting with "{" counts
        // as a failed recovery.
        val contentBundle = MaterialContentFetcher.fetchBundle(zipPath)
        val content = contentBundle.jsonText
        if (!content.startsWith("{")) {
            return null
        }
        val article = item.article
        // The new article keeps the item's fields but takes the zip path as its link and the
        // bundle JSON as its keyword, so later builders parse the JSON and treat the item as
        // remote. The item's own cover wins over the material's cover.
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
        // tagType is forced to the section asked for, so itemWithPayload picks the matching parser
        // even when the incoming item had another tag.
        return itemWithPayload(
            item.copy(article = updatedArticle, tagType = section.tagType),
            content
        )
    }

    /**
     * Pulls a remote bundle into the item before a detail is built. Any link naming a zip, or a
     * json link when the keyword is not already JSON, is fetched. On success the item is rebuilt
     * with the bundle JSON; if no playable URL or backend video id can be found, the bundle's
     * local video path, when it is playable, is written into the JSON. On fetch failure the item
     * comes back unchanged.
     */
    private suspend fun ensureMaterialPayload(item: HomeEnArticleItem): HomeEnArticleItem {
        val keyword = (item.article.keyword ?: "").trim()
        val articleLink = item.article.article_link.orEmpty()
        if (articleLink.contains(".zip", ignoreCase = true) ||
            (articleLink.contains(".json", ignoreCase = true) && !keyword.startsWith("{"))
        ) {
            // The fetch happens on every call, so opening the same detail twice fetches the bundle
            // twice.
            val bundle = MaterialContentFetcher.fetchBundle(articleLink)
            if (bundle.jsonText.startsWith("{")) {
                val enriched = itemWithPayload(item, bundle.jsonText)
                // The video builder is used for every section here, only to see whether the JSON
                // already names a playable URL or a backend id.
                val detail = videoDetailOf(enriched)
                // 没有可播放地址和视频 id 时，改用素材包内的本地视频路径。
                if (!isPlayableMediaUrl(detail.videoUrl) && detail.videoId.isBlank()) {
                    // The local path is trimmed and must pass isPlayableMediaUrl, so a bare path
                    // must exist on disk before it is injected.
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
            // A bundle without JSON leaves the item as it was, so the later builders fall back to
            // its existing fields.
            return item
        }
        if (keyword.startsWith("{") && articleLink.contains(".zip", ignoreCase = true)) {
            val bundle = MaterialContentFetcher.fetchBundle(articleLink)
            return if (bundle.jsonText.startsWith("{")) itemWithPayload(item, bundle.jsonText) else item
        }
        return item
    }

    // 用新的 keyword 重新生成条目，保留原条目的封面资源和占位状态
    private fun itemWithPayload(item: HomeEnArticleItem, payload: String): HomeEnArticleItem {
        // toItem runs again on the rebuilt article, so titles, tag and view count are recomputed
        // from the new payload, while coverRes and isPlaceholder are copied back from the original
        // item.
        val article = item.article
        // The tag decides which parser runs; any tag other than phrase, minute or video, including
        // TAG_BILINGUAL, is treated as bilingual.
        val section = when (item.tagType) {
            HomeEnArticleItem.TAG_PHRASE -> EnSection.PHRASE
            HomeEnArticleItem.TAG_MINUTE -> EnSection.MINUTE
            HomeEnArticleItem.TAG_VIDEO -> EnSection.VIDEO
            else -> EnSection.BILINGUAL
        }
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
        // The payload's fields win wherever they are non-blank or non-empty; the sample table and
        // generated text fill in only for local sample items.
        val payload = parsePhrasePayload(item.article)
        val localSampleItem = isLocalSampleItem(item)
        val fallback = if (localSampleItem) phraseDetailMap[item.article.id] else null
        // A blank stored cover counts as missing, so the sample URL can be used for local samples.
        val resolvedCover = item.article.cover?.takeIf { it.isNotBlank() } ?: fallback?.coverUrl
        // Any cover URL forces the drawable to 0; otherwise the item's drawable, then the
        // sample's, is used.
        val resolvedCoverRes = when {
            !resolvedCover.isNullOrBlank() -> 0
            item.coverRes != 0 -> item.coverRes
            fallback != null && fallback.coverRes != 0 -> fallback.coverRes
            else -> 0
        }
        // Arguments are positional in the order the sample entries use: id, English text, Chinese
        // text, explanation, examples, then cover URL, cover drawable, source, payload JSON and
        // material link.
        return PhraseDetail(
            item.article.id,
            payload.titleEn.ifBlank {
                (fallback?.english ?: item.secondaryTitle.ifBlank { item.primaryTitle })
            },
            payload.titleCn.ifBlank {
                fallback?.chinese ?: item.primaryTitle
            },
            payload.explanation.ifBlank {
                // For remote items the branch yields the payload's own explanation, which is blank
                // here, so a remote phrase without one keeps a blank explanation and
                // resolvePhraseDetail may refetch it.
                if (localSampleItem) fallback?.explanation?.ifBlank { null } ?: fallbackPhraseExplanation(item)
                else payload.explanation
            },
            payload.examples.ifEmpty {
                // Only local samples get sample or generated examples; a remote item without
                // parsed examples gets none.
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

    /**
     * Without forceRefresh, any cached content is returned at once with no network call. Otherwise
     * the three sections load together; if anything throws, the cache is returned, or an empty
     * EnglishHomeData when there is none. The method never returns null.
     */
    suspend fun loadHomeData(forceRefresh: Boolean = false): EnglishHomeData {
        if (!forceRefresh) {
            peekHomeCache()?.takeIf { it.hasContent() }?.let { return it }
        }

        return try {
            coroutineScope { loadHomeDataBody(forceRefresh) }
        } catch (_: Exception) {
            peekHomeCache() ?: EnglishHomeData(null, emptyList(), emptyList(), emptyList())
        }
    }

    /**
     * The three sections load concurrently in one scope, so a failure in one cancels the others
     * and reaches the catch in loadHomeData. The VIDEO section is not loaded here.
     */
    private suspend fun loadHomeDataBody(forceRefresh: Boolean): EnglishHomeData = coroutineScope {
        val bilingualDeferred = async {
            loadSectionItems(EnSection.BILINGUAL, forceRefresh)
        }
        val phraseDeferred = async {
            loadSectionItems(EnSection.PHRASE, forceRefresh)
        }
        val minuteDeferred = async {
            loadSectionItems(EnSection.MINUTE, forceRefresh)
        }
        val bilingual = bilingualDeferred.await()
        val phrase = phraseDeferred.await()
        val minute = minuteDeferred.await()
        // The daily pick comes from the freshly loaded bilingual list, and today's stored id keeps
        // it stable across refreshes as long as that id is still in the list.
        val daily = pickDailyItem(bilingual)
        // Leave the daily item out of the other bilingual items
        val others = bilingual.filter { daily?.article?.let { article -> it.article.id == article.id } != true }.take(3)
            .ifEmpty { bilingual.take(3) }
        val result = EnglishHomeData(
            daily = daily,
            bilingual = others,
            phrase = phrase.take(3),
            minute = minute.take(3)
        )
        // When every section came back empty, the stored caches are tried once more before the
        // empty result is returned.
        if (result.hasContent()) result else peekHomeCache() ?: result
    }

    /**
     * Builds a local sample item. The Chinese text goes to title and the English text to remark,
     * matching what splitTitles expects. isPlaceholder set to true makes isLocalSampleItem return
     * true at once, and the view count is read or generated for the id.
     */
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

    /**
     * Takes the first emission of the article flow; no emission or any exception gives an empty
     * list, so a failure looks the same as an empty directory.
     */
    suspend fun loadArticles(dirName: String): List<ArticleUtils.Article> {
        return try {
            ArticleUtils.getArticleList(dirName).firstOrNull().orEmpty()
        } catch (_: Exception) {
            emptyList<ArticleUtils.Article>()
        }
    }

    /**
     * Unless forced, a non-empty cache wins. Otherwise sources are tried in order, and the first
     * non-empty result is cached and returned. When every source is empty or one throws, the
     * stored cache is returned, so a forced refresh during an outage still yields the previous
     * list instead of nothing.
     */
    suspend fun loadSectionItems(section: EnSection, forceRefresh: Boolean = false): List<HomeEnArticleItem> {
        if (!forceRefresh) {
            readSectionCache(section)?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        return try {
            // 1) 按分区加载素材
            val materials = loadMaterialsBySection(section)
            if (materials.isNotEmpty()) {
                // Each material may fetch its own bundle, so a section with many materials starts
                // that many fetches; items that come back empty are not possible, since
                // materialToItem always returns an item.
                val items = coroutineScope { loadSectionItemsOf(materials, section) }
                if (items.isNotEmpty()) {
                    saveSectionCache(section, items)
                    return items
                }
            }

            // 2) 按分区目录加载视频
            val videos = loadBsyVideos(section.dirId)
            if (videos.isNotEmpty()) {
                // Video entries are converted to articles first, so they pass through the same
                // toItem parsing as the other sources.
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
            // Reached when all three sources are empty without an exception; the result may be the
            // older cached list or an empty one.
            readSectionCache(section).orEmpty()
        } catch (_: Exception) {
            readSectionCache(section).orEmpty()
        }
    }

    /**
     * 对某个 section 的所有材料并行调用 `materialToItem`，
     * 拼成 HomeEnArticleItem 列表，顺序与材料顺序一致。
     */
    private suspend fun loadSectionItemsOf(
        materials: List<MaterialUtils.Material>,
        section: EnSection,
    ): List<HomeEnArticleItem> {
        // awaitAll keeps the order of the materials. If any materialToItem throws, the other tasks
        // are cancelled and the exception reaches the catch in loadSectionItems, so one failing
        // material empties that source's step.
        return coroutineScope {
            materials.map { material ->
                async { materialToItem(material, section) }
            }.awaitAll()
        }
    }

    // 读取分区缓存；无缓存、解析失败或为空时返回 null
    private fun readSectionCache(section: EnSection): List<HomeEnArticleItem>? {
        // A missing key reads as an empty string. Malformed JSON is caught by runCatching and
        // gives null, entries without an article object are skipped, and a list that ends up empty
        // also gives null, so callers treat it as a cache miss.
        val raw = MmkvUtils.get(KEY_SECTION_ITEMS + section.name, "") ?: ""
        if (raw.isBlank()) return null
        return runCatching {
            val array = JSONArray(raw)
            buildList {
                for (i in 0 until array.length()) {
                    // Non-object entries are skipped rather than failing the whole read.
                    val obj = array.optJSONObject(i) ?: continue
                    decodeCachedItem(obj)?.let { add(it) }
                }
            }.ifEmpty { null }
        }.getOrNull()
    }

    /**
     * An empty list never overwrites the stored one, so the last good list survives an empty load.
     * Encoding or storage errors are swallowed.
     */
    private fun saveSectionCache(section: EnSection, list: List<HomeEnArticleItem>) {
        if (list.isEmpty()) return
        runCatching {
            val array = JSONArray()
            for (item in list) {
                array.put(encodeCachedItem(item))
            }
            MmkvUtils.save(KEY_SECTION_ITEMS + section.name, array.toString())
        }
    }

    /**
     * Field names here must match decodeCachedItem exactly. Null string fields are stored as empty
     * strings, except cover: org.json drops a key whose value is null, and decodeCachedItem turns
     * the missing cover back into null through ifBlank.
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

    /**
     * org.json gives "" for a missing string and 0 for a missing int, so absent fields come back
     * as empty titles and zero counts; status alone defaults to 1. An entry without an article
     * object is dropped.
     */
    private fun decodeCachedItem(obj: JSONObject): HomeEnArticleItem? {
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
        // The category id is resolved before any material request. A blank id gives an empty list
        // without a network call.
        val categoryId = resolveCategoryId(section)
        if (categoryId.isBlank()) return emptyList()
        // withTimeoutOrNull turns a request that runs past twelve seconds into null, which becomes
        // an empty list; exceptions are not caught here and reach the caller.
        val list = withTimeoutOrNull(12_000) {
            fetchMaterials(categoryId)
        } ?: emptyList()
        // Materials with neither a name nor an alias are dropped, because materialToItem titles
        // and recoverMaterialBySection alias matching both rely on one of them.
        return list.filter {
            !it.material_name.isNullOrBlank() || !it.material_alias.isNullOrBlank()
        }
    }

    /**
     * 按分类 id 把某个 section 的原始材料列表一次性拉出来。
     *
     * Flow 没有发射任何数据时返回空列表。
     */
    private suspend fun fetchMaterials(
        categoryId: String,
    ): List<MaterialUtils.Material> = coroutineScope {
        // Only the first emission is read, so later updates from the flow are ignored.
        MaterialUtils.getMaterialListByCategoryId(categoryId)
            .firstOrNull()
            ?: emptyList()
    }

    /**
     * The map comes from memory, then from storage, then from a fresh build; only a fresh build is
     * written back to storage. The name is then looked up bare, with the spaced long-dash prefix
     * and with the hyphen prefix, and the fixed dirId is the last resort. A map holding only
     * "英语资源-双语阅读" gives that id for BILINGUAL.
     */
    private suspend fun resolveCategoryId(section: EnSection): String {
        val map = englishCategoryIdCache
            ?: loadPersistedCategoryMap()?.also { englishCategoryIdCache = it }
            ?: buildEnglishCategoryIdMap().also {
                englishCategoryIdCache = it
                persistCategoryMap(it)
            }
        return map[section.dirName]
            ?: map["英语资源 — ${section.dirName}"]
            ?: map["英语资源-${section.dirName}"]
            ?: section.dirId
    }

    /**
     * Entries with a blank key or value are dropped. A map left empty, or JSON that fails to
     * parse, gives null, which makes resolveCategoryId build a new map.
     */
    private fun loadPersistedCategoryMap(): Map<String, String>? {
        val raw = MmkvUtils.get(KEY_CATEGORY_MAP, "") ?: ""
        if (raw.isBlank()) return null
        return runCatching {
            val obj = JSONObject(raw)
            val map = mutableMapOf<String, String>()
            obj.keys().forEach { k ->
                val v = obj.optString(k)
                if (k.isNotBlank() && v.isNotBlank()) map[k] = v
            }
            if (map.isEmpty()) null else map
        }.getOrNull()
    }

    /**
     * An empty map is not stored; errors while encoding or saving are swallowed.
     */
    private fun persistCategoryMap(map: Map<String, String>) {
        if (map.isEmpty()) return
        runCatching {
            val obj = JSONObject()
            map.forEach { (k, v) -> obj.put(k, v) }
            MmkvUtils.save(KEY_CATEGORY_MAP, obj.toString())
        }
    }

    /**
     * Builds the name-to-id map from the category tree. The built-in entries repeat the EnSection
     * ids under the bare and spaced-dash names. If the root list is empty, times out after ten
     * seconds, or holds no category matching the root name, the built-in map is returned as it is.
     * Exceptions from the fetches other than timeouts are not caught here.
     */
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
        // categoryNameMatches is a substring test, so the first root whose name or alias contains
        // the root text is taken.
        val resRoot = roots.firstOrNull { categoryNameMatches(it, "英语资源") } ?: return builtin
        val map = LinkedHashMap<String, String>()
        // When the root id is blank, no root entries are written, and the child fetch below is
        // made with a blank id.
        val rootId = resRoot.resolvedId()
        if (rootId.isNotBlank()) {
            map["英语资源"] = rootId
            map[resRoot.displayName()] = rootId
        }
        // Children listed inside the root are used first; only when there are none is the child
        // list fetched, also limited to ten seconds.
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
                // Each child is stored under its bare name and three prefixed forms, including the
                // form with no spaces around the long dash, which resolveCategoryId does not look
                // up but sectionCategoryNames also uses.
                map["英语资源—$leaf"] = id
            }
        }
        // 优先树里匹配到的，缺的用内置映射补齐
        builtin.forEach { (k, v) -> map.putIfAbsent(k, v) }
        // Ids from the tree win, because the built-in entries are added with putIfAbsent and fill
        // only names the tree left out.
        return map
    }

    private suspend fun fetchRootCategories(): List<MaterialUtils.Category> =
        MaterialUtils.getRootCategoryList().firstOrNull() ?: emptyList()

    private suspend fun fetchChildCategories(rootId: String): List<MaterialUtils.Category> =
        MaterialUtils.getChildCategoryByCategoryId(rootId).firstOrNull() ?: emptyList()

    /**
     * The contains test covers the exact and suffix tests, so any name or alias that contains the
     * target text matches, including a child name such as "英语资源 — 双语阅读".
     */
    private fun categoryNameMatches(category: MaterialUtils.Category, target: String): Boolean {
        // 支持「英语资源」或「英语资源 — 双语阅读」等命名
        val names = listOf(category.category_name, category.category_alias).mapNotNull { it?.trim() }
            .filter { it.isNotBlank() }
        return names.any { n ->
            n == target || n.endsWith(target) || n.contains(target)
        }
    }

    /**
     * 将 MaterialUtils.Material 转换为 HomeEnArticleItem
     */
    suspend fun materialToItem(
        material: MaterialUtils.Material,
        section: EnSection
    ): HomeEnArticleItem {
        // The alias wins over the name as the title. A blank _id makes the id the hash of the
        // final title, or of the zip path when the title is blank.
        val articleId = material._id ?: ""
        val zipPath = material.zip_path ?: ""
        var title = material.material_alias?.takeIf { it.isNotBlank() } ?: material.material_name ?: ""
        var remark = ""
        var jsonText = ""

        // 特殊类型资源通过 zip_path 读取 json 内容中的 title_cn / title_en
        if (zipPath.contains(".json", ignoreCase = true) || zipPath.contains(".zip", ignoreCase = true)) {
            // The bundle is fetched for any path naming json or zip, so each such material costs a
            // fetch while the list loads.
            val bundle = MaterialContentFetcher.fetchBundle(zipPath)
            jsonText = bundle.jsonText
            // Only text starting with "{" is parsed, and a parse failure is ignored, leaving the
            // material's own title and an empty remark.
            if (jsonText.startsWith("{")) {
                try {
                    val json = JSONObject(jsonText)
                    val tCn = json.optString("title_cn").ifBlank { null }
                    if (!tCn.isNullOrBlank()) title = tCn
                    // title_en becomes the remark even when blank, so a bundle without it leaves
                    // the item without a secondary title unless toItem finds one in the payload.
                    remark = json.optString("title_en")
                } catch (_: Throwable) {}
            }
        } else {
            // For a plain title such as "Take the wheel / 把持方向", the English left side is detected
            // and the result is ("把持方向", "Take the wheel"), so the Chinese part becomes the title
            // and the English part the remark.
            val mixed = parseMixedTitle(title)
            if (mixed.second.isNotBlank()) {
                title = mixed.first.ifBlank { title }
                remark = mixed.second
            }
        }

        // The keyword carries the bundle JSON when one was fetched, so the detail builders can
        // parse it; otherwise it holds the raw _id text.
        val article = ArticleUtils.Article(
            article_link = zipPath,
            category     = section.dirName,
            cover        = material.cover,
            create_time  = material.create_time ?: "",
            id           = if (articleId.isNotBlank()) stableMaterialId(articleId) else stableMaterialId(title.ifBlank { zipPath }),
            keyword      = jsonText.ifBlank { articleId },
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

    /**
     * Plain mapping with toItem, so each article's view count is read or created in storage.
     */
    fun toItems(articles: List<ArticleUtils.Article>, section: EnSection): List<HomeEnArticleItem> =
        articles.map { toItem(it, section) }

    /**
     * 按 dirId 拉取视频列表，超时（8 秒）或出错时返回空列表
     */
    private suspend fun loadBsyVideos(dirId: String): List<VideoInfoEntity> {
        // The request runs on the IO dispatcher with an eight-second limit; a blank id, a timeout
        // or any exception gives an empty list.
        if (dirId.isBlank()) return emptyList()
        return try {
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
        // vid wins over url as the play reference, and it also becomes the keyword, so
        // extractBackendVideoId can find it when it has backend shape. A zero video id is replaced
        // by the hash of that reference, which can be negative because it is not masked. A zero
        // status becomes 1.
        val playUrl = (video.vid ?: "").ifBlank { video.url ?: "" }
        return ArticleUtils.Article(
            article_link = playUrl,
            category    = section.dirName,
            cover       = video.img,
            create_time = video.create_time ?: "",
            id          = if (video.id != 0) video.id else playUrl.hashCode(),
            keyword     = playUrl,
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
        // Today's stored id is returned if it is still in the list. Otherwise a random item is
        // picked and its id saved for today: if -13 was stored but the list no longer holds it, a
        // new pick replaces it. An empty list returns null and writes nothing.
        if (list.isEmpty()) return null
        val key = KEY_DAILY_ARTICLE + todayKey()
        val cachedId = MmkvUtils.get(key, 0)
        val cached = list.find { it.article.id == cachedId }
        if (cached != null) return cached
        val picked = list.random()
        MmkvUtils.save(key, picked.article.id)
        return picked
    }

    /**
     * Only the payload of the given section is parsed; the other three are default empty payloads.
     * coverRes and isPlaceholder are not passed, so callers that need them, such as
     * itemWithPayload, copy them in afterwards.
     */
    private fun toItem(article: ArticleUtils.Article, section: EnSection): HomeEnArticleItem {
        val phraseRaw = if (section == EnSection.PHRASE) parsePhrasePayload(article) else PhrasePayload()
        val bilingualRaw = if (section == EnSection.BILINGUAL) parseBilingualPayload(article) else BilingualPayload()
        val minuteRaw = if (section == EnSection.MINUTE) parseMinutePayload(article) else MinutePayload()
        val videoRaw = if (section == EnSection.VIDEO) parseVideoPayload(article) else VideoPayload()

        // For the three text sections, payload titles win and splitTitles fills the gaps; the
        // Chinese text always becomes primaryTitle.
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
            // Video items use a single title and an empty secondary title, whatever the remark
            // holds.
            EnSection.VIDEO -> Pair(videoRaw.title.ifBlank { (article.title ?: "").trim() }, "")
        }

        // The payload's source becomes the tag, falling back to the article category and then the
        // section's display name.
        val source = when (section) {
            EnSection.PHRASE -> phraseRaw.source
            EnSection.BILINGUAL -> bilingualRaw.source
            EnSection.MINUTE -> minuteRaw.source
            EnSection.VIDEO -> videoRaw.source
        }.ifBlank { article.category.ifBlank { section.displayName } }

        // This reads, or on first sight generates and saves, the view count for the article id.
        val viewCount = viewCountOf(article.id)

        return HomeEnArticleItem(
            article = article,
            primaryTitle = title,
            secondaryTitle = remark,
            tag = source,
            tagType = section.tagType,
            viewCount = viewCount
        )
    }

    /**
     * Decides which of title and remark is Chinese. Title "点睛之笔" with remark "The finishing touch"
     * keeps that order, an English title with a Chinese remark is swapped, any other non-blank
     * remark is kept as it is, and a blank remark sends the title to parseMixedTitle. Every call
     * in this object passes false for englishPrimary.
     */
    private fun splitTitles(article: ArticleUtils.Article, englishPrimary: Boolean): Pair<String, String> {
        val title = (article.title ?: "").trim()
        val remark = (article.remark ?: "").trim()
        val pair = when {
            remark.isNotBlank() && looksEnglish(remark) && !looksEnglish(title) -> Pair(title, remark)
            remark.isNotBlank() && looksEnglish(title) && !looksEnglish(remark) -> Pair(remark, title)
            remark.isNotBlank() -> Pair(title, remark)
            else -> parseMixedTitle(title)
        }
        // A blank first part falls back to the whole title, so the primary text is never blank
        // while the title has text.
        return if (englishPrimary) {
            Pair(pair.second.ifBlank { title }, pair.first)
        } else {
            Pair(pair.first.ifBlank { title }, pair.second)
        }
    }

    /**
     * Separators are tried in list order, and the first one found after position 0 splits the
     * text; one found at position 0 is skipped. "——" is tried before "—", so "Top-notch——顶呱呱"
     * splits into ("顶呱呱", "Top-notch") without a stray dash. The English side is returned second.
     * No separator gives the title and an empty string.
     */
    private fun parseMixedTitle(title: String): Pair<String, String> {
        val seps = listOf("\n", " / ", " | ", "——", "—")
        for (sep in seps) {
            val idx = title.indexOf(sep)
            if (idx > 0) {
                val left = title.substring(0, idx).trim()
                val right = title.substring(idx + sep.length).trim()
                return if (looksEnglish(left)) Pair(right, left) else Pair(left, right)
            }
        }
        return Pair(title, "")
    }

    /**
     * Counts ASCII letters only. Fewer than four letters is never English, so "Hi" fails.
     * Otherwise letters must make up at least half of the non-whitespace characters: "make a
     * racket" has 11 of 11 and passes, while "ABCD 中文中文中文" has 4 of 10 and fails.
     */
    private fun looksEnglish(text: String): Boolean {
        val letters = text.count { it in 'A'..'Z' || it in 'a'..'z' }
        if (letters < 4) return false
        val nonSpace = text.filterNot { it.isWhitespace() }
        return letters * 2 >= nonSpace.length
    }

    /**
     * The keyword is tried before the remark, and the first candidate that parses as a JSON object
     * decides the result, even if it yields no examples. The return inside runCatching's inline
     * lambda leaves the whole function, so later candidates are not tried.
     */
    private fun parsePhrasePayload(article: Article): PhrasePayload {
        val title = article.title.orEmpty().trim()
        val remark = article.remark.orEmpty().trim()
        // The remark counts as an English title only when looksEnglish accepts it; otherwise it is
        // kept out of titleEn.
        val englishRemark = remark.takeIf { looksEnglish(it) }.orEmpty()
        val candidates = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        for (candidate in candidates) {
            if (!candidate.startsWith("{")) continue

            // Malformed JSON falls through to the next candidate.
            runCatching {
                val json = JSONObject(candidate)
                val examples = mutableListOf<PhraseExample>()
                // The first key present wins, so a payload holding both "examples" and "sentences"
                // uses only "examples".
                val exampleArray = json.optJSONArray("examples")
                    ?: json.optJSONArray("example")
                    ?: json.optJSONArray("sentences")
                if (exampleArray != null) {
                    for (i in 0 until exampleArray.length()) {
                        // Entries are read as objects when possible; a non-object entry at an even
                        // index starts a plain English and Chinese pair, and odd indices are never
                        // read as pair starts.
                        val item = exampleArray.optJSONObject(i)
                        if (item != null) {
                            val english = item.optString("english").ifBlank { item.optString("en") }
                                .ifBlank { item.optString("text_en") }
                                .ifBlank { item.optString("sentence_en") }
                            val chinese = item.optString("chinese").ifBlank { item.optString("zh") }
                                .ifBlank { item.optString("cn") }
                                .ifBlank { item.optString("text_cn") }
                                .ifBlank { item.optString("sentence_cn") }
                            if (english.isNotBlank() || chinese.isNotBlank()) {
                                examples.add(PhraseExample(english, chinese))
                            }
                        } else if (i % 2 == 0) {
                            // Plain string arrays alternate English and Chinese entries.
                            val english = exampleArray.optString(i).trim()
                            // optString gives "" past the end, so ["a", "甲", "b"] gives ("a", "甲")
                            // and then ("b", "").
                            val chinese = exampleArray.optString(i + 1).trim()
                            if (english.isNotBlank()) {
                                examples.add(PhraseExample(english, chinese))
                            }
                        }
                    }
                }
                // Titles fall back to the article title and the English-looking remark; the
                // explanation takes the first non-blank of five keys.
                return PhrasePayload(
                    titleCn = json.optString("title_cn")
                        .ifBlank { json.optString("chinese") }
                        .ifBlank { title },
                    titleEn = json.optString("title_en")
                        .ifBlank { json.optString("english") }
                        .ifBlank { englishRemark },
                    explanation = json.optString("explanation")
                        .ifBlank { json.optString("desc") }
                        .ifBlank { json.optString("definition") }
                        .ifBlank { json.optString("meaning") }
                        .ifBlank { json.optString("content") },
                    examples = examples.filter { it.english.isNotBlank() || it.chinese.isNotBlank() },
                    source = json.optString("source")
                )
            }
        }
        // Without usable JSON, the remark ends up in exactly one place: titleEn if it looks
        // English, otherwise explanation.
        return PhrasePayload(
            titleCn = title,
            titleEn = englishRemark,
            explanation = remark.takeUnless { looksEnglish(it) }.orEmpty()
        )
    }

    /**
     * Candidates are checked in order after trimming: the payload id, the article link, then the
     * keyword unless it is JSON. With a direct .mp4 link and keyword abc_video_9, the link fails
     * isBackendVideoId and the keyword is returned; no match gives an empty string.
     */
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

    /**
     * Keyword first, then remark; the first candidate that parses as a JSON object decides the
     * result through the non-local return. Without one, only the trimmed article title is filled.
     */
    private fun parseMinutePayload(article: Article): MinutePayload {
        val candidates = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        for (candidate in candidates) {
            if (!candidate.startsWith("{")) continue

            runCatching {
                val json = JSONObject(candidate)
                // Both arrays are read and joined, "phrases" first, so a payload with both keeps
                // every entry.
                val phrases = parseMinutePhrases(json.optJSONArray("phrases")) +
                    parseMinutePhrases(json.optJSONArray("collocations"))
                // A single "video" field serves as either an id or a URL: a backend-shaped value
                // fills videoId, and a remote direct link fills videoUrl; local paths are not
                // accepted here.
                val video = json.optString("video")
                return MinutePayload(
                    titleCn = json.optString("title_cn")
                        .ifBlank { json.optString("title") }
                        .ifBlank { article.title.orEmpty() },
                    titleEn = json.optString("title_en"),
                    explanation = json.optString("explanation")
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
            titleCn = article.title.orEmpty().trim()
        )
    }

    /**
     * Same candidate order and non-local return as the other parsers. The script array is looked
     * up under four keys, and "examples" wins when several exist.
     */
    private fun parseVideoPayload(article: Article): VideoPayload {
        val candidates = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        for (candidate in candidates) {
            if (!candidate.startsWith("{")) continue

            runCatching {
                val json = JSONObject(candidate)
                val scripts = mutableListOf<VideoScriptLine>()
                val scriptArray = json.optJSONArray("examples")
                    ?: json.optJSONArray("scripts")
                    ?: json.optJSONArray("dialogues")
                    ?: json.optJSONArray("lines")
                if (scriptArray != null) {
                    for (i in 0 until scriptArray.length()) {
                        val item = scriptArray.optJSONObject(i)
                        if (item != null) {
                            // An entry may group several lines; those are numbered consecutively.
                            val childLines = item.optJSONArray("lines")
                                ?: item.optJSONArray("dialogues")
                            if (childLines != null) {
                                for (j in 0 until childLines.length()) {
                                    val line = childLines.optJSONObject(j) ?: continue
                                    // Nested lines are numbered from the running count, so lines
                                    // from several groups keep counting upward; a line's own "id"
                                    // still wins in parseVideoScriptLine.
                                    scripts.add(parseVideoScriptLine(line, scripts.size + 1))
                                }
                            } else {
                                // A plain entry uses its position plus one when it has no id of
                                // its own.
                                scripts.add(parseVideoScriptLine(item, i + 1))
                            }
                        }
                    }
                }
                // Here the "video" field may also be a local file, since isPlayableMediaUrl
                // accepts file paths, unlike the minute parser.
                val video = json.optString("video")
                return VideoPayload(
                    title = json.optString("title")
                        .ifBlank { json.optString("title_cn") }
                        .ifBlank { article.title.orEmpty() },
                    explanation = json.optString("explanation")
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

    /**
     * Each field takes the first non-blank of several alias keys; a missing id falls back to the
     * given number.
     */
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

    // Parsers that turn minute-phrase and bilingual article payloads into models, plus the fallback
    // builders for paragraphs, explanations, examples and video lookup.
    private fun parseMinutePhrases(array: JSONArray?): List<MinutePhrase> {
        // A phrase is added even when every field is blank; sanitizeMinutePhrases removes those
        // later. An example without an id is numbered by its position in the raw array, counting
        // skipped non-object entries.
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
            // The phrase text and the meaning each take the first non-blank of three keys.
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

    /**
     * Keyword first, then remark, as in the other parsers; the first candidate that parses returns
     * at once.
     */
    private fun parseBilingualPayload(article: ArticleUtils.Article): BilingualPayload {
        val payloadTexts = listOf(article.keyword, article.remark)
            .map { it.orEmpty().trim() }
        // Each candidate that looks like JSON is tried in turn; a parse failure moves on to the next one.
        for (payloadText in payloadTexts) {
            if (!payloadText.startsWith("{")) continue
            runCatching {
                val root = JSONObject(payloadText)
                val paragraphs = mutableListOf<BilingualParagraph>()
                // "examples" wins over "paragraphs", and entries with neither English nor Chinese
                // text are skipped, while a missing id uses the raw position plus one.
                val exArray = root.optJSONArray("examples") ?: root.optJSONArray("paragraphs")
                if (exArray != null) {
                    for (i in 0 until exArray.length()) {
                        val item = exArray.optJSONObject(i) ?: continue
                        val en = item.optString("text_en").ifBlank { item.optString("english") }.ifBlank { item.optString("en") }
                        val cn = item.optString("text_cn").ifBlank { item.optString("chinese") }.ifBlank { item.optString("cn") }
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
                        // Only the word is kept; blank words are dropped.
                        if (word.isNotBlank()) vocabulary.add(BilingualVocab(word))
                    }
                }

                val exercises = mutableListOf<BilingualExercise>()
                // The singular key "exercise" wins over "exercises".
                val exerciseArray = root.optJSONArray("exercise") ?: root.optJSONArray("exercises")
                if (exerciseArray != null) {
                    for (i in 0 until exerciseArray.length()) {
                        val item = exerciseArray.optJSONObject(i) ?: continue
                        val optionA = item.optString("option_a").ifBlank { item.optString("A") }
                        val optionB = item.optString("option_b").ifBlank { item.optString("B") }
                        val optionC = item.optString("option_c").ifBlank { item.optString("C") }
                        val optionD = item.optString("option_d").ifBlank { item.optString("D") }
                        // Options fall back from option_a to a bare "A" key, and so on; the answer
                        // is reduced to a letter or an empty string.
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

                // Audio is chosen in order: a remote audio_url or audioUrl, then "audio" if
                // playable, local or remote, then video_url if playable.
                val audioLocalPath = root.optString("audio")
                val audioRemoteUrl = root.optString("audio_url").ifBlank { root.optString("audioUrl") }
                // titleEn falls back to the remark only when the remark is not itself a JSON
                // payload.
                return BilingualPayload(
                    titleCn = root.optString("title_cn").ifBlank { article.title.orEmpty() },
                    titleEn = root.optString("title_en").ifBlank { article.remark?.takeUnless { it.trim().startsWith("{") }.orEmpty() },
                    paragraphs = paragraphs,
                    vocabulary = vocabulary,
                    exercises = exercises,
                    source = root.optString("source"),
                    audioUrl = audioRemoteUrl.ifBlank { if (isPlayableMediaUrl(audioLocalPath)) audioLocalPath else "" }
                        .ifBlank { root.optString("video_url").takeIf { isPlayableMediaUrl(it) }.orEmpty() }
                )
            }
        }

        // Without a usable JSON object, only the two titles are filled, and the lists stay empty,
        // which bilingualDetailOf reads as nothing parsed.
        return BilingualPayload(
            titleCn = article.title.orEmpty().trim(),
            titleEn = article.remark.orEmpty().trim().takeUnless { it.startsWith("{") }.orEmpty()
        )
    }

    private fun normalizeExerciseAnswer(
        raw: String,
        optionA: String,
        optionB: String,
        optionC: String,
        optionD: String
    ): String {
        // "b" becomes "B". An answer equal to an option's text, such as "生存自保手段" for option B,
        // becomes "B". "C. 水生生物" matches no option text, so its first letter C is used, and "E"
        // gives "". Locale.US keeps case mapping the same on every device.
        val value = raw.trim()
        if (value.isEmpty()) return ""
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

    /**
     * The first paragraph reuses the item's English and Chinese titles, with generic sentences
     * when they are blank; the second paragraph is fixed text.
     */
    private fun fallbackBilingualParagraphs(item: HomeEnArticleItem): List<BilingualParagraph> {
        val titleEn = (item.secondaryTitle.ifBlank { item.article.remark.orEmpty() })
            .ifBlank { "This article introduces key English expressions related to the topic." }
        val titleCn = (item.primaryTitle.ifBlank { item.article.title.orEmpty() })
            .ifBlank { "本文介绍与主题相关的关键英语表达。" }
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

    /**
     * The key prefers the English side, secondaryTitle then remark, and falls back to the Chinese
     * side. Primary "点睛之笔" and secondary "The finishing touch" give a sentence quoting both.
     */
    private fun fallbackPhraseExplanation(item: HomeEnArticleItem): String {
        val key = item.secondaryTitle.ifBlank { item.article.remark.orEmpty() }.ifBlank { item.primaryTitle.ifBlank { item.article.title.orEmpty() } }
        val phrase = item.primaryTitle.ifBlank { item.article.title.orEmpty() }
        return "搭配 “$key” 用来表达 “$phrase”。看例句，掌握它在句子里的常见用法。"
    }

    /**
     * Always exactly one example, built from the item's own titles or generic sentences.
     */
    private fun fallbackPhraseExamples(item: HomeEnArticleItem): List<PhraseExample> {
        val key = item.secondaryTitle.ifBlank { item.article.remark.orEmpty() }
        val phrase = item.primaryTitle.ifBlank { item.article.title.orEmpty() }
        return listOf(
            PhraseExample(key.ifBlank { "This is a useful English expression." }, phrase.ifBlank { "这是一个常用的英语表达。" })
        )
    }

    /**
     * An id match wins. Otherwise titles are compared lowercased with whitespace collapsed, either
     * containing the other, or by their key before the first comma. "Top-notch" is contained in
     * "top-notch 顶呱呱" and finds -44. The first entry in map order that matches is returned.
     */
    private fun resolveVideoMapped(item: HomeEnArticleItem): EnglishVideoDetail? {
        videoDetailMap[item.article.id]?.let { return it }
        val rawTitle = item.primaryTitle.ifBlank { item.article.title.orEmpty() }.trim()
        if (rawTitle.isBlank()) return null
        val normalizedTarget = normalizeVideoTitle(rawTitle)
        return videoDetailMap.values.firstOrNull { detail ->
            val normalizedDetail = normalizeVideoTitle(detail.title)
            normalizedDetail == normalizedTarget ||
                normalizedTarget.contains(normalizedDetail) ||
                normalizedDetail.contains(normalizedTarget) ||
                videoTitleKey(rawTitle) == videoTitleKey(detail.title)
        }
    }

    /**
     * Lowercases with the root locale, collapses any run of whitespace to one space and trims.
     */
    private fun normalizeVideoTitle(title: String): String {
        return title.lowercase(Locale.ROOT)
            .replace(Regex("\\s+"), " ")
            .trim()
    }

    /**
     * Cuts at the first double space, Chinese comma or ASCII comma. "Take the wheel 把持方向，担起责任"
     * becomes "take the wheel 把持方向"; single spaces are kept.
     */
    private fun videoTitleKey(title: String): String {
        return normalizeVideoTitle(
            title.substringBefore("  ").substringBefore("，").substringBefore(",")
        )
    }

    /**
     * Always three lines. The phrase is videoTitleKey's lowercased result, so "Top-notch 顶呱呱" is
     * quoted as "top-notch 顶呱呱"; a blank key falls back to the trimmed topic.
     */
    private fun fallbackVideoScripts(item: HomeEnArticleItem): List<VideoScriptLine> {
        val topic = item.primaryTitle.ifBlank { item.article.title ?: "" }.trim()
        val phrase = videoTitleKey(topic).ifBlank { topic }
        return listOf(
            VideoScriptLine(
                id = 1,
                character = "Feifei",
                textEn = "Hello and welcome to Authentic Real English from BBC Learning English. " +
                    "In this programme, we look at the expression '$phrase'.",
                textCn = "大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。本期我们来学习表达 “$phrase”。"
            ),
            VideoScriptLine(
                id = 2,
                character = "Beth",
                textEn = "Hi Feifei. So what does '$phrase' mean?",
                textCn = "嗨 Feifei，那 “$phrase” 是什么意思？"
            ),
            VideoScriptLine(
                id = 3,
                character = "Feifei",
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
        if (phrases.isEmpty()) return emptyList()
        val explanationTrimmed = explanation.trim()
        val titleTrimmed = title.trim()
        val seen = mutableSetOf<String>()
        return phrases.mapNotNull { item ->
            val word = item.phrase.trim()
            val meaning = item.translation.trim()
            // An example is dropped when both sides are blank, when its English repeats the
            // phrase, explanation or title, or when it has only Chinese that repeats the meaning
            // or title.
            val examples = item.examples.filter { ex ->
                val en = ex.textEn.trim()
                val cn = ex.textCn.trim()
                !((en.isBlank() && cn.isBlank()) ||
                    (en.isNotBlank() && (en == word || en == explanationTrimmed || en == titleTrimmed)) ||
                    (cn.isNotBlank() && en.isBlank() && (cn == meaning || cn == titleTrimmed)))
            }
            // A phrase with no examples left is filler if it repeats the explanation or title, or
            // if it holds the marker that fallbackMinuteExplanation writes and its meaning is
            // blank or the title.
            val isFiller = examples.isEmpty() && (
                word == explanationTrimmed || word == titleTrimmed ||
                    word.contains("本课围绕") && (meaning == titleTrimmed || meaning.isBlank())
                )
            if (isFiller) return@mapNotNull null
            // Duplicates are judged on the trimmed phrase and meaning together, so the first of
            // two identical pairs survives even if the later one has more examples.
            val key = "$word|$meaning"
            if (!seen.add(key)) return@mapNotNull null
            // A phrase survives with empty examples as long as it has either text.
            if (word.isBlank() && meaning.isBlank() && examples.isEmpty()) return@mapNotNull null
            // The kept phrase carries the trimmed texts and the filtered examples.
            item.copy(phrase = word, translation = meaning, examples = examples)
        }
    }

    /**
     * The text begins with the same marker that sanitizeMinutePhrases looks for, so a phrase that
     * copies this explanation is treated as filler.
     */
    private fun fallbackMinuteExplanation(item: HomeEnArticleItem): String {
        val topic = item.primaryTitle.ifBlank { item.article.title ?: "" }.ifBlank { item.secondaryTitle }
        return "本课围绕 “$topic” 展开，带你用一分钟掌握相关表达。"
    }

    /**
     * The text is the same for every seed; only the ids move, so seed 20 gives ids 21 to 24 and
     * the seeds in bilingualDetailMap keep ids apart across entries.
     */
    private fun bilingualSampleParagraphs(seed: Int): List<BilingualParagraph> {
        return listOf(
            BilingualParagraph(
                id = 1,
                textEn = "Making noise can be a survival tactic for tiny aquatic creatures.",
                textCn = "制造噪音可以是小型水生生物的一种生存自保手段。"
            ),
            BilingualParagraph(
                id = 2,
                textEn = "In murky water, sound helps them find companions and avoid predators.",
                textCn = "在浑浊的水中，声音帮助它们找到同伴并躲避捕食者。"
            ),
            BilingualParagraph(
                id = 3,
                textEn = "Scientists are still studying how these signals travel underwater.",
                textCn = "科学家仍在研究这些信号如何在水下传播。"
            ),
            BilingualParagraph(
                id = 4,
                textEn = "For learners, this is a vivid way to remember survival vocabulary.",
                textCn = "对学习者来说，这是记住生存类词汇的生动方式。"
            )
        ).mapIndexed { i, p -> p.copy(id = i + 1 + seed) }
    }

    /**
     * The same seven words for every sample entry, held as BilingualVocab with only the word.
     */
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

    /**
     * Answers are stored as bare letters, the same form normalizeExerciseAnswer produces for
     * parsed payloads.
     */
    private fun bilingualSampleExercises(): List<BilingualExercise> {
        return listOf(
            BilingualExercise(
                id = 1,
                question = "文中提到制造噪音对小型水生生物的作用是？",
                optionA = "吸引更多阳光",
                optionB = "生存自保手段",
                optionC = "加快游泳速度",
                optionD = "改变水质颜色",
                answer = "B"
            ),
            BilingualExercise(
                id = 2,
                question = "“aquatic creatures” 最接近的意思是？",
                optionA = "空中飞行的生物",
                optionB = "沙漠中的生物",
                optionC = "水生生物",
                optionD = "陆生大型动物",
                answer = "C"
            ),
            BilingualExercise(
                id = 3,
                question = "文中科学家仍在研究什么？",
                optionA = "信号如何在水下传播",
                optionB = "如何建造潜水艇",
                optionC = "如何捕捞水生生物",
                optionD = "如何测量海水温度",
                answer = "A"
            )
        )

    }

    /**
     * All fields default to empty, so the fallback result of parseBilingualPayload reads as
     * nothing parsed.
     */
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
     * The constant name is part of the section cache key, displayName is the last tag fallback,
     * dirName is the category text and lookup name, dirId is the fixed fallback id, and tagType
     * ties items to parsers and cover rules. englishPrimary is false for all four, so the Chinese
     * title is primary.
     */
    enum class EnSection(
        val displayName: String,
        val dirName: String,
        val dirId: String,
        val englishPrimary: Boolean,
        val tagType: Int
    ) {
        /**
         * BILINGUAL is the only section whose display name differs from its directory name.
         */
        BILINGUAL("双语精读", "双语阅读", "6a793e8701c1579258a21401", false, HomeEnArticleItem.TAG_BILINGUAL),
        PHRASE("今日短语", "今日短语", "6a793e8701c1579258a21402", false, HomeEnArticleItem.TAG_PHRASE),
        MINUTE("一分钟英语", "一分钟英语", "6a793e8701c1579258a21403", false, HomeEnArticleItem.TAG_MINUTE),
        VIDEO("双语视频", "双语视频", "6a793e8701c1579258a21404", false, HomeEnArticleItem.TAG_VIDEO)
    }

    // Nested data holders used for the English home screen and for the minute,
    // phrase and video payloads.
    data class EnglishHomeData(
        val daily: HomeEnArticleItem?,
        val bilingual: List<HomeEnArticleItem>,
        val phrase: List<HomeEnArticleItem>,
        val minute: List<HomeEnArticleItem>,
    ) {
        /**
         * Any one non-empty part counts as content, so a home screen with only a daily pick is
         * still served from the cache.
         */
        fun hasContent(): Boolean = daily != null || bilingual.isNotEmpty() || phrase.isNotEmpty() || minute.isNotEmpty()
    }

    /**
     * Default empty fields let the parser return a payload with only the title filled when no JSON
     * is found.
     */
    private data class MinutePayload(
        val titleCn: String = "",
        val titleEn: String = "",
        val explanation: String = "",
        val phrases: List<MinutePhrase> = emptyList(),
        val source: String = "",
        val videoId: String = "",
        val videoUrl: String = "",
    )

    /**
     * Same role for phrases; blank fields tell phraseDetailOf to fall back.
     */
    private data class PhrasePayload(
        val titleCn: String = "",
        val titleEn: String = "",
        val explanation: String = "",
        val examples: List<PhraseExample> = emptyList(),
        val source: String = "",
    )

    /**
     * Same role for videos; an empty scripts list is what triggers refetching in
     * resolveVideoDetail.
     */
    private data class VideoPayload(
        val title: String = "",
        val explanation: String = "",
        val scripts: List<VideoScriptLine> = emptyList(),
        val source: String = "",
        val videoId: String = "",
        val videoUrl: String = "",
    )
}
