/*
 * Runs the home screen: a horizontal game strip kept in step with a ViewPager2 of per-game pages,
 * a vertical order-card pager that a timer advances every five seconds, a rolling announcement bar
 * and a new-user gift block. initialize registers on EventBus, wires listeners, pagers and
 * view-model observers, then issues the first card, gift and top-data requests. Refresh,
 * order-change and registerSubject signals go to refreshHomeData, while login and logout go to
 * onLoginStatusChange, which also reloads the game list and system config. mGames is shared by
 * both game adapters and is refilled in place. The selected game id is stored under
 * "sp_init_game_id" and sent to child pages on each refresh.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.BaseAppBus
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SysConfigBean
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.FragmentHomeBinding
import com.calmevel.zuhaobao.home.adapter.HomeGamesAdapter
import com.calmevel.zuhaobao.home.adapter.HomeOrderCardAdapter
import com.calmevel.zuhaobao.home.adapter.HomeViewPagerAdapter
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.RefreshHomeEvent
import com.calmevel.zuhaobao.home.dialog.allgame.AllGameWebDialog
import com.calmevel.zuhaobao.home.widget.CenterLayoutManager
import com.calmevel.zuhaobao.home.widget.HomeOrchardGuideDialog
import com.calmevel.zuhaobao.login.bean.LoginSuccessBus
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.utils.ViewPagerScrollHelper
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.calmevel.zuhaobao.common.event.LogoutEvent
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class HomeFragment : BaseFragment() {

    /**
     * Set in getViewBinding; every view access goes through ?. so calls made without a binding do
     * nothing.
     */
    internal var viewBinding: FragmentHomeBinding? = null
    val mHomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    private val mUserViewModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }

    private val mCommonRepo by lazy { CommonRepo() }

    /**
     * One list backs both mGamesAdapter and mVpAdapter, so a strip position and a pager page index
     * refer to the same game; it is only cleared and refilled, never replaced.
     */
    internal val mGames = ArrayList<GameBean>()

    private val mGamesAdapter: HomeGamesAdapter by lazy {
        HomeGamesAdapter(mGames).also {
            // Tapping a chip only moves the pager; the pager's onPageSelected callback then runs
            // selectGame to highlight the chip.
            it.setOnItemClickListener { _, _, position ->
                viewBinding?.viewPager?.setCurrentItem(position, false)
            }
        }
    }

    private val mGamesLayoutManager: CenterLayoutManager by lazy {
        CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Assigned in initVp; onLoginStatusChange notifies it, so that path relies on initialize
     * having run.
     */
    private lateinit var mVpAdapter: HomeViewPagerAdapter

    /**
     * Gates the five-second card timer in initVm; onPause clears it and onResume sets it again.
     */
    private var mAutoFlash: Boolean = true

    private val mOrderCardData = ArrayList<OrderDetailBean>()

    private val mHomeOrderCardAdapter: HomeOrderCardAdapter by lazy {
        // The callback lambda reloads the order cards through the view model.
        HomeOrderCardAdapter(requireContext(), mOrderCardData) {
            mHomeViewModel.getOrderCard()
        }
    }

    /**
     * Changed only by the timer tick in initVm, wrapping to 0 after the last card.
     */
    private var mCurrentCardIndex = 0
    /**
     * Set by selectGame; an empty string when the selected game has a null gameId.
     */
    private var mCurrentGameId: String = ""

    companion object {

        /**
         * Shared by all instances; when true, onResume calls refreshHomeData and then resets it,
         * and refreshHomeData re-selects the cached game one second later.
         */
        var mIsRequireRefresh = false

        /** Id of the filter plan last chosen on the pay-back screen. */
        var mFilterPlanSelectId: Int? = null

        const val REC_HOT = "recHot"

        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding? {
        viewBinding = FragmentHomeBinding.inflate(inflater, viewGroup, false)
        // The binding is kept in viewBinding before it is returned so the init methods below can
        // reach the views.
        return viewBinding
    }

    override fun initialize() {
        // Registered here and unregistered in onDestroy. initRv runs before initVp because
        // selectGame, fired by page changes, uses the strip's layout manager.
        EventBus.getDefault().register(this)
        initListener()
        initRefresh()
        initRv()
        initVp()
        initVm()

        // The observers from initVm are already attached when these first requests go out.
        mHomeViewModel.getOrderCard()
        mHomeViewModel.getNewUserGift()
        mUserViewModel.getTopData()

        viewBinding?.userVipBlockInfo?.initData("", 3)

        // 配置登录提示
        configLoginTips()

        // 配置轮播信息
        if (SystemConfigUtils.sysConfigBean != null) {
            // Uses a config that is already cached; a fresh one is fetched and applied through the
            // userDaoSubject subscription in initVm.
            updateRollingNotice(SystemConfigUtils.sysConfigBean!!)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // Only for logged-in users, the common image dialog check is posted through mHandler with
        // a 500 delay.
        if (UserDao.isLogin()) {
            mHandler.postDelayed({
                mUserViewModel.checkHomeCommonImageDialog()
            }, 500)
        }
    }

    // 配置登录提示
    private fun configLoginTips() {
        viewBinding?.imgBottomLoginTips?.visibility = if (UserDao.isLogin()) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        viewBinding?.llAllGame?.setOnClickListener {
            AllGameWebDialog(requireActivity() as AppCompatActivity, onGameSelected = { game ->
                viewBinding?.viewPager?.setCurrentItem(mGames.indexOfFirst { it.gameId == (game?.gameId ?: "") }, false)
            }).showDialog()
        }
        viewBinding?.imgBottomLoginTips?.setOnClickListener {
            RouteTo.userWxLogin()
        }
        (View.OnClickListener {
            // Saved in SharedPreferences; updateRollingNotice reads the same key, so the bar stays
            // hidden when later configs arrive.
            SPStaticUtils.put("sp_close_home_top_notice", true)
            viewBinding?.flNotice?.visibility = View.GONE
        }).also {
            // One listener is shared by the close icon and the gradient overlay.
            viewBinding?.imgCloseNotice?.setOnClickListener(it)
            viewBinding?.imgGradientNotice?.setOnClickListener(it)
        }
    }

    private fun initRefresh() {
        mRefreshLayout?.apply {
            // Only pull-to-refresh is used; it reloads the home data.
            setEnableLoadMore(false)
            setOnRefreshListener {
                refreshHomeData()
            }
        }
    }

    private fun initRv() {
        viewBinding?.apply {
            rvGames.layoutManager = mGamesLayoutManager
            rvGames.adapter = mGamesAdapter

            vpOrderCard.apply {
                // 设置预加载页面的数量
                offscreenPageLimit = 2
                // 设置滑动的方向 Vertical 垂直滑动   Horizontal  水平滑动
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = mHomeOrderCardAdapter
                // The transformer only sets each card's background once.
                setPageTransformer(MyViewPagerTransformer())
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initVm() {
        // 定时切换订单卡片
        autoDispose(
            Observable.interval(5, 5, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    // Ticks arrive every 5 seconds on the main thread and do nothing while paused,
                    // hidden or with fewer than two cards. With 3 cards the index runs 1, 2, 0, 1…
                    if (mAutoFlash && !isHidden && mOrderCardData.size > 1) {
                        mCurrentCardIndex++
                        if (mCurrentCardIndex > mOrderCardData.size - 1) {
                            mCurrentCardIndex = 0
                        }
                        if (mCurrentCardIndex == 0) {
                            // Wrapping back to 0 uses a duration of 0, so the return jump is not
                            // animated; other moves use 400.
                            ViewPagerScrollHelper.smoothScrollTo(viewBinding?.vpOrderCard, 0, 0)
                        } else {
                            ViewPagerScrollHelper.smoothScrollTo(
                                viewBinding?.vpOrderCard,
                                mCurrentCardIndex,
                                400
                            )
                        }
                    }
                }
        )

        // 订单卡片监听
        mHomeViewModel.mOrderCardLD.observe(this) {
            mOrderCardData.clear()
            // A null response or null data counts as empty and hides the card pager; the list is
            // cleared first either way.
            if ((it?.data ?: arrayListOf()).isEmpty()) {
                viewBinding?.vpOrderCard?.visibility = View.GONE
            } else {
                viewBinding?.vpOrderCard?.visibility = View.VISIBLE
                mOrderCardData.addAll(it?.data ?: arrayListOf())
            }
            // The whole card list is rebound after it was refilled.
            mHomeOrderCardAdapter.notifyDataSetChanged()
        }

        mHomeViewModel.mNewUserGift.observe(this) {
            // Only a successful response changes the block; a failed one leaves it as it was.
            if (it?.isSuccess.nullAsFalse()) {
                val giftData = it?.data
                if (giftData != null) {
                    viewBinding?.homeMarketActivityView?.visibility = View.VISIBLE
                    viewBinding?.homeMarketActivityView?.setGiftData(giftData) {
                        RouteTo.userWxLogin()
                    }
                    // Order notices are fetched only when gift data exists, so its scrolling
                    // messages load only while the block is shown.
                    mHomeViewModel.getOrderNotice()
                } else {
                    viewBinding?.homeMarketActivityView?.visibility = View.GONE
                }
            }
        }

        // 市场活动滚动信息
        mHomeViewModel.mOrderNoticeLD.observe(this) {
            // Null data becomes an empty list.
            viewBinding?.homeMarketActivityView?.setNoticeData(it?.data ?: arrayListOf())
        }

        mUserViewModel.mTopDataLD.observe(this) {
            if (it != null) {
                // mTopDataLD is also read by showHomeOrchardGuideDialog for the orchard guide
                // flags.
                viewBinding?.let { vb ->
                    GlideManager.loadImage(it.homeBottomLoginTipImg, vb.imgBottomLoginTips)
                }
            }
        }

        // 监听更新
        AppBus.registerSubject.subscribe { b ->
            if (b) {
                // A true emission triggers a full home refresh; the subscription is added to
                // mCompositeDisposable below.
                refreshHomeData()
            }
        }.also {
            mCompositeDisposable.add(it)
        }

        // Repeated user emissions are dropped, each remaining one is mapped to the login flag, and
        // the debounce window is 500 nanoseconds. Each emission fetches the system config.
        BaseAppBus.userDaoSubject.distinctUntilChanged()
            .map { UserDao.isLogin() }
            .debounce(500, TimeUnit.NANOSECONDS).subscribe {
                mCommonRepo.getSysConfig().subscribe({ base ->
                    if (base?.isSuccess.nullAsFalse() && base?.data != null) {
                        // The notice update is posted through mHandler, and the new config
                        // replaces the cached SystemConfigUtils value.
                        base.data?.let { mHandler.post { updateRollingNotice(it) } }
                        SystemConfigUtils.sysConfigBean = base.data;
                    }
                }) { }.also {
                    // The inner fetch and the outer subscription are both added to
                    // mCompositeDisposable.
                    mCompositeDisposable.add(it)
                }
            }.also {
                mCompositeDisposable.add(it)
            }
    }

    private fun initVp() {
        viewBinding?.viewPager?.apply {
            // 保存View
            offscreenPageLimit = 1
        }
        val tempGames = GameManage.getGames(true)
        mGames.clear()
        mGames.addAll(tempGames)

        // The adapter gets mGames by reference, with childFragmentManager and the view lifecycle,
        // so the game pages are children of this fragment's view.
        mVpAdapter = HomeViewPagerAdapter(
            mGames,
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )

        viewBinding?.viewPager?.adapter = mVpAdapter

        viewBinding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Every page change, whether from a swipe, a chip tap, the all-games dialog or code,
            // runs selectGame with isInit false.
            override fun onPageSelected(position: Int) {
                selectGame(position, false)
            }

        })

        // Opens on the game cached by GameManage.
        viewBinding?.viewPager?.setCurrentItem(GameManage.getCachedGameIndex(mGames), false)
    }

    /**
     * 登录状态变更
     */
    private fun onLoginStatusChange() {
        // Shared by login and logout: the tip, the system config and the game list are all
        // reloaded.
        configLoginTips()

        autoDispose(mCommonRepo.getSysConfig().subscribe { base ->
            if (base?.isSuccess.nullAsFalse() && base?.data != null) {
                base.data?.let { mHandler.post { updateRollingNotice(it) } }
                SystemConfigUtils.sysConfigBean = base.data;
            }
        })

        // The callback refills mGames in place, rebinds both adapters, restores the cached game
        // and ends with refreshHomeData.
        GameManage.refreshGameListAndNotify { games ->
            mGames.clear()
            mGames.addAll(games)
            mGamesAdapter.notifyDataSetChanged()
            mVpAdapter.notifyDataSetChanged()
            val cachedGameIndex = GameManage.getCachedGameIndex(mGames)
            // ViewPager2 does not fire onPageSelected when the target equals the current item, so
            // selectGame is called directly to mark the refilled list.
            if (cachedGameIndex == viewBinding?.viewPager?.currentItem) {
                viewBinding?.viewPager?.setCurrentItem(cachedGameIndex, false)
                selectGame(cachedGameIndex, false)
            } else {
                viewBinding?.viewPager?.setCurrentItem(cachedGameIndex, false)
            }
            refreshHomeData()
        }
    }

    /**
     * 刷新主页数据
     */
    private fun refreshHomeData() {
        // Reloads cards and gift, then sends the stored game id to the child pages through
        // AppBus.refreshHomeChildFragment.
        mHomeViewModel.getOrderCard()
        mHomeViewModel.getNewUserGift()
        // 刷新子页面
        AppBus.refreshHomeChildFragment.onNext(SPStaticUtils.getString("sp_init_game_id"))
        // When onResume calls this, mIsRequireRefresh is still true, so the cached game is also
        // re-selected 1000 later.
        if (mIsRequireRefresh) {
            mHandler.postDelayed({
                viewBinding?.viewPager?.setCurrentItem(GameManage.getCachedGameIndex(mGames), false)
            }, 1000L)
        }
    }

    private fun showHomeOrchardGuideDialog() {
        // The guide appears only when logged in and the top data's orchardUser has both remind and
        // isShowOrchard equal to 1. It is anchored on the title view's button frame.
        if (UserDao.isLogin()) {
            val orchardUser = mUserViewModel.mTopDataLD.value?.orchardUser
            if (orchardUser?.remind == 1) {
                if (orchardUser?.isShowOrchard == 1) {
                    val findButtonFrame = (activity as MainActivity).titleView.findButtonFrame()
                    HomeOrchardGuideDialog(requireContext(), findButtonFrame) {
                        RouteTo.orchard()
                    }.show()
                }
            }
        }
    }

    enum class SelectorPageTypeEnum(var type: Int) {
        /**
         * Each constant carries an int type, and 无内容 uses -1.
         */
        价格范围(0), 推荐热词(1), 无内容(-1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHome(event: RefreshHomeEvent) {
        refreshHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrder(event: OrderListChangeEvent) {
        refreshHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(logoutEvent: LogoutEvent) {
        onLoginStatusChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(loginSuccessBus: LoginSuccessBus) {
        onLoginStatusChange()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Tells the view model whether this fragment is visible. Showing it again resumes the
        // animator, reloads the cards and gift, and may show the orchard guide.
        mHomeViewModel.setParentVisible(!hidden)
        if (hidden) {
            viewBinding?.userVipBlockInfo?.pauseAnimator()
        } else {
            viewBinding?.userVipBlockInfo?.resumeAnimator()

            LogUtils.i("onHiddenChanged")
            // 刷新订单卡片数据
            mHomeViewModel.getOrderCard()
            mHomeViewModel.getNewUserGift()

            showHomeOrchardGuideDialog()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initialize.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.userVipBlockInfo?.resumeAnimator()
        mAutoFlash = true
        // refreshHomeData runs before the flag is reset, so its delayed re-select still takes
        // place.
        if (mIsRequireRefresh) {
            refreshHomeData()
            mIsRequireRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the card timer and the VIP animator while paused.
        mAutoFlash = false
        viewBinding?.userVipBlockInfo?.pauseAnimator()
    }

    // 设置刷新是否有效
    fun setEnableRefresh(enable: Boolean) {
        mRefreshLayout?.setEnableRefresh(enable)
    }

    // 下拉
    fun expandAppBarLayout() {
        viewBinding?.appBarLayout?.setExpanded(true, true)
    }

    // 停止刷新
    fun finishRefresh() {
        // Only finishes a refresh that is currently running; other states are left alone.
        if (mRefreshLayout?.state == RefreshState.Refreshing) {
            mRefreshLayout?.finishRefresh()
        }
    }

    // 获取刷新状态
    fun getRefreshStatus(): RefreshState {
        // None when there is no refresh layout.
        return mRefreshLayout?.state ?: RefreshState.None
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectGame(index: Int, isInit: Boolean) {
        mGames.forEach {
            it.isSelect = false
        }
        mCurrentGameId = mGames[index].gameId ?: ""
        SPStaticUtils.put("sp_init_game_id", mCurrentGameId);
        mGames[index].isSelect = true
        mGamesAdapter.notifyDataSetChanged()
        viewBinding?.rvGames?.scrollToPosition(index)
        // 定位当前页面位于中间
        if (isInit) {
            mHandler.postDelayed({
                mGamesLayoutManager.smoothScrollToPosition(
                    viewBinding?.rvGames ?: return@postDelayed,
                    RecyclerView.State(),
                    index
                )
            }, 1000L)
        } else {
            mGamesLayoutManager.smoothScrollToPosition(
                viewBinding?.rvGames ?: return,
                RecyclerView.State(),
                index
            )
        }
    }

    internal fun updateRollingNotice(config: SysConfigBean) {
        val speechList = config.rollingAnnouncement
        // The flag is set only by the notice's close listener and defaults to false.
        val topNoticeGone: Boolean = SPStaticUtils.getBoolean("sp_close_home_top_notice", false)
        val hasSpeeches = !speechList.isNullOrEmpty()
        // The bar shows only with a non-empty list that the user has not closed; speechList!!
        // holds because hasSpeeches checked it.
        if (hasSpeeches && !topNoticeGone) {
            viewBinding?.flNotice?.visibility = View.VISIBLE
            viewBinding?.noticeView?.setAnnouncements(speechList!!)
        } else {
            viewBinding?.flNotice?.visibility = View.GONE
        }
    }

    class MyViewPagerTransformer : ViewPager2.PageTransformer {

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun transformPage(page: View, position: Float) {
            // The drawable id is stored in the page tag, so the background is set once per page
            // view, not on every scroll frame.
            if (page.tag != R.drawable.bg_order_card_item) {
                page.setBackgroundResource(R.drawable.bg_order_card_item)
                page.tag = R.drawable.bg_order_card_item
            }
        }
    }
}
