/*
 * Shows a paged list of gem wallet bill entries for one month and one income type, and lets the
 * user change the month with a year-month picker and the type with a sliding drop-down panel.
 * initialize builds the picker and sets the current month first, then wires the lists and the
 * observer, then the refresh handlers, and finally requests the first page. Every filter change
 * goes through refreshNetData, which resets the page to 0 before asking the view model. Load-more
 * only advances the page. Results come back through the view model's LiveData and are handed, with
 * the shared mData list, to the base class's refresh-layout helpers.
 */
package com.calmevel.zuhaobao.wallet

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.SelectArrowButton
import com.calmevel.zuhaobao.common.widget.utils.DateFormatter
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ActivityDiamondWalletDetailBinding
import com.calmevel.zuhaobao.user.adapter.DiamondDetailListAdapter
import com.calmevel.zuhaobao.user.bean.GemIncomeType
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.wallet.adapter.GemDetailSelectAdapter
import com.calmevel.zuhaobao.wallet.bean.GemListDetailBean

import java.util.Calendar
import java.util.Date

import com.bigkoo.pickerview.builder.TimePickerBuilder

import com.bigkoo.pickerview.view.TimePickerView

@Route(path = "/user/common/gemDetail")
class GemWalletDetailActivity : BaseActivity() {
    private val binding by lazy {
        ActivityDiamondWalletDetailBinding.inflate(layoutInflater)
    }
    /**
     * Filled only by the picker's selection callback, so it stays null until the first confirm
     * runs returnData.
     */
    private var selectDate: Date? = null
    /**
     * Month filter in "yyyy-MM" form. It is lateinit, so initDate must run before any request is
     * built; a March pick gives a month part of 03 and a button text of 03月.
     */
    private lateinit var mDate: String
    private val mUserViewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this).get(UserCenterViewModel::class.java)
    }

    /**时间筛选器**/
    private lateinit var pvTime: TimePickerView

    /**
     * The answer does not return here; it arrives through userGemWalletBillLD, which initVm
     * observes.
     */
    private fun getListDataFromNet() {
        mUserViewModel.getGemWalletBill(mDate, mIncomeType, mPageNum, mPagerSize)
    }

    private fun initDate() {
        mDate = DateFormatter.convertDate2String("yyyy-MM", Date())
        binding.monthButton.text = DateFormatter.convertDate2String("MM月", Date())
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 selects January. The picker's range runs from this
        // date to the moment initDate runs, and it opens on the current month.
        startDate.set(2019, 0, 1)
        // The callback only records the date. The request and the button label change only when
        // confirm is tapped.
        pvTime = TimePickerBuilder(context) { date, v -> //选中事件回调
            selectDate = date
        }
                .setLayoutRes(R.layout.layout_time_pick_view) { v ->
                    val confirm_tv = v.findViewById<TextView>(R.id.confirm_tv)
                    val cancel_tv = v.findViewById<TextView>(R.id.cancel_tv)
                    confirm_tv.setOnClickListener {
                        // returnData fires the selection callback above, which fills selectDate.
                        // It must come before the two conversions below, because they read
                        // selectDate.
                        pvTime.returnData()
                        mDate = DateFormatter.convertDate2String("yyyy-MM", selectDate)
                        refreshNetData()
                        binding.monthButton.text = DateFormatter.convertDate2String("MM月", selectDate)
                        pvTime.dismiss()
                    }
                    // Cancel leaves mDate and the button text as they were, so the list keeps its
                    // current month.
                    cancel_tv.setOnClickListener { pvTime.dismiss() }
                }
                .setSubmitColor(-14933972)
                .setCancelColor(-6052439)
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
        // Turns the arrow back DOWN when the picker closes. The month button sets it UP right
        // before showing the picker.
        pvTime.setOnDismissListener {
            binding.monthButton.setArrow(
                    SelectArrowButton.ArrowDirection.DOWN)
        }
    }

    private fun initRefresh() {
        // If the base class provides no refresh layout, neither handler is attached.
        mRefreshLayout?.run {
            setOnRefreshListener {
                refreshNetData()
            }
            setOnLoadMoreListener {
                // Keeps the month and type and only moves to the next page, for example from 0 to
                // 1. A pull-to-refresh goes through refreshNetData instead and starts again at
                // page 0.
                mPageNum = mPageNum + 1
                getListDataFromNet()
            }
        }
    }

    /**
     * Starts at ALL, which is also the first entry of the drop-down list.
     */
    private var mIncomeType: GemIncomeType = GemIncomeType.ALL
    /**
     * Lazy, so mData (declared below) is already set when initVm first reads this adapter.
     */
    private val diamondDetailListAdapter by lazy {
        DiamondDetailListAdapter(mData)
                .apply {
                    setEmptyView(EmptyCommonView(context = this@GemWalletDetailActivity.context)
                            .setUI(EmptyCommonView.Type.GEM))
                }
    }

    /**
     * The same list backs the adapter and is passed to the success helper, which works on it for
     * each page.
     */
    private val mData = ArrayList<GemListDetailBean>()
    private val selectListAdapter by lazy {
        val selectList = mutableListOf(GemIncomeType.ALL, GemIncomeType.INCOME,
                GemIncomeType.EXPEND)
        GemDetailSelectAdapter(selectList).apply {
            // Closes the panel, shows the chosen type on the button, stores it as the filter and
            // reloads from page 0.
            setOnItemClickListener { _, _, position ->
                showPartSelectAnimation(false)
                binding.partButton.text = selectList[position].toString()
                mIncomeType = selectList[position]
                refreshNetData()
            }
        }
    }

    private fun initVm() {
        binding.recycleView.run {
            adapter = diamondDetailListAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.recycleSelect.run {
            adapter = selectListAdapter
            // Five columns, so the three type entries sit in a single row.
            layoutManager = GridLayoutManager(context, 5)
        }
        binding.clSelect.setOnClickListener {
            showPartSelectAnimation(false)
        }
        binding.monthButton.setOnClickListener {
            binding.monthButton.setArrow(SelectArrowButton.ArrowDirection.UP)
            pvTime.show()
        }
        binding.partButton.setOnClickListener {
            // Only INVISIBLE counts as closed. Any other visibility, including GONE, makes a tap
            // close the panel.
            if (binding.clSelect.visibility == View.INVISIBLE) {
                showPartSelectAnimation(true)
            } else {
                showPartSelectAnimation(false)
            }
        }
        mUserViewModel.userGemWalletBillLD.observe(this) {
            // A null response or a failure goes to the error handler. A success whose data is null
            // calls neither handler.
            if (it?.isSuccess.nullAsFalse()) {
                it?.data?.run {
                    handleRefreshLayoutWhenResponseSuccess(diamondDetailListAdapter,
                            mData, this)
                }
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diamond_wallet_detail
    }

    /**
     * The order matters: initDate sets mDate and pvTime, which the month button listener and the
     * first request below depend on.
     */
    override fun initialize() {
        ARouter.getInstance().inject(this)
        initDate()
        initVm()
        initRefresh()
        refreshNetData()
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    private fun refreshNetData() {
        // Clearing the no-more-data flag lets load-more work again after an earlier filter reached
        // its last page.
        mPageNum = 0
        mRefreshLayout?.setNoMoreData(false)
        getListDataFromNet()
    }


    private fun showPartSelectAnimation(isVisible: Boolean) {
        if (isVisible) {
            binding.clSelect.visibility = View.VISIBLE
            binding.partButton.setArrow(SelectArrowButton.ArrowDirection.UP)
            // The list slides down from one full height above its place. With a height of 300 px
            // it moves from -300 to 0 while the panel fades from 0 to 1.
            animatePartSelection(this, -binding.recycleSelect.height.toFloat(),
                    0f, 0f, 1f)
        } else {
            // On close, visibility and the arrow change at once, before the reverse slide and fade
            // are started.
            binding.clSelect.visibility = View.INVISIBLE
            binding.partButton.setArrow(SelectArrowButton.ArrowDirection.DOWN)
            animatePartSelection(this, 0f,
                    -binding.recycleSelect.height.toFloat(), 1f, 0f)
        }
    }

    private fun animatePartSelection(activity: GemWalletDetailActivity, startY: Float,
                                     endY: Float, startAlpha: Float, endAlpha: Float) {
        val translateAnimation = TranslateAnimation(0f, 0f, startY, endY)
        translateAnimation.run {
            // fillAfter holds the end position until onAnimationEnd clears the animation, and the
            // view then falls back to its laid-out state.
            fillAfter = true
            repeatCount = 0
            duration = 250
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    activity.binding.recycleSelect.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            activity.binding.recycleSelect.setAnimation(this)
            // Starts at once instead of waiting for the next frame's start time.
            translateAnimation.startNow()
        }
        // The fade on the panel uses the same 250 ms as the slide, so the two animations run
        // together.
        val alphaAnimation = AlphaAnimation(startAlpha, endAlpha)
        alphaAnimation.run {
            duration = 250
            fillAfter = true
            repeatCount = 0
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    activity.binding.clSelect.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            activity.binding.clSelect.setAnimation(this)
            alphaAnimation.startNow()
        }
    }

}
