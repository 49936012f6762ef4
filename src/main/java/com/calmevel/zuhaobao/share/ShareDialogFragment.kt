/*
 * Shows a bottom-sheet share menu and carries out the share the user picks. show() puts a
 * ShareTypeSealed into the arguments. initialize() fills two lists, binds each one to a horizontal
 * RecyclerView and hides a row whose list is empty. A tap goes through shareItemClick, which first
 * fetches the share info for an account share that has none. It then calls share(), which
 * dismisses the dialog, logs the tap through userTapBehavior, and then opens the poster dialog,
 * copies the link or hands off to ShareUtils.
 */
package com.calmevel.zuhaobao.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.databinding.FragemntDialogShareBinding

/**
 * Bottom sheet offering share targets in two horizontal rows; beanType travels in the arguments,
 * so the system can re-create the dialog after a rotation or a process restore.
 */
class ShareDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * This is the only place the arguments get set, and beanType below reads the same
         * "beanType" key back.
         */
        fun show(fragmentManager: FragmentManager, beanType: ShareTypeSealed) {
            ShareDialogFragment().apply { arguments = Bundle().apply { putParcelable("beanType", beanType) } }
                .show(fragmentManager, ShareDialogFragment::class.java.name)
        }
    }

    /**
     * The value is lazy so that it reads the arguments only after they are attached; it throws if
     * the fragment was built without arguments or without the key.
     */
    private val beanType: ShareTypeSealed by lazy { requireArguments().getParcelable<ShareTypeSealed>("beanType")!! }

    /**
     * This is set in getViewBinding and read with ?. so that calls made before inflation do
     * nothing.
     */
    private var viewBinding: FragemntDialogShareBinding? = null
    override fun getLayoutId() = R.layout.fragemnt_dialog_share

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragemntDialogShareBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun widowHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    private val commonRepo : CommonRepo by lazy { CommonRepo() }
    private val firstLineData = arrayListOf<ShareItemInfo>()
    /**
     * These lazy adapters are first touched in setLinkData, before they are attached to the lists;
     * click positions index into the same backing list that the adapter shows.
     */
    private val firstLineAdapter: ShareIconAdapter by lazy {
        ShareIconAdapter(firstLineData, ShareIconAdapter.ViewType.NORMAL).apply {
            setOnItemClickListener{ _, _, position ->
                shareItemClick(position, firstLineData)
            }
        }
    }
    private val secondLineData = arrayListOf<ShareItemInfo >()
    private val secondLineAdapter: ShareIconAdapter by lazy {
        ShareIconAdapter(secondLineData, ShareIconAdapter.ViewType.NORMAL).apply {
            setOnItemClickListener{ _, _, position ->
                shareItemClick(position, secondLineData)
            }
        }
    }
    /**
     * Rebuilds both rows from scratch, with four social targets in the first row and poster plus
     * copy-link in the second. Clearing first keeps a repeated call from duplicating items, and
     * the full refresh is needed because the lists are changed in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setLinkData() {
        firstLineData.clear()
        secondLineData.clear()
        firstLineData.add(ShareItemInfo.WECHAT)
        firstLineData.add(ShareItemInfo.MOMENTS)
        firstLineData.add(ShareItemInfo.QQ)
        firstLineData.add(ShareItemInfo.QZONE)
        secondLineData.add(ShareItemInfo.IMAGE)
        secondLineData.add(ShareItemInfo.LINK)
        firstLineAdapter.notifyDataSetChanged()
        secondLineAdapter.notifyDataSetChanged()
    }
    /**
     * An account share whose share info is still null fetches it by account id and stores it on
     * the bean, so a later tap skips the fetch, and then shares. An error ends the request without
     * sharing, and the subscription is kept in mCompositeDisposable.
     */
    private fun shareItemClick(position: Int, list: List<ShareItemInfo>){
        // The local copy lets the compiler smart-cast the lazy property in each branch.
        when (val beanType = beanType){
            is ShareTypeSealed.AccountShare -> {
                if (beanType.commonShareInfo == null) {
                    val disposable = commonRepo.getAccountShareInfo(beanType.accountDetail.id).subscribe({
                    beanType.shareInfo = it.data
                    share(list, position, this)
                    },{
                    })
                    mCompositeDisposable.add(disposable)
                }else{
                    share(list, position, this)
                }
            }
            is ShareTypeSealed.AppShare -> {
                share(list, position, this)
            }
        }
    }
    /**
     * Dismisses before acting so the menu is gone when the poster dialog or share app appears, and
     * logs the tap before the share starts.
     */
    private fun share(list: List<ShareItemInfo>, position: Int, fragment: ShareDialogFragment) {
        val itemInfo = list[position]
        dismissAllowingStateLoss()
        userTapBehavior(itemInfo)
        when (itemInfo) {
            ShareItemInfo.IMAGE -> {
                // Uses the activity's manager because this dialog is being dismissed; if the
                // fragment is detached, activity is null and no poster is shown.
                fragment.activity?.supportFragmentManager?.let {
                    SharePicDialogFragment.show(it, beanType)
                }
            }
            ShareItemInfo.LINK -> {
                // Copies the link, or an empty string when there is no share info; the toast is
                // shown in both cases.
                ClipboardHelper().copyText(fragment.beanType.commonShareInfo?.link?:"")
                ToastUtils.showShort("链接复制成功")
            }
            else -> {
                // Social targets reach ShareUtils only when share info exists; otherwise the tap
                // only dismisses and logs.
                fragment.beanType.commonShareInfo?.apply {
                    ShareUtils.shareLink(itemInfo, this)
                }
            }
        }
    }

    /**
     * Data is filled before the adapters are set, so the empty checks below see the final lists.
     */
    override fun initialize() {
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        setLinkData()
        viewBinding?.rvShare?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = firstLineAdapter
        }
        viewBinding?.rvOther?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = secondLineAdapter
        }
        if (firstLineData.isEmpty()) {
            viewBinding?.rvShare?.isVisible = false
        }
        if (secondLineData.isEmpty()) {
            viewBinding?.rvOther?.isVisible = false
        }

        // Both the close area and the cancel text just dismiss, without logging a tap.
        viewBinding?.viewClose?.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding?.tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
    }
    /**
     * Records the tap by its source. An app share of type orchard or invite calls userBehaviorV2
     * and also userBehaviorV3 with the type and the item's enum name, userCenter calls only
     * userBehaviorV2, and any other type logs nothing. An account share makes one userBehaviorV2
     * call, and finishShare runs after every branch.
     */
    private fun userTapBehavior(item: ShareItemInfo){
        when (val beanType = beanType) {
            is ShareTypeSealed.AppShare -> {
                // A null type becomes an empty string, which matches no branch.
                when (val type = beanType.type?: "") {
                    "orchard" -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.果园入口分享埋点)
                        commonRepo.userBehaviorV3(type, item.name, CommonRepo.BehaviorType.分享)
                    }
                    "invite" -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.邀请页面分享埋点)
                        commonRepo.userBehaviorV3(type, item.name, CommonRepo.BehaviorType.分享)
                    }
                    "userCenter" -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.个人中心分享埋点)
                    }
                }
            }
            is ShareTypeSealed.AccountShare -> {
                commonRepo.userBehaviorV2(UserBehaviorEnum.账号详情分享埋点)
            }
        }
        commonRepo.finishShare()
    }
}
