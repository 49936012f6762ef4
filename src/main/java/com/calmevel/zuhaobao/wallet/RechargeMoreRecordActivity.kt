/*
 * Shows a paged list of recharge records for one chosen month. initialize wires the views, the
 * refresh callbacks, the month picker and the ViewModel observer, then requests the first page of
 * the current month. Every later request goes through applyHistory with mDate and the inherited
 * page counter. The picker's submit button writes the picked month into mDate and restarts paging.
 * Each response lands in the observer, which merges it into mRecords, the same list the adapter
 * holds.
 */
package com.calmevel.zuhaobao.wallet

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.SelectArrowButton
import com.calmevel.zuhaobao.common.widget.utils.DateFormatter
import com.calmevel.zuhaobao.databinding.ActivityRechargeMoreRecordBinding
import com.calmevel.zuhaobao.utils.RechargeRecordItemDecoration
import com.calmevel.zuhaobao.wallet.adapter.RechargeRecordAdapter
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class RechargeMoreRecordActivity : BaseActivity() {

    private val binding by lazy {
        ActivityRechargeMoreRecordBinding.inflate(layoutInflater)
    }
    /**
     * The ViewModel is scoped to this activity, so it survives configuration changes; its LiveData
     * is observed in initVm.
     */
    private val mWalletViewModel by lazy { ViewModelProvider(this).get(WalletViewModel::class.java) }
    /**
     * The same list instance goes to the adapter and to the success handler, so rows added there
     * are the rows the adapter shows.
     */
    private val mRecords = ArrayList<RechargeRecordBean>()

    override fun getLayoutId() = R.layout.activity_recharge_more_record

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Built on first use in initRv, with an EmptyCommonView in list style set as the empty view
     * for months with no records.
     */
    private val mAdapter by lazy {
        RechargeRecordAdapter(mRecords).apply {
            setEmptyView(
                EmptyCommonView(this@RechargeMoreRecordActivity).setUI(EmptyCommonView.Type.List)
            )
        }
    }

    /**
     * The month sent to applyHistory in "yyyy-MM" form; initDate sets it, and each picker submit
     * replaces it.
     */
    private lateinit var mDate: String
    private lateinit var pvTime: TimePickerView
    /**
     * The last date passed to the picker's select callback; it stays null until that callback has
     * fired.
     */
    private var selectDate: Date? = null

    override fun initialize() {
        initUi()
        initRv()
        initRefresh()
        initDate()
        initVm()
        // initDate must run before this request because mDate is lateinit, and initVm runs earlier
        // so the observer is attached when the first page arrives.
        mWalletViewModel.applyHistory(mDate, mPageNum, mPagerSize)
    }

    private fun initDate() {
        // Starts on the current month. The query uses year and month, while the button shows only
        // the two-digit month followed by 月.
        mDate = DateFormatter.format("yyyy-MM",Date())
        binding.monthButton.text = DateFormatter.format("MM月", Date())
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar.set(year, month, day) uses a zero-based month, so this is 1 January 2019, the
        // earliest selectable month. endDate stays at now and serves as both the initial selection
        // and the upper bound.
        startDate[2019, 0] = 1
        pvTime = TimePickerBuilder(context) { date, v ->
            selectDate = date
        }.setLayoutRes(
            R.layout.timepicker_view
        ) { v ->
            val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
            val cancel = v.findViewById<TextView>(R.id.cancel)
            tvSubmit.setOnClickListener {
                // returnData makes the picker report its current wheels to the select callback, so
                // selectDate is filled before the two format calls below use it.
                pvTime.returnData()
                mDate = DateFormatter.format("yyyy-MM",selectDate)
                // A new month restarts paging from page one instead of appending to the old
                // month's pages.
                refreshNetData()
                binding.monthButton.text = DateFormatter.format("MM月", selectDate)
                pvTime.dismiss()
            }
            // Cancel leaves mDate and the list unchanged; the dismiss listener below still turns
            // the arrow back down.
            cancel.setOnClickListener { v -> pvTime.dismiss() }
        }
            .setSubmitColor(-0xe3dfd4)
            .setCancelColor(-0x5c5a57)
            .setTextSize(16)
            .setLineSpacingMultiplier(2.5f)
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setTextSize(16)
            .setCyclic(true)
            .setDrawDividerLine(false)
            .setDate(endDate)
            .setRangeDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTouchEnabled(false)
            .setOutSideCancelable(false)
            .build()
        // Closing the picker resets the button arrow to DOWN.
        pvTime.setOnDismissListener {
            binding.monthButton.setArrow(SelectArrowButton.ArrowDirection.DOWN)
        }
    }

    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            refreshNetData()
        }
        mRefreshLayout?.setOnLoadMoreListener {
            // Load-more asks for the next page of the same month; the counter only goes back to 1
            // in refreshNetData.
            ++mPageNum
            mWalletViewModel.applyHistory(mDate, mPageNum, mPagerSize)
        }
    }

    private fun refreshNetData() {
        // The page resets to 1 and the no-more-data flag is cleared, so load-more works again
        // after an earlier query reached its last page.
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        mWalletViewModel.applyHistory(mDate, mPageNum, mPagerSize)
    }

    private fun initRv() {
        with(binding.recyclerview) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            addItemDecoration(RechargeRecordItemDecoration(this.context))
        }
    }

    private fun initUi() {
        binding.monthButton.setOnClickListener {
            // The arrow points up while the picker is open; pvTime already exists because
            // initialize runs initDate before any click can arrive.
            binding.monthButton.setArrow(SelectArrowButton.ArrowDirection.UP)
            pvTime.show()
        }
    }

    private fun initVm() {
        // A non-null list goes to the inherited success handler together with the adapter and its
        // backing list; a null response or null data goes to the error handler.
        mWalletViewModel.mApplyHistoryLD.observe(this, { response ->
            val data = response?.data as List<RechargeRecordBean>?
            if (data != null) {
                handleRefreshLayoutWhenResponseSuccess(mAdapter, mRecords, data)
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        })
    }

    companion object {
        /**
         * Passes no extras, so the screen always opens on the current month.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, RechargeMoreRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
