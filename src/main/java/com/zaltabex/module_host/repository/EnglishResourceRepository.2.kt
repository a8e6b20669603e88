package com.zaltabex.module_host.repository

import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.EnglishVideoDetail
import com.zaltabex.module_host.bean.VideoScriptLine

/**
 * Single shared instance holding only fixed data built in code, so every caller sees the same
 * entries.
 */
object EnglishResourceRepository {

    // 维护英语视频详情Map
    private val videoDetailMap by lazy {
        // The lazy block runs once, on the first read of the map, and by default is synchronized
        // so concurrent first reads still build one map. mapOf gives a read-only map whose
        // iteration follows the listed order, -41 down to -45. A key written twice would silently
        // keep only the later entry, so new entries need a fresh key. Each key repeats the id
        // inside its own entry, and nothing ties the two together, so changing one means changing
        // the other. A lookup for an id not listed here returns null rather than throwing. Script
        // lines are numbered from 1 upward within each entry.
        mapOf(
            -41 to EnglishVideoDetail(
                id = -41,
                mtitle = "Clutch at straws 抓救命稻草",
                contentHtml = """
                    “Clutch at straws” 的字面意思是 “去抓救命稻草”。在日常生活中，人们用这个表达来形容某人在绝望中寻找解决方案，或者用站不住脚的论据拼命辩解。听节目，学习 “clutch at straws” 的用法。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。在每期节目中，我们都会介绍一个英语母语人士或讲英语流利的人会用到的表达。I'm Feifei, and I'm joined by Georgie.","大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。"),
                    VideoScriptLine(2, "Beth", "Hi everyone. Hi Feifei, how are you?", "大家好。嗨 Feifei，你好吗？"),
                    VideoScriptLine(3, "Feifei", "I'm very well, thank you Beth. In this programme, we are actually going to learn a word which I heard you use when you were talking about food. It was 'top-notch'.","我很好，谢谢 Beth。这期节目我们要学习一个我听你聊食物时说过的词：top-notch。")
                ),
                videoCoverUrl = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                ispx = "-41",
                videoTag = "双语视频"
            ),
            -42 to EnglishVideoDetail(
                id = -42,
                mtitle = "Dip your toe into 尝试，摸索",
                contentHtml = """
                    “Dip your toe into” 表示试探性地开始做某事。听节目，掌握这个地道表达。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "Hello and welcome to Authentic Real English from BBC Learning English. I'm Feifei, and I'm joined by Beth.","大家好，欢迎收听 BBC 英语教学的 “地道英语” 节目。我是 Feifei，Beth 和我一起主持。"),
                    VideoScriptLine(2, "Beth", "Hi everyone. Hi Feifei, how are you?", "大家好。嗨 Feifei，你好吗？"),
                    VideoScriptLine(3, "Feifei", "In this programme, we're going to look at the expression 'dip your toe into'.","这期节目我们要学习表达 “dip your toe into”。"),
                    VideoScriptLine(4, "Beth", "It means to try something carefully for the first time, without committing fully.","意思是第一次小心翼翼地尝试某事，但还没有完全投入。")
                ),
                videoCoverUrl = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoTag = "双语视频"
            ),
            -43 to EnglishVideoDetail(
                id = -43,
                mtitle = "Take the wheel 把持方向，担起责任",
                contentHtml = """
                    “Take the wheel” 本义是 “握住方向盘”，也常比喻接手掌控局面、担起责任。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "Today we look at the expression 'take the wheel'.","今天我们来学习表达 “take the wheel”。"),
                    VideoScriptLine(2, "Beth", "It means to take control of a situation or responsibility.","意思是接手掌控局面，或承担起责任。")
                ),
                videoCoverUrl = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoTag = "双语视频"
            ),
            -44 to EnglishVideoDetail(
                id = -44,
                mtitle = "Top-notch 顶呱呱",
                contentHtml = """
                    “Top-notch” 表示质量极高、非常优秀，常用来形容人、服务或产品。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "In this programme, we are going to learn the word 'top-notch'.","这期节目我们要学习单词 top-notch。"),
                    VideoScriptLine(2, "Beth", "It means excellent or of the highest quality.","意思是顶呱呱、质量非常高。")
                ),
                videoCoverUrl = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoTag = "双语视频"
            ),
            -45 to EnglishVideoDetail(
                id = -45,
                mtitle = "Find your groove 找到你的节奏",
                contentHtml = """
                    “Find your groove” 表示找到最适合自己的节奏或状态，进入顺畅的工作/学习状态。
                """.trimIndent(),
                scripts = listOf(
                    VideoScriptLine(1, "Feifei", "Today we're looking at the phrase 'find your groove'.","今天我们来学习短语 find your groove。"),
                    VideoScriptLine(2, "Beth", "It means to discover the routine or rhythm that works best for you.","意思是找到最适合自己的节奏或状态。")
                ),
                videoCoverUrl = R.drawable.img_home_minute,
                videoUrl = "http://video.example/android-static/app-static/2022-01-08/ERJ7YJQDNXBD7RMYAANHY9ENDQD3ABYL.mp4",
                videoTag = "双语视频"
            )
        )
    }
}
