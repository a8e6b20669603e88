/*
 * Builds the home screen, which has a Japanese section and an English section, and shows only the
 * one that matches the language stored by EnglishResourceRepository. The Japanese section is a
 * fixed set of entry buttons plus a video list. The English section is filled from the
 * repository's home data: a cached copy is shown first, then fresh data replaces it. A date key, a
 * main-thread timer set for just after midnight and a check in onResume keep the date label and
 * the English data current across day changes. A language popup sits over a mask; its open or
 * closed state is read from the mask's visibility and guarded by an animation flag.
 */
package com.zaltabex.module_host.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.R
import com.zaltabex.module_host.activity.BilingualDetailActivity
import com.zaltabex.module_host.activity.EnglishArticleListActivity
import com.zaltabex.module_host.activity.FyActivity
import com.zaltabex.module_host.activity.JzgdActivity
import com.zaltabex.module_host.activity.MainActivity
import com.zaltabex.module_host.activity.MinuteDetailActivity
import com.zaltabex.module_host.activity.MyPlayVideoActivity
import com.zaltabex.module_host.activity.PhraseDetailActivity
import com.zaltabex.module_host.activity.RmbkActivity
import com.zaltabex.module_host.activity.SpjxActivity
import com.zaltabex.module_host.activity.WenzhangActivity
import com.zaltabex.module_host.activity.WsytNewActivity
import com.zaltabex.module_host.adapter.HomeEnArticleAdapter
import com.zaltabex.module_host.adapter.HomeSpjxAdapter
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.HomeSpjxData
import com.zaltabex.module_host.databinding.FragmentHomeNewBinding
import com.zaltabex.module_host.repository.BilingualExerciseStore
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.shangyi.lib_article.ui.web.ArticleWebActivity
import kotlinx.coroutines.launch
import java.util.Calendar

class HomeNewFragment : BaseFragment() {
    /**
     * Created once per fragment instance, on first access, which is the initView call in
     * onCreateView; every helper below reads views through this binding.
     */
    private val binding: FragmentHomeNewBinding by lazy { FragmentHomeNewBinding.inflate(layoutInflater) }

    private val spjxAdapter by lazy { HomeSpjxAdapter(HomeSpjxData.getData()) }
    private val bilingualAdapter by lazy { HomeEnArticleAdapter() }
    private val phraseAdapter by lazy { HomeEnArticleAdapter() }
    private val minuteAdapter by lazy { HomeEnArticleAdapter() }

    /**
     * Holds the daily article last bound by bindEnglishHome; null until English data has arrived,
     * and refreshDailyButton and openDaily do nothing while it is null.
     */
    private var dailyItem: HomeEnArticleItem? = null
    /**
     * True while the popup's show or hide animation runs, so that showLangPopup ignores taps made
     * partway through it.
     */
    private var langPopupAnimating = false
    /**
     * Holds the day key that the screen last showed; refreshIfNewDay compares it with the current
     * key to detect a day change.
     */
    private var lastDateKey = EnglishResourceRepository.todayKey()
    private val midnightHandler = Handler(Looper.getMainLooper())
    /**
     * Runs just after midnight: it redraws the date, reloads English data when English is active,
     * then schedules itself again for the next day.
     */
    private val midnightRunnable = Runnable {
        bindDate()
        if (EnglishResourceRepository.isEnglish()) loadEnglishData()
        scheduleMidnightRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This must run before bindDate, because bindDate overwrites lastDateKey with today's key
        // and the day change would then never be seen.
        refreshIfNewDay()
        bindDate()
        refreshDailyButton()
    }

    override fun onDestroyView() {
        // Stops the midnight timer, ends running animations and closes the popup without
        // animation, so that nothing touches the views after they are destroyed.
        midnightHandler.removeCallbacks(midnightRunnable)
        binding.llLangPopup.animate().cancel()
        binding.ivLangArrow.animate().cancel()
        hideLangPopup(false)
        super.onDestroyView()
    }

    private fun initView() {
        bindJapaneseClicks()
        bindEnglishViews()
        // The visible section is chosen before the data loads, and the English data is requested
        // even when Japanese is active, so that switching later finds it ready.
        applyLang(EnglishResourceRepository.isEnglish())
        loadEnglishData()
        scheduleMidnightRefresh()
    }

