/*
 * Displays one bilingual reading article with streamed audio and an after-reading multiple-choice
 * quiz. Intent extras are rebuilt into an article item and resolved through
 * EnglishResourceRepository into a BilingualDetail. One row is then inflated per paragraph, with
 * vocabulary highlighted and word selection attached. A single MediaPlayer, guarded by the
 * prepared and dragging flags, drives a once-a-second progress ticker on the main looper, and
 * seeks scroll the paragraph list in proportion to playback time. currentDetail is lateinit and is
 * assigned only inside the coroutine launched in onCreate, which is why the collect click and the
 * word-select callbacks check isInitialized.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.BilingualDetail
import com.zaltabex.module_host.bean.BilingualExercise
import com.zaltabex.module_host.bean.BilingualVocab
import com.zaltabex.module_host.bean.CollectedArticle
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.databinding.ActivityBilingualDetailBinding
import com.zaltabex.module_host.repository.ArticleCollectStore
import com.zaltabex.module_host.repository.BilingualExerciseStore
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.zaltabex.module_host.utils.DictLookupBinder
import com.zaltabex.module_host.utils.EnglishWordSelectHelper
import com.shangyi.lib_article.net.ArticleUtils
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * 双语阅读详情：视频风交互 + 课后习题
 */
class BilingualDetailActivity : BaseActivity() {
    /**
     * Intent extra keys shared by start, which writes them, and readItem, which reads them back;
     * the two must use the same keys and types.
     */
    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TITLE_CN = "title_cn"
        private const val EXTRA_TITLE_EN = "title_en"
        private const val EXTRA_COVER = "cover"
        private const val EXTRA_COVER_RES = "cover_res"
        private const val EXTRA_LINK = "link"
        private const val EXTRA_PAYLOAD = "payload"
        private const val EXTRA_PLACEHOLDER = "placeholder"

