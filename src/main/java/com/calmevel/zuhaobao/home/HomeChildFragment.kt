/*
 * Shows one game's tab on the home screen: a banner, a grid of quick links, hot-word chips and a
 * paged two-column list of game accounts with filter, sort and saved-plan controls. `lazyInit`
 * wires the views, listeners and LiveData observers, then asks an activity-scoped `HomeViewModel`,
 * keyed by the game id, for selectors, quick links, banners, custom plans and card selectors.
 * Account pages arrive in `mGameAccountLD`, where a filter card may be mixed into the account
 * rows, and `handlerRefreshSuccess` merges them depending on whether the parent `HomeFragment` is
 * pull-refreshing or load-more is running. Every hot-word, sort, plan or card change ends in
 * `refreshAccountList`, which restarts at page 1. Pull-to-refresh belongs to the parent and is
 * enabled only while this tab's app bar is fully expanded, and a 200 ms loop that runs while
 * resumed animates rent-status tags on visible cards.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.router.RouterManage
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.event.HomeToTopEvent
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.common.widget.utils.safeGet as safeGetOrNull
import com.calmevel.zuhaobao.databinding.FragmentHomeChildBinding
import com.calmevel.zuhaobao.home.adapter.GameAccountsAdapter
import com.calmevel.zuhaobao.home.adapter.GameBannerAdapter
import com.calmevel.zuhaobao.home.adapter.GameHotWordsAdapter
import com.calmevel.zuhaobao.home.adapter.HomeCardType
import com.calmevel.zuhaobao.home.adapter.QuickLinkAdapter
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBannerBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.GameSelectorItemBean
import com.calmevel.zuhaobao.home.bean.HelperBean
import com.calmevel.zuhaobao.home.bean.QuickLinkBean
import com.calmevel.zuhaobao.home.widget.AppBarStateChangeListener
import com.calmevel.zuhaobao.home.widget.SelectDropDownPopupView
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.vallario.expand.dp
import com.vallario.expand.safetyExecute
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

@SuppressLint("NotifyDataSetChanged")
class HomeChildFragment : BaseFragment() {
    /**
     * Read from the "bean" argument in `initArg`. It stays null when the fragment was built
     * without `newInstance`, and then `mCurrentGameId` falls back to "".
     */
    private var mGameBean: GameBean? = null
    private var viewBinding: FragmentHomeChildBinding? = null
    /**
     * Looked up again on every access as the first `HomeFragment` in the activity's fragment
     * manager. Every call through it is null-safe, so refresh and app-bar requests are skipped
     * quietly when no such fragment is attached. `requireActivity` throws if this fragment is
     * detached.
     */
    internal val homeFragment: HomeFragment?
        get() = requireActivity().supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
            .let { it.firstOrNull() }

    /**
     * Scoped to the activity and keyed by `mCurrentGameId`. Tabs for different games get separate
     * view models, while anything else using the same key shares one. The lazy delegate captures
     * the key on first read, so `initArg` must have set the game id before this is first touched.
     */
    internal val mHomeViewModel by lazy {
        ViewModelProvider(requireActivity())[mCurrentGameId, HomeViewModel::class.java]
    }
    /**
     * Scoped to this fragment. It drives the card rent-status polling started in `lazyInit` and
     * the tag updates observed in `initVm`.
     */
    private val statusQueryViewModel by viewModels<AccountStatusQueryViewModel>()

    /**
     * Its id is sent as the sort parameter on every `filterAccount` call, and its name goes into
     * the tracking snapshot. It changes only when the sort popup is built or an entry is picked in
     * it.
     */
    internal var currentFilterSort = HomeFilterSort.default
    /**
     * Rebuilt on every non-empty custom-selector result. While it is null, tapping `slFilterPlan`
     * does nothing.
     */
    private var mPlanFilterPop: SelectDropDownPopupView? = null
    private var mBanner: Banner<GameBannerBean.BannerInfo, GameBannerAdapter>? = null
    /**
     * Indexed by `SelectorPageTypeEnum.type` through `safeGetOrNull`, so a missing position yields
     * null and no card is inserted or matched.
     */
    private var mCardSelector: List<CardSelectorBean>? = null
    /**
     * Set only when the "recHot" selector has at least 3 items. Its `multiple == 1` switches the
     * chip clicks to multi-select.
     */
    private var mHotWordsSelector: GameSelectorItemBean? = null
    internal val mCommonRepo: CommonRepo by lazy { CommonRepo() }
    /**
     * Picks which card is inserted when both the price-range card and the hot-word card qualify.
     * It flips after each insertion and goes back to `价格范围` in `refreshAccountList`.
     */
    var mCardPagerIndex = HomeFragment.SelectorPageTypeEnum.价格范围

    /**
     * The id "0" is special-cased: the filter row is hidden and requests use scene source "HR"
     * instead of "HG".
     */
    private var mCurrentGameId: String = ""
    /**
     * Combines page visibility with the first-page snapshot. A list-view event is submitted only
     * when `consumeReportable` hands back a snapshot.
     */
    private val mProductListTrackState = ProductListTrackState()
    /**
     * Backing list of the hot-word adapter. The click handler flips `isSelected` on these beans in
     * place and then calls `notifyDataSetChanged` to redraw.
     */
    private val mHotWords = arrayListOf<FilterSelectorItemBean>()
    internal val mHotsAdapter by lazy {
        GameHotWordsAdapter(mHotWords).apply {
            // In multi-select mode a second tap on a chip unselects it again. In single-select
            // mode, with A selected and C tapped, A is cleared and C is set, and tapping the
            // already selected chip leaves it selected. In either mode the account list is then
            // fetched again from page 1.
            setOnItemClickListener { _, _, position ->
                if (mHotWordsSelector?.multiple == 1) {
                    // 多选：切换当前热词的选中状态
                    mHotWords[position].isSelected = !mHotWords[position].isSelected
                    notifyDataSetChanged()
                } else {
                    // 单选：取消之前的选中项
                    mHotWords.firstOrNull { it.isSelected }?.isSelected = false
                    mHotWords[position].isSelected = true
                    notifyDataSetChanged()
                }
                refreshAccountList()
            }
        }
    }
    /**
     * Holds both account rows (`游戏卡片`) and inserted filter cards (`筛选卡片`). Each row's item type is
     * the enum ordinal. Its size parity decides where the next filter card is placed.
     */
    private val mGameAccounts = arrayListOf<MultiItemEntityBean<Any>>()
    internal val mGameAccountAdapter by lazy {
        // Gets a supplier of the current filter summary string, the label "账号列表" and a callback
        // for filter-card changes. That callback copies the card's selections into the game
        // selector before refetching, so the request sees the new choices.
        GameAccountsAdapter(mGameAccounts, {
            mHomeViewModel.getFilterAccountInfoString()
        }, "账号列表", {
            syncSelectorDataByCard(it)
            refreshAccountList()
        }).apply {
            // Shows the loading view until the first result arrives. `initVm` swaps in
            // `EmptyCommonView` whenever the list is still empty after a response.
            setEmptyView(loadingView)
        }
    }
    private val mQuickLinks = arrayListOf<QuickLinkBean>()
    private val mQuickLinkAdapter by lazy {
        QuickLinkAdapter(mQuickLinks).apply {
            setOnItemClickListener { _, _, position ->
                val bean = mQuickLinks[position]
                // The click is tracked before the login check, so taps by logged-out users or
                // visitors are recorded too.
                DataTrackingSDKV2.trackHomeCoreAreaClick(
                    pageName = "HomeChildFragment",
                    gameId = mCurrentGameId,
                    itemName = bean.name,
                    position = position
                ).submit()
                // Only links flagged `needAuth == true` send a user who is not logged in, or is a
                // visitor, to WeChat login, and nothing else happens for that tap.
                if (bean.needAuth == true) {
                    if (!UserDao.isLogin() || UserDao.isVisitor()) {
                        RouteTo.userWxLogin()
                        return@setOnItemClickListener
                    }
                }
                // Type 1 opens `QuickLinkActivity` for this game. Type 2 routes through
                // `RouterManage` with a null route passed as "". Any other type does nothing
                // beyond tracking.
                when (bean.type) {
                    1 -> QuickLinkActivity.startActivity(requireContext(), mCurrentGameId, mQuickLinks[position])
                    2 -> RouterManage.executeRouter(requireContext(), bean.route ?: "")
                }
            }
        }
    }
    private val mAccountSortPop by lazy {
        // Built on the first tap of the sort control. Until then currentFilterSort keeps
        // HomeFilterSort.default. Building it switches the current sort to the first entry of
        // the game's own list, or of the per-game default list.
        val selectSortItem = mGameBean?.sortList?.map {
            // The game's own sort list wins. The per-game default list is used only when
            // `sortList` is null.
            HomeFilterSort(it.sortTypeName, it.sortType)
        } ?: HomeFilterSort.getSortList(mCurrentGameId)
        // For an empty list `safeGet(0)` is null and `currentFilterSort` stays
        // `HomeFilterSort.default`.
        selectSortItem.safeGet(0)?.let { currentFilterSort = it }
        SelectDropDownPopupView(
            requireActivity(), selectSortItem, currentFilterSort,
            {
                // Picking an entry stores it as the new sort and reloads page 1. The second
                // callback is left empty.
                currentFilterSort = it as HomeFilterSort
                refreshAccountList()
            },
            {
            }).setBackGroundColor(true)
    }
    private val layoutId = R.layout.fragment_home_child

    override fun getLayoutId(): Int = layoutId

    /**
     * Stores the binding for the rest of the fragment. Every later view access goes through the
     * nullable `viewBinding`, so each such call is a no-op while it is null.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentHomeChildBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Must run before `mHomeViewModel` is first read, because that lazy property keys the view
     * model with `mCurrentGameId`.
     */
    private fun initArg() {
        mGameBean = arguments?.getParcelable("bean")
        mCurrentGameId = mGameBean?.gameId ?: ""
    }

    override fun initialize() {
        initArg()
    }

    /**
     * Registers for EventBus here, and `onDestroy` unregisters. Views, listeners and observers are
     * all set up before the five requests below, so their results land in wired views.
     */
    override fun lazyInit() {
        EventBus.getDefault().register(this)
        initUi()
        initRv()
        initListener()
        initVm()
        mHomeViewModel.gameSelector(mCurrentGameId)
        mHomeViewModel.quickLinks(mCurrentGameId)
        mHomeViewModel.getGameBannerList(mCurrentGameId)
        mHomeViewModel.customSelector(mCurrentGameId)
        mHomeViewModel.listSelectors(mCurrentGameId)
        // The back-to-top control is given both the account list and the app bar.
        viewBinding?.rvAccount?.let {
            viewBinding?.backToTop?.setRecyclerView(it)
        }
        viewBinding?.appBarLayout?.let {
            viewBinding?.backToTop?.setAppBarLayout(it)
        }
        viewBinding?.userBehaviorInfo?.initData("", 1)
        // The status query is bound to the view lifecycle and watches `rvAccount` for cards whose
        // rent status should be queried.
        safetyExecute {
            statusQueryViewModel.startQueryCardStatus(
                viewLifecycleOwner,
                viewBinding?.rvAccount,
                null,
                AccountStatusQueryViewModel.AccountListType.通用卡片,
                "首页帐号列表"
            )
        }
    }

    /**
     * Page numbering starts at 1, as `refreshAccountList` resets it.
     */
    private fun isFirstPager(): Boolean {
        return mPageNum == 1
    }


    private fun initListener() {
        // When the bar reaches `EXPANDED` while the account list is still fling-scrolling, the
        // parent's app bar is expanded as well.
        viewBinding?.appBarLayout?.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State
            ) {
                when (state) {
                    State.EXPANDED -> {
                        //展开状态
                        if (viewBinding?.rvAccount?.isInertiaSwiping == true)
                            homeFragment?.expandAppBarLayout()
                    }

                    else -> {
                    }
                }
            }

        })
        // The offset `i` is 0 when fully expanded and `-totalScrollRange` when fully collapsed.
        // With a range of 400, i = -400 and i = -150 disable refresh, and i = 0 enables it. With a
        // range of 0, the first branch matches `abs(0) == 0`, so refresh stays disabled. The
        // change is only applied while this fragment is resumed.
        viewBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            if (isResumed) {
                // 完全折叠或处于中间位置时禁止下拉刷新，仅完全展开时允许
                if (layout != null && abs(i) == layout.totalScrollRange) {
                    homeFragment?.setEnableRefresh(false)
                } else if (i == 0) {
                    homeFragment?.setEnableRefresh(true)
                } else {
                    homeFragment?.setEnableRefresh(false)
                }
            }
        })

        // Makes sure the parent app bar starts expanded.
        safetyExecute {
            homeFragment?.expandAppBarLayout()
        }

        viewBinding?.rvAccount?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Checked only when scrolling settles to idle. An offset past 600 dp calls
                        // `setBottomNavigationIconChanged(false)`, and anything at or below it
                        // calls it with `true`.
                        val scrollOffset =
                            viewBinding?.rvAccount?.computeVerticalScrollOffset() ?: 0
                        if (scrollOffset > 600.dp)
                            (activity as? MainActivity)?.setBottomNavigationIconChanged(
                                false
                            )
                        else
                            (activity as? MainActivity)?.setBottomNavigationIconChanged(true)
                    }
                }

            }
        })

        // Debounced to one tap per 500 ms. The dialog is opened for the game id stored under
        // "sp_init_game_id", not `mCurrentGameId`. `commitAllowingStateLoss` avoids an exception
        // when the activity state has already been saved.
        ClickUtils.applySingleDebouncing(viewBinding?.slFilter, 500L) {
            val instance = AccountFilterDialogFragment.getInstance(SPStaticUtils.getString("sp_init_game_id", ""), true)
            activity?.supportFragmentManager?.beginTransaction()?.add(instance, "javaClass")
                ?.commitAllowingStateLoss()
        }
        // The first tap creates `mAccountSortPop`, which may replace `currentFilterSort` with the
        // first entry of the game's sort list.
        viewBinding?.slSortType?.callHandler = {
            mAccountSortPop.showAsDropDown(viewBinding?.llFilterOperation, 0, 0, 1.0f)
        }
        viewBinding?.slFilterPlan?.callHandler = {
            mPlanFilterPop?.showAsDropDown(viewBinding?.llFilterOperation, 0, 0, 1.0f)
        }
    }

    private fun initRv() {
        viewBinding?.rvQuickLink?.apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = mQuickLinkAdapter
        }
        viewBinding?.rvHots?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mHotsAdapter
        }
        viewBinding?.rvAccount?.apply {
            layoutManager = GridLayoutManager(context, 2)
            val horizontal = 8.dp
            val vertical = 4.dp
            // Each cell gets 8 dp left and right and 4 dp top and bottom. That gives 16 dp between
            // the two columns, 8 dp between rows, and half of that at the outer edges.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(horizontal, vertical, horizontal, vertical)

                }
            })
            with(mGameAccountAdapter) {
                // 设置动画效果
                animationEnable = true
                adapterAnimation = AlphaInAnimation()
                // The page number goes up before the request. `handlerRefreshError` moves it back
                // down on failure, so the next load-more asks for the same page again.
                loadMoreModule.setOnLoadMoreListener {
                    mPageNum++
                    mHomeViewModel.filterAccount(
                        mCurrentGameId,
                        mPageNum,
                        mPagerSize,
                        currentFilterSort.id.toString(),
                        sceneSource = if (mCurrentGameId == "0") "HR" else "HG"
                    )
                }
                adapter = mGameAccountAdapter
            }
        }
    }

    /**
     * `GridLayoutManager` extends `LinearLayoutManager`, so once `initRv` has run this cast
     * succeeds. It is used by the status polling loop to walk the visible children.
     */
    private val layoutManager: LinearLayoutManager?
        get() = viewBinding?.rvAccount?.layoutManager as? LinearLayoutManager


    /**
     * 请求数据完毕后的额处理
     *
     * @param newData
     */
    private fun handlerRefreshSuccess(newData: List<MultiItemEntityBean<Any>>) {
        // Has three cases. A parent pull-refresh replaces the list, finishes the refresh and
        // re-enables load-more. A running load-more appends the page. Any other fetch, such as a
        // filter or sort change, replaces the list. The data may already contain an inserted
        // filter card.
        if (homeFragment?.getRefreshStatus() == RefreshState.Refreshing) {
            mGameAccounts.clear()
            mGameAccounts.addAll(newData)
            mGameAccountAdapter.setList(mGameAccounts)
            homeFragment?.finishRefresh()
            mGameAccountAdapter.loadMoreModule.isEnableLoadMore = true

        } else {
            if (mGameAccountAdapter.loadMoreModule.isLoading) {
                mGameAccounts.addAll(newData)
                mGameAccountAdapter.notifyDataSetChanged()
                // Only an empty page ends paging. A page that is shorter than the page size but
                // not empty still allows another load.
                if (newData.isEmpty()) {
                    mGameAccountAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mGameAccountAdapter.loadMoreModule.loadMoreComplete();
                }

            } else {
                mGameAccounts.clear()
                mGameAccounts.addAll(newData)
                mGameAccountAdapter.setList(mGameAccounts)
                mGameAccountAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }
    }


    /**
     * A failed pull-refresh only finishes the spinner. A failed load-more rolls the page back and
     * shows the retry state. A failed plain refresh leaves the page at 1 and the old rows in
     * place.
     */
    private fun handlerRefreshError() {
        if (homeFragment?.getRefreshStatus() == RefreshState.Refreshing) {
            homeFragment?.finishRefresh()
        } else if (mGameAccountAdapter.loadMoreModule.isLoading) {
            mPageNum--
            mGameAccountAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun initUi() {
        // The banner is looked up in the root view by id rather than through the binding.
        mBanner = mRootView.findViewById(R.id.week_banner)
        viewBinding?.appBarLayout?.setExpanded(true, true)
        // Game "0" has no filter, sort or plan row.
        if (mCurrentGameId.equals("0")) {
            viewBinding?.llFilterOperation?.visibility = View.GONE
        } else {
            viewBinding?.llFilterOperation?.visibility = View.VISIBLE
        }
    }

    private fun initVm() {
        // Only the selector whose `propName` is "recHot" feeds the chips. With 2 items the bar is
        // hidden and `mHotWordsSelector` keeps its previous value. With 3 or more, the adapter
        // data is replaced and the bar is shown.
        mHomeViewModel.mGameSelectorLD.observe(this) { bean ->
            val selector = bean?.data?.selector ?: return@observe
            val hotWordsSelector = selector.firstOrNull { it.propName == "recHot" }
            if (hotWordsSelector != null) {
                // 热词少于3个时不展示热词栏
                if ((hotWordsSelector.items ?: emptyList()).size < 3) {
                    viewBinding?.rvHots?.visibility = View.GONE
                } else {
                    viewBinding?.rvHots?.visibility = View.VISIBLE
                    mHotWordsSelector = hotWordsSelector
                    mHotsAdapter.replaceData(hotWordsSelector.items ?: emptyList())
                }
            } else {
                viewBinding?.rvHots?.visibility = View.GONE
            }
        }

        // Each `GameAccountBean` is wrapped as a `游戏卡片` row, and a filter card may be placed
        // before it. A null `data` counts as a failure. The empty view is checked after both
        // outcomes.
        mHomeViewModel.mGameAccountLD.observe(this) { bean ->
            val data = bean?.data
            if (data != null) {
                val list = arrayListOf<MultiItemEntityBean<Any>>()
                val transform: (GameAccountBean) -> MultiItemEntityBean<Any> = {
                    MultiItemEntityBean<Any>(HomeCardType.游戏卡片.ordinal, it)
                }
                data.map(transform).forEachIndexed { index, item ->
                    val cardType = shouldInsertSelectorCard(index)
                    if (cardType != HomeFragment.SelectorPageTypeEnum.无内容) {
                        // The card's items are reset to unselected each time it is inserted. The
                        // alternation flips only when the card exists in `mCardSelector`.
                        mCardSelector.safeGetOrNull(cardType.type)?.let { card ->
                            for (selectorItem in card.selector?.items ?: emptyList()) {
                                selectorItem.isSelected = false
                            }
                            list.add(MultiItemEntityBean<Any>(HomeCardType.筛选卡片.ordinal, card))
                            // 价格范围与推荐热词卡片交替插入
                            mCardPagerIndex =
                                if (mCardPagerIndex == HomeFragment.SelectorPageTypeEnum.价格范围)
                                    HomeFragment.SelectorPageTypeEnum.推荐热词
                                else HomeFragment.SelectorPageTypeEnum.价格范围
                        }
                    }
                    list.add(item)
                }
                handlerRefreshSuccess(list)
                // On page 1 the list jumps back to the top and the tracking snapshot is rebuilt
                // from the raw accounts, without the inserted cards.
                if (isFirstPager()) {
                    viewBinding?.rvAccount?.scrollToPosition(0)
                    updateFirstPageTrackSnapshot(data)
                }
            } else {
                handlerRefreshError()
            }
            if (mGameAccounts.isEmpty()) {
                mGameAccountAdapter.setEmptyView(
                    EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Home)
                )
            }
        }

        // A failed response keeps the previously stored card selectors.
        mHomeViewModel.mListSelectorsLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) {
                mCardSelector = it?.data ?: emptyList()
            }
        }
        mHomeViewModel.mGameBannerListLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) {
                val data = it?.data
                // The banner card shows only when the first entry has a non-empty
                // `bannerInfoList`. If `mBanner` is null, the `apply` result is null, so the card
                // is shown and then hidden again. A failed response leaves the visibility as it
                // was.
                val bannerVisibility = if (data.isNullOrEmpty()) false
                else if (data[0].bannerInfoList.isNullOrEmpty()) {
                    false
                } else {
                    viewBinding?.cvBanner?.visibility = View.VISIBLE
                    mBanner?.apply {
                        setAdapter(GameBannerAdapter(data.safeGet(0)?.bannerInfoList ?: emptyList()))
                        // Tapping a banner item routes through `RouterManage`, with a null route
                        // passed as "".
                        setOnBannerListener { info, _ ->
                            RouterManage.executeRouter(requireContext(), info.route ?: "")
                        }
                        addBannerLifecycleObserver(this@HomeChildFragment);//添加生命周期观察者
                        setIndicator(RectangleIndicator(this@HomeChildFragment.mContext), true);
                    } != null
                }
                if (!bannerVisibility)
                    viewBinding?.cvBanner?.visibility = View.GONE
            }
        }
        mHomeViewModel.mQuickLinksLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) {
                mQuickLinkAdapter.replaceData(it?.data ?: emptyList())
            }
        }
        // An empty plan list hides the button and keeps the old popup as it was. Otherwise the
        // plan labels are built on the IO pool, because `getPlanDetailSelectorByJson` runs once
        // per plan. Each label is the name, two spaces, then the detail text.
        mHomeViewModel.mCustomSelectorLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) {
                val plansData = it?.data ?: emptyList()
                if (plansData.isEmpty()) {
                    viewBinding?.slFilterPlan?.visibility = View.GONE
                } else {
                    viewBinding?.slFilterPlan?.visibility = View.VISIBLE
                    ThreadUtils.getIoPool().execute {
                        val dataList = plansData.map { plan ->
                            PlanFilterSealed(
                                plan.name ?: "",
                                plan.id ?: 0,
                                plan.selector ?: "",
                                (plan.name ?: "") + "  " + mHomeViewModel.getPlanDetailSelectorByJson(plan.selector)
                            )
                        }
                        // The first plan flagged `isSelected` becomes the popup's current choice
                        // and the button text. Without one, the button shows the placeholder
                        // "筛选方案" and the old popup's selection is cleared before it is replaced.
                        val selectedPlan = plansData.firstOrNull { plan -> plan.isSelected }
                        val selected = if (selectedPlan != null) {
                            ThreadUtils.runOnUiThread {
                                viewBinding?.slFilterPlan?.update(selectedPlan.name ?: "", true)
                            }
                            PlanFilterSealed(
                                selectedPlan.name ?: "",
                                selectedPlan.id ?: 0,
                                selectedPlan.selector ?: "",
                                (selectedPlan.name ?: "") + "  " + mHomeViewModel.getPlanDetailSelectorByJson(selectedPlan.selector)
                            )
                        } else {
                            ThreadUtils.runOnUiThread {
                                viewBinding?.slFilterPlan?.update("筛选方案", false)
                                mPlanFilterPop?.setSelected(null)
                            }
                            null
                        }
                        // The popup is created on the UI thread after the button updates posted
                        // above. Any previous instance is dropped.
                        ThreadUtils.runOnUiThread {
                            mPlanFilterPop = null
                            mPlanFilterPop = SelectDropDownPopupView(
                                requireActivity(), dataList, selected,
                                {
                                    // Choosing a plan writes its selector JSON into the view model
                                    // and then reloads page 1.
                                    mHomeViewModel.setGameSelectorByJson((it as PlanFilterSealed).selector)
                                    refreshAccountList()
                                },
                                {
                                }, true
                            ).apply { setBackGroundColor(true) }
                        }
                    }
                }
            }
        }
        // A non-empty save result fetches the custom plans again, with the second argument set to
        // `true`.
        mHomeViewModel.mSaveUpdateSelectorLD.observe(this) {
            if (it!!.isNotEmpty()) {
                mHomeViewModel.customSelector(mCurrentGameId, true)
            }
        }
        mHomeViewModel.mAccountRefreshLD.observe(this) {
            refreshAccountList()
        }
        // The bus carries a game id, and only the tab whose id matches reloads. `autoDispose` ties
        // the subscription to this fragment.
        autoDispose(AppBus.refreshHomeChildFragment.subscribe {
            if (it == mCurrentGameId) {
                viewBinding?.userBehaviorInfo?.refreshData()
                refreshAccountList()
                mHomeViewModel.getGameBannerList(mCurrentGameId)
                mHomeViewModel.quickLinks(mCurrentGameId)
                mHomeViewModel.customSelector(mCurrentGameId)
            }
        })
        // Only the first account row that has a non-null `iid` is updated, and then every row is
        // rebound.
        statusQueryViewModel.updateAccountStatus.observe(this) {
            safetyExecute {
                val find =
                    mGameAccounts.find { item -> item.data is GameAccountBean && (item.data as GameAccountBean).iid != null }
                val firstData = (find?.data ?: return@safetyExecute) as GameAccountBean
                firstData.accountCardTag?.run {
                    // Inside `run`, `it` is still the observed status update, not the tag.
                    val status = statusQueryViewModel.getRentableStatus(it, firstData)
                    // For a consume card the tag takes the computed status. Otherwise it falls
                    // back to the row's previous status, with `默认` treated as `可租用`, and that
                    // previous status is reset to `默认`.
                    if (statusQueryViewModel.isConsumeCard(find)) {
                        firstData.accountCardTag =
                            firstData.accountCardTag?.safeCopy(operatorTag = status.tag)
                    } else {
                        val prevStatus =
                            if (find.prevStatus == AccountStatus.默认) AccountStatus.可租用 else find.prevStatus
                        firstData.accountCardTag =
                            firstData.accountCardTag?.safeCopy(operatorTag = prevStatus.tag)
                        find.prevStatus = AccountStatus.默认
                    }
                    mGameAccountAdapter.notifyItemRangeChanged(0, mGameAccounts.size)
                }
            }
        }
        // `repeatOnLifecycle` runs this block only while the view is resumed, cancels it on pause
        // and restarts it on resume. Each pass checks the visible cards once the list is idle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    if (isResumed) {
                        if (viewBinding?.rvAccount?.scrollState == RecyclerView.SCROLL_STATE_IDLE)
                            (0 until (layoutManager?.childCount
                                ?: 0)).forEach { index ->
                                safetyExecute {
                                    layoutManager?.getChildAt(index)
                                        ?.let { lastItemView ->
                                            val childAccountCardTag =
                                                lastItemView.findViewById<RentStatusTagView>(R.id.tv_operator_tag_left)
                                            val parentAccountCard: ViewGroup? =
                                                lastItemView.findViewById(R.id.parent_style)
                                            if (null != childAccountCardTag?.getData(R.id.common_data_tag) && null != parentAccountCard?.getData(
                                                    R.id.common_data_tag
                                                )
                                            ) {
                                                val defaultTag = (parentAccountCard.getData(
                                                    R.id.common_data_tag
                                                ) as? AccountCardTag)?.operatorTag
                                                    ?: return@let
                                                // A tag that shows the `默认` text clears the parent
                                                // card's stored data, and a tag that already matches
                                                // the card's operator tag is left as it is.
                                                if (childAccountCardTag.operatorName == AccountStatus.默认.tag) {
                                                    parentAccountCard.removeData(R.id.common_data_tag)
                                                    return@let
                                                } else if (childAccountCardTag.operatorName == defaultTag) {
                                                    return@let
                                                }
                                                val iid =
                                                    (parentAccountCard.getData(R.id.common_data_tag) as? String)
                                                        ?: return@let
                                                val status =
                                                    statusQueryViewModel.getStatusByIid(iid)
                                                        ?: return@let
                                                // The tag view is updated from the animation's
                                                // callback, after the animation has played.
                                                statusQueryViewModel.showStatusAnim(status) {
                                                    statusQueryViewModel.updateCardStatus(
                                                        childAccountCardTag, status
                                                    )
                                                }
                                            }

                                        }
                                }
                            }
                    }
                    // The 200 ms wait paces the loop, and it is the point where cancellation takes
                    // effect.
                    delay(200)
                }
            }
        }
    }

    internal fun refreshAccountList() {
        // Restarts paging at 1 and clears the no-more-data flag, so load-more works again after a
        // filter change.
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        val searchData = mHomeViewModel.filterAccount(
            mCurrentGameId,
            mPageNum,
            mPagerSize,
            currentFilterSort.id.toString(),
            sceneSource = if (mCurrentGameId == "0") "HR" else "HG"
        )
        // A return value of 0 greys the filter hint and hides the count badge. Any other number
        // colours the hint and shows that number.
        if (searchData == 0) {
            viewBinding?.tvFilterHint?.setTextColor(ColorResolver.getColor(R.color.text_gray_86))
            viewBinding?.imgFilterHint?.setColorFilter(ColorResolver.getColor(R.color.text_gray_86))
            viewBinding?.tvFilterSize?.visibility = View.GONE
        } else {
            viewBinding?.tvFilterHint?.setTextColor(ColorResolver.getColor(R.color.sys_main))
            viewBinding?.imgFilterHint?.setColorFilter(ColorResolver.getColor(R.color.sys_main))
            viewBinding?.tvFilterSize?.visibility = View.VISIBLE
            viewBinding?.tvFilterSize?.text = searchData.toString()
        }
        // Each fresh list starts the card alternation again with the price-range card.
        mCardPagerIndex = HomeFragment.SelectorPageTypeEnum.价格范围
    }

    /**
     * Returns `无内容` except on even pages at the first-row slot. There, if both cards qualify,
     * `mCardPagerIndex` decides which one is used. For example, when `selectJson` contains
     * "priceRange", only the hot-word card can be chosen.
     */
    private fun shouldInsertSelectorCard(index: Int): HomeFragment.SelectorPageTypeEnum {
        var shouldInsert = HomeFragment.SelectorPageTypeEnum.无内容
        //偶数页在首行凑满后插入筛选卡片
        if (mPageNum % 2 == 0
            && (index == 0 && mGameAccounts.size % 2 == 1 ||
                    index == 1 && mGameAccounts.size % 2 == 0)
        ) {
            val selectJson = mHomeViewModel.getFilterAccountInfo().selectJson.toString()
            if (showRecHot(selectJson) && showPriceRangeCard(selectJson)) {
                shouldInsert = mCardPagerIndex
            } else {
                if (showRecHot(selectJson)) {
                    shouldInsert = HomeFragment.SelectorPageTypeEnum.推荐热词
                } else if (showPriceRangeCard(selectJson)) {
                    shouldInsert = HomeFragment.SelectorPageTypeEnum.价格范围
                }
            }
        }
        return shouldInsert
    }

    /**
     * 已经选择的筛选器字段中无价格范围时，显示价格范围卡片
     */
    private fun showPriceRangeCard(selectJson: String) =
        !selectJson.contains("priceRange") && !selectJson.contains("L109")

    /**
     * Returns true when no "recHot" key is selected. Otherwise it parses the JSON and returns true
     * only if none of the chosen values is a `propId` of the hot-word card. If the card has ids
     * [a, b, c], a selection of [d] returns true and [b, d] returns false. With no card stored,
     * the lookup is null, `nullAsFalse` yields false, and the result is true.
     */
    private fun showRecHot(selectJson: String): Boolean {
        //只要选择的json里包含 recHot
        if (selectJson.contains("recHot")) {
            val helperBean = GsonUtils.fromJson(selectJson, HelperBean::class.java)
            //recHot中的元素都不在推荐热词卡片的选项中时才显示
            return helperBean.recHot.none {
                mCardSelector.safeGetOrNull(HomeFragment.SelectorPageTypeEnum.推荐热词.type)?.selector?.items?.map { item -> item.propId }
                    ?.contains(it).nullAsFalse()
            }
        }
        return true
    }

    companion object {
        /**
         * Puts the bean under the "bean" key, which `initArg` reads back.
         */
        fun newInstance(gameBean: GameBean): HomeChildFragment {
            val args = Bundle()
            val fragment = HomeChildFragment()
            args.putParcelable("bean", gameBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Looks for the game selector entry whose `propName` matches the card and copies `isSelected`
     * from the card's items into it. Items with an empty `propId` are matched by equal min and max
     * instead. For example, a dictionary item with range 100–200 takes the state of the card item
     * with that same range. When several card items match, the last one wins.
     */
    internal fun syncSelectorDataByCard(it: CardSelectorBean) {
        for (i in mHomeViewModel.mGameSelectorLD.value?.data?.selector ?: emptyList()) {
            if (i.propName == it.selector?.propName) {
                for (j in i.items ?: emptyList()) {
                    for (k in it.selector?.items ?: emptyList()) { //卡片中选项与选择器字典中选项相同时同步选中状态
                        //兼容唯一标识为默认的key值未空字符串
                        if (j.propId.isNullOrEmpty()) {
                            if ((j.min == k.min) && (j.max == k.max)) {
                                j.isSelected = k.isSelected
                            }
                            continue
                        }
                        if (j.propId == k.propId) {
                            j.isSelected = k.isSelected
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving the resumed state marks the page invisible for tracking. Visibility returns only
     * through `onPageVisible`.
     */
    override fun onPause() {
        super.onPause()
        onPageInvisible()
    }

    internal fun onPageInvisible() {
        LogUtils.v("Fragment不可见:${mGameBean?.name}")
        mProductListTrackState.updatePageVisible(false)
    }

    internal fun onPageVisible() {
        LogUtils.v("Fragment可见:${mGameBean?.name}")
        mProductListTrackState.updatePageVisible(true)
        safetyExecute {
            // The app bar's `top` is 0 only when it sits at its expanded position, so refresh is
            // enabled only there.
            val isTop = viewBinding?.appBarLayout?.top == 0
            homeFragment?.setEnableRefresh(isTop)
        }
        tryReportProductListView()
    }

    /**
     * Called both when the page becomes visible and when a new first-page snapshot arrives. A
     * report happens on whichever call gets a snapshot back from `consumeReportable`.
     */
    private fun tryReportProductListView() {
        val snapshot = mProductListTrackState.consumeReportable() ?: return
        DataTrackingSDKV2.trackProductListView(
            pageName = "HomeChildFragment",
            gameId = mGameBean?.gameId,
            sortMethod = snapshot.sortName,
            filterStatus = snapshot.isFilter
        ).submit()
    }

    private fun updateFirstPageTrackSnapshot(accounts: List<GameAccountBean>) {
        // The fingerprint is the hash of the first page's account id list. Two loads with the same
        // ids in the same order give the same value.
        val snapshot = ProductListTrackSnapshot(
            firstPageFingerprint = accounts.map { account -> account.id }.hashCode(),
            isFilter = mHomeViewModel.getFilterAccountInfoString().isNotEmpty(),
            sortName = currentFilterSort.name
        )
        mProductListTrackState.updateFirstPageSnapshot(snapshot)
        tryReportProductListView()
    }

    /**
     * Runs on the main thread. It scrolls the list to the top and restores the bottom-navigation
     * icon. If the app bar behaviour is offset, it resets the offset to 0 and expands both this
     * app bar and the parent's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeToTopEvent(homeToTopEvent: HomeToTopEvent) {
        (activity as? MainActivity)?.setBottomNavigationIconChanged(true)
        viewBinding?.rvAccount?.scrollToPosition(0)
        val behaviorPair = (viewBinding?.appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behaviorPair is AppBarLayout.Behavior && behaviorPair.topAndBottomOffset != 0) {
            behaviorPair.topAndBottomOffset = 0
            viewBinding?.appBarLayout?.setExpanded(true, true)
            homeFragment?.expandAppBarLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `lazyInit`.
        EventBus.getDefault().unregister(this)
    }
}
