/*
 * Lists every WsytBean stored through GreenDaoManager in a five-column grid and reloads a banner
 * ad each time the screen resumes. A tap on a cell goes through AdUtil.clickAdAndPay, and only
 * that call's callback opens StudyActivity with the tapped item's id.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltabex.libbasecoreui.db.GreenDaoManager
import com.zaltabex.libbasecoreui.db.WsytBean
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.module_host.adapter.WsytNewAdapter
import com.zaltabex.module_host.databinding.ActivityWsytNewBinding

class WsytNewActivity : BaseActivity(){
    private val binding: ActivityWsytNewBinding by lazy {
        ActivityWsytNewBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Starts with an empty list and receives its data once initView queries the database.
     */
    private val wsytNewAdapter by lazy {
        WsytNewAdapter(arrayListOf())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initView()

    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so the banner is requested again every time the screen comes back to
        // the foreground.
        AdUtil.showBannerAd(this,binding.flAd,"wsytBannerAd")
    }
    private fun initView(){
        binding.rvData.layoutManager= GridLayoutManager(this,5)
        binding.rvData.adapter=wsytNewAdapter
        val list = GreenDaoManager.getInstance().queryAll(WsytBean::class.java)
        wsytNewAdapter.setNewInstance(list)
        wsytNewAdapter.setOnItemClickListener { adapter, view, position ->
            AdUtil.clickAdAndPay(this, 1){
                val intent = Intent(this, StudyActivity::class.java)
                intent.putExtra("id", wsytNewAdapter.getItem(position).id)
                startActivity(intent)
            }
        }
    }
}