        /**
         * The item is flattened into primitive extras rather than put into the intent whole, and
         * readItem rebuilds an equivalent HomeEnArticleItem from them.
         */
        fun start(context: Context, item: HomeEnArticleItem) {
            val intent = Intent(context, BilingualDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, item.article.id)
                putExtra(EXTRA_TITLE_CN, item.primaryTitle)
                putExtra(EXTRA_TITLE_EN, item.secondaryTitle)
                putExtra(EXTRA_COVER, item.article.cover)
                // A non-zero drawable resource is sent only when the cover URL is null or blank,
                // so it acts purely as a fallback; readItem reads it back with a default of 0.
                putExtra(
                    EXTRA_COVER_RES,
                    if (item.article.cover.isNullOrBlank()) item.coverRes else 0
                )
                putExtra(EXTRA_LINK, item.article.article_link)
                // The article keyword travels under the payload key, with null turned into an
                // empty string.
                putExtra(EXTRA_PAYLOAD, item.article.keyword.orEmpty())
                putExtra(EXTRA_PLACEHOLDER, item.isPlaceholder)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; the dictBinder and
     * wordSelectHelper lazies read views from it, so they are built after it.
     */
    private val binding by lazy { ActivityBilingualDetailBinding.inflate(layoutInflater) }
    private val dictContent
        get() = binding.dictSheetContent
    /**
     * Bound to the main looper, so progressRunnable updates the seek bar and time labels on the UI
     * thread.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set true only in the prepared listener, and set false on error, in releasePlayer and at the
     * start of prepareAudio. Every playback method checks it before touching the player.
     */
    private var prepared = false
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; syncProgress skips updates while
     * it is set, so the ticker does not pull the thumb away from the finger.
     */
    private var dragging = false
    /**
     * Captured when a drag begins; when true, that drag pauses playback and stops the ticker.
     */
    private var wasPlayingBeforeDrag = false
    /**
     * Playback factor chosen from the popup, only ever 1.2, 1.0 or 0.8. It is re-applied after
     * preparation and after each start.
     */
    private var speed = 1f

    private lateinit var currentDetail: BilingualDetail
    private var collected = false
    private var globalBilingual = false
    /**
     * Used when global mode is off: holds the ids of paragraphs whose translation the user has
     * opened.
     */
    private val expandedParagraphIds = mutableSetOf<Int>()
    /**
     * Used when global mode is on, with the opposite meaning: holds the ids of paragraphs whose
     * translation the user has hidden.
     */
    private val collapsedInGlobalIds = mutableSetOf<Int>()
    /**
     * One holder per rendered paragraph, in the same order as currentDetail.paragraphs;
     * scrollToParagraphForPosition maps playback time onto this order.
     */
    private val paragraphHolders = mutableListOf<ParagraphHolder>()
    /**
     * Receives the activity's sheet mask and both sheets, plus the dictionary sheet's views, for
     * the dictionary lookup UI.
     */
    private val dictBinder by lazy {
        DictLookupBinder(
            activity = this,
            scope = lifecycleScope,
            sheetMask = binding.flSheetMask,
            dictSheet = binding.llDictSheet,
            exerciseSheet = binding.llExerciseSheet,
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
     * The callbacks may run before the detail has loaded, so each one checks isInitialized.
     * decorateText and restoreText re-apply vocabulary highlighting whenever the helper resets a
     * TextView's text.
     */
    private val wordSelectHelper by lazy {
        EnglishWordSelectHelper(
            activity = this,
            root = binding.root,
            actionBar = binding.llWordAction,
            tvLookup = binding.tvWordLookup,
            tvCopy = binding.tvWordCopy,
            tvCancel = binding.tvWordCancel,
            dictBinder = dictBinder,
            scrollView = binding.scroll,
            actionMask = binding.vWordActionMask,
            phraseProvider = {
                if (::currentDetail.isInitialized) currentDetail.vocabulary.map { it.word } else emptyList()
            },
            decorateText = {
                if (::currentDetail.isInitialized) highlightVocabulary(it, currentDetail.vocabulary) else it
            },
            restoreText = { tv, text ->
                tv.text = if (::currentDetail.isInitialized) highlightVocabulary(text, currentDetail.vocabulary) else text
            }
        )
    }
    /**
     * Index into currentDetail.exercises of the question on screen.
     */
    private var exerciseIndex = 0
    /**
     * Option letter, "A" to "D", currently chosen for the question on screen, or null.
     */
    private var selectedOption: String? = null
    /**
     * True once the question on screen is locked, either after submitting or because an answer
     * already exists for it.
     */
    private var exerciseSubmitted = false
    /**
     * True when the quiz was already completed on an earlier visit; every question is then shown
     * read-only.
     */
    private var exerciseReviewMode = false
    /**
     * Maps an exercise id to the chosen option letter. It is seeded from BilingualExerciseStore
     * when the sheet opens.
     */
    private val exerciseAnswers = mutableMapOf<Int, String>()
    /**
     * Holders for the four option rows of the question on screen; they are rebuilt on each
     * bindExerciseQuestion.
     */
    private val optionViews = mutableListOf<OptionHolder>()

    /**
     * Reposts itself every 1000 ms until removeCallbacks is called. startProgressTicker removes it
     * before posting, so only one chain runs at a time.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            syncProgress()
            progressHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Listeners are registered before the content loads; the audio controls stay inert until the
     * player is prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        binding.ivBack.setOnClickListener { finish() }
        binding.ivMode.setOnClickListener { toggleGlobalMode() }
        binding.ivCollect.setOnClickListener { if (::currentDetail.isInitialized) toggleCollect() }
        binding.tvSpeed.setOnClickListener { showSpeed(binding.flSpeedMask.visibility != View.VISIBLE) }
        binding.flSpeedMask.setOnClickListener { showSpeed(false) }
        // This empty listener consumes taps on the popup so they do not reach flSpeedMask behind
        // it and close the popup.
        binding.llSpeedPopup.setOnClickListener { }
        binding.tvSpeed12.setOnClickListener { selectSpeed(1.2f) }
        binding.tvSpeed10.setOnClickListener { selectSpeed(1.0f) }
        binding.tvSpeed08.setOnClickListener { selectSpeed(0.8f) }
        // The rewind and forward buttons jump by 10000 ms in either direction.
        binding.ivRewind.setOnClickListener { seekBy(-10000) }
        binding.ivForward.setOnClickListener { seekBy(10000) }
        binding.ivPlay.setOnClickListener { togglePlay() }
        binding.tvExerciseEntry.setOnClickListener { openExercise() }
        // Tapping the shared mask closes the dictionary lookup and both sheets together.
        binding.flSheetMask.setOnClickListener {
            dictBinder.hide()
            hideSheets()
        }
        // These empty listeners keep taps inside either sheet from falling through to the mask and
        // dismissing it.
        binding.llDictSheet.setOnClickListener { }
        binding.llExerciseSheet.setOnClickListener { }
        binding.tvExerciseAction.setOnClickListener { onExerciseAction() }

        bindSeekBar()
        // Reading the lazy property builds the helper now, before any text is attached to it.
        wordSelectHelper // 初始化选词管理器

        // Runs in lifecycleScope, so it is cancelled with the activity. currentDetail must be
        // assigned before binding or refreshing anything, and audio preparation comes last.
        lifecycleScope.launch {
            val item = readItem()
            currentDetail = EnglishResourceRepository.resolveBilingualDetail(item)
            collected = ArticleCollectStore.contains(currentDetail.id)
            bindContent()
            refreshCollectIcon()
            refreshModeIcon()
            refreshExerciseEntry()
            prepareAudio(currentDetail.audioUrl)
        }
    }

    /**
     * Rebuilds the article from the extras, passing values to ArticleUtils.Article positionally. A
     * missing id defaults to 0, and a missing link, payload or English title defaults to an empty
     * string.
     */
    private fun readItem(): HomeEnArticleItem {
        val id = intent.getIntExtra(EXTRA_ID, 0)
        val link = intent.getStringExtra(EXTRA_LINK).orEmpty()
        val cover = intent.getStringExtra(EXTRA_COVER)
        val payload = intent.getStringExtra(EXTRA_PAYLOAD).orEmpty()
        val excerpt = intent.getStringExtra(EXTRA_TITLE_EN).orEmpty()
        val title = intent.getStringExtra(EXTRA_TITLE_CN)
        val article = ArticleUtils.Article(
            link,
            "双语阅读",
            cover,
            "",
            id,
            payload,
            excerpt,
            1,
            title
        )
        // The tag, tagType and viewCount are fixed values here; only the intent extras vary.
        return HomeEnArticleItem(
            article = article,
            primaryTitle = intent.getStringExtra(EXTRA_TITLE_CN).orEmpty(),
            secondaryTitle = intent.getStringExtra(EXTRA_TITLE_EN).orEmpty(),
            tag = EnglishResourceRepository.EnSection.BILINGUAL.displayName,
            tagType = HomeEnArticleItem.TAG_BILINGUAL,
            viewCount = 0,
            coverRes = intent.getIntExtra(EXTRA_COVER_RES, 0),
            isPlaceholder = intent.getBooleanExtra(EXTRA_PLACEHOLDER, false)
        )
    }

    /**
     * Cover priority: a non-blank URL is loaded with Glide using the default drawable as
     * placeholder; otherwise a non-zero coverRes is used; otherwise the default drawable is shown.
     */
    private fun bindContent() {
        binding.tvTitleEn.text = currentDetail.titleEn
        binding.tvTitleCn.text = currentDetail.titleCn
        wordSelectHelper.attach(binding.tvTitleEn, currentDetail.titleEn)
        val cover = currentDetail.coverUrl
        if (!cover.isNullOrBlank()) {
            Glide.with(this).load(currentDetail.coverUrl)
                .placeholder(R.drawable.img_home_bilingual)
                .into(binding.ivCover)
        } else if (currentDetail.coverRes != 0) {
            binding.ivCover.setImageResource(currentDetail.coverRes)
        } else {
            binding.ivCover.setImageResource(R.drawable.img_home_bilingual)
        }
        renderParagraphs()
    }

    /**
     * 动态添加段落
     */
    private fun renderParagraphs() {
        // Clears earlier rows and holders so that rendering again does not duplicate paragraphs.
        binding.llParagraphs.removeAllViews()
        paragraphHolders.clear()
        val inflater = LayoutInflater.from(this)
        currentDetail.paragraphs.forEach { paragraph ->
            val row = inflater.inflate(
                R.layout.item_bilingual_paragraph,
                binding.llParagraphs,
                false
            )
            val tvEn = row.findViewById<TextView>(R.id.tv_en)
            val tvCn = row.findViewById<TextView>(R.id.tv_cn)
            val ivYi = row.findViewById<ImageView>(R.id.iv_yi)
            tvEn.text = highlightVocabulary(paragraph.textEn, currentDetail.vocabulary)
            tvCn.text = paragraph.textCn
            // The helper gets the plain paragraph string while the view shows the highlighted
            // version; restoreText puts the highlighting back afterwards.
            wordSelectHelper.attach(tvEn, paragraph.textEn)
            ivYi.setOnClickListener { toggleParagraph(paragraph.id) }
            binding.llParagraphs.addView(row)
            paragraphHolders.add(ParagraphHolder(paragraph.id, row, tvEn, tvCn, ivYi))
        }
        // Visibility is applied once, after every row and holder exists.
        refreshParagraphUi()
    }

    /**
     * Flips the id in whichever set matches the current mode. For example, in global mode, tapping
     * paragraph 3 adds it to collapsedInGlobalIds, hiding only that translation while the others
     * stay visible.
     */
    private fun toggleParagraph(id: Int) {
        if (globalBilingual) {
            if (collapsedInGlobalIds.contains(id)) {
                collapsedInGlobalIds.remove(id)
            } else {
                collapsedInGlobalIds.add(id)
            }
        } else {
            if (expandedParagraphIds.contains(id)) {
                expandedParagraphIds.remove(id)
            } else {
                expandedParagraphIds.add(id)
            }
        }
        refreshParagraphUi()
    }

    /**
     * Both mode changes clear collapsedInGlobalIds, so entering global mode shows every
     * translation. Leaving it also clears expandedParagraphIds, so every translation hides.
     */
    private fun toggleGlobalMode() {
        globalBilingual = !globalBilingual
        collapsedInGlobalIds.clear()
        if (!globalBilingual) {
            expandedParagraphIds.clear()
        }
        refreshModeIcon()
        refreshParagraphUi()
    }

    private fun refreshModeIcon() {
        binding.ivMode.setImageResource(
            if (globalBilingual) R.drawable.ic_video_mode_on else R.drawable.ic_video_mode
        )
        binding.ivMode.alpha = 1f
    }

    /**
     * 刷新段落
     */
    private fun refreshParagraphUi() {
        // A row whose translation is blank after trimming hides both its toggle icon and its
        // translation text in either mode.
        paragraphHolders.forEach { holder ->
            val hasCn = holder.tvCn.text.toString().trim().isNotBlank()
            if (!hasCn) {
                holder.ivYi.visibility = View.GONE
                holder.tvCn.visibility = View.GONE
                return@forEach
            }
            holder.ivYi.visibility = View.VISIBLE
            // In global mode a translation is shown unless collapsed; otherwise it is shown only
            // if expanded.
            val showCn = if (globalBilingual) {
                !collapsedInGlobalIds.contains(holder.id)
            } else {
                expandedParagraphIds.contains(holder.id)
            }
            holder.tvCn.visibility = if (showCn) View.VISIBLE else View.GONE
            holder.ivYi.setImageResource(
                if (showCn) R.drawable.ic_video_collapse else R.drawable.ic_video_yi
            )
            holder.ivYi.rotation = 0f
            holder.ivYi.alpha = 1f
        }
    }

    /**
     * 高亮重点词汇
     */
    private fun highlightVocabulary(text: String, vocabulary: List<BilingualVocab>): CharSequence {
        // Blank text or an empty vocabulary list returns the original string without any spans.
        if (text.isBlank() || vocabulary.isEmpty()) return text
        val spannable = SpannableString(text)
        // Words are trimmed, blanks are dropped and the rest are applied longest first. A shorter
        // word inside a longer phrase still gets its own spans where it sits on word boundaries,
        // so the same range can carry both layers.
        vocabulary.map { it.word.trim() }
            .filter { it.isNotBlank() }
            .sortedByDescending { it.length }
            .forEach { word ->
                val pattern = Pattern.compile("\\b" + Pattern.quote(word) + "\\b", Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Each match gets a bold span and a fixed foreground color span over the same
                    // start and end.
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFFFB24D")),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        return spannable
    }

    /**
     * The blank link or payload from the detail falls back to the matching intent extra. The
     * store's toggle result becomes the new collected state shown by the icon and toast.
     */
    private fun toggleCollect() {
        collected = ArticleCollectStore.toggle(
            CollectedArticle.from(
                detail = currentDetail,
                articleLink = currentDetail.materialLink.ifBlank { intent.getStringExtra(EXTRA_LINK).orEmpty() },
                payload = currentDetail.payloadJson.ifBlank { intent.getStringExtra(EXTRA_PAYLOAD).orEmpty() }
            )
        )
        refreshCollectIcon()
        ToastUtils.showShort(if (collected) "收藏成功" else "已取消收藏")
    }

    private fun refreshCollectIcon() {
        binding.ivCollect.setImageResource(
            if (collected) R.drawable.ic_phrase_star_on else R.drawable.ic_phrase_star
        )
    }

    /**
     * Any earlier player is released first. With a blank URL, or if setup throws inside
     * runCatching, mediaPlayer stays null and every playback control does nothing; a player that
     * failed setup is released.
     */
    private fun prepareAudio(url: String) {
        releasePlayer()
        prepared = false
        if (url.isBlank()) return
        val player = MediaPlayer()
        runCatching {
            mediaPlayer = player.apply {
                setDataSource(url)
                setOnPreparedListener {
                    prepared = true
                    applySpeed()
                    binding.tvDuration.text = formatTime(duration)
                    binding.tvCurrent.text = "00:00"
                    // Registered only once preparation succeeds; at the end of playback it rewinds
                    // to zero and shows the play icon.
                    setOnCompletionListener { resetToStart() }
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; the player just stays unprepared.
                setOnErrorListener { _, _, _ ->
                    prepared = false
                    true
                }
                // Prepares without blocking the UI thread; the controls do nothing until the
                // prepared listener sets prepared.
                prepareAsync()
            }
        }.onFailure { player.release() }
    }

    /**
     * Pausing stops the ticker. Starting re-applies speed and starts the ticker, which refreshes
     * progress immediately and then once a second.
     */
    private fun togglePlay() {
        val player = mediaPlayer ?: return
        if (!prepared) return
        if (player.isPlaying) {
            player.pause()
            progressHandler.removeCallbacks(progressRunnable)
            refreshPlayIcon(false)
        } else {
            player.start()
            applySpeed()
            refreshPlayIcon(true)
            startProgressTicker()
        }
    }

    /**
     * 点击快退、快进（默认这里是只能快进和快退10秒的）
     */
    private fun seekBy(deltaMs: Int) {
        val player = mediaPlayer ?: return
        if (!prepared) return
        val maxDuration = player.duration
        val pos = player.currentPosition
        if (maxDuration <= 0) return
        if (deltaMs < 0 && pos <= 0) return
        if (deltaMs > 0 && pos >= maxDuration) return
        val target = (pos + deltaMs).coerceIn(0, maxDuration)
        player.seekTo(target)
        syncProgress()
        // After the seek, the paragraph list scrolls to the row proportional to the new position.
        scrollToParagraphForPosition(target, maxDuration)
    }

    private fun applySpeed() {
        val player = mediaPlayer ?: return
        if (!prepared) return
        runCatching {
            val playing = player.isPlaying
            // Setting playbackParams on a paused MediaPlayer with a non-zero speed starts
            // playback, so the player is paused again if it was not playing. Failures are
            // swallowed by runCatching.
            player.playbackParams = player.playbackParams.setSpeed(speed)
            if (!playing) player.pause()
        }
    }

    private fun selectSpeed(value: Float) {
        speed = value
        // Formats the label with one decimal, for example "1.2x"; Locale.US keeps the decimal
        // point a dot.
        binding.tvSpeed.text = String.format(Locale.US, "%.1fx", value)
        applySpeed()
        refreshSpeedPopup()
        showSpeed(false)
    }

    private fun refreshSpeedPopup() {
        binding.tvSpeed12.setBackgroundResource(0)
        binding.tvSpeed10.setBackgroundResource(0)
        binding.tvSpeed08.setBackgroundResource(0)
        // The exact Float comparison works because speed only takes the literals passed from
        // selectSpeed; any other value highlights 1.0.
        when (speed) {
            1.2f -> binding.tvSpeed12.setBackgroundResource(R.drawable.bg_minute_speed_item)
            0.8f -> binding.tvSpeed08.setBackgroundResource(R.drawable.bg_minute_speed_item)
            else -> binding.tvSpeed10.setBackgroundResource(R.drawable.bg_minute_speed_item)
        }
    }

    private fun showSpeed(show: Boolean) {
        binding.flSpeedMask.visibility = if (show) View.VISIBLE else View.GONE
        if (show) refreshSpeedPopup()
    }

    private fun refreshPlayIcon(playing: Boolean) {
        binding.ivPlay.setImageResource(
            if (playing) R.drawable.ic_ctrl_pause else R.drawable.ic_ctrl_play
        )
    }

    /**
     * Seek bar progress is treated as thousandths of the duration, the same scale syncProgress
     * writes.
     */
    private fun bindSeekBar() {
        binding.sbAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val player = mediaPlayer ?: return
                if (!prepared || player.duration <= 0) return
                // Example: progress 250 on a 200000 ms track gives 50000 ms, shown as "00:50".
                // Only the label moves while dragging; the real seek happens on release.
                val target = (progress / 1000f * player.duration).toInt()
                binding.tvCurrent.text = formatTime(target)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                dragging = true
                wasPlayingBeforeDrag = mediaPlayer?.isPlaying == true
                if (wasPlayingBeforeDrag) {
                    mediaPlayer?.pause()
                    progressHandler.removeCallbacks(progressRunnable)
                    refreshPlayIcon(false)
                }
            }

            // On release the player seeks to the thumb position and then always resumes playback
            // and the ticker.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dragging = false
                val player = mediaPlayer ?: return
                if (!prepared || player.duration <= 0 || seekBar == null) return
                val target = (seekBar.progress / 1000f * player.duration).toInt()
                player.seekTo(target)
                scrollToParagraphForPosition(target, player.duration)
                player.start()
                applySpeed()
                refreshPlayIcon(true)
                startProgressTicker()
            }
        })
    }

    /**
     * 更新进度条
     */
    private fun syncProgress() {
        // position * 1000L is computed in Long because Int would overflow: 3000000 ms times 1000
        // is 3000000000, above Int.MAX_VALUE.
        if (dragging) return
        val player = mediaPlayer ?: return
        if (!prepared) return
        val duration = player.duration.coerceAtLeast(0)
        val position = player.currentPosition.coerceAtLeast(0)
        if (duration > 0) {
            binding.sbAudio.progress = (position * 1000L / duration).toInt()
        }
        binding.tvCurrent.text = formatTime(position)
        binding.tvDuration.text = formatTime(duration)
    }

    /**
     * Stops the ticker and returns the bar, label and icon to their start state.
     */
    private fun resetToStart() {
        progressHandler.removeCallbacks(progressRunnable)
        mediaPlayer?.seekTo(0)
        binding.sbAudio.progress = 0
        binding.tvCurrent.text = "00:00"
        refreshPlayIcon(false)
    }

    private fun startProgressTicker() {
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    /**
     * 根据音频进度校准滚动位置
     */
    private fun scrollToParagraphForPosition(position: Int, duration: Int) {
        // Example: 10 paragraphs, position 90000 of 180000 gives index 5. coerceIn covers position
        // equal to duration, which would otherwise give index 10.
        if (duration <= 0 || paragraphHolders.isEmpty()) return
        val index = ((position.toFloat() / duration) * paragraphHolders.size).toInt()
            .coerceIn(0, paragraphHolders.lastIndex)
        val target = paragraphHolders[index].root
        // Posted so positions are read after pending layout. Row top is relative to llParagraphs,
        // so the container's own top is added to get a scroll offset.
        binding.scroll.post {
            val top = target.top + binding.llParagraphs.top
            binding.scroll.smoothScrollTo(0, top.coerceAtLeast(0))
        }
    }

    /**
     * The entry is hidden when there are no exercises; its label depends on whether the store
     * marks this article completed.
     */
    private fun refreshExerciseEntry() {
        val done = BilingualExerciseStore.isCompleted(currentDetail.id)
        binding.tvExerciseEntry.text = if (done) "查看习题结果" else "去做题，完成本篇阅读"
        binding.tvExerciseEntry.visibility = if (currentDetail.exercises.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A stored completion opens review mode with the saved answers. The dictionary sheet is hidden
     * because both sheets share the mask.
     */
    private fun openExercise() {
        if (currentDetail.exercises.isEmpty()) {
            ToastUtils.showShort("暂无课后题")
            return
        }
        exerciseReviewMode = BilingualExerciseStore.isCompleted(currentDetail.id)
        exerciseAnswers.clear()
        exerciseAnswers.putAll(BilingualExerciseStore.get(currentDetail.id).answers)
        exerciseIndex = 0
        selectedOption = null
        exerciseSubmitted = false
        binding.flSheetMask.visibility = View.VISIBLE
        binding.llDictSheet.visibility = View.GONE
        binding.llExerciseSheet.visibility = View.VISIBLE
        bindExerciseQuestion()
    }

    /**
     * Rebuilds the option rows for exerciseIndex. A question already in exerciseAnswers opens
     * locked, showing its saved choice.
     */
    private fun bindExerciseQuestion() {
        val exercises = currentDetail.exercises
        if (exercises.isEmpty()) return
        val exercise = exercises[exerciseIndex]
        binding.tvQuestion.text = "${exerciseIndex + 1}. ${exercise.question}"
        binding.llOptions.removeAllViews()
        optionViews.clear()
        val inflater = LayoutInflater.from(this)
        val options = listOf(
            "A" to exercise.optionA,
            "B" to exercise.optionB,
            "C" to exercise.optionC,
            "D" to exercise.optionD
        )
        selectedOption = exerciseAnswers[exercise.id]
        exerciseSubmitted = exerciseReviewMode || exerciseAnswers.containsKey(exercise.id)

        options.forEach { (key, text) ->
            val row = inflater.inflate(R.layout.item_bilingual_option, binding.llOptions, false)
            val tv = row.findViewById<TextView>(R.id.tv_option)
            val radio = row.findViewById<ImageView>(R.id.iv_radio)
            tv.text = "$key. $text"
            row.setOnClickListener {
                // Option taps are ignored once the question is locked or the whole quiz is in
                // review mode.
                if (exerciseSubmitted || exerciseReviewMode) return@setOnClickListener
                selectedOption = key
                refreshOptionUi(exercise)
                refreshExerciseActionButton()
            }
            binding.llOptions.addView(row)
            optionViews.add(OptionHolder(key, row, tv, radio))
        }
        refreshOptionUi(exercise)
        refreshExerciseActionButton()
    }

    /**
     * After submission the correct key is always marked, even if it was not picked. Example:
     * answer B, picked C: B is marked correct, C wrong, and A and D are dimmed to 0.7.
     */
    private fun refreshOptionUi(exercise: BilingualExercise) {
        optionViews.forEach { holder ->
            val selected = holder.key == selectedOption
            when {
                exerciseSubmitted && holder.key == exercise.answer -> {
                    holder.radio.setImageResource(R.drawable.bg_radio_correct)
                }
                exerciseSubmitted && selected && holder.key != exercise.answer -> {
                    holder.radio.setImageResource(R.drawable.bg_radio_wrong)
                }
                selected -> holder.radio.setImageResource(R.drawable.bg_radio_on)
                else -> holder.radio.setImageResource(R.drawable.bg_radio_off)
            }
            holder.row.alpha = if (exerciseSubmitted && !selected && holder.key != exercise.answer) 0.7f else 1f
        }
    }

    /**
     * isLast uses >= lastIndex, so with a single exercise the first question is already the last.
     * Before submission the button is enabled only once an option is chosen.
     */
    private fun refreshExerciseActionButton() {
        val exercises = currentDetail.exercises
        val isLast = exerciseIndex >= exercises.lastIndex
        when {
            exerciseReviewMode -> {
                if (isLast) {
                    binding.tvExerciseAction.text = "完成"
                    binding.tvExerciseAction.isEnabled = true
                    binding.tvExerciseAction.setBackgroundResource(R.drawable.bg_bilingual_btn_orange)
                } else {
                    binding.tvExerciseAction.text = "下一题"
                    binding.tvExerciseAction.isEnabled = true
                    binding.tvExerciseAction.setBackgroundResource(R.drawable.bg_bilingual_btn_orange)
                }
            }
            !exerciseSubmitted -> {
                binding.tvExerciseAction.text = "提交"
                val can = !selectedOption.isNullOrBlank()
                binding.tvExerciseAction.isEnabled = can
                binding.tvExerciseAction.setBackgroundResource(
                    if (can) R.drawable.bg_bilingual_btn_orange else R.drawable.bg_bilingual_btn_gray
                )
            }
            else -> {
                if (isLast) {
                    binding.tvExerciseAction.text = "完成"
                    binding.tvExerciseAction.isEnabled = true
                    binding.tvExerciseAction.setBackgroundResource(R.drawable.bg_bilingual_btn_orange)
                } else {
                    binding.tvExerciseAction.text = "下一题"
                    binding.tvExerciseAction.isEnabled = true
                    binding.tvExerciseAction.setBackgroundResource(R.drawable.bg_bilingual_btn_orange)
                }
            }
        }
    }

    /**
     * Has three phases. In review mode it only advances or closes. An unsubmitted question records
     * the pick and locks. A locked question advances, or on the last one finishes.
     */
    private fun onExerciseAction() {
        val exercises = currentDetail.exercises
        if (exercises.isEmpty()) return
        val exercise = exercises[exerciseIndex]
        if (exerciseReviewMode) {
            if (exerciseIndex >= exercises.lastIndex) {
                hideSheets(); return
            }
            exerciseIndex++
            bindExerciseQuestion()
            return
        }
        if (!exerciseSubmitted) {
            val pick = selectedOption ?: return
            // Answers are keyed by exercise id, not by position in the list.
            exerciseAnswers[exercise.id] = pick
            exerciseSubmitted = true
            refreshOptionUi(exercise)
            refreshExerciseActionButton()
            return
        }
        if (exerciseIndex >= exercises.lastIndex) {
            // Finishing requires every exercise id to have an answer; the answers are then saved
            // as completed and the entry label refreshed.
            val allDone = exercises.all { exerciseAnswers.containsKey(it.id) }
            if (!allDone) {
                ToastUtils.showShort("请完成全部习题")
                return
            }
            BilingualExerciseStore.markCompleted(currentDetail.id, exerciseAnswers)
            hideSheets()
            refreshExerciseEntry()
            ToastUtils.showShort("习题已完成")
        } else {
            exerciseIndex++
            selectedOption = null
            exerciseSubmitted = false
            bindExerciseQuestion()
        }
    }

    /**
     * Only hides views; callers that also close the dictionary call dictBinder.hide first.
     */
    private fun hideSheets() {
        binding.flSheetMask.visibility = View.GONE
        binding.llDictSheet.visibility = View.GONE
        binding.llExerciseSheet.visibility = View.GONE
    }

    /**
     * Example: 125000 ms gives 125 s, shown as "02:05". Negative input clamps to "00:00", and
     * minutes do not roll into hours, so 3725000 ms shows "62:05".
     */
    private fun formatTime(ms: Int): String {
        val total = (ms / 1000).coerceAtLeast(0)
        val minute = total / 60
        val second = total % 60
        return String.format(Locale.US, "%02d:%02d", minute, second)
    }

    /**
     * The ticker is removed first so it cannot query a released player. prepared is cleared so
     * every control goes inert.
     */
    private fun releasePlayer() {
        progressHandler.removeCallbacks(progressRunnable)
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
    }

    /**
     * The player is released before the superclass teardown.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Closes the topmost overlay first, in this order: word action bar, then sheets, then speed
     * popup. Only with none open does back finish the activity.
     */
    override fun onBackPressed() {
        when {
            wordSelectHelper.isActionVisible -> wordSelectHelper.hideAction()
            binding.flSheetMask.visibility == View.VISIBLE -> {
                dictBinder.hide()
                hideSheets()
            }
            binding.flSpeedMask.visibility == View.VISIBLE -> showSpeed(false)
            else -> finish()
        }
    }

    /**
     * The id ties each row back to the two paragraph id sets used by refreshParagraphUi.
     */
    private data class ParagraphHolder(
        val id: Int,
        val root: View,
        val tvEn: TextView,
        val tvCn: TextView,
        val ivYi: ImageView
    )

    /**
     * key is the option letter compared against selectedOption and exercise.answer.
     */
    private data class OptionHolder(
        val key: String,
        val row: View,
        val tv: TextView,
        val radio: ImageView
    )
}
