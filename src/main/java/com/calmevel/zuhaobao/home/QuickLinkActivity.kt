/*
 * Shows the game accounts for one quick-link area of a game as a paged, two-column grid, with an
 * optional row of sub-link chips that narrow the list. initialize injects the route extras,
 * resolves the quick link and sort options, builds the views, registers LiveData observers and
 * only then asks HomeViewModel for selectors and plans. Every reload goes through
 * refreshAccountList, which sends the current game id, currentFilterSort and mCurrentQuickLinkId.
 * Results come back through mGameAccountLD, are wrapped as card entries in mGameAccounts and are
 * shown by mGameAccountAdapter. Two companion flags are raised for banner launches and cleared in
 * onDestroy.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ActivityQuickLinkBinding
import com.calmevel.zuhaobao.home.adapter.GameAccountsAdapter
import com.calmevel.zuhaobao.home.adapter.HomeCardType
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.adapter.QuickLinkAdapter
import com.calmevel.zuhaobao.home.bean.FilterPlan
import com.calmevel.zuhaobao.home.bean.QuickLinkBean
import com.calmevel.zuhaobao.home.bean.RefreshHomeEvent
import com.calmevel.zuhaobao.home.widget.SelectDropDownPopupView
import com.google.android.material.appbar.AppBarLayout
import com.vallario.expand.dp
import com.vallario.expand.safetyExecute
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/account/quickLink")
@SuppressLint("NotifyDataSetChanged")
class QuickLinkActivity : BaseActivity() {

    internal val binding by lazy { ActivityQuickLinkBinding.inflate(layoutInflater) }
    private val mCommonRepo by lazy { CommonRepo() }
    internal val mHomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    // 使用 by viewModels() 标准写法来初始化 ViewModel
    private val statusQueryViewModel by viewModels<AccountStatusQueryViewModel>()

    /**
     * Backing list handed to mGameAccountAdapter, and passed with it to
     * handleRefreshLayoutWhenResponseSuccess on each response.
     */
    internal val mGameAccounts = arrayListOf<MultiItemEntityBean<Any>>()

    /**
     * When the screen is opened through the companion startActivity, these stay at their defaults
     * and initIntent reads the "bean" and "id" extras instead.
     */
    @Autowired(name = "gameId")
    @JvmField
    var mCurrentGameId: String = ""

    @Autowired(name = "title")
    @JvmField
    var mTitle: String = ""

    @Autowired(name = "quickLinkId")
    @JvmField
    var mQuickLinkId: String = ""

    @Autowired(name = "fromBanner")
    @JvmField
    var mFromBanner: Boolean = false

    /**
     * Set in initIntent and non-null from then on, because a bean is built from mQuickLinkId and
     * mTitle when no "bean" extra is given.
     */
    private var mQuickLink: QuickLinkBean? = null
    /**
     * Stays null until mCustomSelectorLD delivers a non-empty plan list, so until then the plan
     * button's handler does nothing.
     */
    private var mPlanFilterPop: SelectDropDownPopupView? = null
    /**
     * mCurrentQuickLinkId is either this root id or a selected sub-link id, and it is the area id
     * sent with every filterAccount call.
     */
    private var mParentQuickLinkId: String = ""
    private var mCurrentQuickLinkId: String = ""
    /**
     * Assigned in initFilterSort, which initialize runs before anything reads
     * currentFilterSort.id.
     */
    internal lateinit var defaultFilterSort: HomeFilterSort
    internal lateinit var currentFilterSort: HomeFilterSort
    private lateinit var filterSortList: List<HomeFilterSort>


    /**
     * The source label is "路由跳转" when the intent carries ARouter's route_uri extra and "金刚区"
     * otherwise; the loading view stays until a response arrives.
     */
    internal val mGameAccountAdapter: GameAccountsAdapter by lazy {
        GameAccountsAdapter(
            mGameAccounts,
            GameAccountSelectHandler(this),
            if (intent?.getStringExtra("com.alibaba.android.arouter.route_uri") != null) "路由跳转" else "金刚区",
            GameAccountClickHandler
        ).apply {
            setEmptyView(loadingView)
        }
    }

    /**
     * Lazy, so it reads filterSortList and currentFilterSort only on the first tap of the sort
     * button, after initFilterSort has run.
     */
    private val mAccountSortPop: SelectDropDownPopupView by lazy {
        SelectDropDownPopupView(
            this,
            filterSortList,
            currentFilterSort,
            SortSelectListener(this),
            SortDismissListener(this)
        )
    }

    /**
     * Created only when initRv finds sub-links, and by then initIntent has already set mQuickLink.
     */
    private val mQuickLinkAdapter by lazy {
        val links = mQuickLink?.subLinks ?: arrayListOf()
        QuickLinkAdapter(links).apply {
            // Keeps at most one chip selected. With parent "A", tapping sub-link "B" makes the
            // current id "B"; tapping "B" again deselects it and returns to "A". The list is then
            // reloaded from page 1.
            setOnItemClickListener { adapter1, view, position ->
                if (!data[position].isSelected) {
                    val current = data.firstOrNull { it.isSelected }
                    current?.isSelected = false
                    data[position].isSelected = true
                    mCurrentQuickLinkId = data[position].id ?: ""
                } else {
                    data[position].isSelected = false
                    mCurrentQuickLinkId = mParentQuickLinkId
                }
                notifyDataSetChanged()
                refreshAccountList()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_quick_link

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        // Must run before initIntent, which depends on the injected mCurrentGameId and
        // mFromBanner.
        ARouter.getInstance().inject(this)
        initIntent()
        initFilterSort()
        initUi()
        initRv()
        initRefresh()
        initVm()
        mHomeViewModel.gameSelector(mCurrentGameId)
        mHomeViewModel.customSelector(mCurrentGameId)

        startRentAccountStatusQuery()
    }

    private fun initIntent() {
        mQuickLink = intent.getParcelableExtra("bean")
        // An injected gameId wins, and the "id" extra is used only when that is empty.
        if (mCurrentGameId.isEmpty()) mCurrentGameId = intent.getStringExtra("id") ?: ""
        // onDestroy lowers both flags again.
        if (mFromBanner) { USER_CLICK_ACCOUNT_DETAIL = true; USER_CLICK_CONFIRM_ORDER = true }
        if (mQuickLink == null) {
            mQuickLink = QuickLinkBean(mQuickLinkId, mTitle, null, null, null, null, false)
        }
        mParentQuickLinkId = mQuickLink?.id ?: ""
        mCurrentQuickLinkId = mParentQuickLinkId
    }

    private fun initUi() {
        // Uses aliasName when it is non-empty, otherwise name, otherwise an empty title.
        binding.navComponent.setTitle(if (!TextUtils.isEmpty(mQuickLink?.aliasName)) mQuickLink?.aliasName.toString() else mQuickLink?.name ?: "")
        // Taps within 500 ms are ignored, so repeated taps don't stack dialogs;
        // commitAllowingStateLoss lets the add go through even after state is saved.
        ClickUtils.applySingleDebouncing(binding.slFilter, 500) {
            val dialog = AccountFilterDialogFragment.getInstance(mCurrentGameId)
            supportFragmentManager.beginTransaction().add(dialog, "javaClass").commitAllowingStateLoss()
        }
        binding.slSortType.callHandler = { mAccountSortPop.showAsDropDown(binding.llFilterOperation, 0, 0, 1f) }
        binding.slFilterPlan.callHandler = { mPlanFilterPop?.showAsDropDown(binding.llFilterOperation, 0, 0, 1f) }
        binding.imgToTop.setOnClickListener { scrollToTop(); showGoTop(false) }
    }


    private fun initRv() {
        binding.rvAccount.apply {
            // Two account cards per row.
            layoutManager = GridLayoutManager(this@QuickLinkActivity, 2)
            addItemDecoration(QuickLinkSpacingDecoration(8.dp, 4.dp))
            adapter = mGameAccountAdapter.apply {
                animationEnable = true
                adapterAnimation = AlphaInAnimation()
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Checked only once scrolling stops, and the button shows only past a
                        // 600dp offset.
                        showGoTop(recyclerView.computeVerticalScrollOffset() > 600.dp)
                    }
                }
            })
        }
        // With no sub-links the chip row is hidden, and mQuickLinkAdapter is never created.
        if (mQuickLink?.subLinks.isNullOrEmpty()) binding.rvQuickLink.visibility = View.GONE
        else {
            binding.rvQuickLink.visibility = View.VISIBLE
            binding.rvQuickLink.layoutManager = GridLayoutManager(binding.rvQuickLink.context, 5)
            binding.rvQuickLink.adapter = mQuickLinkAdapter
        }
    }

    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener { refreshAccountList() }
        // The pre-increment means the first load-more requests page 2; refreshAccountList puts
        // mPageNum back to 1.
        mRefreshLayout?.setOnLoadMoreListener { mHomeViewModel.filterAccount(mCurrentGameId, ++mPageNum, mPagerSize, currentFilterSort.id.toString(), "", mCurrentQuickLinkId) }
    }

    private fun initVm() {
        // Any emission, whatever its value, reloads the list from page 1.
        mHomeViewModel.mAccountRefreshLD.observe(this) { refreshAccountList() }
        mHomeViewModel.mGameAccountLD.observe(this) {
            val data = it?.data
            if (data != null) {
                val transformed = ArrayList(data.map { d -> accountTransform(d) })
                handleRefreshLayoutWhenResponseSuccess(mGameAccountAdapter, mGameAccounts, transformed, true)
                // Only the first page scrolls to the top and sends the list-view tracking event,
                // so loading more pages neither jumps the list nor reports it again.
                if (isFirstPager()) {
                    binding.rvAccount.scrollToPosition(0)
                    DataTrackingSDKV2.trackHomeCoreAreaListView(
                        "quickLinkActivity",
                        mCurrentGameId,
                        areaId = mCurrentQuickLinkId,
                        title = binding.navComponent.getTitle(),
                        sortMethod = currentFilterSort.name,
                        filterStatus = mHomeViewModel.getFilterAccountInfoString().isNotEmpty()
                    ).submit()
                }
            } else handleRefreshLayoutWhenResponseError()
            // After a success or an error that leaves no accounts, the loading view is swapped for
            // the home empty placeholder.
            if (mGameAccounts.isEmpty()) mGameAccountAdapter.setEmptyView(EmptyCommonView(this).setUI(EmptyCommonView.Type.Home))
        }

        mHomeViewModel.mCustomSelectorLD.observe(this) { res ->
            if (res?.isSuccess == true) {
                val list: List<FilterPlan> = res?.data ?: emptyList()
                if (list.isEmpty()) binding.slFilterPlan.visibility = View.GONE
                else {
                    binding.slFilterPlan.visibility = View.VISIBLE
                    // The plan descriptions from getPlanDetailSelectorByJson are built on the IO
                    // pool, and every view change is posted back to the UI thread.
                    ThreadUtils.getIoPool().execute {
                        val planFilterBeans = list.map { PlanFilterSealed(it.name ?: "", it.id ?: 0, it.selector ?: "", "${it.name ?: ""}  " + mHomeViewModel.getPlanDetailSelectorByJson(it.selector)) }
                        // The first plan flagged isSelected becomes the preselection; with none,
                        // the button is reset to the "筛选方案" placeholder.
                        val selected = list.firstOrNull { it.isSelected }?.let { PlanFilterSealed(it.name ?: "", it.id ?: 0, it.selector ?: "", "${it.name ?: ""}  " + mHomeViewModel.getPlanDetailSelectorByJson(it.selector)) }
                        if (selected != null) ThreadUtils.runOnUiThread { binding.slFilterPlan.update(selected.name, true) }
                        else ThreadUtils.runOnUiThread { binding.slFilterPlan.update("筛选方案", false); mPlanFilterPop?.setSelected(null) }
                        // The popup is rebuilt from the fresh list on each delivery, so it never
                        // shows stale plans.
                        ThreadUtils.runOnUiThread { mPlanFilterPop = null; mPlanFilterPop = SelectDropDownPopupView(this, planFilterBeans, selected, PlanSelectListener(this, list), PlanDismissListener(this), true).apply { setBackGroundColor(true) } }
                    }
                }
            }
        }
        // A non-empty save or update result reloads the plan list and posts RefreshHomeEvent.
        mHomeViewModel.mSaveUpdateSelectorLD.observe(this) { if (!it.isNullOrEmpty()) { mHomeViewModel.customSelector(mCurrentGameId, true); EventBus.getDefault().post(RefreshHomeEvent()) } }

        // Each status map is applied to the shown cards through AccountStatusUpdateAction, run
        // inside safetyExecute.
        statusQueryViewModel.updateAccountStatus.observe(this) { map ->
            safetyExecute(AccountStatusUpdateAction(this, map))
        }
    }

    private fun isFirstPager() = mPageNum == 1

    /** Each account becomes an account card of the list. */
    private fun accountTransform(account: GameAccountBean): MultiItemEntityBean<Any> =
        MultiItemEntityBean(HomeCardType.游戏卡片.ordinal, account)

    /**
     * The number filterAccount returns drives the filter hint. For example, 3 tints the hint with
     * sys_main and shows "3", while 0 tints it gray and hides the badge.
     */
    internal fun refreshAccountList() {
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        val count = mHomeViewModel.filterAccount(mCurrentGameId, mPageNum, mPagerSize, currentFilterSort.id.toString(), "", mCurrentQuickLinkId)
        if (count == 0) {
            binding.tvFilterHint.setTextColor(ColorResolver.getColor(R.color.text_gray_86))
            binding.imgFilterHint.setColorFilter(ColorResolver.getColor(R.color.text_gray_86))
            binding.tvFilterSize.visibility = View.GONE
        } else {
            binding.tvFilterHint.setTextColor(ColorResolver.getColor(R.color.sys_main))
            binding.imgFilterHint.setColorFilter(ColorResolver.getColor(R.color.sys_main))
            binding.tvFilterSize.visibility = View.VISIBLE
            binding.tvFilterSize.text = count.toString()
        }
    }

    private fun initFilterSort() {
        // When no game matches mCurrentGameId or its sortList is null, HomeFilterSort.getSortList
        // supplies the options.
        val gameInfoById = GameManage.getGames().firstOrNull { it.gameId == mCurrentGameId }
        filterSortList = gameInfoById?.sortList?.map { HomeFilterSort(it.sortTypeName, it.sortType) } ?: HomeFilterSort.getSortList(mCurrentGameId)
        // An empty list falls back to HomeFilterSort.default.
        defaultFilterSort = filterSortList.firstOrNull() ?: HomeFilterSort.default
        currentFilterSort = defaultFilterSort
        binding.slSortType.update(currentFilterSort.name, false)
    }

    /**
     * The app bar is reset and expanded with animation only when it is offset from 0.
     */
    private fun scrollToTop() { binding.rvAccount.scrollToPosition(0); (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior?.let { if (it is AppBarLayout.Behavior && it.topAndBottomOffset != 0) { it.topAndBottomOffset = 0; binding.appBarLayout.setExpanded(true, true) } } }

    /**
     * translationX 0 brings the button into view and 100dp slides it off. Clearing the running
     * animation first keeps quick toggles from overlapping.
     */
    private fun showGoTop(isShow: Boolean) { binding.imgToTop.clearAnimation(); val animator = binding.imgToTop.animate(); val interpolator = DecelerateInterpolator(); animator.duration = 300; if (isShow) animator.translationX(0f) else animator.translationX(100.0f.dp); animator.interpolator = interpolator; animator.start() }

    companion object {
        /**
         * These live in the companion, so their values are shared by every instance.
         */
        var USER_CLICK_ACCOUNT_DETAIL = false
        var USER_CLICK_CONFIRM_ORDER = false

        fun startActivity(context: Context, gameId: String, quickLink: QuickLinkBean) {
            // Puts in the "bean" and "id" extras that initIntent reads; the @Autowired fields keep
            // their defaults.
            context.startActivity(Intent(context, QuickLinkActivity::class.java).apply { putExtra("bean", quickLink); putExtra("id", gameId) })
        }
    }

    // 启动租赁状态查询
    private fun startRentAccountStatusQuery() {
        // Starts card status queries on rvAccount with the general card type and the "搜索结果" label.
        safetyExecute {
            statusQueryViewModel.startQueryCardStatus(
                this@QuickLinkActivity,
                binding.rvAccount,
                null,
                AccountStatusQueryViewModel.AccountListType.通用卡片,
                "搜索结果"
            )
        }
    }

    /**
     * Both banner flags are cleared before the base teardown.
     */
    override fun onDestroy() { USER_CLICK_ACCOUNT_DETAIL = false; USER_CLICK_CONFIRM_ORDER = false; super.onDestroy() }

}
