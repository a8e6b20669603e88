/*
 * Calls the app's network clients directly for articles, the material tree and its packs, videos,
 * translation and dictionary, and the class-wide StubServerRule server answers them. Flow-based
 * clients are read with runBlocking and first(). Callback clients go through await, which hands
 * them a listener and waits until it is answered. Expected links are built from the stub.server
 * system property. Two tests change process state, the translate.apikey property and the stored
 * access token, and the key test restores its property in finally.
 */
package com.zaltabex.module_host

import android.net.Uri
import com.shangyi.lib_article.net.ArticleUtils
import com.zaltabex.libbasecoreui.StubServerRule
import com.zaltabex.waitFor
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.bean.DictWordForm
import com.zaltabex.module_host.repository.TranslateRepository
import com.zaltabex.module_host.utils.MaterialContentFetcher
import com.zaltabex.module_host.utils.MaterialUtils
import com.zenvatro.module_play_video.data.remote.model.VideoResponseListEntity
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The app's clients of the remote services, answered by the stand-in server from stubs/data. */
@RunWith(RobolectricTestRunner::class)
class RemoteClientsTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServerRule()
    }

    /**
     * A getter, so the property is read when a test uses it, and !! fails the test if it is unset.
     */
    private val stub get() = System.getProperty("stub.server")!!

    @Test
    fun articlesOfACategoryComeWithLinksToTheirPages() {
        // Only the flow's first emission is used; the articles must all be of the asked category
        // and link to pages on the stub server.
        val list = runBlocking { ArticleUtils.getArticleList("日语4").first() }
        assertEquals(listOf("日语4"), list.map { it.category }.distinct())
        assertEquals(listOf("日本文化", "入门必看"), list.map { it.keyword }.distinct())
        assertEquals("茶道：一碗茶里的待客之心", list[0].title)
        assertEquals("$stub/article/101.html", list[0].article_link)
    }

    @Test
    fun materialTreeLeadsToAPackThatIsUnpacked() {
        // single() fails unless the root list holds exactly one category.
        val root = runBlocking { MaterialUtils.getRootCategoryList().first() }.single()
        assertTrue(root.displayName().contains("英语资源"))
        // The children come back in this order; the first of them holds three files.
        val children = runBlocking { MaterialUtils.getChildCategoryByCategoryId(root.resolvedId()).first() }
        assertEquals(listOf("双语阅读", "今日短语", "一分钟英语", "双语视频"), children.map { it.displayName() })
        val files = runBlocking { MaterialUtils.getMaterialListByCategoryId(children[0].resolvedId()).first() }
        assertEquals(3, files.size)

        // Fetches the first file's pack by its zip path and gives its json text and unpacked audio
        // path.
        val bundle = runBlocking { MaterialContentFetcher.fetchBundle(files[0].zip_path!!) }
        assertTrue(bundle.jsonText.contains("\"title_en\":\"Beehives on city rooftops\""))
        // the pack's audio is unpacked to a local file and written into the json
        assertTrue(File(Uri.parse(bundle.videoPath).path!!).length() > 0)
        assertTrue(bundle.jsonText.contains("\"audio_url\":\"file:"))
    }

    @Test
    fun videoListsAndTheRealPathOfAVideoOfItsType() {
        val dir = await<VideoResponseListEntity> {
            VideoPlayList.getBsyVideoList("6a793e8701c1579258a21404", 200, it)
        }
        // The directory listing must hold these two vids in this order.
        assertEquals(listOf("bsy_v_002", "bsy_v_003"), dir.first!!.search_lists!!.map { it.vid })
        val playList = await { VideoPlayList.getPlayList("iqy_a_19rrh6pw81", it) }
        assertEquals("第1课 あ行とか行", playList.first!!.search_lists!![0].title)

        val context = RuntimeEnvironment.getApplication()
        // Type 1 has no such video, so the error comes back; type 0 gives the media link on the
        // stub server.
        assertEquals("no video bsy_v_002 of type 1", await<String> { VideoPlayList.getRealVideoPath(context, 1, "bsy_v_002", it) }.second)
        assertEquals("$stub/media/video/bsy_v_002.mp4", await<String> { VideoPlayList.getRealVideoPath(context, 0, "bsy_v_002", it) }.first)
    }

    @Test
    fun translationAndDictionaryLookup() {
        assertEquals("こんにちは、私は好き勉強日本語。", TranslateRepository.getTranslate("你好，我喜欢学习日语。", "zh", "jp"))

        // An inflected word resolves to its base form, with phonetics, meanings, forms, audio link
        // and tags.
        val result = runBlocking { TranslateRepository.lookupDict("gardens") }
        assertEquals("garden", result.word)
        assertEquals("/ˈɡɑːrdn/", result.phoneticUs)
        assertEquals(listOf("n. 花园; 菜园", "v. 从事园艺"), result.meanings)
        assertTrue(result.forms.contains(DictWordForm("过去式", "gardened")))
        assertEquals("$stub/media/tts/garden-uk.mp3", result.audioUk)
        assertEquals(listOf("小学", "初中", "CET4"), result.tags)
    }

    @Test
    fun blankKeysGiveTheCodesOwnError() {
        // clearProperty returns the old value, which finally puts back so later tests keep a key.
        val saved = System.clearProperty("translate.apikey")
        try {
            val e = runCatching { TranslateRepository.getTranslate("你好", "zh", "jp") }.exceptionOrNull()
            assertEquals("翻译密钥未初始化", e?.message)
        } finally {
            System.setProperty("translate.apikey", saved)
        }
    }

    @Test
    fun aBadTokenIsRefused() {
        // The token expires 60 000 ms from now, so the call goes ahead with it, and the server's
        // refusal becomes the exception message.
        MmkvUtils.save("baidu_mt_access_token", "not-a-token")
        MmkvUtils.save("baidu_mt_token_expire_at", System.currentTimeMillis() + 60_000)
        val e = runCatching { TranslateRepository.getTranslate("你好", "zh", "jp") }.exceptionOrNull()
        assertEquals("Access token invalid or no longer valid", e?.message)
    }

    /** Calls [call] with a listener and runs the main looper until it is answered: (data, error). */
    private fun <T> await(call: (BaseCallBackListener<T>) -> Unit): Pair<T?, String?> {
        // answer stays null until the listener runs, and waitFor returns it once it is non-null:
        // data first on success, error second on failure.
        var answer: Pair<T?, String?>? = null
        call(object : BaseCallBackListener<T>() {
            override fun onHandlerStart() {}
            override fun onSuccess(data: T) { answer = data to null }
            override fun onFailed(error: String) { answer = null to error }
        })
        return waitFor { answer }
    }
}
