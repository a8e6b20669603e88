package com.zaltabex.module_host.repository

import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.BilingualDetail
import com.zaltabex.module_host.bean.MinuteDetail
import com.zaltabex.module_host.bean.MinutePhrase
import com.zaltabex.module_host.bean.MinutePhraseExample

/**
 * This object holds two fixed sample tables, one for one-minute details and one for bilingual
 * reading details, each keyed by contentId. Both tables are private and filled in by lazy, so
 * neither is built until it is first read. Reading one table does not build the other. Under the
 * default lazy mode, a lock guards the first read, so a table is built only once even if several
 * threads reach it together.
 */
object EnglishResourceRepository {

    /** 示例数据：一分钟详情 */
    private val minuteDetailMap: Map<Int, MinuteDetail> by lazy {
        // Each key must equal the contentId inside its MinuteDetail, so a lookup by id returns a
        // detail carrying that same id. The keys run from -31 to -35. If a key is written twice,
        // mapOf keeps only the last pair, and the map keeps the order the pairs are written in.
        // The audioUrl field holds the id as text, so -31 gives "-31", and it changes along with
        // the key. Every entry here uses the same imageRes and the same videoUrl. In each phrase,
        // the example numbers start again at 1. From -32 onward the phrase text itself begins with
        // "1." or "2.", while the -31 phrases have no number.
        mapOf(
            -31 to MinuteDetail(
                contentId = -31,
                title = "哪些动词常与名词 “report” 连用？",
                subtitle = "你最近提交过 “report（报告）” 吗？本期一分钟英语带你掌握常与 report 连用的动词搭配，看视频学习地道用法。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "“Commission a report”",
                        meaning = "委托撰写一份报告",
                        examples = listOf(MinutePhraseExample(1, "Great news! A company in New York have commissioned a financial report.", "好消息！纽约的一家公司委托撰写了一份财务报告。"))
                    ),
                    MinutePhrase(
                        phrase = "“Produce a report”",
                        meaning = "制作/完成一份报告",
                        examples = listOf(MinutePhraseExample(1, "She stayed up late to produce a report for Monday's meeting.", "她熬夜赶制周一会议要用的报告。"))
                    )
                ),
                imageRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                audioUrl = "-31"
            ),
            -32 to MinuteDetail(
                contentId = -32,
                title = "遥远星系光线跋涉数十亿年抵达地球",
                subtitle = "当我们抬头看见远方星系时，其实是在看它数十亿年前发出的光。光线需要跨越漫长的宇宙距离，才能抵达地球。看视频，掌握 “travel billions of years” 和 “remote galaxies” 的用法。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “travel billions of years”  跋涉数十亿年",
                        meaning = "用 travel 描述光线、信号跨越漫长时间和距离，强调过程之久。",
                        examples = listOf(
                            MinutePhraseExample(1, "Light travels billions of years to reach Earth from remote galaxies.", "光线从遥远星系跋涉数十亿年才抵达地球。"),
                            MinutePhraseExample(2, "The signal had to travel billions of years before we detected it.", "这个信号在被我们发现之前已经传播了数十亿年。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “remote galaxies”  遥远星系",
                        meaning = "remote 表示 “遥远的、偏僻的”，常用来形容空间上距离极远的天体。",
                        examples = listOf(
                            MinutePhraseExample(1, "Telescopes help us observe remote galaxies in deep space.", "望远镜帮助我们观测深空中的遥远星系。"),
                            MinutePhraseExample(2, "Remote galaxies can reveal the early history of the universe.", "遥远星系能揭示宇宙的早期历史。")
                        )
                    )
                ),
                imageRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                audioUrl = "-32"
            ),
            -33 to MinuteDetail(
                contentId = -33,
                title = "科学期刊记载着无数奇特自然现象",
                subtitle = "科学期刊不仅发表实验结论，也记录了许多令人惊叹的自然现象。从深海发光生物到罕见的天文事件，都可能出现在论文里。看视频，学习 “scientific journals” 和 “bizarre natural phenomena” 的搭配。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “scientific journals”  科学期刊",
                        meaning = "指发表研究成果的学术刊物，强调内容经过同行评审、较为严谨。",
                        examples = listOf(
                            MinutePhraseExample(1, "Scientific journals record countless bizarre natural phenomena.", "科学期刊记载着无数奇特的自然现象。"),
                            MinutePhraseExample(2, "The discovery was published in several leading scientific journals.", "这项发现发表在几本顶尖科学期刊上。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “bizarre natural phenomena”  奇特自然现象",
                        meaning = "bizarre 表示 “奇异的、怪诞的”，用来强调现象超出日常经验。",
                        examples = listOf(
                            MinutePhraseExample(1, "Researchers collected data on bizarre natural phenomena underwater.", "研究人员收集了水下奇特自然现象的数据。"),
                            MinutePhraseExample(2, "The documentary explores bizarre natural phenomena around the world.", "这部纪录片探索了世界各地奇特的自然现象。")
                        )
                    )
                ),
                imageRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                audioUrl = "-33"
            ),
            -34 to MinuteDetail(
                contentId = -34,
                title = "极光由太阳风粒子碰撞催生形成",
                subtitle = "极光绚丽夺目，背后却是太阳风粒子与地球大气层的碰撞。当带电粒子被磁场引导至两极，夜空便被点亮。看视频，学习 “be triggered by” 和 “solar wind” 的表达。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “be triggered by”  由……催生/触发",
                        meaning = "表示某现象由另一事件引发，常用于科学解释因果关系。",
                        examples = listOf(
                            MinutePhraseExample(1, "Auroras are triggered by solar wind collisions.", "极光由太阳风粒子碰撞催生形成。"),
                            MinutePhraseExample(2, "The reaction can be triggered by a small change in temperature.", "这个反应可能由温度的微小变化触发。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “solar wind”  太阳风",
                        meaning = "指太阳持续向外抛出的带电粒子流，是解释极光成因的关键术语。",
                        examples = listOf(
                            MinutePhraseExample(1, "Solar wind particles collide with gases in Earth's atmosphere.", "太阳风粒子与地球大气中的气体相撞。"),
                            MinutePhraseExample(2, "Scientists monitor the solar wind to predict auroras.", "科学家监测太阳风以预测极光。")
                        )
                    )
                ),
                imageRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                audioUrl = "-34"
            ),
            -35 to MinuteDetail(
                contentId = -35,
                title = "冰层完好保存着历史气候记录",
                subtitle = "南极和冰川中的冰层像一本时间书，层层封存着过去的气候信息。科学家通过分析气泡和尘埃，就能还原古代气温与大气成分。看视频，学习 “preserve records” 相关表达。",
                phrases = listOf(
                    MinutePhrase(
                        phrase = "1.  “preserve historical records”  保存历史记录",
                        meaning = "preserve 表示 “保存、留存”，强调信息或实物未经破坏地保留下来。",
                        examples = listOf(
                            MinutePhraseExample(1, "Ice layers preserve historical climate records perfectly.", "冰层完好保存着历史气候记录。"),
                            MinutePhraseExample(2, "The museum works hard to preserve historical records.", "博物馆努力保存历史记录。")
                        )
                    ),
                    MinutePhrase(
                        phrase = "2.  “climate records”  气候记录",
                        meaning = "指用来反映过去气候变化的数据或证据，如冰芯、年轮、沉积物等。",
                        examples = listOf(
                            MinutePhraseExample(1, "These climate records help us understand global warming.", "这些气候记录帮助我们理解全球变暖。"),
                            MinutePhraseExample(2, "Scientists compared climate records from different ice cores.", "科学家比较了不同冰芯中的气候记录。")
                        )
                    )
                ),
                imageRes = R.drawable.img_home_minute,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                audioUrl = "-35"
            )
        )
    }

    /** 示例数据：双语精读 */
    private val bilingualDetailMap: Map<Int, BilingualDetail> by lazy {
        // The keys run from -11 to -15, a range apart from the -31 to -35 minute ids, so one id
        // never names content in both maps. Each key must equal its contentId, for the same reason
        // as the minute map. bilingualSampleParagraphs gets 10 times the entry's position counted
        // from zero. For example, -13 is third and passes 20, and -15 passes 40. A new entry keeps
        // that step of 10 unless the helper is changed with it. The vocabulary and exercise
        // helpers take no argument, so every entry is built from the same call. Each helper runs
        // once per entry, five times in all, and only when this map is first read.
        mapOf(
            -11 to BilingualDetail(
                contentId = -11,
                title = "Tiny bony fish produces calls as loud as a jackhammer",
                subtitle = "超小型硬骨鱼，鸣叫分贝对标工业风钻机",
                paragraphs = bilingualSampleParagraphs(0),
                vocabList = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                imageRes = R.drawable.img_home_bilingual,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -12 to BilingualDetail(
                contentId = -12,
                title = "NASA releases high-definition nebula images from Webb",
                subtitle = "NASA 公布韦伯望远镜深空星云高清成像图",
                paragraphs = bilingualSampleParagraphs(10),
                vocabList = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                imageRes = R.drawable.img_home_bilingual,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -13 to BilingualDetail(
                contentId = -13,
                title = "Deep-sea creatures rely on sound to communicate and hunt",
                subtitle = "深海生物依靠声波完成族群交流与捕猎",
                paragraphs = bilingualSampleParagraphs(20),
                vocabList = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                imageRes = R.drawable.img_home_bilingual,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -14 to BilingualDetail(
                contentId = -14,
                title = "Ice layers preserve evidence of historical climate change",
                subtitle = "冰层完好保存着历史气候变化证据",
                paragraphs = bilingualSampleParagraphs(30),
                vocabList = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                imageRes = R.drawable.img_home_bilingual,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            ),
            -15 to BilingualDetail(
                contentId = -15,
                title = "Auroras form when solar wind particles hit the atmosphere",
                subtitle = "极光由太阳风粒子碰撞大气催生形成",
                paragraphs = bilingualSampleParagraphs(40),
                vocabList = bilingualSampleVocabulary(),
                exercises = bilingualSampleExercises(),
                imageRes = R.drawable.img_home_bilingual,
                videoUrl = "http://media.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4"
            )
        )
    }

}
