/*
 * Shows a paged list of invited users for one record type, loading pages through
 * UserCenterViewModel. Each row shows the user's name, avatar and reward progress, and rows in
 * status 1 also show a live countdown. Pull-to-refresh resets to page 1, and load-more increments
 * mPageNum before requesting. The mInviteListLD observer passes each response, with listData
 * shared with the adapter, to the base class helpers. Started countdown holders are kept in
 * timerHolders so onDestroyView can cancel them, and a finished countdown reloads the list from
 * page 1.
 */
package com.calmevel.zuhaobao.activityTab

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zhwmodule.extension.toFormatDate1
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.activityTab.bean.UserInviteBean
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.FragmentUserInvitationRecordBinding
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import kotlin.jvm.JvmStatic

class UserInvitationRecordFragment  : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_user_invitation_record
    private var viewBinding: FragmentUserInvitationRecordBinding? = null
    /**
     * Assigned only in initialize and only when arguments exist; newInstance always supplies them,
     * and getListFromNet needs this to be set.
     */
    private lateinit var recordType: UserInvitationRecordActivity.RecordType

    private lateinit var viewModel: UserCenterViewModel

    private var listData = ArrayList<UserInviteBean>()
    /**
     * Holders whose timer has been started. Being a set, a recycled holder that is bound many
     * times is stored once, and entries are removed only in onDestroyView.
     */
    private val timerHolders = mutableSetOf<InviteListViewHolder>()
    private val listAdapter by lazy {
        RecycleViewAdapter(listData).apply {
            setEmptyView(
                EmptyCommonView(requireContext())
                    .setUI(EmptyCommonView.Type.InvitationRecord)
                    .setOnClickListener {
                        // Tapping the empty placeholder closes the hosting activity.
                        requireActivity().finish()
                    })
            // Starts hidden; the observer turns it on only when a successful response leaves
            // listData empty.
            isUseEmpty = false
        }
    }

    private fun getListFromNet() {
        viewModel.getInviteList(mPageNum,mPagerSize,recordType)
    }

    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            refreshData()
        }

        mRefreshLayout?.setOnLoadMoreListener {
            // The page advances before the request, so after page 1 is loaded, load-more asks for
            // page 2.
            mPageNum++
            getListFromNet()
        }
    }

    /**
     * Also re-enables load-more, which an earlier last page may have switched off, and is the
     * callback used when a countdown ends.
     */
    fun refreshData() {
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        getListFromNet()
    }

    /**
     * Owns at most one CountDownTimer. Because RecyclerView reuses holders, both starting and
     * cancelling discard the previous timer first.
     */
    class InviteListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var countDownTimer: CountDownTimer? = null

        fun cancelTimer() {
            countDownTimer?.cancel()
            countDownTimer = null
            // Hides the countdown text whenever no timer is running.
            setGone(R.id.tv_best_endTime, true)
        }

        fun startTimer(
            time: Long,
            callbackHandler: (Long) -> Unit,
            finished: () -> Unit
        ) {
            setGone(R.id.tv_best_endTime, false)
            countDownTimer?.cancel()
            countDownTimer = null
            // Converts seconds to milliseconds with a one-second tick; for time = 90 it counts
            // down 90000 ms, and integer division turns 89999 ms into 89.
            countDownTimer =
                object : CountDownTimer(time * 1000, 1 * 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val remain = millisUntilFinished / 1000
                        setText(
                            R.id.tv_best_endTime, remain.toFormatDate1()
                        )
                        // Writes the remaining seconds back to the bean, so a later rebind resumes
                        // from the current value instead of the original one.
                        callbackHandler(remain)
                    }

                    override fun onFinish() {
                        countDownTimer?.cancel()
                        countDownTimer = null
                        finished()
                    }
                }
            countDownTimer?.start()
        }
    }

    inner class RecycleViewAdapter(list: MutableList<UserInviteBean>) :
        BaseQuickAdapter<UserInviteBean, InviteListViewHolder>(R.layout.item_invite_list, list) {
        override fun convert(helper: InviteListViewHolder, item: UserInviteBean) {
            helper.setText(R.id.tv_user_name, item.nickname)
            helper.setText(R.id.tv_user_id, "ID:" + item.userId)
            helper.setText(R.id.tv_invite_time, "邀请成功时间：${item.activateTime}")

            helper.getView<ImageView>(R.id.img_left)?.let {
                GlideManager.loadCircleImage(
                    item.userIcon ?: "", it,
                    R.drawable.img_default_profile
                )
            }

            // The reward progress view is shown only when rewardList has entries.
            val progress = helper.getView<UserInviteCouponProgressView>(R.id.coupon_config_layout)
            val list = item.rewardList
            if (list.isNullOrEmpty()) {
                progress.visibility = View.GONE
            } else {
                progress.visibility = View.VISIBLE
                progress.config(list)
            }

            // status 1: counting down, status 2: ended
            when(item.status) {
                2 -> {
                    helper.cancelTimer()
                    helper.setGone(R.id.ll_countdown_layout, true)
                    helper.setGone(R.id.tv_end_desc, false)
                    helper.setText(R.id.tv_end_desc, item.endDesc)
                }
                1 -> {
                    helper.setGone(R.id.tv_end_desc, true)
                    helper.setGone(R.id.ll_countdown_layout, false)
                    // Registered so onDestroyView can stop this holder's timer.
                    timerHolders.add(helper)
                    // A null countDownSecond becomes 0, so the timer finishes almost at once and
                    // triggers refreshData.
                    helper.startTimer(
                        item.countDownSecond ?: 0L,
                        {
                            item.countDownSecond = it
                        }) {
                        // When a row's countdown ends, the list is reloaded from page 1 so the
                        // row's status comes from the server.
                        refreshData()
                    }
                }
                else -> {
                    // Any other status hides both the countdown and the end text, and stops a
                    // timer left over from an earlier bind of this holder.
                    helper.cancelTimer()
                    helper.setGone(R.id.ll_countdown_layout, true)
                    helper.setGone(R.id.tv_end_desc, true)
                }
            }
        }

    }

    override fun onDestroyView() {
        // Stops every timer before the view goes away, so no tick writes into detached views and
        // no finish calls refreshData afterwards.
        timerHolders.forEach { it.cancelTimer() }
        timerHolders.clear()
        super.onDestroyView()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentUserInvitationRecordBinding.inflate(inflater,container,false).apply {
            viewBinding = this
        }
    }

    override fun initialize() {
        viewModel = ViewModelProvider(this)[UserCenterViewModel::class.java]
        arguments?.let {
            // The non-null assertion throws if the bundle has no RECORD_TYPE entry.
            recordType = it.getParcelable(RECORD_TYPE)!!
        }

        viewBinding?.recycleView?.let {
            it.adapter = listAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        viewModel.mInviteListLD.observe(this) {
            if (it != null && it.isSuccess && it.data != null) {
                handleRefreshLayoutWhenResponseSuccess(listAdapter, listData, it.data)
                listAdapter.isUseEmpty = listData.isEmpty()
            } else {
                handleRefreshLayoutWhenResponseError()
            }

            // Ends the refresh animation after both successful and failed responses.
            viewBinding?.refreshLayout?.finishRefresh()
        }

        initRefresh()
        refreshData()
    }

    companion object {
        const val RECORD_TYPE = "recordType"
        /**
         * Stores the type in the arguments bundle, which Android restores when it recreates the
         * fragment, so initialize can read it again.
         */
        @JvmStatic
        fun newInstance(type: UserInvitationRecordActivity.RecordType): UserInvitationRecordFragment {
            return UserInvitationRecordFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RECORD_TYPE, type)
                }
            }
        }
    }
}
