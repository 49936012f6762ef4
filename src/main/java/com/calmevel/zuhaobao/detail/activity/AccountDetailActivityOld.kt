/*
 * Shows one rentable account as a pull-to-refresh RecyclerView, with a collect button, an order
 * bar, a login guide and a guess-you-like panel. initialize resolves accountId and the trace, then
 * builds the UI and registers LiveData observers before asking the ViewModel for the detail. Each
 * detail result rebuilds the shared dataList, updates the collect and order views and may request
 * recommendations or show the guide. Clicks call ViewModel actions, and their results come back
 * through observers. Most of those observers end in refreshData, which reloads the detail and
 * restarts the same path.
 */
package com.calmevel.zuhaobao.detail.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.TraceConfig
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.basemodule.dialog.ConfirmDialog
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.CommonDialog
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ActivityAccountDetailBinding
import com.calmevel.zuhaobao.detail.AccountDetailGuideDialog
import com.calmevel.zuhaobao.detail.adapter.AccountDetailAdapter
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.listener.RecyclerViewScrollAssignPercentageListener
import com.calmevel.zuhaobao.detail.view.AccountStatusView
import com.calmevel.zuhaobao.detail.viewModel.AccountDetailViewModel
import com.calmevel.zuhaobao.home.QuickLinkActivity
import com.calmevel.zuhaobao.main.BottomNavigationView
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.order.ConfirmOrderActivityOld
import com.calmevel.zuhaobao.trace.TraceManager
import com.calmevel.zuhaobao.trace.bean.TraceBean
import com.vallario.expand.getDp
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

@Deprecated("请使用AccountDetailActivity")
class AccountDetailActivityOld : BaseActivity() {

    companion object {

        /**
         * Passes the id under "id", which initialize reads only when ARouter injection left
         * accountId empty; a null trace is stored as a null extra, so mTrace then stays empty.
         */
        fun show(context: Context, accountId: String, trace: String? = "") {
            context.startActivity(Intent(context, AccountDetailActivityOld::class.java).apply {
                putExtra("id", accountId)
                putExtra("trace", trace)
            })
        }
    }

    /**
     * Set once the user closes the guess-you-like panel; while it is true, later detail results no
     * longer request same-type recommendations.
     */
    var isGuessYourLikeClosed = false
    private var mAccountDetailBean: AccountDetailBean? = null
    private val activityBinding: ActivityAccountDetailBinding by lazy { ActivityAccountDetailBinding.inflate(layoutInflater) }
    /**
     * Prefix of the per-game preference key that remembers a hidden login guide, e.g. gameId "123"
     * gives "GameLoginGuideClose_123".
     */
    private val staticKey = "GameLoginGuideClose_"
    private val viewModel: AccountDetailViewModel by viewModels()

    private val commonRepo: CommonRepo by lazy {
        CommonRepo()
    }

    /**
     * The adapter holds this same list by reference, and the detail observer clears and refills it
     * in place, so it must not be reassigned.
     */
    private var dataList = ArrayList<MultiItemEntityBean<AccountDetailBean>>()
    private val accountDetailAdapter: AccountDetailAdapter by lazy {
        // Handles a click reported by the adapter itself and does the same as the red-pack child
        // click: it logs the event and opens DiscountDialogFragment with argument 1 on the current
        // detail data.
        AccountDetailAdapter(dataList) {
            commonRepo.userBehaviorV2(UserBehaviorEnum.点击详情页红包情况用户数)
            DiscountDialogFragment.show(
                supportFragmentManager,
                viewModel.mAccountDetail.value?.data,
                1
            )
        }
    }

    /**
     * Filled by the generated injector from the "accountId" extra; stays empty when the screen was
     * opened through show(), which uses "id".
     */
    @JvmField
    @Autowired(name = "accountId")
    var accountId: String = ""

    /**
     * Trace tag from the "trace" extra; it is attached to collect traces and passed on to the
     * order screen.
     */
    var mTrace: String = ""

