/*
 * Shows one phrase (English, Chinese, explanation, cover and example sentences) and lets the user
 * add it to or remove it from the collection store. Both `start` overloads flatten their input
 * into Intent extras. `onCreate` rebuilds a list item from those extras and resolves the full
 * `PhraseDetail` in a lifecycle coroutine. It then sets the collected state and binds the views.
 * Collect taps are ignored until that coroutine has set `currentDetail`; `toggleCollect` writes to
 * `ArticleCollectStore` and redraws the star.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.bean.CollectedArticle
import com.zaltabex.module_host.bean.HomeEnArticleItem
import com.zaltabex.module_host.bean.PhraseDetail
import com.zaltabex.module_host.databinding.ActivityPhraseDetailBinding
import com.zaltabex.module_host.repository.ArticleCollectStore
import com.zaltabex.module_host.repository.EnglishResourceRepository
import com.shangyi.lib_article.net.ArticleUtils
import kotlinx.coroutines.launch

class PhraseDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_EN = "en"
        private const val EXTRA_ZH = "zh"
        private const val EXTRA_EXPLAIN = "explain"
        private const val EXTRA_COVER = "cover"
        private const val EXTRA_COVER_RES = "cover_res"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_EX_EN = "ex_en"
        private const val EXTRA_EX_ZH = "ex_zh"
        private const val EXTRA_LINK = "link"
        private const val EXTRA_PAYLOAD = "payload"
        private const val EXTRA_PLACEHOLDER = "placeholder"

        /**
         * Most fields come from `phraseDetailOf(item)`, but the link, the keyword payload and the
         * placeholder flag come straight from the item's article.
         */
        fun start(context: Context, item: HomeEnArticleItem) {
            val detail = EnglishResourceRepository.phraseDetailOf(item)
            context.startActivity(Intent(context, PhraseDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, detail.id)
                putExtra(EXTRA_EN, detail.english)
                putExtra(EXTRA_ZH, detail.chinese)
                putExtra(EXTRA_EXPLAIN, detail.explanation)
                // The article's own cover takes precedence over the resolved detail cover
                putExtra(EXTRA_COVER, item.article.cover ?: detail.coverUrl)
                // A resource id is passed only when the article has no usable cover URL; 0 means
                // "no resource". For example, cover "" sends `detail.coverRes`, while a non-blank
                // URL sends 0.
                putExtra(EXTRA_COVER_RES, if (item.article.cover.isNullOrBlank()) detail.coverRes else 0)
                putExtra(EXTRA_SOURCE, detail.source)
                // English and Chinese examples travel as two parallel arrays, so index i in each
                // belongs to the same example.
                putExtra(EXTRA_EX_EN, detail.examples.map { it.english }.toTypedArray())
                putExtra(EXTRA_EX_ZH, detail.examples.map { it.chinese }.toTypedArray())
                putExtra(EXTRA_LINK, item.article.article_link)
                // A null keyword becomes "", so the payload extra is always a string.
                putExtra(EXTRA_PAYLOAD, item.article.keyword ?: "")
                putExtra(EXTRA_PLACEHOLDER, item.isPlaceholder)
            })
        }

        /**
         * This overload sets no placeholder extra, so `readItem` reads it as false.
         */
        fun start(context: Context, detail: PhraseDetail) {
            context.startActivity(Intent(context, PhraseDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, detail.id)
                putExtra(EXTRA_EN, detail.english)
                putExtra(EXTRA_ZH, detail.chinese)
                putExtra(EXTRA_EXPLAIN, detail.explanation)
                putExtra(EXTRA_COVER, detail.coverUrl)
                putExtra(EXTRA_COVER_RES, if (detail.coverUrl.isNullOrBlank()) detail.coverRes else 0)
                putExtra(EXTRA_SOURCE, detail.source)
                putExtra(EXTRA_EX_EN, detail.examples.map { it.english }.toTypedArray())
                putExtra(EXTRA_EX_ZH, detail.examples.map { it.chinese }.toTypedArray())
                putExtra(EXTRA_LINK, detail.materialLink)
                putExtra(EXTRA_PAYLOAD, detail.payloadJson)
            })
        }
    }

    private val binding: ActivityPhraseDetailBinding by lazy {
        ActivityPhraseDetailBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the detail resolves; the collect click checks it.
     */
    private var currentDetail: PhraseDetail? = null
    /**
     * Mirrors store membership for `currentDetail`. It is set after loading and replaced by each
     * toggle result.
     */
    private var collected = false

    // Rebuilds the list item from the launch extras
    private fun readItem(): HomeEnArticleItem {
        // A missing id extra reads as 0.
        val id = intent.getIntExtra(EXTRA_ID, 0)
        val link = intent.getStringExtra(EXTRA_LINK) ?: ""
        // The arguments are positional. The fixed title literal and the 1 are the same for every
        // launch; only link, cover, id, payload and the two texts vary.
        val article = ArticleUtils.Article(
            link,
            "\u4eca\u65e5\u77ed\u8bed",
            intent.getStringExtra(EXTRA_COVER),
            "",
            id,
            intent.getStringExtra(EXTRA_PAYLOAD) ?: "",
            intent.getStringExtra(EXTRA_EN) ?: "",
            1,
            intent.getStringExtra(EXTRA_ZH)
        )
        // The phrase section name and `TAG_PHRASE` mark the rebuilt item as a phrase. The cover
        // resource and placeholder flag come from the extras, defaulting to 0 and false.
        return HomeEnArticleItem(
            article,
            intent.getStringExtra(EXTRA_ZH) ?: "",
            intent.getStringExtra(EXTRA_EN) ?: "",
            EnglishResourceRepository.EnSection.PHRASE.displayName,
            HomeEnArticleItem.TAG_PHRASE,
            0,
            intent.getIntExtra(EXTRA_COVER_RES, 0),
            intent.getBooleanExtra(EXTRA_PLACEHOLDER, false)
        )
    }

    private suspend fun resolveDetail(): PhraseDetail {
        return EnglishResourceRepository.resolvePhraseDetail(readItem())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        binding.ivBack.setOnClickListener { finish() }
        binding.ivCollect.setOnClickListener {
            if (currentDetail != null) {
                toggleCollect()
            }
        }

        // Runs on `lifecycleScope`, so it is cancelled with the activity. Membership is read
        // before the icon is refreshed, so the star matches the store.
        lifecycleScope.launch {
            val detail = resolveDetail()
            currentDetail = detail
            collected = ArticleCollectStore.contains(detail.id)
            refreshCollectIcon()
            bindContent(detail)
        }
    }

    private fun toggleCollect() {
        val detail = currentDetail ?: return
        // `toggle` returns the new membership, which replaces `collected`. A blank link or payload
        // on the resolved detail falls back to the launch extras.
        collected = ArticleCollectStore.toggle(
            CollectedArticle.from(
                detail,
                detail.materialLink.ifBlank { intent.getStringExtra(EXTRA_LINK) ?: "" },
                detail.payloadJson.ifBlank { intent.getStringExtra(EXTRA_PAYLOAD) ?: "" }
            )
        )
        refreshCollectIcon()
        // The toast text is chosen by the state after toggling.
        ToastUtils.showShort(if (collected) "\u6536\u85cf\u6210\u529f" else "\u5df2\u53d6\u6d88\u6536\u85cf")
    }

    private fun bindContent(detail: PhraseDetail) {
        binding.tvEnglish.text = detail.english
        binding.tvChinese.text = detail.chinese
        binding.tvExplain.text = detail.explanation
        binding.tvEnglish.isClickable = false
        binding.tvChinese.isClickable = false
        binding.ivCover.isClickable = false
        // Cover priority is: a non-blank URL through Glide (with the default drawable as
        // placeholder), then a non-zero resource id, then the default drawable.
        when {
            !detail.coverUrl.isNullOrBlank() -> Glide.with(this)
                .load(detail.coverUrl)
                .placeholder(R.drawable.img_phrase_detail)
                .into(binding.ivCover)
            detail.coverRes != 0 -> binding.ivCover.setImageResource(detail.coverRes)
            else -> binding.ivCover.setImageResource(R.drawable.img_phrase_detail)
        }

        // Clearing first keeps a second bind from duplicating example rows.
        binding.llExamples.removeAllViews()
        val inflater = LayoutInflater.from(this)
        // Each example inflates its own row, with both texts made non-clickable and non-focusable.
        detail.examples.forEach { ex ->
            val v = inflater.inflate(R.layout.item_phrase_example, binding.llExamples, false)
            v.findViewById<TextView>(R.id.tv_en).apply {
                text = ex.english
                isClickable = false
                isFocusable = false
            }
            v.findViewById<TextView>(R.id.tv_zh).apply {
                text = ex.chinese
                isClickable = false
                isFocusable = false
            }
            binding.llExamples.addView(v)
        }
    }

    /**
     * The icon only reflects `collected`, so it must be called after that field changes.
     */
    private fun refreshCollectIcon() {
        binding.ivCollect.setImageResource(
            if (collected) R.drawable.ic_phrase_star_on
            else R.drawable.ic_phrase_star
        )
    }
}
