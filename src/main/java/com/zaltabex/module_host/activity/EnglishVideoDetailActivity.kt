/*
 * Shows one bilingual video lesson: a video player with two mirrored seek bars, a speed popup and
 * a hand-off to a fullscreen player, above script lines whose Chinese text can be opened per line
 * or all at once, with word look-up on the English text. start() flattens a list item into Intent
 * extras. onCreate rebuilds an item from those extras, resolves its detail in a lifecycle
 * coroutine, may take a video path from a zip bundle, then binds the text and loads the video.
 * While playing, a one-second main-thread ticker copies the position into both bars and all time
 * labels. The ticker stops on pause, drag, completion, onPause and destroy.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.CollectedVideo
import com.zaltabex.module_host.bean.EnglishVideoDetail
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.databinding.ActivityEnglishVideoDetailBinding
import com.zaltabex.module_host.databinding.IncludeDictLookupOverlayBinding
import com.zaltabex.module_host.databinding.IncludeDictSheetContentBinding
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.repository.VideoCollectStore
import com.zaltabex.module_host.utils.DictLookupBinder
import com.zaltabex.module_host.utils.EnglishWordSelectHelper
import com.zaltabex.module_host.utils.MaterialContentFetcher
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import com.shangyi.lib_article.net.ArticleUtils
import java.util.Locale
import kotlinx.coroutines.launch

class EnglishVideoDetailActivity : BaseActivity() {

    /**
     * Extra keys written by start and read back by readItem, onCreate and loadVideoResource; both
     * sides must use the same constants.
     */
    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COVER = "cover"
        private const val EXTRA_COVER_RES = "cover_res"
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_VIDEO_ID = "video_id"
        private const val EXTRA_LINK = "link"
        private const val EXTRA_PAYLOAD = "payload"
        private const val EXTRA_REMARK = "remark"
        private const val EXTRA_PLACEHOLDER = "placeholder"

        /**
         * Prefers values from the repository's detail and falls back to the item's article fields,
         * so the screen can rebuild the item without receiving the object itself.
         */
        fun start(context: Context, item: HomeEnArticleItem) {
            val detail = EnglishResourceRepository.videoDetailOf(item)
            // The detail's video URL wins. Otherwise the article link is used only if the
            // repository treats it as playable media, and an empty string is sent if it does not.
            val video = detail.videoUrl.ifBlank {
                item.article.article_link.takeIf { EnglishResourceRepository.isPlayableMediaUrl(it) }.orEmpty()
            }
            val keyword = item.article.keyword.orEmpty()
            // A keyword whose trimmed text begins with an opening brace is passed on as an inline
            // JSON payload. Any other keyword, including an empty one, is replaced by the detail's
            // payload JSON.
            val payload = keyword
                .takeIf { it.trim().startsWith("{") }
                ?: detail.payloadJson
            val link = detail.materialLink.ifBlank { item.article.article_link }
            context.startActivity(
                Intent(context, EnglishVideoDetailActivity::class.java).apply {
                    putExtra(EXTRA_ID, detail.id)
                    putExtra(EXTRA_TITLE, detail.title.ifBlank { item.primaryTitle })
                    putExtra(EXTRA_COVER, item.article.cover ?: detail.coverUrl)
                    // A cover resource is sent only when the article has no cover URL. 0 means
                    // none and makes bindContent use its default image.
                    putExtra(EXTRA_COVER_RES, if (item.article.cover.isNullOrBlank()) detail.coverRes else 0)
                    putExtra(EXTRA_VIDEO, video)
                    putExtra(EXTRA_VIDEO_ID, detail.videoId)
                    putExtra(EXTRA_LINK, link)
                    putExtra(EXTRA_PAYLOAD, payload)
                    putExtra(EXTRA_REMARK, item.article.remark.orEmpty().ifBlank { detail.explanation })
                    putExtra(EXTRA_PLACEHOLDER, item.isPlaceholder)
                }
            )
        }
    }

    /**
     * The first access is setContentView in onCreate, after the activity's layoutInflater is
     * available.
     */
    private val binding by lazy { ActivityEnglishVideoDetailBinding.inflate(layoutInflater) }
    private val dictOverlay: IncludeDictLookupOverlayBinding get() = binding.dictOverlay
    private val dictContent: IncludeDictSheetContentBinding get() = dictOverlay.dictSheetContent

    /**
     * Assigned only inside the onCreate coroutine. Click handlers that read it check isInitialized
     * first, because a tap can arrive before resolution finishes.
     */
    private lateinit var currentDetail: EnglishVideoDetail
    /**
     * Set by the VideoView prepared callback and cleared in onDestroy. While it is null,
     * applySpeed has no player to act on.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True from the prepared callback until an error or a new prepareVideo call. togglePlay uses
     * it to tell a queued start from a real one.
     */
    private var prepared = false
    /**
     * Set while a seek bar is touched, so the ticker does not overwrite the bar the user is
     * dragging.
     */
    private var dragging = false
    private var collected = false
    private var speed = 1f
    /**
     * In global mode, every line with a translation is open unless its id is in
     * collapsedInGlobalIds. Otherwise a line is open only if its id is in expandedLineIds.
     */
    private var globalBilingual = false
    private val expandedLineIds = mutableSetOf<Int>()
    private val collapsedInGlobalIds = mutableSetOf<Int>()
    /**
     * Filled together in bindScripts, so index i in scriptViews and in scriptHolders refers to the
     * same row, in script order.
     */
    private val scriptViews = mutableListOf<View>()
    private val scriptHolders = mutableListOf<ScriptHolder>()
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every second until removed. Every path that stops playback removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            syncProgress()
            progressHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Caches the views of one inflated script row under its line id, so refreshScriptUi can
     * restyle rows without new view lookups.
     */
    private data class ScriptHolder(
        val id: Int,
        val view: View,
        val tvCharacter: TextView,
        val tvEn: TextView,
        val tvCn: TextView,
        val ivYi: ImageView
    )

    /**
     * Created on first use because it needs the overlay views; at the latest, this happens when
     * wordSelectHelper is built.
     */
    private val dictBinder: DictLookupBinder by lazy {
        DictLookupBinder(
            activity = this,
            scope = lifecycleScope,
            sheetMask = dictOverlay.flDictMask,
            dictSheet = dictOverlay.llDictSheet,
            tvWord = dictContent.tvDictWord,
            tvUs = dictContent.tvDictUs,
            tvUk = dictContent.tvDictUk,
            tvUsLabel = dictContent.tvDictUsLabel,
            tvUkLabel = dictContent.tvDictUkLabel,
            ivUs = dictContent.ivDictUs,
            ivUk = dictContent.ivDictUk,
            llMeanings = dictContent.llDictMeanings,
            llForms = dictContent.llDictForms,
            vTagDivider = dictContent.vDictTagDivider,
            llTags = dictContent.llDictTags,
            llCollect = dictContent.llDictCollect,
            tvCollect = dictContent.tvDictCollect
        )
    }

    /**
     * Built in onCreate, then attached to every English line in bindScripts, where it passes
     * selected words to dictBinder.
     */
    private val wordSelectHelper: EnglishWordSelectHelper by lazy {
        EnglishWordSelectHelper(
            activity = this,
            root = dictOverlay.root,
            actionBar = dictOverlay.llWordAction,
            tvLookup = dictOverlay.tvWordLookup,
            tvCopy = dictOverlay.tvWordCopy,
            tvCancel = dictOverlay.tvWordCancel,
            dictBinder = dictBinder,
            scrollView = binding.svContent,
            actionMask = dictOverlay.vWordActionMask
        )
    }

    /**
     * Click handlers and idle icons are set synchronously so the screen responds at once.
     * Everything that needs the resolved detail runs later, in the coroutine.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        initActions()
        wordSelectHelper // 提前初始化取词助手
        refreshPlayIcons(false)
        refreshModeIcon()

        // The order inside matters: the video URL is settled first, then the collect state, then
        // an optional zip fetch. Only after that are the text bound and the video loaded.
        lifecycleScope.launch {
            currentDetail = resolveDetail()
            val videoExtra = intent.getStringExtra(EXTRA_VIDEO).orEmpty()
            // The URL extra is used only if the resolved detail has no URL and the extra passes
            // the playable-media check.
            if (currentDetail.videoUrl.isBlank() && EnglishResourceRepository.isPlayableMediaUrl(videoExtra)) {
                currentDetail = currentDetail.copy(videoUrl = videoExtra)
            }
            collected = VideoCollectStore.contains(currentDetail.id)
            refreshCollectIcon()
            val materialLink = currentDetail.materialLink.ifBlank {
                intent.getStringExtra(EXTRA_LINK).orEmpty()
            }
            // The zip bundle is fetched only as a last resort: no playable URL, no backend id, and
            // a link containing ".zip" in any letter case. Its video path is adopted only if it is
            // playable too; otherwise loadVideoResource falls through to its later cases.
            if (!EnglishResourceRepository.isPlayableMediaUrl(currentDetail.videoUrl) &&
                !EnglishResourceRepository.isBackendVideoId(currentDetail.videoId) &&
                materialLink.contains(".zip", ignoreCase = true)
            ) {
                val bundle = MaterialContentFetcher.fetchBundle(materialLink)
                val zipVideo = bundle.videoPath.trim()
                    .takeIf { EnglishResourceRepository.isPlayableMediaUrl(it) }.orEmpty()
                if (zipVideo.isNotBlank()) {
                    currentDetail = currentDetail.copy(videoUrl = zipVideo)
                }
            }
            bindContent(currentDetail)
            loadVideoResource()
        }
    }

    private suspend fun resolveDetail(): EnglishVideoDetail {
        return EnglishResourceRepository.resolveVideoDetail(readItem())
    }

    /**
     * Rebuilds a list item from the extras, so the repository resolves it the same way as an item
     * from a list. Missing extras become 0, false or empty strings.
     */
    private fun readItem(): HomeEnArticleItem {
        val id = intent.getIntExtra(EXTRA_ID, 0)
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()
        val video = intent.getStringExtra(EXTRA_VIDEO).orEmpty()
        val payload = intent.getStringExtra(EXTRA_PAYLOAD).orEmpty()
        var link = intent.getStringExtra(EXTRA_LINK).orEmpty()
        // Links containing .zip or .json are kept as they are, and any other link is filled only
        // when blank. With a JSON payload the fallback is the video URL; otherwise it is the video
        // URL, then the video id. For example, a blank link with a blank video URL and a non-blank
        // video id gives the id as the link.
        if (!link.contains(".zip", true) && !link.contains(".json", true)) {
            link = when {
                payload.trim().startsWith("{") -> link.ifBlank { video }
                else -> link.ifBlank { video.ifBlank { videoId } }
            }
        }
        return HomeEnArticleItem(
            ArticleUtils.Article(
                link,
                "双语视频",
                intent.getStringExtra(EXTRA_COVER),
                "",
                id,
                payload.ifBlank { videoId },
                intent.getStringExtra(EXTRA_REMARK).orEmpty(),
                1,
                intent.getStringExtra(EXTRA_TITLE)
            ),
            intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            "",
            EnglishResourceRepository.EnSection.VIDEO.displayName,
            HomeEnArticleItem.TAG_VIDEO,
            0,
            intent.getIntExtra(EXTRA_COVER_RES, 0),
            intent.getBooleanExtra(EXTRA_PLACEHOLDER, false)
        )
    }

    private fun bindContent(detail: EnglishVideoDetail) {
        binding.tvTitle.text = detail.title
        binding.tvIntroTitle.text = detail.title
        binding.tvIntro.text = detail.explanation
        // Cover order: a non-blank URL loaded by Glide with the default placeholder, then a
        // non-zero drawable resource, then the default drawable.
        if (!detail.coverUrl.isNullOrBlank()) {
            Glide.with(this).load(detail.coverUrl).placeholder(R.drawable.img_minute_cover).into(binding.ivCover)
        } else if (detail.coverRes != 0) {
            binding.ivCover.setImageResource(detail.coverRes)
        } else {
            binding.ivCover.setImageResource(R.drawable.img_minute_cover)
        }
        bindScripts(detail)
    }

    /**
     * Rebuilds the rows from scratch, clearing both holder lists so they stay in step with the
     * views. The expansion sets are keyed by line id and are not cleared here.
     */
    private fun bindScripts(detail: EnglishVideoDetail) {
        binding.llScripts.removeAllViews()
        scriptViews.clear()
        scriptHolders.clear()
        val inflater = LayoutInflater.from(this)
        // Margins are given in dp and converted to pixels here; at density 3.0, the first row gets
        // 54 px and each later row gets 90 px.
        val marginPx = (30 * resources.displayMetrics.density).toInt()
        val firstMarginPx = (18 * resources.displayMetrics.density).toInt()
        detail.scripts.forEachIndexed { index, line ->
            val view = inflater.inflate(R.layout.item_video_script, binding.llScripts, false)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = if (index == 0) firstMarginPx else marginPx
            view.layoutParams = lp
            val tvCharacter = view.findViewById<TextView>(R.id.tv_character)
            val llEn = view.findViewById<View>(R.id.ll_en)
            val tvEn = view.findViewById<TextView>(R.id.tv_en)
            val tvCn = view.findViewById<TextView>(R.id.tv_cn)
            val ivYi = view.findViewById<ImageView>(R.id.iv_yi)
            val lpEn = llEn.layoutParams as LinearLayout.LayoutParams
            // With no speaker name, the name view is removed and the English block loses its 4 dp
            // top gap.
            if (line.character.trim().isBlank()) {
                tvCharacter.visibility = View.GONE
                lpEn.topMargin = 0
            } else {
                tvCharacter.visibility = View.VISIBLE
                tvCharacter.text = line.character.trim()
                tvCharacter.typeface = Typeface.DEFAULT
                lpEn.topMargin = (4 * resources.displayMetrics.density).toInt()
            }
            tvEn.text = line.textEn.trim()
            tvCn.text = line.textCn.trim()
            // Line counts are not capped and ellipsizing is off, so long lines wrap in full.
            tvEn.maxLines = Int.MAX_VALUE
            tvCn.maxLines = Int.MAX_VALUE
            tvEn.ellipsize = null
            tvCn.ellipsize = null
            tvCharacter.maxLines = Int.MAX_VALUE
            // Word selection works on the trimmed text, which is the same string shown in tvEn.
            wordSelectHelper.attach(tvEn, line.textEn.trim())
            ivYi.setOnClickListener { toggleScriptLine(line.id) }
            binding.llScripts.addView(view)
            scriptViews.add(view)
            scriptHolders.add(ScriptHolder(line.id, view, tvCharacter, tvEn, tvCn, ivYi))
        }
        refreshScriptUi()
    }

    /**
     * Only the set for the current mode is touched, so a line's state in the other mode is left
     * unchanged.
     */
    private fun toggleScriptLine(id: Int) {
        if (globalBilingual) {
            if (collapsedInGlobalIds.contains(id)) {
                collapsedInGlobalIds.remove(id)
            } else {
                collapsedInGlobalIds.add(id)
            }
        } else {
            if (expandedLineIds.contains(id)) {
                expandedLineIds.remove(id)
            } else {
                expandedLineIds.add(id)
            }
        }
        refreshScriptUi()
    }

    /**
     * Switching on opens every translated line. Switching off also clears the per-line choices, so
     * all lines return to closed.
     */
    private fun toggleGlobalMode() {
        globalBilingual = !globalBilingual
        collapsedInGlobalIds.clear()
        if (!globalBilingual) {
            expandedLineIds.clear()
        }
        refreshModeIcon()
        refreshScriptUi()
    }

    private fun refreshModeIcon() {
        binding.ivMode.setImageResource(
            if (globalBilingual) R.drawable.ic_video_mode_on else R.drawable.ic_video_mode
        )
        binding.ivMode.alpha = 1f
    }

    /**
     * Rows whose Chinese text is blank after trimming lose both the toggle icon and the
     * translation, whatever the mode. For other rows, the icon switches between its open and
     * closed images and is reset to no rotation and full opacity.
     */
    private fun refreshScriptUi() {
        scriptHolders.forEach { holder ->
            if (holder.tvCn.text.toString().trim().isBlank()) {
                holder.ivYi.visibility = View.GONE
                holder.tvCn.visibility = View.GONE
                return@forEach
            }
            holder.ivYi.visibility = View.VISIBLE
            val expanded = if (globalBilingual) {
                !collapsedInGlobalIds.contains(holder.id)
            } else {
                expandedLineIds.contains(holder.id)
            }
            holder.tvCn.visibility = if (expanded) View.VISIBLE else View.GONE
            holder.ivYi.setImageResource(
                if (expanded) R.drawable.ic_video_collapse else R.drawable.ic_video_yi
            )
            holder.ivYi.rotation = 0f
            holder.ivYi.alpha = 1f
        }
    }

    /**
     * Source priority: a playable URL, then a backend video id, then the sample clip when the item
     * is a placeholder. If none of these applies, only a failure toast is shown.
     */
    private fun loadVideoResource() {
        val url = currentDetail.videoUrl
        val videoId = currentDetail.videoId
        when {
            EnglishResourceRepository.isPlayableMediaUrl(url) -> prepareVideo(url)
            EnglishResourceRepository.isBackendVideoId(videoId) -> resolveVideoPath(videoId, 1)
            intent.getBooleanExtra(EXTRA_PLACEHOLDER, false) ->
                prepareVideo(EnglishResourceRepository.MINUTE_SAMPLE_VIDEO)
            else -> ToastUtils.showShort("视频加载失败")
        }
    }

    /**
     * Tries lookup type 1 first. It falls back to type 0 when type 1 fails or returns text not
     * starting with "http". A type 0 failure ends in a toast, so at most two lookups run.
     */
    private fun resolveVideoPath(videoId: String, videoType: Int) {
        VideoPlayList.getRealVideoPath(this, videoType, videoId, object : BaseCallBackListener<String>() {
            override fun onHandlerStart() {}

            override fun onSuccess(result: String) {
                if (result.startsWith("http")) {
                    // The resolved URL is stored so openFullscreenPlayer can pass it on.
                    currentDetail = currentDetail.copy(videoUrl = result)
                    prepareVideo(result)
                } else if (videoType == 1) {
                    resolveVideoPath(videoId, 0)
                } else {
                    ToastUtils.showShort("视频加载失败")
                }
            }

            override fun onFailed(errorMsg: String) {
                if (videoType == 1) {
                    resolveVideoPath(videoId, 0)
                } else {
                    ToastUtils.showShort("视频加载失败")
                }
            }
        })
    }

    /**
     * Each call resets prepared and replaces both listeners before setting the URI. A blank URL
     * falls back to the sample clip.
     */
    private fun prepareVideo(url: String) {
        val target = url.ifBlank { EnglishResourceRepository.MINUTE_SAMPLE_VIDEO }
        prepared = false
        binding.videoView.setOnPreparedListener { mp ->
            mediaPlayer = mp
            prepared = true
            // Applies the chosen speed again, since a speed picked before preparation had no
            // player to act on.
            applySpeed()
            binding.tvVideoDuration.text = formatTime(mp.duration)
            binding.tvBarDuration.text = formatTime(mp.duration)
            // At the end, the video rewinds and shows the paused state instead of staying on its
            // last frame.
            mp.setOnCompletionListener { resetToStart() }
            // A start asked for before this runs once the listener returns; the overlay then hides.
            binding.flPause.post { if (binding.videoView.isPlaying) refreshPlayIcons(true) }
        }
        binding.videoView.setOnErrorListener { _, _, _ ->
            binding.ivCover.visibility = View.VISIBLE
            refreshPlayIcons(false)
            prepared = false
            ToastUtils.showShort("视频播放失败")
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog.
            true
        }
        binding.videoView.setVideoURI(Uri.parse(target))
    }

    private fun initActions() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMode.setOnClickListener { toggleGlobalMode() }
        // Does nothing until the detail has resolved, since the store needs its data.
        binding.ivCollect.setOnClickListener { if (::currentDetail.isInitialized) toggleCollect() }
        binding.llMore.setOnClickListener { showIntro(true) }
        binding.ivIntroClose.setOnClickListener { showIntro(false) }
        binding.flIntroMask.setOnClickListener { showIntro(false) }
        // These empty listeners absorb taps on the sheets and the popup, so the taps don't reach
        // the dismissing mask behind them.
        binding.llIntroSheet.setOnClickListener { }
        binding.tvSpeed.setOnClickListener { showSpeed(binding.flSpeedMask.visibility != View.VISIBLE) }
        binding.flSpeedMask.setOnClickListener { showSpeed(false) }
        binding.llSpeedPopup.setOnClickListener { }
        binding.tvSpeed12.setOnClickListener { selectSpeed(1.2f) }
        binding.tvSpeed10.setOnClickListener { selectSpeed(1f) }
        binding.tvSpeed08.setOnClickListener { selectSpeed(0.8f) }
        binding.vPlay.setOnClickListener { togglePlay() }
        // Back and forward jump 10 seconds, given in milliseconds.
        binding.vPrev.setOnClickListener { seekBy(-10000) }
        binding.vNext.setOnClickListener { seekBy(10000) }
        binding.ivExpand.setOnClickListener { openFullscreenPlayer() }
        binding.ivFullscreen.setOnClickListener { openFullscreenPlayer() }
        binding.flPause.setOnClickListener { togglePlay() }
        binding.ivVideoPlay.setOnClickListener { togglePlay() }
        // Both bars use the same listener logic and keep each other in sync.
        bindSeekBar(binding.sbBar)
        bindSeekBar(binding.sbVideo)
        dictOverlay.flDictMask.setOnClickListener { dictBinder.hide() }
        dictOverlay.llDictSheet.setOnClickListener { }
    }

    /**
     * The store's toggle result becomes the new state, so the icon and toast follow what was
     * stored.
     */
    private fun toggleCollect() {
        collected = VideoCollectStore.toggle(CollectedVideo.from(currentDetail))
        refreshCollectIcon()
        ToastUtils.showShort(if (collected) "收藏成功" else "已取消收藏")
    }

    private fun togglePlay() {
        // Before the player is prepared, start() only records the request and playback begins once
        // it is ready. The icons and the progress ticker already show it as playing.
        if (!prepared && !binding.videoView.isPlaying) {
            binding.ivCover.visibility = View.GONE
            binding.videoView.start()
            refreshPlayIcons(true)
            startProgressTicker()
            return
        }
        // Once prepared, play and pause alternate. Speed is set again after each start so the
        // chosen rate holds.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            refreshPlayIcons(false)
            progressHandler.removeCallbacks(progressRunnable)
        } else {
            binding.ivCover.visibility = View.GONE
            binding.videoView.start()
            applySpeed()
            refreshPlayIcons(true)
            startProgressTicker()
        }
    }

    /**
     * Does nothing when the duration is unknown or playback is already at the edge in the seek
     * direction; otherwise it clamps the target. For example, at 5 s, going back 10 s gives -5 s,
     * clamped to 0. At 115 s of a 120 s video, going forward gives 120 s. Bars and labels then
     * update at once, and the script list scrolls to the matching row.
     */
    private fun seekBy(deltaMs: Int) {
        val duration = currentDuration()
        val current = binding.videoView.currentPosition
        if (duration <= 0) return
        if (deltaMs < 0 && current <= 0) return
        if (deltaMs > 0 && current >= duration) return
        val target = (current + deltaMs).coerceIn(0, duration)
        binding.videoView.seekTo(target)
        syncProgress()
        scrollToScriptForPosition(target, duration)
    }

    /**
     * Setting a non-zero speed on a MediaPlayer can start playback, so a player that was not
     * playing is paused again. Exceptions thrown while setting the parameters are caught and
     * ignored.
     */
    private fun applySpeed() {
        val mp = mediaPlayer ?: return
        try {
            val wasPlaying = mp.isPlaying
            mp.playbackParams = mp.playbackParams.setSpeed(speed)
            if (!wasPlaying && prepared) {
                mp.pause()
            }
        } catch (_: Exception) {
        }
    }

    private fun selectSpeed(value: Float) {
        speed = value
        // The label shows one decimal with a dot in every locale, for example 1.2x or 0.8x.
        binding.tvSpeed.text = String.format(Locale.US, "%.1fx", value)
        applySpeed()
        refreshSpeedPopup()
        showSpeed(false)
    }

    /**
     * Exact float matches work because speed only ever takes the literal values passed by
     * selectSpeed. Any other value highlights the 1.0 option.
     */
    private fun refreshSpeedPopup() {
        binding.tvSpeed12.setBackgroundResource(0)
        binding.tvSpeed10.setBackgroundResource(0)
        binding.tvSpeed08.setBackgroundResource(0)
        when (speed) {
            1.2f -> binding.tvSpeed12.setBackgroundResource(R.drawable.bg_minute_speed_item)
            0.8f -> binding.tvSpeed08.setBackgroundResource(R.drawable.bg_minute_speed_item)
            else -> binding.tvSpeed10.setBackgroundResource(R.drawable.bg_minute_speed_item)
        }
    }

    /**
     * The overlay is shown at once. When playing, it is hidden 1.8 seconds later, but only if the
     * video is still playing then, so a pause in between keeps it visible.
     */
    private fun refreshPlayIcons(playing: Boolean) {
        val icon = if (playing) R.drawable.ic_ctrl_pause else R.drawable.ic_ctrl_play
        binding.ivCenterPlay.setImageResource(icon)
        binding.ivVideoPlay.setImageResource(icon)
        binding.vPlay.setImageResource(icon)
        binding.flPause.visibility = View.VISIBLE
        if (playing) {
            binding.flPause.postDelayed({
                if (binding.videoView.isPlaying) {
                    binding.flPause.visibility = View.GONE
                }
            }, 1800)
        }
    }

    /**
     * Progress is treated as thousandths of the duration, the same scale syncProgress writes.
     */
    private fun bindSeekBar(seekBar: SeekBar) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic updates arrive with fromUser false and are ignored, which stops a
                // feedback loop; this covers the mirroring below and syncProgress.
                if (!fromUser) return
                val duration = currentDuration()
                if (duration > 0) {
                    // For example, progress 250 on a 120000 ms video gives 30000 ms, shown as
                    // 00:30.
                    val position = (progress / 1000f * duration).toInt()
                    binding.tvVideoCurrent.text = formatTime(position)
                    binding.tvBarCurrent.text = formatTime(position)
                    // The reference checks update only the other bar, never the one being dragged.
                    if (seekBar !== binding.sbBar) {
                        binding.sbBar.progress = progress
                    }
                    if (seekBar !== binding.sbVideo) {
                        binding.sbVideo.progress = progress
                    }
                }
            }

            // Pausing during the drag stops the ticker from moving the thumb and labels under the
            // finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    progressHandler.removeCallbacks(progressRunnable)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dragging = false
                val duration = currentDuration()
                // A null bar maps to position 0, and the seek is skipped entirely when the
                // duration is unknown.
                val position = seekBar?.let { (it.progress / 1000f * duration).toInt() } ?: 0
                if (duration > 0) {
                    binding.videoView.seekTo(position)
                    scrollToScriptForPosition(position, duration)
                }
                // Releasing a bar always starts playback, whether or not it was playing when the
                // drag began.
                binding.ivCover.visibility = View.GONE
                binding.videoView.start()
                applySpeed()
                refreshPlayIcons(true)
                startProgressTicker()
            }
        })
    }

    /**
     * Skipped during a drag. Time labels are always written, but the bars only when the duration
     * is known.
     */
    private fun syncProgress() {
        if (dragging) return
        val duration = currentDuration()
        val current = binding.videoView.currentPosition
        if (duration > 0) {
            // The multiplication is done in Long so large positions cannot overflow Int; 30000 ms
            // of 120000 ms gives 250.
            val progress = (current * 1000L / duration).toInt()
            binding.sbBar.progress = progress
            binding.sbVideo.progress = progress
        }
        binding.tvVideoCurrent.text = formatTime(current)
        binding.tvBarCurrent.text = formatTime(current)
        binding.tvVideoDuration.text = formatTime(duration)
        binding.tvBarDuration.text = formatTime(duration)
    }

    private fun scrollToScriptForPosition(position: Int, duration: Int) {
        if (duration <= 0 || scriptViews.isEmpty()) {
            return
        }
        // Maps the position onto the rows in proportion, without using per-line timing. For
        // example, 30 s of 120 s with 8 rows gives index 2, and the very end gives 8, clamped to
        // 7.
        val index = ((position.toFloat() / duration) * scriptViews.size).toInt()
            .coerceIn(0, scriptViews.lastIndex)
        val target = scriptViews[index]
        // Posted so that row positions are read after layout. A row's top is relative to
        // llScripts, so the list's own offset is added.
        binding.svContent.post {
            val scrollY = binding.llScripts.top + target.top
            binding.svContent.smoothScrollTo(0, scrollY.coerceAtLeast(0))
        }
    }

    /**
     * Progress and labels are zeroed directly because the ticker is stopped and will not refresh
     * them.
     */
    private fun resetToStart() {
        progressHandler.removeCallbacks(progressRunnable)
        binding.videoView.seekTo(0)
        binding.sbBar.progress = 0
        binding.sbVideo.progress = 0
        binding.tvVideoCurrent.text = formatTime(0)
        binding.tvBarCurrent.text = formatTime(0)
        refreshPlayIcons(false)
        binding.flPause.visibility = View.VISIBLE
        if (scriptViews.isNotEmpty()) {
            binding.svContent.smoothScrollTo(0, 0)
        }
    }

    /**
     * Removing first keeps a single ticker chain, even when this is called while one is already
     * running.
     */
    private fun startProgressTicker() {
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    /**
     * Before preparation, VideoView can report a negative duration. The result is clamped to 0,
     * which every caller treats as unknown.
     */
    private fun currentDuration(): Int {
        return (mediaPlayer?.duration ?: binding.videoView.duration).coerceAtLeast(0)
    }

    /**
     * Needs a resolved, non-blank URL. The inline player is paused before the fullscreen route
     * opens, so the two players don't play at once.
     */
    private fun openFullscreenPlayer() {
        if (!::currentDetail.isInitialized) return
        val url = currentDetail.videoUrl
        if (url.isBlank()) {
            ToastUtils.showShort("视频加载中")
            return
        }
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            refreshPlayIcons(false)
            progressHandler.removeCallbacks(progressRunnable)
        }
        ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
            .withString("title", currentDetail.title)
            .withString("url", url)
            .navigation()
    }

    /**
     * After layout, the intro text is measured at the scroll view's width. The scroll view wraps
     * the text up to half the screen height and is capped there; on a 2400 px tall screen, text
     * measuring 1500 px gets a 1200 px box. Opening the intro also closes the speed popup.
     */
    private fun showIntro(show: Boolean) {
        binding.flIntroMask.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.scrollIntro.post {
                val height = resources.displayMetrics.heightPixels
                val maxHeight = (height * 0.5f).toInt()
                binding.tvIntro.measure(
                    View.MeasureSpec.makeMeasureSpec(binding.scrollIntro.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val contentHeight = binding.tvIntro.measuredHeight
                val lp = binding.scrollIntro.layoutParams
                lp.height = if (contentHeight <= maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else maxHeight
                binding.scrollIntro.layoutParams = lp
            }
            showSpeed(false)
        }
    }

    private fun showSpeed(show: Boolean) {
        binding.flSpeedMask.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            refreshSpeedPopup()
        }
    }

    private fun refreshCollectIcon() {
        binding.ivCollect.setImageResource(
            if (collected) R.drawable.ic_phrase_star_on else R.drawable.ic_phrase_star
        )
    }

    /**
     * Shows whole minutes and seconds, truncating milliseconds: 125999 ms gives 02:05. Minutes can
     * take more than two digits, so 6000 s gives 100:00.
     */
    private fun formatTime(ms: Int): String {
        val total = (ms / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60)
    }

    /**
     * Back closes the topmost layer first: the dictionary sheet, then the word action bar, then
     * the intro, then the speed popup. Only after that does it leave the screen.
     */
    override fun onBackPressed() {
        if (dictOverlay.flDictMask.visibility == View.VISIBLE) {
            dictBinder.hide()
            return
        }
        if (wordSelectHelper.isActionVisible) {
            wordSelectHelper.hideAction()
            return
        }
        when {
            binding.flIntroMask.visibility == View.VISIBLE -> showIntro(false)
            binding.flSpeedMask.visibility == View.VISIBLE -> showSpeed(false)
            else -> finish()
        }
    }

    /**
     * The ticker is stopped whether or not video was playing. Nothing here resumes playback on
     * return.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            refreshPlayIcons(false)
        }
        progressHandler.removeCallbacks(progressRunnable)
    }

    /**
     * The ticker is removed before playback stops, so no tick runs after the player is released.
     * The cached player reference is dropped too.
     */
    override fun onDestroy() {
        progressHandler.removeCallbacks(progressRunnable)
        binding.videoView.stopPlayback()
        mediaPlayer = null
        super.onDestroy()
    }
}
