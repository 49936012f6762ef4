/*
 * Shows one order's game-launch screen: the order number from the intent is used to request the
 * order detail on every resume, on pull-to-refresh and on each RefreshMoneyOrderEvent. The
 * mOrderDetailLD observer stores the result in mOrderDetailBean, copies key fields into the
 * companion object, and sets the title action, button visibility and launch-type view. Click
 * listeners act only once mOrderDetailBean is non-null, so taps before the first result do
 * nothing. initialize registers with EventBus and wires listeners and observers, and onDestroy
 * unregisters. The launch guide dialog is hidden in landscape and shown again on return to
 * portrait.
 */
package com.calmevel.zuhaobao.order

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.httpmodule.HttpManager
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.BaseWebViewDialog
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ActivityLaunchGameBinding
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zuhaobao.order.widget.LaunchGameInfoView
import com.calmevel.zuhaobao.utils.ZuHaoWanUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated(message = "旧代码")
class LaunchGameActivity : BaseActivity() {

    /**
     * Companion fields are process-wide and overwritten by each detail result, so readers see the
     * order most recently loaded by any instance of this screen; the values stay after the
     * activity finishes.
     */
    companion object {
        var isCloudGame = false
        var mOutOrderId: String = ""
        var mOrderNo: String = ""
        var mOrderData: String = ""
        var mAccountChannel: Int = 1
        var mLaunchGameId: String = ""

        var mLauncherInfo: LauncherGameInfo? = null
        var mLauncherGameInfo: LauncherGameInfo? = null
        var mUnLockCode: String = ""


        /**
         * The order number goes in the "id" extra, which initIntent reads back into mOrderNo.
         */
        fun startActivity(context: Context, orderNo: String) {
            val intent = Intent(context, LaunchGameActivity::class.java)
            intent.putExtra("id", orderNo)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityLaunchGameBinding by lazy {
        ActivityLaunchGameBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Set only when the guide dialog was dismissed because of a switch to landscape, so
     * onConfigurationChanged reopens it once back in portrait.
     */
    var requireDismiss = false

    /**
     * Lazy, so each web dialog is built only when first used.
     */
    private val mGuidUiDialog: BaseWebViewDialog by lazy {
        BaseWebViewDialog(this, H5Address.LAUNCH_GAME_GUIDE)
    }
    private val mNoIconDialog: BaseWebViewDialog by lazy {
        BaseWebViewDialog(this, H5Address.NO_ICON_GUIDE)
    }


    private val mOrderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    /**
     * Stays null until a detail result with non-null data arrives; every click handler, the event
     * handler and launchImService check it first.
     */
    private var mOrderDetailBean: OrderDetailBean? = null

    /**
     * A missing extra yields an empty order number, which is still passed to getOrderDetail.
     */
    private fun initIntent() {
        mOrderNo = intent?.getStringExtra("id") ?: ""
    }

    private fun initListener() {
        // Acts only when orderDownType is 0 or null (null counts as 0): it shows loading and runs
        // the refund pre-check, whose callback closes the loading dialog; the mComplaintConfirmLD
        // observer also dismisses it.
        binding.navComponent.setRightClickListener {
            mOrderDetailBean?.let {
                if ((it.orderDownType ?: 0) == 0) {
                    mLoadingPopDialog.showDialog()
                    mOrderViewModel.verifyBeforeRequestRefund(it.orderNo.orEmpty()) {
                        mLoadingPopDialog.dismiss()
                    }
                }
            }
        }

        // Channel 1 goes through ZuHaoWanUtil with the unlock code; any other channel first sets
        // MultiAppHelper.reletOption, true only when reletOption is 1, then calls StartGame.launch
        // with null strings passed as empty.
        binding.slLaunchGame.setOnClickListener {
            mOrderDetailBean?.let {
                if (it.accountChannel == 1) {
                    ZuHaoWanUtil.startZhwOrder(this, it.unlockcode ?: "")
                } else {
                    MultiAppHelper.reletOption = (it.reletOption ?: 0) == 1
                    StartGame.launch(
                        it.outOrderId ?: "",
                        it.orderNo ?: "",
                        it.orderData ?: "",
                        it.launcherInfoVo,
                        it.launcherGameInfo
                    )
                }
            }
        }

        binding.slOrderDetail.setOnClickListener {
            mOrderDetailBean?.let {
                // This screen is closed right after the order detail page is opened.
                OrderDetailActivity.jump(this, "启动游戏页", it.orderNo ?: "")
                finish()
            }
        }

        binding.slCopyAccount.setOnClickListener {
            mOrderDetailBean?.let {
                // Copies the zh field; the password button below copies mm the same way, and both
                // show the same toast.
                ClipboardHelper().copyText(it.zh)
                ToastUtils.showShort("内容复制成功")
            }
        }

        binding.slCopyPassword.setOnClickListener {
            mOrderDetailBean?.let {
                ClipboardHelper().copyText(it.mm)
                ToastUtils.showShort("内容复制成功")
            }
        }
    }

    private fun initRefresh() {
        // Load-more is disabled; a pull re-requests the detail for the same mOrderNo, and the
        // observer ends the refresh on any emission.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            mOrderViewModel.getOrderDetail(mOrderNo)
        }
    }

    private fun initVm() {
        mOrderViewModel.mOrderDetailLD.observe(this) {
            // Refresh ends first so the spinner stops even when the response or its data is null;
            // in that case the screen and mOrderDetailBean keep their previous values.
            binding.refreshLayout.finishRefresh()
            if (it != null) {
                it.data?.let { it2 ->
                    mOrderDetailBean = it2
                    // True only when accountCloud is exactly 1.
                    isCloudGame = it2.accountCloud == 1

                    // These companion copies are replaced on every result, with null strings
                    // stored as empty.
                    mUnLockCode = it2.unlockcode ?: ""
                    mAccountChannel = it2.accountChannel
                    mOutOrderId = it2.outOrderId.orEmpty()
                    mOrderData = it2.orderData.orEmpty()
                    mLaunchGameId = it2.gameId.orEmpty()
                    mLauncherInfo = it2.launcherInfoVo
                    mLauncherGameInfo = it2.launcherGameInfo

                    binding.accountBaseInfo.setBaseInfo(
                        it2.accountId ?: "",
                        "启动游戏页",
                        it2.accountTitle,
                        it2.serverName,
                        it2.collectPicUrl,
                        it2.labels ?: emptyList(),
                        null,
                        it2.accountCloud
                    )

                    binding.orderStatusView.setOrderDetail(true, it2, null)
                    // The right title reads "申请售后" only for status 1 with orderDownType 0 or null;
                    // statuses 2 and 3 clear it, and any other status leaves the previous title in
                    // place.
                    when (it2.orderStatus) {
                        1 -> {
                            if ((it2.orderDownType ?: 0) == 0) {
                                binding.navComponent.setRightTitle("申请售后")
                            } else {
                                binding.navComponent.setRightTitle("")
                            }
                        }
                        2, 3 -> {
                            binding.navComponent.setRightTitle("")
                        }
                    }
                    // Start type 1 hides the launch button whatever the status; for any other type
                    // the button shows only when orderStatus is 1. Both branches hide the account
                    // and password rows and show the detail button with the same colors, e.g. type
                    // 2 with status 3 shows only the detail button.
                    when (it2.accountStartType) {
                        // 根据启动方式控制界面显示
                        1 -> {
                            binding.slLaunchGame.visibility = View.GONE
                            binding.llAccountLayout.visibility = View.GONE
                            binding.llPasswordLayout.visibility = View.GONE
                            binding.slOrderDetail.visibility = View.VISIBLE
                            binding.slOrderDetail.setLayoutBackground(
                                ColorResolver.resolveColor(
                                    R.color.white
                                )
                            )
                            binding.slOrderDetail.setStrokeColor(
                                ColorResolver.resolveColor(
                                    R.color.color_gaming_black
                                )
                            )
                            binding.tvDetailHint.setTextColor(ColorResolver.resolveColor(R.color.color_gaming_green))
                        }
                        else -> {
                            when (it2.orderStatus) {
                                1 -> {
                                    binding.slLaunchGame.visibility = View.VISIBLE
                                }
                                else -> {
                                    binding.slLaunchGame.visibility = View.GONE
                                }
                            }
                            binding.llAccountLayout.visibility = View.GONE
                            binding.llPasswordLayout.visibility = View.GONE

                            binding.slOrderDetail.visibility = View.VISIBLE
                            binding.slOrderDetail.setLayoutBackground(
                                ColorResolver.resolveColor(R.color.white)
                            )
                            binding.slOrderDetail.setStrokeColor(
                                ColorResolver.resolveColor(
                                    R.color.color_gaming_black
                                )
                            )
                            binding.tvDetailHint.setTextColor(ColorResolver.resolveColor(R.color.color_gaming_green))
                        }
                    }
                    // The first callback opens the launch guide dialog and the second the no-icon
                    // guide dialog.
                    binding.launchGameInfo.setLaunchType(
                        it2,
                        {
                            mGuidUiDialog.showDialog()
                        },
                        {
                            mNoIconDialog.showDialog()
                        }
                    )
                    // Runs 200 ms later and only for accountStartType 20; since this happens on
                    // every detail result, each refresh of such an order sends another face-info
                    // request.
                    ThreadUtils.runOnUiThreadDelayed({
                        if (it2.accountStartType == 20) {
                            getFaceInfoByZhw()
                        }
                    }, 200)
                }
            }
        }

        // Opens ComplaintOrderActivity with the stored detail only when isSuccess is true; a null
        // result counts as false through nullAsFalse.
        mOrderViewModel.mComplaintConfirmLD.observe(this) {
            mLoadingPopDialog.dismiss()
            if (it?.isSuccess.nullAsFalse()) {
                mOrderDetailBean?.let { it1 ->
                    ComplaintOrderActivity.startActivity(this, it1)
                }
            }
        }

        // The emitted value is ignored and the stored detail is read instead, starting the IM
        // service only for accountChannel 2; if mOrderDetailBean is still null when this fires,
        // nothing starts.
        mOrderViewModel.mFirstGetOrderDetailLD.observe(this) {
            mOrderDetailBean?.let {
                if (it.accountChannel == 2) {
                    launchImService()
                }
            }
        }
    }

    /**
     * The token is stored in MonkeyDataManager and HttpManager before the bridge starts, with null
     * token or user id passed as empty strings.
     */
    private fun launchImService() {
        mOrderDetailBean?.let {
            MonkeyDataManager.setMonkeyToken(it.monkeyToken ?: "")
            MonkeyDataManager.setMonkeyUserId(it.monkeyUserId ?: "")
            HttpManager.monkeyToken = it.monkeyToken ?: ""
            ZuHaoWangBridge.start(this, it.monkeyUserId ?: "")
        }
    }

    /**
     * Returns quietly without a loaded detail. The lookup uses outOrderId; onFacing opens the face
     * status page with that same id and the returned data, and onRoute hands the route to
     * ZuHaoWangBridge.
     */
    private fun getFaceInfoByZhw() {
        val orderDetail = mOrderDetailBean ?: return
        OrderRepo().getMoneyOrderDetail(orderDetail.outOrderId.orEmpty()) {
            onFacing { data ->
                OrderFaceStatusActivity.startActivity(this@LaunchGameActivity, orderDetail.outOrderId.orEmpty(), data)
            }
            onRoute { route ->
                ZuHaoWangBridge.routeBridge(this@LaunchGameActivity, route)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launch_game
    }

    override fun initialize() {
        EventBus.getDefault().register(this)
        initIntent()
        initListener()
        initRefresh()
        initVm()
    }

    override fun onResume() {
        super.onResume()
        // The detail is requested again on every resume, so coming back from the game or another
        // page shows the current order state.
        mOrderViewModel.getOrderDetail(mOrderNo)
    }

    /**
     * Ignored until the first detail has loaded; after that each event requests the detail again
     * for mOrderNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(event: RefreshMoneyOrderEvent) {
        mOrderDetailBean?.let {
            mOrderViewModel.getOrderDetail(mOrderNo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result data is forwarded only when request code 998 comes back with RESULT_OK; other
        // results are dropped.
        if (resultCode == RESULT_OK && requestCode == 998) {
            ZuHaoWanUtil.handlerError(data)
        }
    }

    override fun onBackPressed() {
        // When Jzvd.backPress returns true the video player has used the press and the activity
        // stays open.
        if (Jzvd.backPress()) {
            // Jzvd处理了
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Example: guide visible, rotate to landscape, dialog dismissed and requireDismiss set;
        // rotate back to portrait, dialog shown again and flag cleared. Without the flag, a dialog
        // the user had closed would not reappear.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if (requireDismiss) {
                    mGuidUiDialog.showDialog()
                    requireDismiss = false
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (mGuidUiDialog.isShow()) {
                    mGuidUiDialog.dismiss()
                    requireDismiss = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // All videos are released on every pause, including when leaving to start the game.
        Jzvd.releaseAllVideos()
    }

}
