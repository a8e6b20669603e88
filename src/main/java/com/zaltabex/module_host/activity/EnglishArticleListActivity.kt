/*
 * Shows one section of English items in a list and opens the matching detail screen when an item
 * is tapped. The companion start() writes the title, directory name and section name as extras,
 * and onCreate reads them back. The section picks the placeholder list, the detail activity and
 * the AdUtil.clickAdAndPay argument. Loading runs in lifecycleScope. The cached list is shown at
 * once if there is one, then replaced by a fresh load, or by placeholders when that load gives
 * nothing.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.adapter.HomeEnArticleAdapter
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.databinding.ActivityEnglishArticleListBinding
import com.zaltabex.module_host.repository.EnglishResourceRepository
import kotlinx.coroutines.launch

/** 分区列表（先展示缓存，再加载最新数据，失败时使用占位内容） */
class EnglishArticleListActivity : BaseActivity() {

    private val binding by lazy { ActivityEnglishArticleListBinding.inflate(layoutInflater) }
    private val adapter by lazy { HomeEnArticleAdapter(true) }

    /**
     * lateinit, and assigned in onCreate before the list, click listener or coroutine can read it.
     */
    private lateinit var section: EnglishResourceRepository.EnSection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        binding.ivBack.setOnClickListener { finish() }

        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val dirName = intent.getStringExtra(EXTRA_DIR) ?: ""
        // A missing extra defaults to BILINGUAL's name. A name that valueOf rejects also ends as
        // BILINGUAL, because valueOf is case-sensitive and throws. For example, "PHRASE" gives
        // PHRASE, while "phrase" gives BILINGUAL.
        section = runCatching {
            EnglishResourceRepository.EnSection.valueOf(
                intent.getStringExtra(EXTRA_SECTION) ?: EnglishResourceRepository.EnSection.BILINGUAL.name
            )
        }.getOrDefault(EnglishResourceRepository.EnSection.BILINGUAL)

        // A blank title falls back to dirName. If both extras are absent, the title is empty.
        binding.tvTitle.text = title.ifBlank { dirName }

        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
        adapter.setOnItemClickListener { _, _, pos ->
            openItem(adapter.getItem(pos))
        }
        lifecycleScope.launch {
            // With a non-empty cache the list appears immediately and no loading dialog is shown.
            val cached = EnglishResourceRepository.peekSectionCache(section)
            if (cached.isNotEmpty()) {
                adapter.setNewInstance(cached.toMutableList())
            } else {
                showLoadingDialog("加载中")
            }
            // Any exception from the load falls back to the cached list. A failed load with no
            // cache therefore yields an empty list, which the placeholder step below handles.
            val data = runCatching { EnglishResourceRepository.loadSectionItems(section, true) }
                .getOrDefault(cached)
            // Uses the same test as the branch above, so the dialog is hidden only when it was
            // shown.
            if (cached.isEmpty()) {
                hideLoadingDialog()
            }
            // Any empty result falls back to placeholders, even when a non-empty cache was shown
            // first. That empty result can be a successful load that returned nothing, or a
            // failure with an empty cache.
            adapter.setNewInstance(
                data.takeIf { it.isNotEmpty() }?.toMutableList() ?: fallbackItems().toMutableList()
            )
        }
    }

    /**
     * Used as an expression, so the compiler requires a branch for every EnSection constant.
     */
    private fun fallbackItems(): List<HomeEnArticleItem> = when (section) {
        EnglishResourceRepository.EnSection.BILINGUAL -> EnglishResourceRepository.bilingualPlaceholders()
        EnglishResourceRepository.EnSection.PHRASE -> EnglishResourceRepository.phrasePlaceholders()
        EnglishResourceRepository.EnSection.MINUTE -> EnglishResourceRepository.minutePlaceholders()
        EnglishResourceRepository.EnSection.VIDEO -> EnglishResourceRepository.videoPlaceholders()
    }

    /**
     * The detail screen starts only inside the clickAdAndPay callback. The second argument is 3
     * for VIDEO and 2 for the other three sections.
     */
    private fun openItem(item: HomeEnArticleItem) {
        when (section) {
            EnglishResourceRepository.EnSection.PHRASE ->
                AdUtil.clickAdAndPay(this, 2) { PhraseDetailActivity.start(this, item) }

            EnglishResourceRepository.EnSection.BILINGUAL ->
                AdUtil.clickAdAndPay(this, 2) { BilingualDetailActivity.start(this, item) }

            EnglishResourceRepository.EnSection.MINUTE ->
                AdUtil.clickAdAndPay(this, 2) { MinuteDetailActivity.start(this, item) }

            EnglishResourceRepository.EnSection.VIDEO ->
                AdUtil.clickAdAndPay(this, 3) { EnglishVideoDetailActivity.start(this, item) }
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DIR = "dir"
        private const val EXTRA_SECTION = "section"

        fun start(
            context: Context,
            title: String,
            dirName: String,
            section: EnglishResourceRepository.EnSection,
        ) {
            context.startActivity(
                Intent(context, EnglishArticleListActivity::class.java).apply {
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_DIR, dirName)
                    // The enum name is written here and parsed back by valueOf in onCreate.
                    putExtra(EXTRA_SECTION, section.name)
                },
            )
        }
    }
}