    /**
     * 配置引导弹窗UI
     */
    private fun configLoginGuide(bean: AccountDetailBean) {
        // Only detail data with startType 20 gets the guide; for other types this method leaves
        // the guide view's visibility as it is.
        if (bean.startType == 20) {
            // True once the user confirms the guide close dialog, which writes this same key.
            val isClose = SPStaticUtils.getBoolean(staticKey + bean.gameId, false)
            activityBinding.guideView.isVisible = !isClose
            // 判断弹窗是否曝光过
            val isShow = SPStaticUtils.getBoolean("AccountFloatGuideShow", false)
            // 判断是否显示详情页引导
            val isShowDetailGuide = SystemConfigUtils.getSysConfigBean()?.isShowDetailGuide == 1

            // The popup needs both conditions: the exposure flag not yet set and the system config
            // switch equal to 1. This method only reads the flag.
            if (!isShow && isShowDetailGuide) {
                val location = IntArray(2)
                // 按钮位置
                activityBinding.guideView.getLocationOnScreen(location)
                // The dialog is placed using the guide view's vertical screen position, index 1 of
                // getLocationOnScreen.
                AccountDetailGuideDialog(this, location[1]).showDialog()
            }
            //详情页曝光
            commonRepo.userBehaviorV2(UserBehaviorEnum.进入扫码上号账号详情用户数)
        }
    }