    private fun bindJapaneseClicks() {
        binding.tvSearch.setOnClickListener {
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                startActivity(Intent(requireActivity(), FyActivity::class.java))
            }
        }
        binding.ivKsxx.setOnClickListener {
            startActivity(Intent(requireActivity(), WsytNewActivity::class.java))
        }
        binding.ivYfxx.setOnClickListener { goActivity("语法学习") }
        binding.ivRcdy.setOnClickListener { goActivity("日常短语") }
        binding.ivJzgd.setOnClickListener {
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                startActivity(Intent(requireActivity(), JzgdActivity::class.java))
            }
        }
        binding.ivTjwz.setOnClickListener {
            startActivity(Intent(requireActivity(), WenzhangActivity::class.java))
        }
        binding.ivRmbk.setOnClickListener {
            startActivity(Intent(requireActivity(), RmbkActivity::class.java))
        }
        binding.rvVideo.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvVideo.adapter = spjxAdapter
        // The click is passed through AdUtil.clickAdAndPay first; the callback looks up the row by
        // its position and opens the routed video list with that row's pid.
        spjxAdapter.setOnItemClickListener { _, _, i ->
            AdUtil.clickAdAndPay(requireActivity(), 3) {
                val data = spjxAdapter.getItem(i)
                ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                    .withString("playListId", data.pid)
                    .withInt("style", 1)
                    .withInt("videoType", 0)
                    .navigation()
            }
        }
        binding.tvMoreVideo.setOnClickListener {
            startActivity(Intent(requireActivity(), SpjxActivity::class.java))
        }
    }

    private fun bindEnglishViews() {
        bindDate()
        // 布局完成后把遮罩顶边对齐到 header 底部
        binding.llHomeHeader.post { syncLangMaskTop() }
        // 语言按钮：展开/收起语言列表
        binding.llLang.setOnClickListener { toggleLangPopup() }
        binding.flLangMask.setOnClickListener { hideLangPopup() }
        binding.tvPopupEn.setOnClickListener { switchLang(true) }
        binding.tvPopupJp.setOnClickListener { switchLang(false) }
        // All three lists are nested inside the scrolling home view, so their own nested scrolling
        // is turned off and the outer view handles scrolling.
        listOf(binding.rvBilingual, binding.rvPhrase, binding.rvMinute).forEach {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.isNestedScrollingEnabled = false
        }
        binding.rvBilingual.adapter = bilingualAdapter
        binding.rvPhrase.adapter = phraseAdapter
        binding.rvMinute.adapter = minuteAdapter

        // Shows the daily card in its empty state until data has been bound.
        bindDaily(null)

        bilingualAdapter.setOnItemClickListener { _, _, i ->
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                BilingualDetailActivity.start(requireActivity(), bilingualAdapter.getItem(i))
            }
        }
        phraseAdapter.setOnItemClickListener { _, _, i ->
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                PhraseDetailActivity.start(requireActivity(), phraseAdapter.getItem(i))
            }
        }
        minuteAdapter.setOnItemClickListener { _, _, i ->
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                MinuteDetailActivity.start(requireActivity(), minuteAdapter.getItem(i))
            }
        }
        // “开始阅读”按钮和整张卡片都打开每日文章
        binding.tvStartRead.setOnClickListener { openDaily() }
        binding.llDaily.setOnClickListener { openDaily() }
        binding.tvMoreBilingual.setOnClickListener {
            EnglishArticleListActivity.start(requireActivity(), "双语精读", "双语阅读",
                EnglishResourceRepository.EnSection.BILINGUAL)
        }
        binding.tvMorePhrase.setOnClickListener {
            EnglishArticleListActivity.start(requireActivity(), "今日短语", "今日短语",
                EnglishResourceRepository.EnSection.PHRASE)
        }
        binding.tvMoreMinute.setOnClickListener {
            EnglishArticleListActivity.start(requireActivity(), "一分钟英语", "一分钟英语",
                EnglishResourceRepository.EnSection.MINUTE)
        }
    }

    // 把遮罩的顶边钉到 header 底部，菜单打开时 header 不被遮挡。
    private fun syncLangMaskTop() {
        // Writes the layout params only when the header has been measured (height above 0) and the
        // margin differs, which avoids a needless relayout.
        val lp = binding.flLangMask.layoutParams as FrameLayout.LayoutParams
        val headerH = binding.llHomeHeader.height
        if (headerH > 0 && lp.topMargin != headerH) {
            lp.topMargin = headerH
            binding.flLangMask.layoutParams = lp
        }
    }

    private fun bindDate() {
        val c = Calendar.getInstance()
        binding.tvDailyDay.text = c.get(Calendar.DAY_OF_MONTH).toString()
        val months = arrayOf("一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月")
        // Calendar.MONTH counts from 0, so it indexes the array directly; March gives 2, which
        // maps to "三月".
        binding.tvDailyMonth.text = months[c.get(Calendar.MONTH)]
        lastDateKey = EnglishResourceRepository.todayKey()
    }

    private fun refreshIfNewDay() {
        val nowKey = EnglishResourceRepository.todayKey()
        // Only a change of key triggers a reload, and only while English is active; Japanese
        // content has no date-dependent data here.
        if (nowKey != lastDateKey) {
            lastDateKey = nowKey
            if (EnglishResourceRepository.isEnglish()) loadEnglishData()
        }
    }

    private fun scheduleMidnightRefresh() {
        // Removing the pending callback first keeps at most one midnight callback queued, even
        // when this is reached from both initView and the runnable.
        midnightHandler.removeCallbacks(midnightRunnable)
        val now = Calendar.getInstance()
        // The target is 00:00:01 tomorrow; for example, at 23:59:59.500 the delay is 1500 ms.
        val next = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
            set(Calendar.MILLISECOND, 0)
        }
        // The lower bound of 1000 ms stops a zero or negative delay from re-firing at once.
        midnightHandler.postDelayed(midnightRunnable, (next.timeInMillis - now.timeInMillis).coerceAtLeast(1000L))
    }

    private fun loadEnglishData() {
        lifecycleScope.launch {
            val cached = EnglishResourceRepository.peekHomeCache()
            // A cached copy is shown immediately; the loading dialog appears only when there is
            // nothing to show.
            if (cached != null) {
                bindEnglishHome(cached)
            } else {
                showLoadingDialog("加载中")
            }
            // 加载失败时沿用缓存，没有缓存则显示空数据
            val data = runCatching { EnglishResourceRepository.loadHomeData(true) }
                .getOrElse { cached ?: EnglishResourceRepository.EnglishHomeData(null, emptyList(), emptyList(), emptyList()) }
            // The fragment may have been detached while the load was suspended, so it stops here
            // before touching any views.
            if (!isAdded) return@launch
            // The dialog is hidden only in the branch that showed it.
            if (cached == null) hideLoadingDialog()
            bindEnglishHome(data)
        }
    }

    private fun bindEnglishHome(data: EnglishResourceRepository.EnglishHomeData) {
        // Set before bindDaily, because bindDaily ends with refreshDailyButton, which reads this
        // field.
        dailyItem = data.daily
        bindDaily(data.daily)
        // Each adapter receives a mutable copy of its list in place of the old one; empty lists
        // give empty sections, but their headers are still made visible.
        bilingualAdapter.setNewInstance(data.bilingual.toMutableList())
        phraseAdapter.setNewInstance(data.phrase.toMutableList())
        minuteAdapter.setNewInstance(data.minute.toMutableList())
        binding.llDaily.visibility = View.VISIBLE
        binding.llBilingualHeader.visibility = View.VISIBLE
        binding.rvBilingual.visibility = View.VISIBLE
        binding.llPhraseHeader.visibility = View.VISIBLE
        binding.rvPhrase.visibility = View.VISIBLE
        binding.llMinuteHeader.visibility = View.VISIBLE
        binding.rvMinute.visibility = View.VISIBLE
    }

    private fun bindDaily(item: HomeEnArticleItem?) {
        binding.llDaily.visibility = View.VISIBLE
        // When there is no item, the text and cover are cleared and the method returns before
        // refreshDailyButton, so the button keeps its previous text.
        if (item == null) {
            binding.tvDailyTitle.text = ""
            binding.tvDailySub.text = ""
            binding.tvDailySub.visibility = View.GONE
            binding.ivDailyCover.setImageDrawable(null)
            return
        }
        binding.tvDailyTitle.text = item.primaryTitle
        binding.tvDailySub.text = item.secondaryTitle
        binding.tvDailySub.visibility = if (item.secondaryTitle.isBlank()) View.GONE else View.VISIBLE
        // A nonzero local resource id takes priority; otherwise the article's cover is loaded
        // through Glide.
        if (item.coverRes != 0) {
            binding.ivDailyCover.setImageResource(item.coverRes)
        } else {
            Glide.with(this).load(item.article.cover).into(binding.ivDailyCover)
        }
        refreshDailyButton()
    }

    private fun refreshDailyButton() {
        val item = dailyItem ?: return
        // A placeholder item never counts as completed, whatever the exercise store holds.
        val done = !item.isPlaceholder && BilingualExerciseStore.isCompleted(item.article.id)
        binding.tvStartRead.text = if (done) "已完成" else "开始阅读"
        binding.tvStartRead.setBackgroundResource(
            if (done) R.drawable.bg_btn_completed else R.drawable.bg_btn_start_read
        )
    }

    private fun openDaily() {
        val item = dailyItem ?: return
        openArticle(item)
    }

    private fun openArticle(item: HomeEnArticleItem) {
        // Bilingual items are recognised by tag type or by a tag equal to the section's display
        // name, and they always open the bilingual detail screen.
        if (item.tagType == HomeEnArticleItem.TAG_BILINGUAL || item.tag == EnglishResourceRepository.EnSection.BILINGUAL.displayName) {
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                BilingualDetailActivity.start(requireActivity(), item)
            }
            return
        }
        // Other items open in the web view only when they are real articles with a non-blank link;
        // otherwise the tap does nothing. The page title falls back to primaryTitle.
        if (!item.isPlaceholder && item.article.article_link.isNotBlank()) {
            AdUtil.clickAdAndPay(requireActivity(), 2) {
                ArticleWebActivity.start(requireActivity(), item.article.article_link, item.article.title ?: item.primaryTitle)
            }
        }
    }

    private fun toggleLangPopup() {
        // The mask's visibility serves as the popup's open state.
        if (binding.flLangMask.visibility == View.VISIBLE) hideLangPopup() else showLangPopup()
    }

    private fun showLangPopup() {
        if (langPopupAnimating) return
        highlightLangPopup()

        binding.flLangMask.visibility = View.VISIBLE
        // With the pivot at the top edge, the scale animation makes the popup grow downward from
        // the header.
        binding.llLangPopup.pivotY = 0f
        binding.llLangPopup.scaleY = 0f
        binding.llLangPopup.alpha = 0f
        langPopupAnimating = true
        binding.llLangPopup.animate()
            .scaleY(1f)
            .alpha(1f)
            .setDuration(180)
            .withEndAction { langPopupAnimating = false }
            .start()
        binding.ivLangArrow.animate().rotation(180f).setDuration(180).start()
    }

    private fun hideLangPopup(animate: Boolean = true) {
        // When the popup is already closed, only the arrow is reset; this covers the call from
        // onDestroyView.
        if (binding.flLangMask.visibility != View.VISIBLE) {
            binding.ivLangArrow.rotation = 0f
            return
        }
        binding.llLangPopup.animate().cancel()
        binding.ivLangArrow.animate().rotation(0f).setDuration(160).start()
        // The immediate path, used on view destruction, applies the same final state as the
        // animated end action, with no delay.
        if (!animate) {
            binding.llLangPopup.animate().cancel()
            binding.ivLangArrow.animate().cancel()
            binding.ivLangArrow.rotation = 0f
            binding.flLangMask.visibility = View.GONE
            binding.llLangPopup.scaleY = 1f
            binding.llLangPopup.alpha = 1f
            langPopupAnimating = false
            return
        }
        langPopupAnimating = true
        binding.llLangPopup.animate()
            .scaleY(0f)
            .alpha(0f)
            .setDuration(160)
            .withEndAction {
                binding.flLangMask.visibility = View.GONE
                // Scale and alpha are restored after the popup is hidden, so that showLangPopup
                // always starts from known values.
                binding.llLangPopup.scaleY = 1f
                binding.llLangPopup.alpha = 1f
                langPopupAnimating = false
            }
            .start()
    }

    /** 在列表里把当前选中的语言项染成橙色，另一项保持白色 */
    private fun highlightLangPopup() {
        val english = EnglishResourceRepository.isEnglish()
        binding.tvPopupEn.setTextColor(if (english) COLOR_LANG_SELECTED else COLOR_LANG_NORMAL)
        binding.tvPopupJp.setTextColor(if (english) COLOR_LANG_NORMAL else COLOR_LANG_SELECTED)
    }

    private fun switchLang(english: Boolean) {
        // Compared before saveLang changes the stored language.
        val langChanged = english != EnglishResourceRepository.isEnglish()
        EnglishResourceRepository.saveLang(if (english) "en" else "jp")
        applyLang(english)
        (activity as? MainActivity)?.showTabLabels(english)
        hideLangPopup()
        // 仅在“切换到英语”且语言确实变化时，才拉取最新数据
        if (langChanged && english) loadEnglishData()
    }

    private fun applyLang(english: Boolean) {
        binding.tvLang.text = if (english) "英语" else "日语"
        binding.llEnglish.visibility = if (english) View.VISIBLE else View.GONE
        binding.llJapanese.visibility = if (english) View.GONE else View.VISIBLE
        // Returns the screen to the top, since the two sections have different heights.
        binding.nsvHome.scrollTo(0, 0)
        highlightLangPopup()
    }

    private fun goActivity(title: String) {
        val intent = Intent(requireActivity(), MyPlayVideoActivity::class.java)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    companion object {
        // 浮层内语言按钮：选中 #ED7B2F / 未选中 #FFFFFF
        private val COLOR_LANG_SELECTED = Color.parseColor("#ED7B2F")
        private val COLOR_LANG_NORMAL = Color.parseColor("#FFFFFFFF")
    }
}
