/*
 * Shows the user's collected articles, short videos and words as three list pages in a ViewPager,
 * reloading every list from its store on each resume. The page views are inflated in
 * onViewCreated, bound to their adapters and handed to a PagerAdapter that attaches those same
 * View objects, while tab styling follows the selected page. A delete first goes through a
 * confirmation dialog, then removes the entry from its store and its adapter row, and switches the
 * empty placeholder if needed. Tapping an article or video opens a detail screen through
 * AdUtil.clickAdAndPay, and tapping a word opens the DictLookupBinder sheet, whose collect changes
 * reload the word list.
 */
package com.zaltabex.module_host.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.EnglishVideoDetailActivity
import com.zaltabex.module_host.activity.MinuteDetailActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.adapter.CollectCardAdapter
import com.zaltabex.module_host.adapter.CollectWordAdapter
import com.zaltabex.module_host.bean.CollectedArticle
import com.zaltabex.module_host.bean.CollectedVideo
import com.zaltabex.module_host.bean.CollectedWord
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.PhraseDetail
import com.zaltabex.module_host.databinding.FragmentCollectBinding
import com.zaltabex.module_host.repository.ArticleCollectStore
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.repository.VideoCollectStore
import com.zaltabex.module_host.repository.WordCollectStore
import com.zaltabex.module_host.utils.DictLookupBinder
import com.zaltabex.module_host.widget.CollectSwipeLayout
import com.shangyi.lib_article.net.ArticleUtils

/**
 * 收藏：文章 / 短视频 / 单词 三页签 ViewPager。
 * 删除收藏前弹确认框；文章/视频点击打开对应详情；单词点击整卡触发词典。
 */
class CollectFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root each time and
     * views, listeners and adapters set on it survive a view recreation.
     */
    private val binding by lazy { FragmentCollectBinding.inflate(layoutInflater) }

    /**
     * Page roots stay null until onViewCreated runs; bindPage and bindEmpty return early on null.
     */
    private var articlePage: View? = null
    private var videoPage: View? = null
    private var wordPage: View? = null

    /**
     * Only the most recently created player is held here; the player's listeners compare
     * themselves with this field to decide whether they still own it.
     */
    private var audioPlayer: MediaPlayer? = null

    /**
     * The first access is the onCollectChanged assignment in onViewCreated, so the fragment must
     * be attached by then because requireActivity is called here.
     */
    private val dictBinder by lazy {
        DictLookupBinder(
            activity = requireActivity(),
            scope = lifecycleScope,
            sheetMask = binding.dictOverlay.flDictMask,
            dictSheet = binding.dictOverlay.llDictSheet,
            tvWord = binding.dictOverlay.dictSheetContent.tvDictWord,
            tvUs = binding.dictOverlay.dictSheetContent.tvDictUs,
            tvUk = binding.dictOverlay.dictSheetContent.tvDictUk,
            tvUsLabel = binding.dictOverlay.dictSheetContent.tvDictUsLabel,
            tvUkLabel = binding.dictOverlay.dictSheetContent.tvDictUkLabel,
            ivUs = binding.dictOverlay.dictSheetContent.ivDictUs,
            ivUk = binding.dictOverlay.dictSheetContent.ivDictUk,
            llMeanings = binding.dictOverlay.dictSheetContent.llDictMeanings,
            llForms = binding.dictOverlay.dictSheetContent.llDictForms,
            vTagDivider = binding.dictOverlay.dictSheetContent.vDictTagDivider,
            llTags = binding.dictOverlay.dictSheetContent.llDictTags,
            llCollect = binding.dictOverlay.dictSheetContent.llDictCollect,
            tvCollect = binding.dictOverlay.dictSheetContent.tvDictCollect,
        )
    }

    /**
     * Both card adapters pass the tapped item to their delete callback; videos hide the secondary
     * line, and their items carry an empty secondaryTitle anyway.
     */
    private val articleAdapter by lazy { CollectCardAdapter(hideSecondary = false, ::onArticleDeleted) }
    private val videoAdapter by lazy { CollectCardAdapter(hideSecondary = true, ::onVideoDeleted) }
    /**
     * The second lambda plays the word's US pronunciation URL through playAudio.
     */
    private val wordAdapter by lazy { CollectWordAdapter(::onWordDeleted) { playAudio(it.audioUs) } }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab indexes 0, 1 and 2 must match the order used by pageAt.
        binding.tvTabArticle.setOnClickListener { binding.vpCollect.currentItem = 0 }
        binding.tvTabVideo.setOnClickListener { binding.vpCollect.currentItem = 1 }
        binding.tvTabWord.setOnClickListener { binding.vpCollect.currentItem = 2 }

        // Fresh page views are created for every view creation and replace the previous ones, then
        // each is rebound to the same adapter instance.
        articlePage = inflatePage(layoutInflater)
        videoPage = inflatePage(layoutInflater)
        wordPage = inflatePage(layoutInflater)
        bindPage(articlePage, articleAdapter)
        bindPage(videoPage, videoAdapter)
        bindPage(wordPage, wordAdapter)

        articleAdapter.setOnItemClickListener { _, _, position -> openArticle(articleAdapter.getItem(position)) }
        videoAdapter.setOnItemClickListener { _, _, position -> openVideo(videoAdapter.getItem(position)) }
        // A tap anywhere on a word card looks up that card's word text in the dictionary sheet.
        wordAdapter.setOnItemClickListener { _, _, position -> dictBinder.lookup(wordAdapter.getItem(position).word) }

        binding.dictOverlay.flDictMask.setOnClickListener { dictBinder.hide() }
        // An empty listener makes the sheet clickable, so its own onTouchEvent consumes
        // ACTION_DOWN and the touch listener from bindDictSwipeDismiss keeps receiving the rest of
        // the gesture.
        binding.dictOverlay.llDictSheet.setOnClickListener { }
        bindDictSwipeDismiss()
        // Collecting or uncollecting from the dictionary sheet reloads the whole word list, so the
        // page reflects the change at once.
        dictBinder.onCollectChanged = { _, _ -> reloadWords() }

        // With three pages, a limit of 2 keeps every page attached whichever one is selected.
        binding.vpCollect.offscreenPageLimit = 2
        binding.vpCollect.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            // Each page's key object is the page View itself, as returned by instantiateItem.
            override fun isViewFromObject(v: View, any: Any) = v === any
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page must exist by the time the pager lays out; it is detached from any
                // earlier parent first, because addView throws when a View already has a parent.
                val page = pageAt(position)!!
                (page.parent as? ViewGroup)?.removeView(page)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        // The binding outlives the view, so the listener of an earlier view is removed first.
        binding.vpCollect.clearOnPageChangeListeners()
        binding.vpCollect.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Changing pages closes any swiped-open row so no delete button stays revealed.
                CollectSwipeLayout.closeOpened()
                refreshTabs(position)
            }
        })
        // The tabs are styled for the first page directly, without waiting for a page-change
        // event.
        refreshTabs(0)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads all three lists, so collection changes made on detail screens
        // appear on return.
        reloadAll()
    }

    override fun onDestroyView() {
        // Closes the open swipe row, frees the player and hides the dictionary sheet before the
        // view goes away.
        CollectSwipeLayout.closeOpened()
        audioPlayer?.release()
        audioPlayer = null
        dictBinder.hide()
        super.onDestroyView()
    }

    /**
     * With attachToRoot false, the pager only supplies layout params; the PagerAdapter adds the
     * page later.
     */
    private fun inflatePage(inflater: LayoutInflater): View =
        inflater.inflate(R.layout.page_collect_list, binding.vpCollect, false)

    private fun bindPage(page: View?, adapter: RecyclerView.Adapter<*>) {
        // A missing page or missing list view leaves that page unbound without an error.
        val rv = page?.findViewById<RecyclerView>(R.id.rv_collect) ?: return
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Starting a drag closes the swiped-open row, so scrolling never happens with a
                // delete button showing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) CollectSwipeLayout.closeOpened()
            }
        })
    }

    private fun reloadAll() {
        reloadArticles()
        reloadVideos()
        reloadWords()
    }

    private fun reloadArticles() {
        // A mutable copy is passed because the adapter later removes rows from it in place.
        val list = ArticleCollectStore.list().map { it.toHomeItem() }.toMutableList()
        articleAdapter.setNewInstance(list)
        bindEmpty(articlePage, list.isEmpty())
    }

    private fun reloadVideos() {
        val list = VideoCollectStore.list().map { it.toHomeItem() }.toMutableList()
        videoAdapter.setNewInstance(list)
        bindEmpty(videoPage, list.isEmpty())
    }

    private fun reloadWords() {
        val list = WordCollectStore.list().toMutableList()
        wordAdapter.setNewInstance(list)
        bindEmpty(wordPage, list.isEmpty())
    }

    /**
     * Shows exactly one of the list and the ll_empty placeholder.
     */
    private fun bindEmpty(page: View?, empty: Boolean) {
        if (page == null) return
        page.findViewById<View>(R.id.rv_collect).visibility = if (empty) View.GONE else View.VISIBLE
        page.findViewById<View>(R.id.ll_empty).visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun refreshTabs(position: Int) {
        styleTab(binding.tvTabArticle, position == 0)
        styleTab(binding.tvTabVideo, position == 1)
        styleTab(binding.tvTabWord, position == 2)
    }

    private fun styleTab(tab: TextView, selected: Boolean) {
        if (selected) tab.setBackgroundResource(R.drawable.bg_collect_tab) else tab.background = null
        // 0xFF8B8B8B is a Long literal in Kotlin because it exceeds Int.MAX_VALUE; toInt keeps the
        // same ARGB bits for the unselected grey.
        tab.setTextColor(if (selected) Color.BLACK else 0xFF8B8B8B.toInt())
    }

    // ---------------- 删除（带确认弹窗） ----------------

    private fun onArticleDeleted(item: HomeEnArticleItem) {
        // The store and the list change only after the user confirms; the row is matched by
        // article id.
        confirmRemove {
            ArticleCollectStore.remove(item.article.id)
            ToastUtils.showShort("已取消收藏")
            removeCard(articleAdapter, articlePage) { it.article.id == item.article.id }
        }
    }

    private fun onVideoDeleted(item: HomeEnArticleItem) {
        confirmRemove {
            VideoCollectStore.remove(item.article.id)
            ToastUtils.showShort("已取消收藏")
            removeCard(videoAdapter, videoPage) { it.article.id == item.article.id }
        }
    }

    private fun onWordDeleted(word: CollectedWord) {
        confirmRemove {
            WordCollectStore.remove(word.word)
            ToastUtils.showShort("已取消收藏")
            val data = wordAdapter.data
            // The adapter row is found ignoring case, while the store removal above uses the word
            // as given.
            val index = data.indexOfFirst { it.word.equals(word.word, ignoreCase = true) }
            if (index >= 0) wordAdapter.removeAt(index)
            bindEmpty(wordPage, wordAdapter.data.isEmpty())
        }
    }

    /**
     * Cancel, confirm, an outside tap and back all close the swiped-open row; only confirm runs
     * onConfirm, after the dialog is dismissed.
     */
    private fun confirmRemove(onConfirm: () -> Unit) {
        val dialog = Dialog(requireContext(), com.zaltabex.libbasecoreui.R.style.StyleBaseDialog)
        dialog.setContentView(R.layout.dialog_collect_confirm)
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
            CollectSwipeLayout.closeOpened()
        }
        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            CollectSwipeLayout.closeOpened()
            onConfirm()
        }
        dialog.setOnCancelListener { CollectSwipeLayout.closeOpened() }
        dialog.show()
        // The width is set after show(), at 78% of the screen; for example, 1080 px wide gives
        // (1080 × 0.78).toInt() = 842 px.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.78f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun removeCard(
        adapter: CollectCardAdapter, page: View?, predicate: (HomeEnArticleItem) -> Boolean,
    ) {
        // Only the first matching row is removed, and the placeholder is then re-evaluated from
        // what remains.
        val index = adapter.data.indexOfFirst(predicate)
        if (index >= 0) adapter.removeAt(index)
        bindEmpty(page, adapter.data.isEmpty())
    }

    // ---------------- 词典 ----------------

    @SuppressLint("ClickableViewAccessibility")
    private fun bindDictSwipeDismiss() {
        // startY lives in the listener's closure, so it carries from ACTION_DOWN to the later UP
        // or CANCEL.
        var startY = 0f
        binding.dictOverlay.llDictSheet.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startY = event.rawY
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val scrollY = binding.dictOverlay.dictSheetContent.svDictBody.scrollY
                    // The sheet hides only when its body is scrolled to the top and the finger
                    // moved down more than 96 raw pixels, so down at 500 and up at 620 (120) hides
                    // it, while up at 580 (80) does not; every other case returns false and leaves
                    // the touch unconsumed.
                    if (scrollY <= 0 && event.rawY - startY > 96f) {
                        dictBinder.hide()
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
    }

    private fun playAudio(url: String) {
        // A blank URL shows a toast and leaves any current player untouched.
        if (url.isBlank()) { ToastUtils.showShort("暂无发音"); return }
        runCatching {
            // Any earlier player is stopped, with a failing stop ignored, and then released before
            // a new one replaces it.
            audioPlayer?.runCatching { if (isPlaying) stop() }
            audioPlayer?.release()
            audioPlayer = MediaPlayer()
            audioPlayer!!.apply {
                setDataSource(url)
                // These identity checks keep a player that a newer tap has replaced from starting,
                // and keep a finishing old player from clearing the newer field.
                setOnPreparedListener { if (audioPlayer === it) it.start() }
                setOnCompletionListener { it.release(); if (audioPlayer === it) audioPlayer = null }
                setOnErrorListener { mp, _, _ ->
                    mp.release(); if (audioPlayer === mp) audioPlayer = null
                    ToastUtils.showShort("发音播放失败"); true
                }
                // Preparation is asynchronous and playback starts in the prepared listener; an
                // exception thrown while setting up here goes to onFailure, which releases the
                // player.
                prepareAsync()
            }
        }.onFailure {
            audioPlayer?.release(); audioPlayer = null
            ToastUtils.showShort("发音播放失败")
        }
    }

    // ---------------- 打开详情 ----------------

    // tagType：0 未设置，1 双语精读，2 今日短语，3 一分钟英语
    private fun openArticle(item: HomeEnArticleItem) {
        // The stored record supplies the tag type, source, examples and explanation that the list
        // item lacks.
        val collected = ArticleCollectStore.list().find { it.id == item.article.id }
        // A non-zero tagType on the item decides first; otherwise a missing record or a zero
        // record tagType falls back to text, where a record with a blank source and an item tag of
        // "双语精读" counts as bilingual; otherwise the record's tagType decides.
        val isBilingual = when {
            item.tagType != 0 -> item.tagType == HomeEnArticleItem.TAG_BILINGUAL
            collected == null || collected.tagType == 0 ->
                (collected?.source.orEmpty().ifBlank { item.tag }).contains("双语")
            else -> collected.tagType == HomeEnArticleItem.TAG_BILINGUAL
        }
        if (isBilingual) {
            AdUtil.clickAdAndPay(requireActivity(), 2) { BilingualDetailActivity.start(requireActivity(), item) }
        } else {
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                val examples = collected?.examples
                val explanation = collected?.explanation
                // With no record, or a record that has neither examples nor explanation, the
                // phrase screen is built from the list item; otherwise a PhraseDetail is built
                // from the stored fields, with the source defaulting to "今日短语".
                if (collected == null || (examples.isNullOrEmpty() && explanation.isNullOrBlank())) {
                    PhraseDetailActivity.start(requireActivity(), item)
                } else {
                    PhraseDetailActivity.start(requireActivity(), PhraseDetail(
                        id = collected.id,
                        english = collected.titleEn.orEmpty(),
                        chinese = collected.titleCn.orEmpty(),
                        explanation = explanation.orEmpty(),
                        examples = examples.orEmpty(),
                        coverUrl = collected.coverUrl,
                        coverRes = collected.coverRes,
                        source = collected.source.orEmpty().ifBlank { "今日短语" },
                        payloadJson = collected.payload.orEmpty(),
                        materialLink = collected.articleLink.orEmpty(),
                    ))
                }
            }
        }
    }

    private fun openVideo(item: HomeEnArticleItem) {
        // TAG_MINUTE videos open MinuteDetailActivity and every other video opens
        // EnglishVideoDetailActivity; the two paths pass different numbers to clickAdAndPay.
        if (item.tagType == HomeEnArticleItem.TAG_MINUTE) {
            AdUtil.clickAdAndPay(requireActivity(), 2) { MinuteDetailActivity.start(requireActivity(), item) }
        } else {
            AdUtil.clickAdAndPay(requireActivity(), 3) { EnglishVideoDetailActivity.start(requireActivity(), item) }
        }
    }

    // ---------------- 模型转换 ----------------

    private fun CollectedArticle.toHomeItem(): HomeEnArticleItem {
        val src = source.orEmpty()
        // A stored non-zero tagType wins; otherwise a source containing "双语" gives TAG_BILINGUAL,
        // so tagType 0 with source "" gives TAG_PHRASE.
        val tag = when {
            tagType != 0 -> tagType
            src.contains("双语") -> HomeEnArticleItem.TAG_BILINGUAL
            else -> HomeEnArticleItem.TAG_PHRASE
        }
        val cover = EnglishResourceRepository.resolveCoverUrl(id, tag, coverUrl)
        val coverRes = EnglishResourceRepository.resolveCoverRes(id, tag)
        // The payload is carried in keyword and the English title in remark, with create_time
        // empty and status 1.
        val article = ArticleUtils.Article(
            article_link = articleLink.orEmpty(),
            category = src,
            cover = cover,
            create_time = "",
            id = id,
            keyword = payload.orEmpty(),
            remark = titleEn.orEmpty(),
            status = 1,
            title = titleCn.orEmpty(),
        )
        // A blank source gets a default label from the derived tag, for example "今日短语" for
        // TAG_PHRASE.
        return HomeEnArticleItem(
            article = article,
            primaryTitle = titleCn.orEmpty(),
            secondaryTitle = titleEn.orEmpty(),
            tag = src.ifBlank {
                if (tag == HomeEnArticleItem.TAG_PHRASE) "今日短语" else "双语精读"
            },
            tagType = tag,
            viewCount = EnglishResourceRepository.viewCountOf(id),
            coverRes = coverRes,
        )
    }

    private fun CollectedVideo.toHomeItem(): HomeEnArticleItem {
        val tag = resolvedTagType()
        val cover = EnglishResourceRepository.resolveCoverUrl(id, tag, coverUrl)
        val coverRes = EnglishResourceRepository.resolveCoverRes(id, tag)
        // The link prefers materialLink and falls back to videoUrl; keyword keeps the payload only
        // when its trimmed text starts with "{", so for example "  {…" is kept, while an empty
        // payload is replaced by videoId.
        val article = ArticleUtils.Article(
            article_link = materialLink.orEmpty().ifBlank { videoUrl.orEmpty() },
            category = source.orEmpty(),
            cover = cover,
            create_time = "",
            id = id,
            keyword = if (payload.orEmpty().trim().startsWith("{")) payload.orEmpty() else videoId.orEmpty(),
            remark = explanation.orEmpty(),
            status = 1,
            title = titleCn.orEmpty(),
        )
        // The secondary title is left empty, which suits the video adapter that hides that line.
        return HomeEnArticleItem(
            article = article,
            primaryTitle = titleCn.orEmpty(),
            secondaryTitle = "",
            tag = source.orEmpty().ifBlank {
                if (tag == HomeEnArticleItem.TAG_MINUTE) "一分钟英语" else "双语视频"
            },
            tagType = tag,
            viewCount = EnglishResourceRepository.viewCountOf(id),
            coverRes = coverRes,
        )
    }

    /**
     * Any position other than 0 or 1 maps to the word page; the pager only asks for positions 0 to
     * 2.
     */
    private fun pageAt(position: Int): View? = when (position) {
        0 -> articlePage
        1 -> videoPage
        else -> wordPage
    }
}
