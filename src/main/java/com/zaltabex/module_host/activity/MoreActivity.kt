/*
 * Lists ListenerBean records whose category matches the "category" string extra and opens one in
 * DetailActivity. The same string sets the title, picks one of two backgrounds, filters the
 * database query and builds the information ad key. The query runs once in initView, and its
 * result becomes the adapter's list. A tap passes through AdUtil.clickAdAndPay with argument 4
 * before the detail screen starts.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.db.DaoUtils
import com.zaltabex.libbasecoreui.db.ListenerBean
import com.zaltabex.libbasecoreui.db.ListenerBeanDao
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.ListenerAdapter
import com.zaltabex.module_host.databinding.ActivityMoreBinding

class MoreActivity : BaseActivity() {

    private val binding: ActivityMoreBinding by lazy {
        ActivityMoreBinding.inflate(layoutInflater)
    }
    /**
     * Null when the extra is missing. The title is then set to null, and the ad key contains the
     * text "null".
     */
    private val category: String? by lazy { intent.getStringExtra("category") }
    private val listenerAdapter by lazy { ListenerAdapter(ArrayList<ListenerBean>()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener(View.OnClickListener { finish() })
        initView()
    }


    override fun onResume() {
        super.onResume()
        AdUtil.showInformationAd(this, binding.flAd, "more_${category}_infoAd")
    }


    private fun initView() {
        binding.tvTitle.text = category
        // Only these two category strings change the background; any other keeps the layout's own.
        if(category=="精彩日文晨读"){
            binding.ivBg.setBackgroundResource(R.mipmap.more_bg1)
        }else if(category=="日语美文听力"){
            binding.ivBg.setBackgroundResource(R.mipmap.more_bg2)
        }

        binding.rvData.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvData.adapter = listenerAdapter
        // like() receives the category string unchanged. Any % or _ in it acts as an SQL LIKE
        // wildcard, and without them it matches only equal values.
        val data = DaoUtils.getListenerManager().query(
            ListenerBean::class.java,
            ListenerBeanDao.Properties.Category.like(category)
        )
        listenerAdapter.setNewInstance(data)
        // The item is looked up by position inside the callback, so its id is read only after the
        // ad or pay step calls back.
        listenerAdapter.setOnItemClickListener { adapter, view, position ->
            AdUtil.clickAdAndPay(this, 4) {
                val intent = Intent(this, DetailActivity::class.java)
                val id = listenerAdapter.getItem(position).id
                intent.putExtra("id", id)
                startActivity(intent)
            }
        }
    }
}
