/*
 * Runs a timed word-study session: it picks a random run of sentence-tagged words from the local
 * database and shows them one per page in a horizontally snapping list, with a study clock ticking
 * on screen. Each finished word comes through the adapter's next callback, which moves the list
 * forward, stores a WordRecord stamped with today's date and saves the progress count in MMKV.
 * Reaching the configured count opens a finish dialog whose listener updates the saved day count
 * and date, then closes the screen. The speak callback translates the tapped text with a
 * Japanese/Chinese config and then plays it aloud. The clock handler reschedules itself every
 * second until onDestroy clears its queue.
 */
package com.zaltabex.module_host.activity

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.transition.Scene
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.module_yd_translate.model.TextTranslateModel
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.model.HomePageModel
import com.zaltabex.module_host.adapter.WordAdapter
import com.zaltabex.module_host.databinding.ActivityWordBinding
import com.zaltabex.module_host.db.MyDataBase
import com.zaltabex.module_host.db.WordRecord
import com.zaltabex.module_host.dialog.DaKaChengGongDialog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordNewActivity : BaseViewModelActivity2<HomePageModel, ActivityWordBinding>() {
    var myDataBase: MyDataBase? = null
    /**
     * Words per session, read from the MMKV key "size" with 30 as the default; it sizes the slice
     * of words and is the count that triggers the finish dialog.
     */
    var wordSize = 0
    var currentPosition = 0
    var oldPosition = 1
    var nextPosition = 1
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.getDefault()
    )
    /**
     * Today's date as yyyy-MM-dd, fixed once when the activity is created; it stamps every
     * WordRecord and is compared with the saved "date" to decide the day count.
     */
    var currentTime = simpleDateFormat.format(System.currentTimeMillis())
    private lateinit var tModel: TextTranslateModel
    /**
     * Built on first use, when the first speak request arrives, and reused for every later
     * translation.
     */
    private val defaultTransConfig: TranslateConfig by lazy {
        TranslateConfig(
            SupportLang("Japanese", "日语", "ja"),
            SupportLang("Chinese", "简体中文", "zh-CHS")
        )
    }

    override fun createViewModel(): HomePageModel {
        return HomePageModel()
    }

    override fun createViewBinding(): ActivityWordBinding {
        return ActivityWordBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        tModel = TextTranslateModel()
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        wordSize = MmkvUtils.get("size", 30)
        binding.tvWordSizeAll.setText(wordSize.toString())
        // Read before the finish dialog runs; its listener saves this value plus one when the
        // date of the last check-in differs from today.
        val finalDay = MmkvUtils.get("day", 0)
        // Every child it generates fills the whole RecyclerView, so together with the
        // PagerSnapHelper below exactly one word fills the screen at a time.
        val manager: LinearLayoutManager = object : LinearLayoutManager(this@WordNewActivity) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                //重写此方法
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        manager.setOrientation(RecyclerView.HORIZONTAL)
        binding.rvWord.setLayoutManager(manager)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvWord)
        myDataBase = MyDataBase.getInstance()
        val words = myDataBase!!.getDanciDao().querySentenceWord("sentence")
        // Random start index in the range from 0 to words.size - 1; any value above 1770 is pulled
        // back to 500, so with start 1771 and wordSize 30 the slice becomes indices 500 to 529.
        var start = Random().nextInt(words.size)
        if (start > 1770) {
            start = 500
        }
        // subList returns a view backed by words, holding wordSize items from start onward.
        val datas2 = words.subList(start, wordSize + start)
        val adapter = WordAdapter(this@WordNewActivity, datas2)
        adapter.setSpeakInterface {
            startTranslateAndPlay(it!!)
        }
        binding.rvWord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                //childCount>0开始和移动才有0子view
                if (recyclerView.getChildCount() > 0) {
                    val layoutParams = recyclerView.getChildAt(0)
                        .getLayoutParams() as RecyclerView.LayoutParams
                    // With full-size snapped pages, the first attached child is the visible word,
                    // so its adapter position is the current index; it is shown one-based.
                    currentPosition = layoutParams.getViewAdapterPosition()
                    binding.tvWordSizeNow.setText((currentPosition + 1).toString())
                    LogUtils.d(
                        "currentPosition:" + currentPosition + "datas2.get(currentPosition).show" + datas2[currentPosition].show
                    )
                    if (oldPosition != currentPosition) {
                        oldPosition = currentPosition
                    }
                }
            }
        })
        binding.rvWord.setAdapter(adapter)
        // Here position is the word just finished, so position + 1 is both the next page and the
        // count of finished words; with size 30, finishing position 29 gives 30 and ends the
        // session.
        adapter.setNextCallbackInterface { _, position ->
            LogUtils.d("position:$position")
            binding.tvWordSizeNow.setText((position + 1).toString())
            binding.rvWord.smoothScrollToPosition(position + 1)
            currentPosition = position + 1
            LogUtils.d("currentPosition:$currentPosition")
            val danCi = adapter.datas[position]
            val wordRecord = WordRecord()
            wordRecord.danciId = danCi.id
            wordRecord.date = currentTime
            MyDataBase.getInstance().wordRecordDao().insert(wordRecord)
            if (currentPosition == wordSize) {
                val daKaChengGongDialog = DaKaChengGongDialog(this@WordNewActivity)
                daKaChengGongDialog.setCanceledOnTouchOutside(false)
                daKaChengGongDialog.setListener {
                    // When no date has been saved yet, get falls back to today, so a first-ever
                    // session takes the first branch and stores 1.
                    if (MmkvUtils.get("date", currentTime) == currentTime) {
                        MmkvUtils.save("day", 1)
                    } else {
                        MmkvUtils.save("day", finalDay + 1)
                    }
                    MmkvUtils.save("date", currentTime)
                    finish()
                }
                daKaChengGongDialog.show()
                ToastUtils.showShort("已经学完啦~")
            }
            // The finished count is saved after every step, including the last one.
            MmkvUtils.save("word", currentPosition)
        }
        // Taken as the clock's zero point, so the displayed time counts from when the screen was
        // set up.
        baseTimer = SystemClock.elapsedRealtime()
        //开机到现在的毫秒数（手机睡眠(sleep)的时间也包括在内）
        mHandler = object : Handler() {
            //接收消息，并开始计算时间
            override fun handleMessage(msg: Message) {
                //SystemClock.elapsedRealtime()表示手机从开机到现在的毫秒数
                if (0L == baseTimer) {
                    baseTimer = SystemClock.elapsedRealtime()
                }
                // Whole seconds since baseTimer; for example, 125 seconds gives minute 02 and
                // second 05, shown as 02:05.
                val time = ((SystemClock.elapsedRealtime() - baseTimer) / 1000).toInt()
                //秒
                val second = DecimalFormat("00").format((time % 60).toLong())
                //分钟
                val minute = DecimalFormat("00").format((time / 60).toLong())
                if (binding.tvStudyTime != null) {
                    binding.tvStudyTime.setText(minute + ":" + second)
                }
                val message = Message.obtain()
                message.what = 0
                // Each tick queues the next one a second later, which keeps the loop running until
                // its messages are removed.
                this.sendMessageDelayed(message, 1000)
            }
        }
        // The first tick is sent one second after setup; handleMessage ignores what, so this value
        // 1 behaves like the later 0s.
        mHandler.sendMessageDelayed(Message.obtain(mHandler, 1), 1000)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private var baseTimer: Long = 0

    /** Redraws the study time every second until the screen is destroyed. */
    private lateinit var mHandler: Handler

    override fun onDestroy() {
        // Clearing every pending message stops the self-rescheduling loop, so no tick runs against
        // the views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 开始翻译并播放
     */
    private fun startTranslateAndPlay(text: String) {
        KeyboardUtils.hideSoftInput(this@WordNewActivity)
        // Every emitted translation is collected: a non-blank result runs a slide transition on
        // the root layout, and a blank one shows a failure toast. Only after the flow completes is
        // the text played, on the main thread.
        lifecycleScope.launch {
            tModel.translate(text, defaultTransConfig)
                .collect { result ->
                    if (result.isNotBlank()) {
                        TransitionManager.go(Scene(binding.clMain), Slide())
                    } else {
                        ToastUtils.showShort("翻译失败")
                    }
                }
            withContext(Dispatchers.Main) {
                Log.d("TAG----:", "startTranslateAndPlay: 开始朗读")
                tModel.playTransText()
            }
        }
    }
}
