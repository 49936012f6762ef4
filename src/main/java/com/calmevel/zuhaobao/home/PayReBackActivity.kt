/*
 * Shows a rebate campaign page with a countdown header, a horizontal strip of games, a row of
 * hot-word chips and a paged two-column grid of accounts for the chosen game. selectGame sets
 * mCurrentGameId and the sort list, then asks HomeViewModel for game selectors, saved filter plans
 * and selector cards. The LiveData observers in initVm fill the adapters and popups from the
 * answers. refreshAccountList restarts paging at page one, and each page that arrives on
 * mGameAccountLD may get a selector card placed among its accounts. initialize registers the
 * listeners and observers before initGames starts the first requests, and initSortList must run
 * before mAccountSortPop is first touched.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.iwgang.countdownview.DynamicConfig
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ActivityPayRebackBinding
import com.calmevel.zuhaobao.home.adapter.GameAccountsAdapter
import com.calmevel.zuhaobao.home.adapter.GameHotWordsAdapter
import com.calmevel.zuhaobao.home.adapter.HomeCardType
import com.calmevel.zuhaobao.home.adapter.HomeGamesAdapter
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.GameSelectorItemBean
import com.calmevel.zuhaobao.home.bean.HelperBean
import com.calmevel.zuhaobao.home.widget.AppBarStateChangeListener
import com.calmevel.zuhaobao.home.widget.CenterLayoutManager
import com.calmevel.zuhaobao.home.widget.GameListBottomDialog
import com.calmevel.zuhaobao.home.widget.SelectDropDownPopupView
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.google.android.material.appbar.AppBarLayout
import com.vallario.expand.dp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through the companion's startActivity; it closes from either back button or when an
 * OrderListChangeEvent is posted.
 */
