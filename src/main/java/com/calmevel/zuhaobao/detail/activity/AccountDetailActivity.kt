/*
 * Shows the detail page of one rentable account, whose id comes from ARouter injection or from the
 * launching intent. initData sets up the views and asks the view model for the full detail.
 * createdObserve then rebuilds the list rows on every accountDetail emission. It also reacts to
 * collect results, same-account recommendations, status polling and a global refresh subject, most
 * of which end in onRefreshPageData and its partial reload. The order button runs a chain of
 * view-model pre-checks in a coroutine before opening order confirmation, and DataTrackingSDKV2
 * receives each buy attempt and the time spent between onResume and onPause.
 */
package com.calmevel.zuhaobao.detail.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.TraceConfig
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.basemodule.dialog.ConfirmDialog
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.bean.FailReason
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel
import com.calmevel.zuhaobao.common.widget.CommonDialog
import com.calmevel.zuhaobao.databinding.ActivityAccountDetailBinding
import com.calmevel.zuhaobao.detail.AccountDetailGuideDialog
import com.calmevel.zuhaobao.detail.adapter.AccountDetailAdapter
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.listener.RecyclerViewScrollAssignPercentageListener
import com.calmevel.zuhaobao.detail.view.AccountStatusView
import com.calmevel.zuhaobao.home.QuickLinkActivity
import com.calmevel.zuhaobao.main.BottomNavigationView
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.order.ConfirmOrderActivity
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.share.ShareDialogFragment
import com.calmevel.zuhaobao.share.ShareTypeSealed
import com.calmevel.zuhaobao.utils.QiYuUtil
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.getDp
import com.vallario.expand.safetyExecute
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * 账号详情页
 * 通过传参id打开
 */
