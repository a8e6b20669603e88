/*
 * Shows a vertical list of English video cards from the repository's VIDEO section and opens a
 * detail screen for a tapped card. onViewCreated wires up the list and then calls loadData. Its
 * coroutine reads the cache, tries a fresh load, falls back to the cache if the load fails, and
 * uses placeholder cards when the result is empty.
 */
package com.zaltabex.module_host.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.activity.EnglishVideoDetailActivity
import com.zaltabex.module_host.adapter.EnglishVideoCardAdapter
import com.zaltabex.module_host.databinding.FragmentEnglishVideoBinding
import com.zaltabex.module_host.repository.EnglishResourceRepository
import kotlinx.coroutines.launch

class EnglishVideoFragment : BaseFragment() {
    /**
     * Inflated lazily on first access in onCreateView, so this fragment instance always returns
     * the same view tree.
     */
    private val binding by lazy { FragmentEnglishVideoBinding.inflate(layoutInflater) }
    private val adapter by lazy { EnglishVideoCardAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVideo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvVideo.adapter = adapter
        // Opening the detail screen is passed to AdUtil.clickAdAndPay as a callback, so it runs
        // only if that call invokes it. The item is looked up by position at that moment.
        adapter.setOnItemClickListener { _, _, position ->
            AdUtil.clickAdAndPay(requireActivity(), 3) {
                EnglishVideoDetailActivity.start(requireActivity(), adapter.getItem(position))
            }
        }
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Read before the load attempt so there is a list to fall back to if loadSectionItems
            // throws.
            val cached = EnglishResourceRepository.peekSectionCache(EnglishResourceRepository.EnSection.VIDEO)
            showLoadingDialog("加载中")
            // Fall back to the cached items if loading fails
            val list = runCatching {
                EnglishResourceRepository.loadSectionItems(EnglishResourceRepository.EnSection.VIDEO, true)
            }.getOrDefault(cached)
            // The fragment may have been detached while the coroutine was suspended, so stop
            // before touching the dialog or the adapter.
            if (!isAdded) return@launch
            hideLoadingDialog()
            // An empty result, whether freshly loaded or cached, is replaced by the placeholder
            // cards.
            adapter.setNewInstance(
                list.takeIf { it.isNotEmpty() }?.toMutableList()
                    ?: EnglishResourceRepository.videoPlaceholders().toMutableList()
            )
        }
    }
}