    override fun initialize() {
        // Injection runs first so that the "accountId" extra takes priority; the "id" extra is
        // only a fallback.
        ARouter.getInstance().inject(this)
        if (accountId.isEmpty()) {
            accountId = intent?.getStringExtra("id") ?: ""
        }
        intent?.getStringExtra("trace")?.apply {
            this@AccountDetailActivityOld.mTrace = this
        }
        // Published globally before any load, so later requests see this page's trace.
        TraceConfig.currentTrace = mTrace

        // The adapter, listeners and observers are set up before the first detail request, so they
        // exist when its result arrives.
        configUI()
        initVm()
        // The first load passes true, while refreshData later calls without it.
        viewModel.getAccountDetail(accountId, true)

        if (QuickLinkActivity.USER_CLICK_ACCOUNT_DETAIL) {
            commonRepo.userBehaviorV2(UserBehaviorEnum.穿搭进入账号详情页UV)
            // The static flag is cleared after logging, so the event is counted only for the entry
            // that set it.
            QuickLinkActivity.USER_CLICK_ACCOUNT_DETAIL = false
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that configUI initialised with accountId.
        activityBinding.userBehaviorInfoView.release()
    }

    override fun getViewBinding(): ViewBinding {
        return activityBinding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_detail
    }

    private fun configUI() {

        activityBinding.userBehaviorInfoView.initData(accountId, 2)

        //初始化RecyclerView
        activityBinding.recycleView?.let {
            it.adapter = accountDetailAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            //监听RecyclerView滚动,执行底部过渡动画
            it.addOnScrollListener(object : RecyclerViewScrollAssignPercentageListener(10f) {
                override fun onGreaterThan() {
                    activityBinding.motionLayout.transitionToEnd()
                }

                override fun onLessThan() {
                    activityBinding.motionLayout.transitionToStart()
                }
            })
        }

        //RecyclerView点击监听
        accountDetailAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {

                //充值金额说明
                R.id.tv_value_info -> {
                    CommonDialog(
                        this, "充值金额说明", "「充值金额」为${AppUtils.getAppName()}" +
                                "平台根据账号内道具、皮肤、装备等情况对账号进行的估值。",
                        "确认", {}
                    ).showDialog()
                }

                //点击折扣信息
                R.id.tv_discount, R.id.tv_coupon -> {
                    // Discount and coupon clicks open the dialog with argument 2 and red-pack
                    // clicks with argument 1; both pass null data if no detail has loaded yet.
                    commonRepo.userBehaviorV2(UserBehaviorEnum.点击详情页折扣套餐用户数)
                    DiscountDialogFragment.show(
                        supportFragmentManager,
                        viewModel.mAccountDetail.value?.data,
                        2
                    )
                }

                //点击红包情况
                R.id.tv_red_pack -> {
                    commonRepo.userBehaviorV2(UserBehaviorEnum.点击详情页红包情况用户数)
                    DiscountDialogFragment.show(
                        supportFragmentManager,
                        viewModel.mAccountDetail.value?.data,
                        1
                    )
                }

            }
        }

        //滚动时导航栏透明度渐变--------------------------------------------------------
        val targetHeight = getDp(220)

        activityBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //RecyclerView已滚动的距离
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                // Clamps the offset into 0..targetHeight so the alpha stays within 0..1. For
                // example, with targetHeight 600, an offset of 150 gives 0.25, and an offset of
                // 900 is clamped to 600, giving 1.0.
                val targetOffset = max(0, min(verticalOffset, targetHeight))
                //计算滚动百分比
                val percentage: Float = targetOffset / targetHeight.toFloat()
                activityBinding.navComponent.setAlphaTransition(percentage)
            }
        })
        //----------------------------------------------------------------------------

        activityBinding.clCollect.setOnClickListener { _ ->
            if (!UserDao.isLogin()) {
                // Guests are sent to login, and the collect state stays unchanged.
                RouteTo.userWxLogin()
                return@setOnClickListener
            }

            viewModel.mAccountDetail.value?.data?.let { bean ->
                if (!bean.isCollect)
                    // A trace is added only when collecting, not when removing a collect.
                    TraceManager.addTrace(
                        TraceBean(
                            resourceId = bean.id,
                            bhvType = TraceManager.TraceType.收藏.bhvType,
                            trace = mTrace
                        )
                    )
                // Requests the opposite of the current state. The result arrives through
                // mSetCollectLD, whose observer reloads the detail so the star and count update.
                viewModel.setAccountCollect(
                    accountId,
                    !bean.isCollect
                )
            }
        }

        // 根据不同状态处理下单点击
        activityBinding.accountOrder.setOnOrderClickListener({
            // Only the two rentable statuses start the pre-order check, and mCheckAccountDetailLD
            // handles its result. Other statuses do nothing here.
            when (it) {
                AccountStatusView.Status.Rent, AccountStatusView.Status.RentCloud -> {
                    viewModel.checkAccountDetail(accountId)
                }

                else -> {}
            }

        }, {
            // 刷新账号状态
            refreshData()
        })

        activityBinding.refreshLayout.setEnableLoadMore(false)
        activityBinding.refreshLayout.setOnRefreshListener {

            refreshData()
        }

        activityBinding.navComponent.setBackHandler {
            finish()
        }

        // 设置点击
        activityBinding.guideView.setConfirmHandler {
            // 跳转至上号教程
            commonRepo.userBehaviorV2(UserBehaviorEnum.点击上号教程悬浮球用户数)
            // Without a game id from loaded detail, the click only logs the event.
            val gameId = viewModel.mAccountDetail.value?.data?.gameId ?: ""
            if (gameId.isNotEmpty()) {
                RouteTo.baseAppWeb(
                    H5Address.h5GameLoginGuide(gameId)
                )
            }
        }

        // 设置隐藏
        activityBinding.guideView.setCloseHandler {
            // 获取隐藏弹窗名称
            val gameName = viewModel.mAccountDetail.value?.data?.gameName

            val show = gameName.toString()
            val gameId = viewModel.mAccountDetail.value?.data?.gameId ?: ""
            if (show.isNotEmpty()) {
                ConfirmDialog(
                    this@AccountDetailActivityOld,
                    "确认隐藏${show}上号教程？",
                    "隐藏后，您还可以前往「我的-常见问题-新手必读-怎样扫码上号」查看",
                    "确认隐藏", "取消",
                    {
                        // Writes the key that configLoginGuide reads, so the guide also stays
                        // hidden for this game on later visits.
                        SPStaticUtils.put(staticKey + gameId, true)
                        activityBinding.guideView.isGone = true
                        it.dismiss()
                    },
                    {
                        it.dismiss()
                    }
                ).showDialog()
            }
        }

        activityBinding.imgCollectTips.setOnClickListener {
            ActivityUtils.startActivity(MainActivity::class.java)
            // The tip that pops up after collecting opens the main screen and selects its Collect
            // bottom tab through an EventBus event.
            EventBus.getDefault().post(BottomTabSelectEvent(BottomNavigationView.TabBarItems.Collect.index))

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVm() {
        //ViewModel监听
        viewModel.mAccountDetail.observe(this@AccountDetailActivityOld) {
            // Results without data are ignored, so the list and the collect UI keep their previous
            // state.
            if (it?.data == null) return@observe
            // Each result rebuilds the rows from scratch. Base info always comes first and the FAQ
            // row last. Between them, in order, come the rebate row, one start-type label (for 9,
            // 10 or 20 only), then the props and custom-info rows when flagged. For example,
            // showRebate true, startType 9, no props and custom info present gives five rows.
            it.data?.let { bean ->

                mAccountDetailBean = bean

                //赋值收藏状态与收藏人数
                setCollect(bean.isCollect, bean.collectNum)
                //处理状态
                activityBinding.accountOrder.configBean(bean)
                //非可租状态且未关闭猜你喜欢时请求同类推荐
                if (activityBinding.accountOrder.status != AccountStatusView.Status.Rent
                    && activityBinding.accountOrder.status != AccountStatusView.Status.RentCloud
                    && !isGuessYourLikeClosed
                ) {
                    // Uses the status that configBean has just set. This check runs on every
                    // detail result, including refreshes.
                    viewModel.recommendSameAccounts(accountId)
                }

                //填充列表数据
                dataList.clear()

                //账号详情基础信息
                dataList.add(MultiItemEntityBean(ItemType.账号详情基础信息.ordinal, bean))

                //账号详情全额返活动
                if (bean.showRebate) {
                    dataList.add(MultiItemEntityBean(ItemType.账号详情全额返活动.ordinal, bean))
                    // This event is sent each time a result with showRebate arrives, including
                    // after refreshes.
                    commonRepo.userBehaviorV2(UserBehaviorEnum.点击首单全返账号)
                }

                //账号详情云游戏,虚机,本机上号标签
                when (bean.startType) {
                    9 -> { //云游戏
                        dataList.add(MultiItemEntityBean(ItemType.账号详情云游戏上号标签.ordinal, bean))
                    }

                    10 -> { //虚机
                        dataList.add(MultiItemEntityBean(ItemType.账号详情虚机上号标签.ordinal, bean))
                    }

                    20 -> { //本机
                        dataList.add(MultiItemEntityBean(ItemType.账号详情本机上号标签.ordinal, bean))
                    }
                }

                //账号详情账号道具信息
                if (bean.isExistSpiderPropsInfo) {
                    dataList.add(MultiItemEntityBean(ItemType.账号详情账号道具信息.ordinal, bean))
                }

                //账号详情通用模版信息
                if (bean.isExistCustomAccountInfo) {
                    dataList.add(MultiItemEntityBean(ItemType.账号详情通用模版信息.ordinal, bean))
                }

                //账号详情常见问题特别说明
                dataList.add(MultiItemEntityBean(ItemType.账号详情常见问题特别说明.ordinal, bean))

                //刷新adapter
                accountDetailAdapter.notifyDataSetChanged()

            }

            // 配置上号游戏引导
            configLoginGuide(it.data!!)


        }

        viewModel.mPreLoadLauncherLD.observe(this) {
            // Any emission triggers the launcher check; the emitted value is not used.
            preLoadLauncher()
        }

        viewModel.mSetCollectLD.observe(this) {
            if (it == true) {
                showCollectSuccessTips()
            } else {
                ToastUtils.showShort("已取消收藏")
            }
            // Both outcomes reload the detail, so setCollect then shows the returned collect state
            // and count.
            refreshData()
        }

        viewModel.mCheckAccountDetailLD.observe(this) {
            if (nullAsFalse(it?.isSuccess)) {
                // Reached after a rentable-status order click; the order screen receives the same
                // accountId and mTrace.
                ConfirmOrderActivityOld.startActivity(this@AccountDetailActivityOld, accountId, false, trace = mTrace)
            }
        }

        viewModel.mRecommendSameAccountsLD.observe(this) { resp ->
            resp?.data?.let {
                // An empty list leaves the panel hidden. The close callback hides the panel and
                // its cover and sets isGuessYourLikeClosed, which stops later requests.
                if (it.isNotEmpty()) {
                    activityBinding.guessLikeView.isVisible = true
                    activityBinding.viewBlackCover.isVisible = true
                    activityBinding.guessLikeView.setData(it, activityBinding.accountOrder.status) {
                        activityBinding.guessLikeView.isVisible = false
                        activityBinding.viewBlackCover.isVisible = false
                        isGuessYourLikeClosed = true
                    }
                }
            }
        }

        // 刷新页面
        val disposable = AppBus.refreshAccountDetailSubject.subscribe {
            refreshData()
        }
        // Any emission on the shared subject reloads this page; the subscription is handed to
        // autoDispose.
        autoDispose(disposable)

    }

    private fun preLoadLauncher() {
        SystemConfigUtils.getSysConfigBean()?.launcherInfo?.let {
            // If the launcher in system config passes the install check, its file at the download
            // output path is deleted; otherwise its download starts. Nothing happens when the
            // config or launcherInfo is null.
            if (SafetyCheckUtils.checkIsInstallCorrect(it.packageName, it.version, it.appSign, it.isLauncher)) {
                FileUtils.delete(DownloadManager.getDownloadOutputPath(it.downloadUrl))
            } else {
                DownloadManager.startTask(it.downloadUrl, null, false)
            }
        }
    }

    private fun refreshData() {
        // The pull-to-refresh spinner is ended right away, before the new detail arrives.
        mRefreshLayout?.finishRefresh()
        viewModel.getAccountDetail(accountId)
    }

    /**
     * 收藏量控制
     * isCollected: 是否已收藏
     * collectNum: 收藏人数
     */
    private fun setCollect(isCollected: Boolean, collectNum: String) {
        // Wraps the count in full-width parentheses, e.g. "12" becomes "（12）".
        activityBinding.tvFavouriteNum.text = String.format(Locale.CHINA, "（%s）", collectNum)
        if (isCollected) {
            activityBinding.imgCollect.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.account_detail_star_enable))
            activityBinding.tvFavourite.text = "已收藏"
        } else {
            activityBinding.imgCollect.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.account_detail_star_disable))
            activityBinding.tvFavourite.text = "收藏"
        }
    }

    /**
     * 添加收藏的动画
     */
    private fun showCollectSuccessTips() {
        // Starts hidden so the tip does not show during the 100 ms delay before the fade-in.
        activityBinding.imgCollectTips.alpha = 0f
        val y: Float = getDp(48f)
        val alphaAnimOpen = ObjectAnimator.ofFloat(activityBinding.imgCollectTips, "alpha", 0f, 1f)
        alphaAnimOpen.duration = 300
        alphaAnimOpen.startDelay = 100
        val translationOpen = ObjectAnimator.ofFloat(activityBinding.imgCollectTips, "translationY", 0f, -y)
        translationOpen.duration = 400
        val alphaAnimClose = ObjectAnimator.ofFloat(activityBinding.imgCollectTips, "alpha", 1f, 0f)
        alphaAnimClose.duration = 300
        alphaAnimClose.startDelay = 3400
        val translationClose = ObjectAnimator.ofFloat(activityBinding.imgCollectTips, "translationY", -y, 0f)
        translationClose.duration = 300
        translationClose.startDelay = 3400
        val animatorSet = AnimatorSet()
        // The tip rises by y over 0–400 ms and fades in over 100–400 ms. It then stays up, and
        // fades out and drops back over 3400–3700 ms.
        animatorSet.playTogether(alphaAnimOpen, translationOpen, alphaAnimClose, translationClose)
        animatorSet.start()
    }
}