@Route(path = "/app/account/detail")
class AccountDetailActivity :
    BaseActivity<AccountDetailActivityViewModel, ActivityAccountDetailBinding>() {
    /**
     * Set to true when the user closes the recommendation panel; after that, later detail
     * emissions stop requesting recommendations for this activity instance.
     */
    var isGuessYourLikeClosed = false
    /**
     * Read from the intent and passed only to the page-view tracking event.
     */
    private var mFilterStatus = false

    /**
     * ARouter fills this from the "accountId" route parameter during inject; if it is still empty,
     * initData falls back to the "id" extra that show() writes. The status observer parses it with
     * toLong.
     */
    @Autowired(name = "accountId")
    @JvmField
    var accountId = ""
    /**
     * Also copied to TraceConfig.currentTrace and forwarded to ConfirmOrderActivity.
     */
    private var mTrace: String = ""
    private var mPreviousPage: String = ""

    /**
     * Prefix of a per-game preference key: for gameId "123" the key is "GameLoginGuideClose_123",
     * and true there means the floating guide stays hidden for that game.
     */
    private val staticKey = "GameLoginGuideClose_"
    /**
     * Holds the AppBus subscription made in createdObserve; it is disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()

    private val statusQueryViewModel by viewModels<AccountStatusQueryViewModel>()

    /**
     * Created lazily with an empty list; its callback opens the discount dialog in mode 1, the
     * same as tapping the tv_tag child view.
     */
    private val dataAdapter: AccountDetailAdapter by lazy {
        AccountDetailAdapter(ArrayList()) {
            viewModel.userBehaviorV2(UserBehaviorEnum.点击详情页红包情况用户数)
            DiscountDialogFragment.show(supportFragmentManager, viewModel.accountDetail.value, 1)
        }
    }

    /**
     * Zero means no page timing is running; onResume starts it and reportProductDetailView resets
     * it.
     */
    private var pageStartTime = 0L

    /**
     * Each pre-check returns a PreCheckError or null; the first non-null result stops the chain
     * and is reported as a failed buy click with the time elapsed since trackStart. Only when
     * every check passes does it open ConfirmOrderActivity and report success. The finally block
     * dismisses loading on every exit, including early returns and caught exceptions, which are
     * only printed.
     */
    private fun checkHandlerAndGoToConfirmOrder() {
        val trackStart = System.currentTimeMillis()
        launch {
            try {
                // 检查账号状态是否可以跳转
                if (!UserDao.isLogin()) {
                    // A user who is not logged in leaves here without any tracking report.
                    RouteTo.userWxLogin()
                    return@launch
                }
                // This check runs before showLoading, so no loading indicator is up while it runs.
                viewModel.checkConfirmDialogForTrack(this@AccountDetailActivity)?.let {
                    reportPreCreateOrderOrFail(it, trackStart)
                    return@launch
                }
                showLoading("正在检查账号状态")
                viewModel.checkTencentGameInstallAndSignForTrack(this@AccountDetailActivity)?.let {
                    reportPreCreateOrderOrFail(it, trackStart)
                    return@launch
                }

                viewModel.checkNetEaseMultiBoxGameInstallForTrack(this@AccountDetailActivity)?.let {
                    reportPreCreateOrderOrFail(it, trackStart)
                    return@launch
                }
                viewModel.checkPropChangeForTrack(this@AccountDetailActivity)?.let {
                    reportPreCreateOrderOrFail(it, trackStart)
                    return@launch
                }

                viewModel.checkAccountDetailForTrack(accountId)?.let {
                    reportPreCreateOrderOrFail(it, trackStart)
                    return@launch
                }
                dismissLoading()
                ConfirmOrderActivity.jump(this@AccountDetailActivity, accountId, mTrace)
                // A null error marks the buy click as successful.
                reportPreCreateOrderOrFail(null, trackStart)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * 配置上号流程引导
     */
    private fun configLoginGuide(bean: AccountDetailBean) {
        // Only startType 20 gets the guide. The floating guideView is shown unless it was hidden
        // for this gameId, and the guide dialog appears only when "AccountFloatGuideShow" is unset
        // and the system config's isShowDetailGuide equals 1.
        if (bean.startType == 20) {
            //展示悬浮引导
            val localClose =
                SPStaticUtils.getBoolean("$staticKey${bean.gameId}", false)
            viewBinding.guideView.visibility = if (localClose) View.GONE else View.VISIBLE
            val tipsDialogShowed = SPStaticUtils.getBoolean("AccountFloatGuideShow", false)
            val showGuideIntNumber =
                SystemConfigUtils.sysConfigBean?.isShowDetailGuide.let { it == 1 }

            if (!tipsDialogShowed && showGuideIntNumber) {

                // getLocationOnScreen writes x and y into the array; only the y value,
                // outPoint[1], is passed to the dialog.
                val outPoint = IntArray(2)
                viewBinding.guideView.getLocationOnScreen(outPoint)

                AccountDetailGuideDialog(
                    this@AccountDetailActivity,
                    outPoint[1]
                ).showDialog()
            }
            //扫码上号账号详情用户数
            viewModel.userBehaviorV2(UserBehaviorEnum.进入扫码上号账号详情用户数)

        }
    }

    /**
     * 配置UI
     */
    private fun configUI() {
        //用户行为信息专有窗口
        viewBinding.userBehaviorInfoView.initData(
            accountId,
            2
        )
        // Only these four child ids reach the item-child listener set below.
        dataAdapter.addChildClickViewIds(R.id.tv_info, R.id.rl_price, R.id.tv_dialog, R.id.tv_tag)
        viewBinding.recycleView.adapter = dataAdapter
        viewBinding.recycleView.layoutManager = LinearLayoutManager(viewBinding.recycleView.context)
        // The listener's callbacks move the motion layout to its end state or back to its start
        // state.
        viewBinding.recycleView.addOnScrollListener(object :
            RecyclerViewScrollAssignPercentageListener(10f) {
            override fun onGreaterThan() {
                viewBinding.motionLayout.transitionToEnd()
            }

            override fun onLessThan() {
                viewBinding.motionLayout.transitionToStart()
            }
        })

        // tv_info shows an explanation dialog that includes the app name; tv_tag opens the
        // discount dialog in mode 1; rl_price and tv_dialog open it in mode 2. All three dialog
        // paths pass the current detail, which may still be null.
        dataAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_info -> {
                    CommonDialog(this, "充值金额说明",
                        "「充值金额」为${AppUtils.getAppName()}平台根据账号内道具、皮肤、装备等情况对账号进行的估值。",
                        "确认",
                        {}
                    ).showDialog()
                }
                R.id.tv_tag -> {
                    viewModel.userBehaviorV2(UserBehaviorEnum.点击详情页红包情况用户数)
                    DiscountDialogFragment.show(
                        supportFragmentManager,
                        viewModel.accountDetail.value,
                        1
                    )
                }
                R.id.rl_price, R.id.tv_dialog -> {
                    viewModel.userBehaviorV2(UserBehaviorEnum.点击详情页折扣套餐用户数)
                    DiscountDialogFragment.show(
                        supportFragmentManager,
                        viewModel.accountDetail.value,
                        2
                    )
                }
            }
        }

        // The header alpha is the scroll offset clamped to [0, dp] and divided by dp. For example,
        // with dp = 660 px an offset of 330 gives 0.5, and an offset of 1000 clamps to 660 and
        // gives 1.0.
        var dp = getDp(220)
        viewBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val start = 0
                var y = recyclerView.computeVerticalScrollOffset()
                y = min(y, dp)
                y = max(start, y)
                viewBinding.navComponent.alphaTransition = y / dp.toFloat()
            }
        })
        // Rent and RentCloud go through the pre-check chain. OpenOrder opens the renting order
        // only when the detail has a non-empty order number, and other statuses do nothing. The
        // trailing lambda is a second callback that reloads the page.
        viewBinding.accountOrder.setOnOrderClickListener({
            when (it) {
                AccountStatusView.Status.Rent, AccountStatusView.Status.RentCloud -> {
                    checkHandlerAndGoToConfirmOrder()
                }

                AccountStatusView.Status.OpenOrder -> {
                    viewModel.accountDetail.value?.rentingOrderNo?.let { orderNumber ->
                        if (orderNumber.isNotEmpty()) {
                            OrderDetailActivity.jump(this, "账号详情页", orderNumber)
                        }
                    }
                }
                else -> {}
            }
        }) {
            onRefreshPageData()
        }

        // Sharing requires login, and does nothing while the detail has not been loaded.
        viewBinding.navComponent.shareHandler = {
            if (!UserDao.isLogin()) {
                RouteTo.userWxLogin()
            } else {
                viewModel.accountDetail.value?.let {
                    ShareDialogFragment.show(
                        supportFragmentManager, ShareTypeSealed.AccountShare(it, null)
                    )
                }
            }
        }

        // Only pull-to-refresh is enabled; the accountDetail observer calls finishRefresh when new
        // data arrives.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            onRefreshPageData()
        }
        viewBinding.navComponent.backHandler = { finish() }
        viewBinding.navComponent.customerServiceHandler = {
            if (!UserDao.isLogin()) {
                RouteTo.userWxLogin()
            } else {
                QiYuUtil.start("帐号详情")
            }
        }

        // Opens the web login guide for the current game; nothing happens when gameId is missing.
        viewBinding.guideView.confirmHandler = {
            viewModel.userBehaviorV2(UserBehaviorEnum.点击上号教程悬浮球用户数)
            val ownerData = viewModel.accountDetail.value
            val gameId = ownerData?.gameId ?: ""
            if (gameId.isNotEmpty()) {
                RouteTo.baseAppWeb(
                    H5Address.h5GameLoginGuide(
                        gameId
                    )
                )
            }

        }
        // After confirmation, the flag is written under the same staticKey + gameId key that
        // configLoginGuide reads, so the guide stays hidden on later visits.
        viewBinding.guideView.closeHandler = {
            val ownerData = viewModel.accountDetail.value
            val game = ownerData?.gameName.toString()
            val gameId = viewModel.accountDetail.value?.gameId ?: ""
            if (game.isNotEmpty()) {

                ConfirmDialog(
                    this,
                    "确认隐藏${game}上号教程？",
                    "隐藏后，您还可以前往「我的-常见问题-新手必读-怎样扫码上号」查看",
                    "确认隐藏",
                    "取消",
                    commitCall = { confirmDialog ->
                        SPStaticUtils.put("$staticKey${gameId}", true)

                        viewBinding.guideView.visibility = View.GONE
                        confirmDialog.dismiss()
                    },
                    cancelCall = { dialog ->

                        dialog.dismiss()

                    }
                ).showDialog()
            }
        }
    }

    /**
     * Switches to page status 1, the same value defaultPageStatus returns, and then requests the
     * detail again.
     */
    override fun onRetryClick() {
        switchPageStatus(1)
        onRefreshPageData()
    }

    override fun createdObserve() {
        // Each emission rebuilds the list from scratch in a fixed order: base info, optional
        // rebate, login method, optional props, optional custom template, then FAQ. The
        // recommendation panel is hidden first and requested again only when the status is not
        // Rent, RentCloud or OpenOrder and the user has not closed it.
        viewModel.accountDetail.observe(this) {
            switchPageSucceedStatus()
            viewBinding.refreshLayout.finishRefresh()
            setCollect(it.isCollect, it.collectNum)

            viewBinding.guessLikeView.visibility = View.GONE
            viewBinding.viewBlackCover.visibility = View.GONE

            // The status checks below read accountOrder.status after configBean has received the
            // new bean.
            viewBinding.accountOrder.configBean(it)
            if (viewBinding.accountOrder.status != AccountStatusView.Status.Rent
                && viewBinding.accountOrder.status != AccountStatusView.Status.RentCloud
                && viewBinding.accountOrder.status != AccountStatusView.Status.OpenOrder
                && !isGuessYourLikeClosed
            ) {
                viewModel.recommendSameAccounts(accountId)
            }
            // Clearing first keeps repeated refreshes from stacking duplicate sections.
            dataAdapter.setNewData(ArrayList())
            dataAdapter.addData(
                MultiItemEntityBean(
                    ItemType.账号详情基础信息.ordinal, it
                )
            )
            if (it.showRebate) {
                dataAdapter.addData(
                    MultiItemEntityBean(
                        ItemType.账号详情全额返活动.ordinal, it
                    )
                )
                // This behavior event fires on every emission that has showRebate set, refreshes
                // included.
                viewModel.userBehaviorV2(UserBehaviorEnum.点击首单全返账号)
            }
            dataAdapter.addData(
                MultiItemEntityBean(
                    ItemType.上号方式.ordinal, it
                )
            )
            if (it.isExistSpiderPropsInfo()) {
                dataAdapter.addData(
                    MultiItemEntityBean(
                        ItemType.账号详情账号道具信息.ordinal, it
                    )
                )
            }
            if (it.isExistCustomAccountInfo()) {
                dataAdapter.addData(MultiItemEntityBean(ItemType.账号详情通用模版信息.ordinal, it))
            }
            dataAdapter.addData(MultiItemEntityBean(ItemType.账号详情常见问题特别说明.ordinal, it))
            configLoginGuide(it)

        }

        // True plays the collect animation and tracks the collect; any other value, false or null,
        // shows the cancel toast. Both branches reload the detail, so setCollect redraws the icon
        // and count from fresh data.
        viewModel.collectResult.observe(this) {
            if (it == true) {
                showCollectSuccessTips()
                val ownerData = viewModel.accountDetail.value
                DataTrackingSDKV2.trackProductCollect(
                    pageName = "AccountDetailActivity",
                    productId = accountId,
                    price = ownerData?.hourMoney,
                    priceDay = ownerData?.dayMoney,
                    gameId = ownerData?.gameId,
                    gameType = ownerData?.gameType,
                    category = "租号"
                ).submit()
            } else {
                ToastUtils.showShort("已取消收藏")
            }
            onRefreshPageData()
        }

        // The status is checked again here because it may have changed since the request. Closing
        // the panel sets isGuessYourLikeClosed so it is not requested again.
        viewModel.recommendSameAccounts.observe(this) { accounts ->
            if (accounts.isNotEmpty() && viewBinding.accountOrder.status != AccountStatusView.Status.OpenOrder) {
                viewBinding.guessLikeView.visibility = View.VISIBLE
                viewBinding.viewBlackCover.visibility = View.VISIBLE

                viewBinding.guessLikeView.setData(
                    accounts.toMutableList(), viewBinding.accountOrder.status,
                    close = {
                        viewBinding.guessLikeView.visibility = View.GONE
                        viewBinding.viewBlackCover.visibility = View.GONE
                        isGuessYourLikeClosed = true
                    })
            }
        }

        // Polling starts with startQueryDetailStatus in initData. The map is keyed by Long account
        // id, and a reload happens only when this account's entry disagrees with the loaded detail
        // according to contrastDetailData; nothing happens before the first detail arrives.
        statusQueryViewModel.updateAccountStatus.observe(this) { statusMap ->
            safetyExecute {
                val current = viewModel.accountDetail.value ?: return@safetyExecute
                val detail = statusMap?.get(accountId.toLong()) ?: return@safetyExecute
                if (!detail.contrastDetailData(current)) {
                    onRefreshPageData()
                }
            }
        }

        //订阅全局事件
        disposable.add(AppBus.refreshAccountDetailSubject.subscribe {
            // Any emission on the global subject reloads this page until onDestroy disposes the
            // subscription.
            onRefreshPageData()
        })

    }

    /**
     * inject must run first so the route parameter can fill accountId before the intent fallback.
     * Only this first load asks for all data; later reloads pass isAllData = false.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
        if (accountId.isEmpty()) {
            accountId = intent?.getStringExtra("id") ?: ""
        }
        mTrace = intent?.getStringExtra("trace") ?: ""
        mPreviousPage = intent?.getStringExtra("previous_page") ?: ""
        mFilterStatus = intent?.getBooleanExtra(EXTRA_FILTER_STATUS, false) ?: false

        configBar(isNavigationBar = true)
        TraceConfig.currentTrace = mTrace
        addViewClicks(
            R.id.img_collect, R.id.tv_favourite, R.id.tv_custom_service
        )

        configUI()

        viewModel.getAccountDetail(accountId, isAllData = true)

        // A static one-shot flag: it is reset after use, so only the first detail page opened
        // after it was set records the event.
        if (QuickLinkActivity.USER_CLICK_ACCOUNT_DETAIL) {
            viewModel.userBehaviorV2(UserBehaviorEnum.穿搭进入账号详情页UV)
            QuickLinkActivity.USER_CLICK_ACCOUNT_DETAIL = false
        }

        statusQueryViewModel.startQueryDetailStatus(this, accountId)
    }

    override fun onRefreshPageData() {
        viewModel.getAccountDetail(accountId, isAllData = false)
    }

    /**
     * Scales resources to a 360 design width in portrait and a 360 design height in landscape. The
     * !! throws if AdaptScreenUtils returns null.
     */
    override fun getResources(): Resources {
        val originalResources = super.getResources()
        return if (originalResources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AdaptScreenUtils.adaptWidth(originalResources, 360)!!
        } else {
            AdaptScreenUtils.adaptHeight(originalResources, 360, false)!!
        }
    }

    /**
     * The collect tap requests the opposite of the current isCollect, and a detail that is not
     * loaded yet counts as not collected. tv_custom_service opens MainActivity and posts a
     * tab-select event carrying the Collect tab's index.
     */
    override fun onViewClick(view: View) {
        when (view.id) {

            R.id.img_collect, R.id.tv_favourite -> {
                if (!UserDao.isLogin()) {
                    RouteTo.userWxLogin()
                    return
                }
                val ownerData = viewModel.accountDetail.value
                val isCollect = ownerData?.isCollect ?: false
                viewModel.collectAccount(accountId, !isCollect)
            }

            R.id.tv_custom_service -> {
                ActivityUtils.startActivity(MainActivity::class.java)
                EventBus.getDefault()
                    .post(BottomTabSelectEvent(BottomNavigationView.TabBarItems.Collect.index))
            }
        }
    }

    private fun setCollect(isCollect: Boolean, collectNum: String?) {
        // Formats the count with Locale.CHINA and a leading space.
        viewBinding.tvFavouriteNum.text = String.format(Locale.CHINA, " %s", collectNum)
        if (isCollect) {
            viewBinding.imgCollect.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AccountDetailActivity, R.mipmap.ic_detail_favorite_on
                )
            )
            viewBinding.tvFavourite.text = "已收藏"
        } else {
            viewBinding.imgCollect.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AccountDetailActivity, R.mipmap.ic_detail_favorite_off
                )
            )
            viewBinding.tvFavourite.text = "收藏"
        }
    }


    /**
     * Keeps the running tips animation so a later show can cancel it.
     */
    private var collectTipsAnimator: ViewPropertyAnimator? = null

    private val collectTipsDismissRunnable = Runnable {
        dismissCollectTips()
    }

    /**
     * Fades the tips out and slides them back to their rest position over 300 ms, then sets them
     * INVISIBLE, which keeps their layout space.
     */
    private fun dismissCollectTips() {
        val tips = viewBinding.imgCollectTips
        collectTipsAnimator = tips.animate()
            .alpha(0f)
            .translationY(0f)
            .setDuration(300)
            .setStartDelay(0)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tips.visibility = View.INVISIBLE
                }
            })
    }

    /**
     * A cancelled ViewPropertyAnimator still reports onAnimationEnd, which can post the dismiss
     * runnable or set the tips invisible. Cancelling first and then removing the runnable and
     * setting visibility again undoes that. The tips then fade in and rise 58 dp over 400 ms after
     * a 100 ms delay, and dismiss 3 s after the animation ends.
     */
    private fun showCollectSuccessTips() {
        val tips = viewBinding.imgCollectTips
        collectTipsAnimator?.cancel()
        tips.removeCallbacks(collectTipsDismissRunnable)
        tips.visibility = View.VISIBLE
        tips.alpha = 0f
        tips.translationY = 0f
        val slideDistance = getDp(58f)
        collectTipsAnimator = tips.animate()
            .alpha(1f)
            .translationY(-slideDistance)
            .setDuration(400)
            .setStartDelay(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tips.postDelayed(collectTipsDismissRunnable, 3000)
                }
            })
    }

    /**
     * Timing starts only if none is running. The reload runs only after a detail has loaded, so
     * the first resume does not repeat the full request from initData.
     */
    override fun onResume() {
        super.onResume()
        if (pageStartTime == 0L) {
            pageStartTime = System.currentTimeMillis()
        }
        if (viewModel.accountDetail.value != null) {
            onRefreshPageData()
        }
    }

    /**
     * The view event is reported on every pause, and each report covers the time since the
     * matching resume.
     */
    override fun onPause() {
        super.onPause()
        reportProductDetailView()
    }

    /**
     * Nothing is reported without a loaded detail or a running timer. The duration is clamped to
     * [0, 10 min], so 15 minutes on the page reports 600000 ms, and the timer is reset so the next
     * resume starts a new measurement.
     */
    private fun reportProductDetailView() {
        val detail = viewModel.accountDetail.value ?: return
        if (pageStartTime == 0L) return
        val duration = (System.currentTimeMillis() - pageStartTime)
            .coerceAtMost(MAX_PAGE_DURATION_MS)
            .coerceAtLeast(0)
        DataTrackingSDKV2.trackProductDetailView(
            pageName = "AccountDetailActivity",
            productId = detail.id,
            price = detail.hourMoney,
            priceDay = detail.dayMoney,
            gameId = detail.gameId,
            gameType = detail.gameType,
            previousPage = mPreviousPage,
            filterStatus = mFilterStatus,
            pageDuration = duration
        ).submit()
        pageStartTime = 0L
    }

    /**
     * Measures the duration from trackStart, the moment the order button was pressed. Nothing is
     * reported without a loaded detail, and a null error means success.
     */
    private fun reportPreCreateOrderOrFail(
        error: AccountDetailActivityViewModel.PreCheckError? = null,
        trackStart:Long,
    ) {
        val trackEnd = System.currentTimeMillis()
        val trackDuration = trackEnd - trackStart


        val product = viewModel.accountDetail.value ?: return
        val reason = error?.let { FailReason(it.code, it.message) }
        DataTrackingSDKV2.trackDetailBuyClick(
            pageName = "AccountDetailActivity",
            productId = product.id,
            price = product.hourMoney,
            priceDay = product.dayMoney,
            gameType = product.gameType,
            previousPage = mPreviousPage,
            failReason = reason,
            duration = trackDuration
        ).submit()
    }

    /**
     * Page status 1 is also the status onRetryClick switches to.
     */
    override fun defaultPageStatus() = 1

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }


    companion object {
        private const val EXTRA_FILTER_STATUS = "extra_filter_status"
        /**
         * 10 × 60 × 1000 = 600000 ms, the upper limit for a reported page duration.
         */
        private const val MAX_PAGE_DURATION_MS = 10 * 60 * 1000L

        /**
         * Writes the same extra keys that initData reads. A null trace comes back as null from
         * getStringExtra, and initData then stores "".
         */
        fun show(
            context: Context,
            accountId: String,
            previousPage: String = "",
            filterStatus: Boolean,
            trace: String? = ""
        ) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            intent.putExtra("id", accountId)
            intent.putExtra("trace", trace)
            intent.putExtra("previous_page", previousPage)
            intent.putExtra(EXTRA_FILTER_STATUS, filterStatus)
            context.startActivity(intent)
        }
    }
}
