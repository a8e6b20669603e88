/*
 * Shows two short listening lists read from the local database, each cut to its first three
 * entries, with links to the full lists. All setup happens once in onCreateView through initView.
 * Both RecyclerViews get vertical layouts, and each adapter is filled from a category query.
 * Tapping an item opens DetailActivity with that entry's id, and each More button opens
 * MoreActivity with the category string used for that section's query.
 */
package com.zaltabex.module_host.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.db.DaoUtils
import com.zaltabex.libbasecoreui.db.ListenerBean
import com.zaltabex.libbasecoreui.db.ListenerBeanDao
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.activity.DetailActivity
import com.zaltabex.module_host.activity.MoreActivity
import com.zaltabex.module_host.adapter.ListenerAdapter
import com.zaltabex.module_host.databinding.FragmentListenerBinding

class ListenerFragment : BaseFragment() {
    private val binding by lazy { FragmentListenerBinding.inflate(layoutInflater) }
    /**
     * Each adapter starts with an empty list and is filled by setNewInstance in initView. Separate
     * instances keep the two sections independent.
     */
    private val listenerAdapter1 by lazy { ListenerAdapter(ArrayList()) }
    private val listenerAdapter2 by lazy { ListenerAdapter(ArrayList()) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView is the first code to touch binding, which inflates the layout, so it must run
        // before binding.root is returned.
        initView()
        return binding.root
    }

    private fun initView() {
        binding.rvData.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        binding.rvData.adapter = listenerAdapter1
        binding.rvData2.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        binding.rvData2.adapter = listenerAdapter2
        // The LIKE pattern has no wildcard characters, so only rows whose category matches the
        // literal string are returned.
        val list1 = DaoUtils.getListenerManager().query(
            ListenerBean::class.java,
            ListenerBeanDao.Properties.Category.like("精彩日文晨读"))

        val list2 = DaoUtils.getListenerManager().query(
            ListenerBean::class.java,
            ListenerBeanDao.Properties.Category.like("日语美文听力"))

        // subList(0,3) requires at least three rows and throws IndexOutOfBoundsException with
        // fewer. The view it returns is backed by list1.
        listenerAdapter1.setNewInstance(list1.subList(0,3))
        listenerAdapter1.setOnItemClickListener { _, _, position ->
            AdUtil.clickAdAndPay(requireActivity(),4) {
                val intent = Intent(requireActivity(),DetailActivity::class.java)
                val id:Long = listenerAdapter1.getItem(position).id
                intent.putExtra("id",id)
                startActivity(intent)
            }
        }
        // The second category must also return at least three rows for this subList call.
        listenerAdapter2.setNewInstance(list2.subList(0,3))
        listenerAdapter2.setOnItemClickListener { _, _, position ->
            AdUtil.clickAdAndPay(requireActivity(),4) {
                val intent = Intent(requireActivity(),DetailActivity::class.java)
                val id:Long = listenerAdapter2.getItem(position).id
                intent.putExtra("id",id)
                startActivity(intent)
            }
        }

        // The extra carries the same category string as the list1 query, so MoreActivity receives
        // the section whose preview is shown above.
        binding.tvMore1.setOnClickListener {
            val intent = Intent(requireActivity(),MoreActivity::class.java)
            intent.putExtra("category","精彩日文晨读")
            startActivity(intent)
        }
        // Mirrors tvMore1, using the category string from the list2 query.
        binding.tvMore2.setOnClickListener {
            val intent = Intent(requireActivity(),MoreActivity::class.java)
            intent.putExtra("category","日语美文听力")
            startActivity(intent)
        }
    }


}
