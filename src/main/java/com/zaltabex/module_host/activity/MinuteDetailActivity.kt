/*
 * Shows a one-minute English lesson: a video with play, seek and speed controls above a list of
 * phrases whose example sentences support word selection and dictionary lookup. start() packs a
 * HomeEnArticleItem into intent extras. onCreate wires the listeners, then a coroutine rebuilds an
 * item from those extras, resolves a MinuteDetail, binds the phrase list and picks a video source.
 * The shared fields detail, prepared, mediaPlayer, speed and dragging connect the playback
 * helpers. A main-thread ticker mirrors the position onto two seek bars, and seeks scroll the
 * phrase list to a proportional row.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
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
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.MinuteDetail
import com.zaltabex.module_host.bean.MinutePhrase
import com.zaltabex.module_host.databinding.ActivityMinuteDetailBinding
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.repository.VideoCollectStore
import com.zaltabex.module_host.utils.DictLookupBinder
import com.zaltabex.module_host.utils.EnglishWordSelectHelper
import com.zenvatro.module_play_video.data.remote.videoapi.VideoPlayList
import com.shangyi.lib_article.net.ArticleUtils
import kotlinx.coroutines.launch
import java.util.Locale

class MinuteDetailActivity : BaseActivity() {
    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COVER = "cover"
        private const val EXTRA_COVER_RES = "cover_res"
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_VIDEO_ID = "video_id"
        private const val EXTRA_LINK = "link"
        private const val EXTRA_PAYLOAD = "payload"
        private const val EXTRA_PLACEHOLDER = "placeholder"

        /**
         * The video URL comes from the detail first and falls back to article_link only when
         * isPlayableMediaUrl accepts it; otherwise it becomes an empty string, and readItem then
         * substitutes the video id as the link.
         */
        fun start(context: Context, item: HomeEnArticleItem) {
            val detail = EnglishResourceRepository.minuteDetailOf(item)
            val videoUrl = detail.videoUrl.ifBlank {
                item.article.article_link.takeIf { EnglishResourceRepository.isPlayableMediaUrl(it) }.orEmpty()
            }
            // The keyword is forwarded untrimmed when it holds a JSON payload.
            val payload = item.article.keyword.orEmpty().takeIf { it.trim().startsWith("{") } ?: detail.payloadJson
            // The material link wins when non-blank; otherwise the raw article link is forwarded
            // even if it is not playable.
            val link = detail.materialLink.ifBlank { item.article.article_link }
            val intent = Intent(context, MinuteDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, detail.id)
                putExtra(EXTRA_TITLE, detail.title.ifBlank { item.primaryTitle })
                // The elvis operator falls back to the item cover only when coverUrl is null, not
                // when it is blank.
                putExtra(EXTRA_COVER, detail.coverUrl ?: item.article.cover)
                putExtra(EXTRA_COVER_RES, detail.coverRes)
                putExtra(EXTRA_VIDEO, videoUrl)
                putExtra(EXTRA_VIDEO_ID, detail.videoId)
                putExtra(EXTRA_LINK, link)
                putExtra(EXTRA_PAYLOAD, payload)
                // loadVideoResource reads this flag to decide whether the sample video may be used
                // when no real source resolves.
                putExtra(EXTRA_PLACEHOLDER, item.isPlaceholder)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated lazily; setContentView in onCreate is the first access, so every later binding read
     * sees the same inflated tree.
     */
    private val binding by lazy { ActivityMinuteDetailBinding.inflate(layoutInflater) }
    private val dictOverlay get() = binding.dictOverlay
    private val dictContent get() = dictOverlay.dictSheetContent

    /**
     * Built on first use, which is either the wordSelectHelper initializer or a tap on the
     * dictionary mask.
     */
    private val dictBinder by lazy {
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
     * Receives the dictBinder, so constructing this helper also constructs the binder.
     */
    private val wordSelectHelper by lazy {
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
     * Bound to the main looper so that progressRunnable can touch views; every stop path removes
     * the runnable explicitly.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Null until the startup coroutine resolves it; collect, fullscreen and video loading all
     * return early while it is null.
     */
    private var detail: MinuteDetail? = null
    private var collected = false
    /**
     * Kept separately from the player so it can be reapplied after preparation and after every
     * start.
     */
    private var speed = 1.0f
    /**
     * True while a seek bar is being touched; syncProgress skips its updates then so the thumb
     * does not jump under the finger.
     */
    private var dragging = false
    /**
     * Reset to false in prepareVideo and set to true in the prepared callback; togglePlay and
     * applySpeed branch on it.
     */
    private var prepared = false
    /**
     * Captured in the prepared callback and used for duration and playback parameters; cleared in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds one view per phrase in display order; scrollToPhraseForPosition maps playback time
     * onto its indices.
     */
    private var phraseViews: MutableList<View> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Makes the status bar fully transparent.
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        binding.ivBack.setOnClickListener { finish() }
        // Taps are ignored until the coroutine has assigned detail.
        binding.ivCollect.setOnClickListener {
            if (detail != null) {
                toggleCollect()
            }
        }
        binding.llMore.setOnClickListener { showIntro(true) }
        binding.ivIntroClose.setOnClickListener { showIntro(false) }
        binding.flIntroMask.setOnClickListener { showIntro(false) }
        // An empty listener makes the sheet consume taps, so they never reach the mask underneath,
        // whose click closes the intro.
        binding.llIntroSheet.setOnClickListener { }

        binding.tvSpeed.setOnClickListener {
            // Toggles the popup based on the mask's current visibility.
            showSpeed(binding.flSpeedMask.visibility != View.VISIBLE)
        }
        binding.flSpeedMask.setOnClickListener { showSpeed(false) }
        binding.llSpeedPopup.setOnClickListener { }
        binding.tvSpeed12.setOnClickListener { selectSpeed(1.2f) }
        binding.tvSpeed10.setOnClickListener { selectSpeed(1.0f) }
        binding.tvSpeed08.setOnClickListener { selectSpeed(0.8f) }

        binding.vPlay.setOnClickListener { togglePlay() }
        // Each button seeks ten seconds backward or forward; seekBy clamps the result to the clip.
        binding.vPrev.setOnClickListener { seekBy(-10_000) }
        binding.vNext.setOnClickListener { seekBy(10_000) }
        binding.ivExpand.setOnClickListener { openFullscreenPlayer() }
        binding.ivFullscreen.setOnClickListener { openFullscreenPlayer() }
        binding.flPause.setOnClickListener { togglePlay() }
        binding.ivVideoPlay.setOnClickListener { togglePlay() }

        // Both bars share one listener implementation and keep each other in step.
        bindSeekBar(binding.sbBar)
        bindSeekBar(binding.sbVideo)

        dictOverlay.flDictMask.setOnClickListener { dictBinder.hide() }
        dictOverlay.llDictSheet.setOnClickListener { }
        // Reading the property forces its lazy initializer to run during onCreate rather than at
        // the first attach.
        wordSelectHelper

        // Shows the paused state until the user starts playback.
        refreshPlayIcons(false)

        // The order matters: detail must be assigned before the collect state, content and video
        // source read it.
        lifecycleScope.launch {
            detail = resolveDetail()
            collected = VideoCollectStore.contains(detail!!.id)
            refreshCollectIcon()
            bindContent(detail!!)
            loadVideoResource()
        }
    }

    /**
     * VideoCollectStore.toggle returns the new membership, which drives both the star icon and the
     * toast text.
     */
    private fun toggleCollect() {
        val article = detail ?: return
        collected = VideoCollectStore.toggle(CollectedVideo.from(article))
        refreshCollectIcon()
        ToastUtils.showShort(if (collected) "收藏成功" else "已取消收藏")
    }

    /**
     * Suspends while the repository turns the rebuilt item into a full detail.
     */
    private suspend fun resolveDetail(): MinuteDetail {
        return EnglishResourceRepository.resolveMinuteDetail(readItem())
    }

    /**
     * Rebuilds an item from the extras alone. The link falls back to the video URL and then to the
     * video id; the payload falls back to the video id. For example, with empty link and video
     * extras and video_id "abc", both the link and an empty payload become "abc".
     */
    private fun readItem(): HomeEnArticleItem {
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()
        val link = intent.getStringExtra(EXTRA_LINK).orEmpty().ifBlank {
            intent.getStringExtra(EXTRA_VIDEO).orEmpty().ifBlank { videoId }
        }
        val payload = intent.getStringExtra(EXTRA_PAYLOAD).orEmpty().ifBlank { videoId }
        return HomeEnArticleItem(
            article = ArticleUtils.Article(
                link,
                "一分钟英语",
                intent.getStringExtra(EXTRA_COVER),
                "",
                intent.getIntExtra(EXTRA_ID, 0),
                payload,
                "",
                1,
                intent.getStringExtra(EXTRA_TITLE)
            ),
            primaryTitle = intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            secondaryTitle = "",
            tag = EnglishResourceRepository.EnSection.MINUTE.displayName,
            tagType = HomeEnArticleItem.TAG_MINUTE,
            viewCount = 0,
            coverRes = intent.getIntExtra(EXTRA_COVER_RES, 0),
            isPlaceholder = intent.getBooleanExtra(EXTRA_PLACEHOLDER, false)
        )
    }

    /**
     * Sources are tried in order: a playable direct URL, then a backend video id, then the sample
     * clip for placeholders; otherwise only a toast is shown.
     */
    private fun loadVideoResource() {
        val article = detail ?: return
        val direct = article.videoUrl
        val videoId = article.videoId
        when {
            EnglishResourceRepository.isPlayableMediaUrl(direct) -> prepareVideo(direct)
            EnglishResourceRepository.isBackendVideoId(videoId) -> resolveVideoPath(videoId, 1)
            intent.getBooleanExtra(EXTRA_PLACEHOLDER, false) -> {
                // The detail is also updated, so the fullscreen player receives the sample URL
                // too.
                detail = article.copy(videoUrl = EnglishResourceRepository.MINUTE_SAMPLE_VIDEO)
                prepareVideo(EnglishResourceRepository.MINUTE_SAMPLE_VIDEO)
            }
            else -> ToastUtils.showShort("视频加载失败")
        }
    }

    // A failed lookup with video type 1 is retried once with type 0.
    private fun resolveVideoPath(videoId: String, type: Int) {
        // Only a result starting with "http" counts as success. A non-URL result is treated like a
        // failure, so at most two lookups run. Storing the URL in detail lets openFullscreenPlayer
        // use it later.
        VideoPlayList.getRealVideoPath(this, type, videoId, object : BaseCallBackListener<String>() {
            // Nothing happens at lookup start.
            override fun onHandlerStart() {}

            override fun onSuccess(result: String) {
                if (result.startsWith("http")) {
                    detail = detail?.copy(videoUrl = result)
                    prepareVideo(result)
                } else if (type == 1) {
                    resolveVideoPath(videoId, 0)
                } else {
                    ToastUtils.showShort("视频加载失败")
                }
            }

            override fun onFailed(hint: String) {
                if (type == 1) {
                    resolveVideoPath(videoId, 0)
                } else {
                    ToastUtils.showShort("视频加载失败")
                }
            }
        })
    }

    /**
     * Fills the title, intro sheet, cover and phrase list from one detail; it can run more than
     * once because it clears the previous rows first.
     */
    private fun bindContent(article: MinuteDetail) {
        binding.tvTitle.text = article.title
        binding.tvIntroTitle.text = article.title
        binding.tvIntro.text = article.explanation
        binding.tvSummaryLead.visibility = View.GONE

        // Cover priority is a bundled resource id, then a remote URL loaded with a placeholder,
        // then the default drawable.
        when {
            article.coverRes != 0 -> binding.ivCover.setImageResource(article.coverRes)
            !article.coverUrl.isNullOrBlank() -> Glide.with(this).load(article.coverUrl)
                .placeholder(R.drawable.img_minute_cover).into(binding.ivCover)
            else -> binding.ivCover.setImageResource(R.drawable.img_minute_cover)
        }

        binding.llCollocations.removeAllViews()
        // Cleared together with the container, so phraseViews stays index-aligned with the rows on
        // screen.
        phraseViews.clear()
        val inflater = LayoutInflater.from(this)
        article.phrases.forEachIndexed { index, phrase ->
            val itemView = inflater.inflate(R.layout.item_minute_collocation, binding.llCollocations, false)
            itemView.findViewById<TextView>(R.id.tv_col_title).text = formatPhraseTitle(index, phrase)
            val tvTranslation = itemView.findViewById<TextView>(R.id.tv_col_translation)
            val phraseTranslation = phrase.translation.trim()
            // A translation is shown only when it is non-blank and differs from the phrase text
            // itself.
            if (phraseTranslation.isNotBlank() && phraseTranslation != phrase.phrase.trim()) {
                tvTranslation.visibility = View.VISIBLE
                tvTranslation.text = phraseTranslation
            } else {
                tvTranslation.visibility = View.GONE
            }
            val exampleContainer = itemView.findViewById<LinearLayout>(R.id.ll_col_examples)
            phrase.examples.forEachIndexed { exIndex, example ->
                val displayIndex = exIndex + 1
                val en = example.textEn.trim()
                val zh = example.textCn.trim()
                if (en.isNotBlank() || zh.isNotBlank()) {
                    // An example is skipped when its English equals the phrase, when a non-blank
                    // English equals the translation, or when its English is blank and its Chinese
                    // equals the translation. For example, with translation "T", an example with
                    // English "" and Chinese "T" is dropped.
                    if (en != phrase.phrase.trim() && (en.isBlank() || en != phraseTranslation) &&
                        !(zh.isNotBlank() && zh == phraseTranslation && en.isBlank())
                    ) {
                        val exampleView = inflater.inflate(R.layout.item_minute_example, exampleContainer, false)
                        val tvEn = exampleView.findViewById<TextView>(R.id.tv_en)
                        // A positive example id becomes the label; otherwise the 1-based position
                        // is used, so id 0 at exIndex 2 shows "3. ...".
                        val number = if (example.id > 0) example.id else displayIndex
                        tvEn.text = if (en.isNotBlank()) "$number. $en" else ""
                        exampleView.findViewById<TextView>(R.id.tv_zh).text = zh
                        // Word selection gets the raw, untrimmed English without the number
                        // prefix.
                        wordSelectHelper.attach(tvEn, example.textEn)
                        exampleContainer.addView(exampleView)
                    }
                }
            }
            binding.llCollocations.addView(itemView)
            phraseViews.add(itemView)
        }
    }

    /**
     * A blank phrase at index 2 gives "3.". "2. get up" is kept as is because it already starts
     * with digits and a dot. "get up" at index 0 becomes "1.  get up" with two spaces.
     */
    private fun formatPhraseTitle(index: Int, phrase: MinutePhrase): String {
        val raw = phrase.phrase.trim()
        if (raw.isBlank()) return "${index + 1}."
        return if (Regex("^\\d+\\.").containsMatchIn(raw)) raw else "${index + 1}.  $raw"
    }

    /**
     * A blank URL falls back to the sample clip. prepared stays false until the prepared callback
     * runs.
     */
    private fun prepareVideo(url: String) {
        val source = url.ifBlank {
            EnglishResourceRepository.MINUTE_SAMPLE_VIDEO
        }
        prepared = false
        binding.videoView.setOnPreparedListener { player ->
            mediaPlayer = player
            prepared = true
            // Applies any speed chosen before the player was ready.
            applySpeed()
            val total = player.duration
            binding.tvVideoDuration.text = formatTime(total)
            binding.tvBarDuration.text = formatTime(total)
            // At the end of the clip, playback resets to the start instead of staying on the last
            // frame.
            player.setOnCompletionListener { resetToStart() }
            // A start asked for before this runs once the listener returns; the overlay then hides.
            binding.flPause.post { if (binding.videoView.isPlaying) refreshPlayIcons(true) }
        }
        // Returning true marks the error as handled, so VideoView shows no dialog of its own; the
        // cover returns and the icons show paused.
        binding.videoView.setOnErrorListener { _, _, _ ->
            binding.ivCover.visibility = View.VISIBLE
            refreshPlayIcons(false)
            true
        }
        binding.videoView.setVideoURI(Uri.parse(source))
    }

    private fun togglePlay() {
        // Until preparation completes, only start is requested. Icons and the progress ticker
        // already show it as playing.
        if (!prepared && !binding.videoView.isPlaying) {
            binding.ivCover.visibility = View.GONE
            binding.videoView.start()
            refreshPlayIcons(true)
            startProgressTicker()
            return
        }
        // After preparation this is a plain pause/resume; resuming reapplies speed because a
        // restart may not carry the playback parameters.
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
     * Reschedules itself every 1000 ms until a stop path removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            syncProgress()
            progressHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Returns early at either end of the clip or with no duration. For example, at 5000 of 12000
     * ms, +10000 targets 15000, which is clamped to 12000; the list then scrolls to the matching
     * phrase.
     */
    private fun seekBy(deltaMs: Int) {
        val total = currentDuration()
        val current = binding.videoView.currentPosition
        if (total <= 0) return
        if (deltaMs < 0 && current <= 0) return
        if (deltaMs > 0 && current >= total) return
        val target = (current + deltaMs).coerceIn(0, total)
        binding.videoView.seekTo(target)
        syncProgress()
        scrollToPhraseForPosition(target, total)
    }

    /**
     * Setting a non-zero speed can start a paused MediaPlayer, so the player is paused again if it
     * was not playing before. Errors from unsupported parameters are swallowed and the speed stays
     * unchanged.
     */
    private fun applySpeed() {
        val player = mediaPlayer ?: return
        try {
            val wasPlaying = player.isPlaying
            player.playbackParams = player.playbackParams.setSpeed(speed)
            if (!wasPlaying && prepared) {
                player.pause()
            }
        } catch (_: Exception) {
        }
    }

    private fun selectSpeed(value: Float) {
        speed = value
        // Locale.US keeps the decimal point, giving labels such as "0.8x".
        binding.tvSpeed.text = String.format(Locale.US, "%.1fx", value)
        applySpeed()
        refreshSpeedPopup()
        showSpeed(false)
    }

    /**
     * Clears all three highlights, then marks the current speed; any value other than 1.2 or 0.8
     * highlights 1.0.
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
     * The pause overlay is always shown first. When playing, it hides after 1800 ms, but only if
     * the video is still playing then.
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
     * Progress is scaled to 0..1000 of the duration: 250 on a 60000 ms clip maps to 15000 ms,
     * shown as "00:15". Setting the other bar's progress fires its listener with fromUser false,
     * which returns at once, so the two bars never loop.
     */
    private fun bindSeekBar(seekBar: SeekBar) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val total = currentDuration()
                if (total > 0) {
                    val current = (progress / 1000f * total).toInt()
                    binding.tvVideoCurrent.text = formatTime(current)
                    binding.tvBarCurrent.text = formatTime(current)
                    if (bar !== binding.sbBar) binding.sbBar.progress = progress
                    if (bar !== binding.sbVideo) binding.sbVideo.progress = progress
                }
            }

            // Playback pauses while dragging so the ticker does not fight the thumb.
            override fun onStartTrackingTouch(bar: SeekBar?) {
                dragging = true
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    progressHandler.removeCallbacks(progressRunnable)
                }
            }

            // On release the video seeks and always starts playing, even if it was paused before
            // the drag. With no known duration the seek is skipped and playback starts from the
            // current position.
            override fun onStopTrackingTouch(bar: SeekBar?) {
                dragging = false
                val total = currentDuration()
                val target = if (total > 0 && bar != null) {
                    (bar.progress / 1000f * total).toInt()
                } else {
                    0
                }
                if (total > 0) {
                    binding.videoView.seekTo(target)
                    scrollToPhraseForPosition(target, total)
                }
                binding.ivCover.visibility = View.GONE
                binding.videoView.start()
                applySpeed()
                refreshPlayIcons(true)
                startProgressTicker()
            }
        })
    }

    /**
     * The product uses a Long because current*1000 can exceed Int for long clips. For example,
     * 30000 of 120000 ms gives 250. The labels update even when total is 0.
     */
    private fun syncProgress() {
        if (dragging) return
        val total = currentDuration()
        val current = binding.videoView.currentPosition
        if (total > 0) {
            val progress = (current * 1000L / total).toInt()
            binding.sbBar.progress = progress
            binding.sbVideo.progress = progress
        }
        binding.tvVideoCurrent.text = formatTime(current)
        binding.tvBarCurrent.text = formatTime(current)
        binding.tvVideoDuration.text = formatTime(total)
        binding.tvBarDuration.text = formatTime(total)
    }

    /**
     * Maps time proportionally onto rows: 45000 of 60000 ms with 4 phrases gives 0.75*4 = 3, so
     * the last row is chosen. Posting waits for layout so that top offsets are valid.
     */
    private fun scrollToPhraseForPosition(position: Int, duration: Int) {
        if (duration <= 0 || phraseViews.isEmpty()) return
        val index = ((position.toFloat() / duration) * phraseViews.size).toInt().coerceIn(0, phraseViews.lastIndex)
        val target = phraseViews[index]
        binding.svContent.post {
            val y = (binding.llCollocations.top + target.top).coerceAtLeast(0)
            binding.svContent.smoothScrollTo(0, y)
        }
    }

    /**
     * Stops the ticker, rewinds both bars and labels to zero and scrolls the list back to the top
     * if it has rows.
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
        if (phraseViews.isNotEmpty()) {
            binding.svContent.smoothScrollTo(0, 0)
        }
    }

    /**
     * Removing the runnable before posting ensures only one ticker loop runs, even after repeated
     * starts.
     */
    private fun startProgressTicker() {
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    /**
     * Prefers the prepared player's duration, then VideoView's; negative values such as an unknown
     * duration become 0.
     */
    private fun currentDuration(): Int {
        return (mediaPlayer?.duration ?: binding.videoView.duration).coerceAtLeast(0)
    }

    private fun refreshCollectIcon() {
        binding.ivCollect.setImageResource(
            if (collected) R.drawable.ic_phrase_star_on else R.drawable.ic_phrase_star
        )
    }

    /**
     * Minutes do not wrap into hours: 125000 ms gives "02:05" and 3600000 ms gives "60:00".
     */
    private fun formatTime(ms: Int): String {
        val seconds = (ms / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Needs a resolved URL, which is blank while a backend lookup is still pending. The inline
     * video is paused before the route is opened, so audio does not continue behind the fullscreen
     * player.
     */
    private fun openFullscreenPlayer() {
        val article = detail ?: return
        val playUrl = article.videoUrl
        if (playUrl.isBlank()) {
            ToastUtils.showShort("视频加载中")
            return
        }
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            refreshPlayIcons(false)
            progressHandler.removeCallbacks(progressRunnable)
        }
        ARouter.getInstance()
            .build("/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
            .withString("title", article.title)
            .withString("url", playUrl)
            .navigation()
    }

    /**
     * Opening the intro also closes the speed popup, so only one sheet is visible at a time.
     */
    private fun showIntro(show: Boolean) {
        binding.flIntroMask.visibility = if (show) View.VISIBLE else View.GONE
        if (show) showSpeed(false)
    }

    private fun showSpeed(show: Boolean) {
        binding.flSpeedMask.visibility = if (show) View.VISIBLE else View.GONE
        if (show) refreshSpeedPopup()
    }

    /**
     * Back closes the innermost layer first: the dictionary sheet, then the word action bar, then
     * the intro, then the speed popup, and only then the activity.
     */
    override fun onBackPressed() {
        when {
            dictOverlay.flDictMask.visibility == View.VISIBLE -> dictBinder.hide()
            wordSelectHelper.isActionVisible -> wordSelectHelper.hideAction()
            binding.flIntroMask.visibility == View.VISIBLE -> showIntro(false)
            binding.flSpeedMask.visibility == View.VISIBLE -> showSpeed(false)
            else -> finish()
        }
    }

    /**
     * Pauses playback and the ticker when the screen leaves the foreground; the ticker is removed
     * even if the video was not playing.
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
     * The ticker is removed before stopping playback so no tick reads a released player.
     */
    override fun onDestroy() {
        progressHandler.removeCallbacks(progressRunnable)
        binding.videoView.stopPlayback()
        mediaPlayer = null
        super.onDestroy()
    }
}