class PayReBackActivity : BaseActivity() {
    /**
     * Inflated on first access; getViewBinding hands this same instance to BaseActivity.
     */
    private val viewBinding by lazy {
        ActivityPayRebackBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity, so every observer and request below shares one HomeViewModel.
     */
    val mHomeViewModel: HomeViewModel by viewModels<HomeViewModel>()

    val mCommonRepo: CommonRepo by lazy {
        CommonRepo()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PayReBackActivity::class.java))
        }
    }
    /**
     * Backing list shared by HomeGamesAdapter and GameListBottomDialog; selectGame keeps exactly
     * one entry's isSelect set.
     */
    private val mGames = ArrayList<GameBean>()
    private val mGamesAdapter by lazy {
        HomeGamesAdapter(mGames).apply {
            // A tap selects the game with isInit false, so the strip scrolls at once instead of
            // after the startup delay.
            setOnItemClickListener { baseQuickAdapter, view, i ->
                selectGame(i, false)
            }
        }
    }
    /**
     * Kept as a field because selectGame calls smoothScrollToPosition on it directly.
     */
    private val mGamesLayoutManager by lazy {
        CenterLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    /**
     * Stays null until mCustomSelectorLD first succeeds, so tapping slFilterPlan before then does
     * nothing; each later success replaces it.
     */
    private var mPlanFilterPop: SelectDropDownPopupView? = null
    /**
     * Set only when the "recHot" selector has at least 3 items; its multiple field picks single or
     * multiple selection for the chips.
     */
    private var mHotWordsSelector: GameSelectorItemBean? = null
    /**
     * Cards are looked up by SelectorPageTypeEnum.type; while this is null no selector card is
     * inserted.
     */
    private var mCardSelector: List<CardSelectorBean>? = null
    /**
     * Sent as sortType on every account request; selectGame resets it to the first entry of the
     * game's sort list.
     */
    private var currentFilterSort = HomeFilterSort.default
    /**
     * Flips between 价格范围 and 推荐热词 each time a card is inserted, so when both kinds apply the cards
     * alternate from page to page; refreshAccountList sets it back to 价格范围.
     */
    var mCardPagerIndex = HomeFragment.SelectorPageTypeEnum.价格范围
    /**
     * Returns both the list and the collapsing app bar to their start positions.
     */
    private fun goTop() {
        viewBinding.rvAccount.scrollToPosition(0)
        val lp = viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // as? gives null when the app bar has no AppBarLayout.Behavior, and then only the list
        // scroll happens.
        val behavior = lp.behavior as? AppBarLayout.Behavior?
        if (behavior != null && behavior.topAndBottomOffset != 0) {
            behavior.topAndBottomOffset = 0
            viewBinding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * The sort the popup's reset action goes back to; selectGame sets it to the same first entry
     * as currentFilterSort.
     */
    private var defaultFilterSort = HomeFilterSort.default
    private val mHotWords = ArrayList<FilterSelectorItemBean>()
    private val mHotsAdapter by lazy {
        GameHotWordsAdapter(mHotWords).apply {
            setOnItemClickListener { adapter, view, position ->
                val isMultiple = mHotWordsSelector?.multiple == 1
                if (!isMultiple) {
                    // Single mode clears the old choice before marking the tapped chip, so tapping
                    // the chip already selected leaves it selected.
                    mHotWords.firstOrNull { it.isSelected }?.isSelected = false
                    mHotWords[position].isSelected = true
                    notifyDataSetChanged()
                } else {
                    mHotWords[position].isSelected = !mHotWords[position].isSelected
                    notifyDataSetChanged()
                }
                // Every tap, in either mode, reloads the list from page one.
                refreshAccountList()
            }
        }
    }
    private val mGameAccounts = ArrayList<MultiItemEntityBean<Any>>()
    /**
     * The adapter gets a provider for the current filter text, a label, and a callback run when
     * the user changes a selection on an inserted selector card.
     */
    private val mGameAccountAdapter: GameAccountsAdapter by lazy {
        GameAccountsAdapter(
            mGameAccounts,
            { mHomeViewModel.getFilterAccountInfoString() },
            "账号列表",
            {
                // The card's choices are copied into the game selectors first, so the reload that
                // follows uses them.
                syncSelectorDataByCard(it)
                refreshAccountList()
                viewBinding.imgToTop.visibility = View.GONE
            }).apply {
            // The loading view stays as the empty view until the first response; the
            // mGameAccountLD observer swaps it for EmptyCommonView when nothing comes back.
            setEmptyView(loadingView)
        }
    }

    /**
     * Restores the game index cached by GameManage and selects it with isInit true, which delays
     * the strip's smooth scroll.
     */
    private fun initGames() {
        val games = GameManage.getGames()
        mGames.clear()
        mGames.addAll(games)
        selectGame(GameManage.getCachedGameIndex(games), true)
    }

    private fun initListener() {
        viewBinding.rvAccount.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The offset is checked only once scrolling stops, so the button does not animate
                // on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val scrollY = viewBinding.rvAccount.computeVerticalScrollOffset()
                    // Past 600dp of scrolled content the to-top button slides in; at or below it
                    // the button slides out.
                    if (scrollY > 600.dp) {
                        showGoTop(true)
                    } else {
                        showGoTop(false)
                    }
                }
            }
        })
        viewBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Only the fully collapsed bar shows the title row and toolbar on white; expanded
                // and any in-between state hide them over a transparent bar.
                when (state) {
                    State.EXPANDED -> {
                        viewBinding.llTitleContent.visibility = View.GONE
                        viewBinding.appBarLayout.setBackgroundColor(
                            ColorResolver.getColor(
                                R.color.transparent
                            )
                        )
                        viewBinding.toolBar.visibility = View.GONE

                    }

                    State.COLLAPSED -> {
                        viewBinding.llTitleContent.visibility = View.VISIBLE
                        viewBinding.appBarLayout.setBackgroundColor(
                            ColorResolver.getColor(
                                R.color.white
                            )
                        )
                        viewBinding.toolBar.visibility = View.VISIBLE
                    }

                    else -> {
                        viewBinding.llTitleContent.visibility = View.GONE
                        viewBinding.appBarLayout.setBackgroundColor(
                            ColorResolver.getColor(
                                R.color.transparent
                            )
                        )
                        viewBinding.toolBar.visibility = View.GONE
                    }
                }
            }
        })
        viewBinding.imgToTop.setOnClickListener {
            goTop()
            showGoTop(false)
        }
        viewBinding.ivBack1.setOnClickListener {
            finish()
        }
        viewBinding.rtRule.setOnClickListener {
            // The rule dialog opens only once getNewUserGift has loaded data that has a rule.
            mHomeViewModel.mNewUserGift.value?.data?.rule?.apply {
                PayReBackRuleDialog(this@PayReBackActivity, this).showDialog()
            }
        }
        viewBinding.ivBack2.setOnClickListener {
            finish()
        }
        // Debounced to one click per 500 ms; the game id is the one selectGame saved under
        // "sp_init_game_id".
        ClickUtils.applySingleDebouncing(viewBinding.slFilter, 500L) {
            val game = SPStaticUtils.getString(
                "sp_init_game_id",
                ""
            )
            AccountFilterDialogFragment.getInstance(game)
                .apply {
                    // commitAllowingStateLoss lets the add go through even after the activity
                    // state is saved, where commit would throw.
                    supportFragmentManager.beginTransaction()
                        .add(this, "javaClass").commitAllowingStateLoss()
                }
        }
        // Both popups drop down under llFilterOperation, the bar that selectGame hides for game id
        // "0".
        viewBinding.slSortType.callHandler = {
            mAccountSortPop.showAsDropDown(viewBinding.llFilterOperation, 0, 0, 1.0f)
        }
        viewBinding.slFilterPlan.callHandler = {
            mPlanFilterPop?.showAsDropDown(viewBinding.llFilterOperation, 0, 0, 1.0f)
        }
        viewBinding.llAllGame.setOnClickListener {
            // The dialog's callback passes the picked index straight to selectGame.
            GameListBottomDialog(this, mGames) {
                selectGame(it, false)
            }.showDialog()
        }
    }

    private fun initRefresh() {
        // A pull to refresh reloads page one and the saved plans.
        mRefreshLayout?.setOnRefreshListener {
            refreshHomeData()
        }
        mRefreshLayout?.setOnLoadMoreListener {
            // The page number goes up before the request; this path sends empty keyWord and
            // quickLinkId and no sceneSource, unlike refreshAccountList.
            mPageNum++
            mHomeViewModel.filterAccount(
                gameId = mCurrentGameId,
                pageNum = mPageNum,
                pagerSize = mPagerSize,
                sortType = currentFilterSort.id.toString(),
                keyWord = "",
                quickLinkId = "",
                entry = 1,
            )
        }
    }


    private fun initRv() {
        viewBinding.rvGames.apply {
            layoutManager = mGamesLayoutManager
            adapter = mGamesAdapter
        }
        viewBinding.rvHots.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mHotsAdapter
        }
        viewBinding.rvAccount.apply {
            // Each cell gets 4dp on both sides and 8dp below, so two cells sit 8dp apart while the
            // outer edges get 4dp.
            layoutManager = GridLayoutManager(context, 2)
            val space = 8.dp
            val halfSpace = 4.dp
            // Spacing around each cell of the two-column account grid
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = halfSpace
                    outRect.right = halfSpace
                    outRect.bottom = space
                }
            })
            // New account cells fade in with AlphaInAnimation.
            mGameAccountAdapter.apply {
                animationEnable = true
                adapterAnimation = AlphaInAnimation()
            }
            adapter = mGameAccountAdapter
        }
    }


    private var filterSortList: List<HomeFilterSort> = listOf()
    /**
     * Seeds the sort state from the cached game so mAccountSortPop, built lazily on its first use
     * in selectGame, starts with that game's sorts; a null or empty list keeps
     * HomeFilterSort.default.
     */
    private fun initSortList() {
        val games = GameManage.getGames()
        val defaultGame = games.safeGet(GameManage.getCachedGameIndex(games))
        val sortList =
            defaultGame?.sortList?.map { HomeFilterSort(it.sortTypeName, it.sortType) }

        if (!sortList.isNullOrEmpty()) {
            filterSortList = sortList
            defaultFilterSort = filterSortList.first()
            currentFilterSort = defaultFilterSort
        }
    }

    private fun initVm() {
        mHomeViewModel.mGameSelectorLD.observe(this) {
            it?.data?.selector?.let { selectors ->
                val hotSelectors = selectors.firstOrNull { selector ->
                    selector.propName == "recHot"
                }
                // Fewer than 3 hot words hides the row; with 2 items the row is hidden and
                // mHotWordsSelector keeps its earlier value.
                if (hotSelectors?.items.orEmpty().size < 3) {
                    viewBinding.rvHots.visibility = View.GONE
                } else {
                    viewBinding.rvHots.visibility = View.VISIBLE
                    mHotWordsSelector = hotSelectors
                    mHotsAdapter.replaceData(hotSelectors?.items.orEmpty())
                }
            }
        }
        mHomeViewModel.mAccountRefreshLD.observe(this) {
            refreshAccountList()
        }
        mHomeViewModel.mGameAccountLD.observe(this) {
            if (it?.data != null) {
                // Each account becomes a 游戏卡片 entry, and a selector card may be added just before
                // it.
                val gameAccounts = it.data
                val resultList = mutableListOf<MultiItemEntityBean<Any>>()
                val transform: (Any) -> MultiItemEntityBean<Any> = { account ->
                    MultiItemEntityBean(HomeCardType.游戏卡片.ordinal, account)
                }
                gameAccounts?.map(transform)?.forEachIndexed { index, t ->
                    val selectorType = shouldInsertSelectorCard(index)
                    if (selectorType != HomeFragment.SelectorPageTypeEnum.无内容) {
                        val card = mCardSelector.safeGet(selectorType.type)
                        if (null != card) {
                            // The card's item flags are cleared before it is inserted, so each
                            // inserted card starts with nothing selected.
                            card.selector?.items.orEmpty().map { it.isSelected = false }
                            resultList.add(
                                MultiItemEntityBean(
                                    HomeCardType.筛选卡片.ordinal, card
                                )
                            )

                            mCardPagerIndex =
                                if (mCardPagerIndex == HomeFragment.SelectorPageTypeEnum.价格范围) {
                                    HomeFragment.SelectorPageTypeEnum.推荐热词
                                } else {
                                    HomeFragment.SelectorPageTypeEnum.价格范围
                                }
                        }
                    }
                    resultList.add(t)
                }

                // The base helper takes the adapter, its backing list and the new entries.
                handleRefreshLayoutWhenResponseSuccess(
                    mGameAccountAdapter, mGameAccounts, resultList as ArrayList<MultiItemEntityBean<Any>>, true
                )

                // A fresh first page is scrolled to the top; later pages keep the current
                // position.
                if (isFirstPager()){
                    viewBinding.rvAccount.scrollToPosition(0)
                }
            } else {
                handleRefreshLayoutWhenResponseError()
            }
            // Runs after both success and error, so an empty list always shows EmptyCommonView.
            if (mGameAccounts.isEmpty()) {
                mGameAccountAdapter.setEmptyView(
                    EmptyCommonView(this@PayReBackActivity).setUI(
                        EmptyCommonView.Type.Home
                    )
                )
            }
        }
        mHomeViewModel.mCustomSelectorLD.observe(this) {
            if (it?.isSuccess == true) {
                // No saved plans hides the plan button; otherwise the popup is rebuilt below.
                val pools = it.data.orEmpty()
                if (pools.isEmpty()) {
                    viewBinding.slFilterPlan.visibility = View.GONE
                } else {
                    viewBinding.slFilterPlan.visibility = View.VISIBLE
                    val plansData = pools
                    // Plan labels need getPlanDetailSelectorByJson for every plan, so they are
                    // built on the IO pool and every view change is posted back to the UI thread.
                    ThreadUtils.getIoPool().execute {
                        val plans: List<PlanFilterSealed> = pools.map {
                            PlanFilterSealed(
                                it.name.orEmpty(),
                                it.id ?: 0,
                                it.selector ?: "",
                                (it.name ?: "") + "  " + mHomeViewModel.getPlanDetailSelectorByJson(it.selector)
                            )
                        }
                        // Read later by the detail callback, which opens the plan that was
                        // selected when this list was built.
                        var selectedItem: PlanFilterSealed? = null
                        pools.firstOrNull { it.isSelected }?.apply {
                            selectedItem = PlanFilterSealed(
                                this.name.orEmpty(),
                                this.id ?: 0,
                                this.selector ?: "",
                                (this.name ?: "") + "  " + mHomeViewModel.getPlanDetailSelectorByJson(this.selector)
                            )
                            ThreadUtils.runOnUiThread {
                                viewBinding.slFilterPlan.update(this.name.orEmpty(), true)
                            }
                        } ?: kotlin.run {
                            ThreadUtils.runOnUiThread {
                                // With no selected plan the button shows its default text and the
                                // old popup, if any, loses its selection.
                                viewBinding.slFilterPlan.update("筛选方案", false)
                                mPlanFilterPop?.setSelected(null)
                            }
                        }
                        ThreadUtils.runOnUiThread {
                            // A new popup replaces the old one on every successful load, taking
                            // the new plans and selection.
                            mPlanFilterPop = null
                            mPlanFilterPop = SelectDropDownPopupView(
                                this@PayReBackActivity,
                                plans,
                                selectedItem,
                                { entity ->
                                    val tempPop = mPlanFilterPop
                                    val itemEntity = entity as PlanFilterSealed

                                    ThreadUtils.getIoPool().execute {
                                        val selectEntity =
                                            plansData.firstOrNull { it.id == itemEntity.id }
                                        if (selectEntity != null) {
                                            // Posting the id makes the mSaveUpdateSelectorLD
                                            // observer reload the plans, which rebuilds this popup
                                            // with the new selection.
                                            HomeFragment.mFilterPlanSelectId = selectEntity.id
                                            mHomeViewModel.mSaveUpdateSelectorLD.postValue(selectEntity.id.toString())
                                            ThreadUtils.runOnUiThread {
                                                tempPop?.setSelected(
                                                    itemEntity
                                                )
                                                // The plan's filters are applied and the accounts reload.
                                                mHomeViewModel.setGameSelectorByJson(selectEntity.selector ?: "")
                                                refreshAccountList()
                                            }
                                        }
                                    }
                                },
                                {
                                    // The popup gives no item here: the plan shown is the one
                                    // selected when the list was built.
                                    val individuationName = selectedItem?.id?.toString()
                                    // Request code 10001; the extra is added only if the plan is
                                    // still in the list and deserializePlan gives a value.
                                    ctStartForResult<PlanDetailActivity>(requestCode = 10001) {
                                        val selectEntity =
                                            mHomeViewModel.mCustomSelectorLD.value?.data.orEmpty()
                                                .firstOrNull { it.id == individuationName?.toInt() }
                                        selectEntity?.let { it ->
                                            PlanDetailBean.deserializePlan(
                                                it
                                            )?.let {
                                                putExtra(
                                                    PlanDetailActivity.INTENT_EXTRA_KEY,
                                                    it
                                                )
                                            }
                                        }
                                    }
                                }, true,
                            )
                        }
                    }
                }
            }
        }
        // A non-empty id posted after a plan is picked reloads the current game's plans with the
        // second argument true.
        mHomeViewModel.mSaveUpdateSelectorLD.observe(this) {
            if (!it.isNullOrEmpty()) {
                mHomeViewModel.customSelector(mCurrentGameId, true)
            }
        }
        mHomeViewModel.mListSelectorsLD.observe(this) {
            if (it?.isSuccess == true) {
                // Only a successful answer replaces the cards; a failure keeps the ones already
                // loaded.
                mCardSelector = it.data.orEmpty()
            }
        }
        mHomeViewModel.mNewUserGift.observe(this) {
            if (it?.isSuccess == true) {
                it.data?.apply {
                    // showRebate == 1 picks the first background and orange text; any other value,
                    // including null, picks the second set.
                    if (showRebate == 1) {
                        viewBinding.imgTopBackground.setImageResource(R.mipmap.home_top_bg)
                        viewBinding.llCountDownBg.setBackgroundResource(R.drawable.home_pb_last_time_bg)
                        val dynColor = Color.parseColor("#FF740F")
                        viewBinding.tvLastTimeHint.setTextColor(dynColor)
                        viewBinding.cvPayBackLastTime.dynamicShow(
                            DynamicConfig.Builder().setSuffixTextColor(dynColor).setTimeTextColor(dynColor)
                                .build()
                        )
                    } else {
                        viewBinding.imgTopBackground.setImageResource(R.mipmap.home_top_bg1)
                        viewBinding.llCountDownBg.setBackgroundResource(R.drawable.home_pb_last_time_bg1)
                        val dynColor = Color.parseColor("#FB6957")
                        viewBinding.tvLastTimeHint.setTextColor(dynColor)
                        viewBinding.cvPayBackLastTime.dynamicShow(
                            DynamicConfig.Builder().setSuffixTextColor(dynColor).setTimeTextColor(dynColor)
                                .build()
                        )
                    }

                    // Stopping first restarts the countdown from the new value; countdown is in
                    // seconds, so 90 becomes 90000 ms and null becomes 0.
                    viewBinding.cvPayBackLastTime.stop()
                    viewBinding.cvPayBackLastTime.start((countdown ?: 0) * 1000L)
                }
            }
        }
    }

    /**
     * Set by selectGame; every account, plan and selector request uses it.
     */
    private var mCurrentGameId: String = ""

    private fun isFirstPager(): Boolean {
        return mPageNum == 1
    }

    /**
     * Starts a new list: page 1, load more enabled again, and the count that filterAccount returns
     * drives the filter badge.
     */
    private fun refreshAccountList() {
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        var resultCount = mHomeViewModel.filterAccount(
            gameId = mCurrentGameId,
            pageNum = mPageNum,
            pagerSize = mPagerSize,
            sortType = currentFilterSort.id.toString(),
            entry = 1,
            sceneSource = if (mCurrentGameId == "0") "HR" else "HG"
        )
        // A count of 0 greys the filter hint and hides the badge; a count of 3 shows it in title
        // color with "3".
        if (resultCount == 0) {
            viewBinding.tvFilterHint.setTextColor(ColorResolver.getColor(R.color.line_color))
            viewBinding.imgFilterHint.setColorFilter(ColorResolver.getColor(R.color.line_color))
            viewBinding.tvFilterSize.visibility = View.GONE
        } else {
            viewBinding.tvFilterHint.setTextColor(ColorResolver.getColor(R.color.title_color))
            viewBinding.imgFilterHint.setColorFilter(ColorResolver.getColor(R.color.title_color))
            viewBinding.tvFilterSize.visibility = View.VISIBLE
            viewBinding.tvFilterSize.text = resultCount.toString()
        }
        // Resetting here means that when both card kinds apply, the first card of a new list is
        // 价格范围.
        mCardPagerIndex = HomeFragment.SelectorPageTypeEnum.价格范围
    }

    /**
     * Reloads page one of the accounts and the current game's plans.
     */
    private fun refreshHomeData() {
        refreshAccountList()
        mHomeViewModel.customSelector(mCurrentGameId)
    }


    /**
     * Built lazily from filterSortList and currentFilterSort as they stand at first access;
     * selectGame then replaces its list with resetDataList.
     */
    private val mAccountSortPop: SelectDropDownPopupView by lazy {
        SelectDropDownPopupView(
            this,
            filterSortList,
            currentFilterSort, { data ->
                currentFilterSort = data as HomeFilterSort
                mAccountSortPop.setSelected(currentFilterSort)
                viewBinding.slSortType.update(currentFilterSort.name, false)
                refreshHomeData()
            }, {
                // The reset action does nothing if the default sort is already active, which
                // avoids a needless reload.
                if (defaultFilterSort != currentFilterSort) {
                    currentFilterSort = defaultFilterSort
                    mAccountSortPop.setSelected(currentFilterSort)
                    viewBinding.slSortType.update(currentFilterSort.name, false)
                    refreshHomeData()
                }
            })
    }

    /**
     * 插入卡片，分为两种，一种是hotword一种是price range
     */
    private fun shouldInsertSelectorCard(index: Int): HomeFragment.SelectorPageTypeEnum {
        // Cards go only into even pages, at most one per page, before the new page's first or
        // second account depending on the list so far.
        var cardType: HomeFragment.SelectorPageTypeEnum = HomeFragment.SelectorPageTypeEnum.无内容
        if (mPageNum % 2 == 0) {
            // With 20 accounts already shown a card goes before the page's second account; with 21
            // it goes before the first.
            if (index == 0 && mGameAccounts.size % 2 == 1 || index == 1 && mGameAccounts.size % 2 == 0) {
                var selectJson = mHomeViewModel.getFilterAccountInfo().selectJson.toString()
                // If both kinds may show, mCardPagerIndex decides; if only one, that kind; if
                // neither, 无内容 and no card.
                if (showRecHot(selectJson) && showPriceRangeCard(selectJson)) {
                    cardType = mCardPagerIndex
                } else if (showRecHot(selectJson)) {
                    cardType = HomeFragment.SelectorPageTypeEnum.推荐热词
                } else if (showPriceRangeCard(selectJson)) {
                    cardType = HomeFragment.SelectorPageTypeEnum.价格范围
                }
            }
        }
        return cardType
    }

    /**
     * 是否展示价格范围的卡片
     */
    private fun showPriceRangeCard(selectJson: String): Boolean {
        // Plain substring checks on the filter JSON text; either key hides the price range card.
        return when {
            selectJson.contains("priceRange") -> false
            selectJson.contains("L109") -> false
            else -> true
        }
    }

    /**
     * 是否展示推荐热词的卡片
     */
    private fun showRecHot(selectJson: String): Boolean {
        return when {
            // With "recHot" in the JSON the card shows only if none of its recHot values matches a
            // propId on the 推荐热词 card; without the key it always shows.
            selectJson.contains("recHot") -> {
                val helperBean = GsonUtils.fromJson(selectJson, HelperBean::class.java)
                !helperBean.recHot.any {
                    mCardSelector.safeGet(HomeFragment.SelectorPageTypeEnum.推荐热词.type)?.selector?.items.orEmpty()
                        .map { it.propId }.contains(it)
                }
            }

            else -> true
        }
    }

    /**
     * 根据卡片筛选的结果回显设置
     */
    fun syncSelectorDataByCard(card: CardSelectorBean) {
        // Only the game selector whose propName equals the card's is changed; its items take
        // isSelected from matching card items.
        mHomeViewModel.mGameSelectorLD.value?.data?.selector.orEmpty().forEach {
            if (it.propName == card.selector?.propName) {
                it.items.orEmpty().forEach { localSelectItem ->
                    card.selector?.items.orEmpty().forEach { cardSelectItem ->
                        if (localSelectItem.propId.isNullOrEmpty()) {
                            if (localSelectItem.min == cardSelectItem.min && localSelectItem.max == cardSelectItem.max) {
                                localSelectItem.isSelected = cardSelectItem.isSelected
                            }
                        } else if (localSelectItem.propId == cardSelectItem.propId) {
                            localSelectItem.isSelected = cardSelectItem.isSelected
                        }
                    }
                }
            }
        }
    }

    private fun showGoTop(isShow: Boolean) {
        // Clearing first keeps a running slide from fighting the new one.
        viewBinding.imgToTop.clearAnimation()
        val animate = viewBinding.imgToTop.animate()
        val interpolator = DecelerateInterpolator()
        animate.setDuration(300)
        // Shown slides to translationX 0; hidden slides 100dp to the right, over 300 ms with
        // deceleration.
        if (isShow) {
            animate?.translationX(0f)
        } else {
            animate?.translationX(100f.dp)
        }
        animate.setInterpolator(interpolator)
        animate?.start()
    }

    override fun getLayoutId(): Int = R.layout.activity_pay_reback

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initialize() {
        // The EventBus registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initListener()
        initRefresh()
        initRv()
        initVm()
        // initSortList must come before initGames, because selectGame is the first code that
        // touches mAccountSortPop.
        initSortList()
        initGames()
        mHomeViewModel.getNewUserGift()
        mCommonRepo.userBehaviorV2(UserBehaviorEnum.进入首单全返活动页)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectGame(index: Int, isInit: Boolean) {
        // Clears every game's flag so only the game at index stays marked.
        mGames.map { it.isSelect = false }
        val gameBean = mGames[index]
        mCurrentGameId = gameBean.gameId ?: ""
        // A game without its own sort list falls back to HomeFilterSort.getSortList for its id.
        val list: List<HomeFilterSort> = gameBean.sortList?.map {
            HomeFilterSort(
                it.sortTypeName,
                it.sortType
            )
        } ?: HomeFilterSort.getSortList(mCurrentGameId)
        filterSortList = list
        mAccountSortPop.resetDataList(filterSortList)
        // Saved so the filter dialog and later starts see the same game.
        SPStaticUtils.put(
            "sp_init_game_id",
            mCurrentGameId
        )
        mGames[index].isSelect = true
        mGamesAdapter.notifyDataSetChanged()
        // Game id "0" hides the sort and filter bar; every other id shows it.
        if (mCurrentGameId == "0") {
            viewBinding.llFilterOperation.visibility = View.GONE
        } else {
            viewBinding.llFilterOperation.visibility = View.VISIBLE
        }

        viewBinding.rvGames.scrollToPosition(index)
        // At startup the smooth scroll waits 1000 ms on mHandler; taps scroll at once.
        if (isInit) {
            mHandler.postDelayed({
                mGamesLayoutManager.smoothScrollToPosition(viewBinding.rvGames, RecyclerView.State(), index)
            }, 1000)
        } else {
            mGamesLayoutManager.smoothScrollToPosition(viewBinding.rvGames, RecyclerView.State(), index)
        }

        // Each game change resets both sorts to the first entry and updates the label and popup.
        val sort = filterSortList.first()
        currentFilterSort = sort
        defaultFilterSort = sort
        viewBinding.slSortType.update(sort.name, false)
        mAccountSortPop.setSelected(currentFilterSort)
        // 游戏筛选数据
        mHomeViewModel.gameSelector(mCurrentGameId)
        // 方案 获取数据
        mHomeViewModel.customSelector(mCurrentGameId)
        // 计算 选中卡片数据
        mHomeViewModel.listSelectors(mCurrentGameId)
        // Cleared after the three requests above are issued.
        mHomeViewModel.mRangeMap.clear()
    }

    /**
     * 购买成功后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrder(event: OrderListChangeEvent) {
        // Runs on the main thread; any OrderListChangeEvent closes the page.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
