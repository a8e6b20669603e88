/*
 * Reads the word records once when the screen opens: the count of recorded dates, the count of
 * distinct words, and a calendar mark per date. A month-change listener keeps the three month
 * labels in step with the calendar.
 */
package com.zaltabex.module_host.activity

import android.os.Bundle
import com.haibin.calendarview.Calendar
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_host.databinding.ActivityRiliBinding
import com.zaltabex.module_host.db.MyDataBase

/**
 * 学习日历：标出有单词记录的日子，显示学习天数和学过的单词数
 */
class RiLiActivity : BaseActivity() {

    private val binding by lazy { ActivityRiliBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        binding.ivBack.setOnClickListener { finish() }
        initView()
    }

    private fun initView() {
        val wordRecordDao = MyDataBase.getInstance().wordRecordDao()
        // One entry per date with a record, stored as yyyy-MM-dd
        val days = wordRecordDao.queryDayNum()
        binding.tvDay.text = days.size.toString()
        // Counts distinct danciId values, so a word recorded on several days counts once.
        binding.tvWordNum.text = wordRecordDao.query().map { it.danciId }.distinct().size.toString()
        val schemes = HashMap<String, Calendar>()
        for (date in days) {
            // Each date needs three dash-separated numeric parts, or the parse throws; toInt drops
            // leading zeros, so "05" becomes month 5.
            val parts = date.split("-")
            val calendar = Calendar()
            calendar.setYear(parts[0].toInt())
            calendar.setMonth(parts[1].toInt())
            calendar.setDay(parts[2].toInt())
            // Keyed by the Calendar's toString, so two records of one date collapse into one mark.
            schemes[calendar.toString()] = calendar
        }
        binding.calendarView.setSchemeDate(schemes)
        binding.calendarView.setOnMonthChangeListener { year, month -> showMonth(year, month) }
        // Called once directly so the labels are filled before the user changes month.
        showMonth(binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.ivZuo.setOnClickListener { binding.calendarView.scrollToPre() }
        // The arrows only scroll the calendar; the labels follow through the month-change
        // listener.
        binding.ivYou.setOnClickListener { binding.calendarView.scrollToNext() }
    }

    /**
     * The shown month in the middle, the months before and after it at the arrows.
     */
    private fun showMonth(year: Int, month: Int) {
        binding.tvDateNow.text = "${year}年${month}月"
        // Wraps at the year ends: month 1 shows 12 on the left and month 12 shows 1 on the right;
        // the neighbours' years are not shown.
        binding.tvDateZuo.text = "${if (month == 1) 12 else month - 1}月"
        binding.tvDateYou.text = "${if (month == 12) 1 else month + 1}月"
    }
}
