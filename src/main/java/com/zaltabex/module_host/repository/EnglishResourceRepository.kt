package com.zaltabex.module_host.repository

import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.PhraseDetail
import com.zaltabex.module_host.bean.PhraseExample

/**
 * 首页英语资源仓库。
 */
object EnglishResourceRepository {

    /**
     * The four section names below each have a DIR_ID_ constant with the matching suffix. Renaming
     * one without the other breaks that pairing.
     */
    const val DIR_ENGLISH_ROOT = "英语资源"
    const val DIR_BILINGUAL = "双语阅读"
    const val DIR_PHRASE = "今日短语"
    const val DIR_MINUTE = "一分钟英语"
    const val DIR_VIDEO = "双语视频"

    /**
     * The four ids are identical except for the last two digits, 01 to 04, and follow the same
     * order as the directory names above.
     */
    const val DIR_ID_BILINGUAL = "6a793e8701c1579258a21401"
    const val DIR_ID_PHRASE = "6a793e8701c1579258a21402"
    const val DIR_ID_MINUTE = "6a793e8701c1579258a21403"
    const val DIR_ID_VIDEO = "6a793e8701c1579258a21404"

    /**
     * Keys ending in "_" are prefixes that get a suffix appended. KEY_CATEGORY_MAP and KEY_LANG
     * are complete keys. Changing any of these strings means values saved under the old string are
     * no longer found.
     */
    private const val KEY_CATEGORY_MAP = "en_category_id_map_v1"
    private const val KEY_DAILY_ARTICLE = "home_daily_article_"
    private const val KEY_LANG = "home_resource_lang"
    private const val KEY_SECTION_ITEMS = "en_section_items_v1_"
    private const val KEY_VIEW_COUNT = "home_en_view_"

    const val MINUTE_SAMPLE_VIDEO =
        "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"

    /**
     * These are the only two language values defined here. Compare against these constants rather
     * than retyping the strings.
     */
    const val LANG_JP = "jp"
    const val LANG_EN = "en"

    /**
     * Null means nothing has been cached yet. An empty map is a cached result with no entries, so
     * the two must not be treated the same.
     */
    private var englishCategoryIdCache: Map<String, String>? = null

    // 内置短语详情，按短语 id 索引
    private val phraseDetailMap: Map<Int, PhraseDetail> by lazy {
        // Each map key must equal the id passed as the first PhraseDetail argument, so change both
        // together. The ids run from -20 to -26. Looking up any other id returns null. The map is
        // built once, on first access, because of the lazy delegate. Only -20 uses
        // img_phrase_detail; every other entry uses img_home_phrase.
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
                imgRes = R.drawable.img_phrase_detail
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
                imgRes = R.drawable.img_home_phrase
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
                imgRes = R.drawable.img_home_phrase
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
                imgRes = R.drawable.img_home_phrase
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
                imgRes = R.drawable.img_home_phrase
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
                imgRes = R.drawable.img_home_phrase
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
                imgRes = R.drawable.img_home_phrase
            )
        )
    }
}
