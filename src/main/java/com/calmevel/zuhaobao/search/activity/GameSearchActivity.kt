/*
 * Game-specific account search screen with three states. Before any query it shows a preview grid
 * of history, hot keywords and recommended accounts. While typing, a debounced text stream fetches
 * keyword associations into a list. On submit, it loads paged account results using the chosen
 * sort and filter plan. mCurrentKeyWord, mCurrentGameId and currentFilterSort are shared by every
 * request, and refreshResultData is the single path into results. Picking another game in the
 * dialog re-runs the sort setup, the preview, the selector and the result loads for that game.
 */
package com.calmevel.zuhaobao.search.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.common.widget.utils.nullOr
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ActivityGameSearchBinding
import com.calmevel.zuhaobao.home.AccountFilterDialogFragment
import com.calmevel.zuhaobao.home.HomeFilterSort
import com.calmevel.zuhaobao.home.HomeViewModel
import com.calmevel.zuhaobao.home.PlanFilterSealed
import com.calmevel.zuhaobao.home.ProductListTrackState
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.bean.RefreshHomeEvent
import com.calmevel.zuhaobao.home.widget.SelectDropDownPopupView
import com.calmevel.zuhaobao.search.adapter.GameSearchResultAdapter
import com.calmevel.zuhaobao.search.adapter.PreviewSearchAdapter
import com.calmevel.zuhaobao.search.adapter.ProbablyGamesListAdapter
import com.calmevel.zuhaobao.search.bean.KeywordAssociationBean
import com.calmevel.zuhaobao.search.dialog.SearchAllGameDialog
import com.calmevel.zuhaobao.search.viewmodel.SearchViewModel
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.vallario.expand.getDp
import com.vallario.expand.safetyExecute
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * initialize must call getGameList before anything reads mGames, because that field is lateinit
 * and getGameFilterSort, the sort popup and the game dialog all read it.
 */
class GameSearchActivity : BaseActivity() {

    companion object {
        /**
         * No extras are passed, so the screen always starts from the game id stored under
         * sp_init_game_id.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GameSearchActivity::class.java))
        }
    }

    private val binding by lazy { ActivityGameSearchBinding.inflate(layoutInflater) }

    /**
     * Filled by getGameList from GameManage. getGameFilterSort and the game dialog throw if they
     * run before that call.
     */
    private lateinit var mGames: List<GameBean>

    //当前搜索词
    private var mCurrentKeyWord = ""

    //存储当前展示数据的游戏ID
    private var mCurrentGameId = SPStaticUtils.getString("sp_init_game_id")

    /**
     * Its id is sent as the sort type by getListDataFromNet. It is reset to defaultFilterSort
     * whenever the game changes or the sort popup is reset.
     */
    private var currentFilterSort = HomeFilterSort.default

    //默认排序
    private var defaultFilterSort = HomeFilterSort.default


    // <editor-fold desc="游戏筛选框">

    // 当前游戏的排序选项
    private fun getGameFilterSort(): List<HomeFilterSort> {
        // Uses the current game's own sortList, mapped to name and type, when the game is found
        // and the list is non-null. Otherwise it falls back to HomeFilterSort.getSortList for the
        // id. An empty sortList is returned as is, not replaced.
        return mGames.firstOrNull { it.gameId == mCurrentGameId }?.sortList?.map {
            HomeFilterSort(it.sortTypeName, it.sortType)
        } ?: HomeFilterSort.getSortList(mCurrentGameId)
    }

    private fun configSortView() {
        // The first option of the game's list becomes the default, and an empty list leaves
        // HomeFilterSort.default. The update flag is false here because the chip shows the
        // default.
        defaultFilterSort = getGameFilterSort().firstOrNull() ?: HomeFilterSort.default
        currentFilterSort = defaultFilterSort
        binding.slSortType.update(currentFilterSort.name, false)
    }

    /**
     * A custom getter, so every access builds a new popup from the current game's options and
     * current sort. The first lambda handles a picked item and the second handles a reset.
     */
    private val mAccountSortPop: SelectDropDownPopupView
        get() = SelectDropDownPopupView(
            this, getGameFilterSort(), currentFilterSort,
            { item ->
                (item as? HomeFilterSort)?.let { sort ->
                    currentFilterSort = sort
                    // The chip is flagged only when the pick differs from the game's default, e.g.
                    // picking the first option again clears the flag. Results then reload from
                    // page 1.
                    binding.slSortType.update(sort.name, sort != defaultFilterSort)
                    refreshResultData()
                }
            },
            {
                // Reset returns to the game's default sort, clears the chip flag and reloads
                // results.
                currentFilterSort = defaultFilterSort
                binding.slSortType.update(currentFilterSort.name, false)
                refreshResultData()
            }
        ).apply {
            setBackGroundColor(true)
        }

    // </editor-fold>


    private val mHomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * All view models here are scoped to this activity through ViewModelProvider(this) or
     * viewModels, so they live as long as it does.
     */
    private val mUserCenterViewModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }

    private val mSearchViewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    private val statusQueryViewModel by viewModels<AccountStatusQueryViewModel>()

    private val mCommonRepo by lazy { CommonRepo() }

    private val mProductListTrackState = ProductListTrackState()


    /**
     * Clears every game's isSelect, then marks only the current one. With id "0" the first game is
     * taken and its id becomes current. An id not in the list leaves no game marked and clears the
     * title.
     */
    private fun getGameList() {
        mGames = GameManage.getGames()
        mGames.forEach { it.isSelect = false }
        val model = if (mCurrentGameId != "0") {
            mGames.firstOrNull { it.gameId == mCurrentGameId }
        } else {
            mCurrentGameId = mGames[0].gameId
            mGames[0]
        }
        model?.isSelect = true

        binding.tvTitle.text = model?.name
    }

    /**
     * Built on first open with mGames as it was then. Choosing a game switches mCurrentGameId,
     * resets the sort to that game's default, and reloads preview and selectors. The result reload
     * returns early while no keyword has been searched.
     */
    private val mSearchAllGameDialog: SearchAllGameDialog by lazy {
        SearchAllGameDialog(this, mGames, { game ->
            mCurrentGameId = game.gameId
            binding.tvTitle.text = game.name
            configSortView()
            getPreviewData()
            getSelectorData()
            refreshResultData()
        })
    }

    /**
     * Search-styled empty view, handed to mResultAdapter when no accounts come back.
     */
    override fun getEmptyView(): View {
        return EmptyCommonView(getContext()).setUI(EmptyCommonView.Type.Search)
    }

    /**
     * Does nothing without a keyword. Otherwise it writes the keyword back into the box, hides the
     * keyboard, switches to the result container and requests page 1.
     */
    private fun refreshResultData() {
        if (mCurrentKeyWord.isEmpty()) return
        // 跳过回填搜索词引起的下一次关联词请求
        mForbidOnce = true
        // setText runs the TextWatcher, so mForbidOnce must already be true here. Swapping the two
        // lines would let an association list appear over the results.
        binding.etSearch.setText(mCurrentKeyWord)
        // Puts the cursor at the end of the text; a null text length falls back to 0.
        binding.etSearch.setSelection(binding.etSearch.text?.length.nullOr(0))

        if (mCurrentKeyWord.isNotEmpty()) KeyboardUtils.hideSoftInput(this)

        // Page 1 is requested next, and setNoMoreData(false) re-enables load-more after an earlier
        // search reached its last page.
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        showResultContent()
        getListDataFromNet()
    }

    private fun initRefresh() {
        // Pull-to-refresh restarts from page 1. Load-more only bumps mPageNum and fetches again
        // with the same keyword, game and sort.
        mRefreshLayout?.setOnRefreshListener { refreshResultData() }
        mRefreshLayout?.setOnLoadMoreListener {
            mPageNum = mPageNum + 1
            getListDataFromNet()
        }
    }

    /**
     * mainRecycleView is the two-column preview grid, rvProbably the single-column association
     * list and recyclerView the two-column result grid.
     */
    private fun initRv() {
        binding.mainRecycleView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = mPreviewAdapter
            // Each cell gets 4dp on both sides, so neighbouring cells sit 8dp apart, matching the
            // 8dp gap below each row.
            val spacing = 8.getDp()
            val halfSpacing = 4.getDp()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                    outRect.bottom = spacing
                }
            })
        }

        binding.rvProbably.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mProbablyAdapter
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            val spacing = 8.getDp()
            val halfSpacing = 4.getDp()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                    outRect.bottom = spacing
                }
            })
            // Checked only when scrolling stops: past 600dp of vertical offset the go-to-top
            // button slides in, otherwise it slides out.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (recyclerView.computeVerticalScrollOffset() > 600.getDp()) {
                                showGoTop(true)
                            } else {
                                showGoTop(false)
                            }
                        }
                    }
                }
            })
            adapter = mResultAdapter
        }
    }

    /**
     * Receives each trimmed, non-blank text change from the search box. It is created in initUi
     * before the TextWatcher that feeds it is attached.
     */
    private lateinit var mEditPublishSubject: PublishSubject<String>
    // 临时变量，在预览词的转换结果填充后将此变量设置为 true，进而关闭文本监听后的 [预览词关联搜索结果] 功能
    private var mForbidOnce = false
    private fun initUi() {
        // The focus request is posted to run after the current pass, not inside initialize.
        mHandler.post { binding.etSearch.apply { isFocusable = true; isFocusableInTouchMode = true; requestFocus() } }
        binding.ivCancel.setOnClickListener {
            DataTrackingSDKV2.trackSearchExitClick("GameSearchActivity").submit()
            finish()
        }
        binding.bSearch.setOnClickListener {
            goSearch()
        }

        binding.llGameContent.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            mSearchAllGameDialog.showDialog(binding.searchBarLayout)
        }

        mEditPublishSubject = PublishSubject.create()
        val keywordObserver = object : DisposableObserver<String>() {
            override fun onComplete() {}

            override fun onError(e: Throwable) {}

            // Consumes the one-shot mForbidOnce flag, so exactly one association request is
            // skipped, then asks for associations scoped to the current game.
            override fun onNext(word: String) {
                if (mForbidOnce) {
                    mForbidOnce = false
                    return
                }
                mSearchViewModel.getKeywordAssociation(word, mCurrentGameId)
            }
        }
        // Text is debounced for 250 ms, so a burst of typing yields one request for the last
        // value. Blanks are filtered out, and the observer runs on the main thread, where
        // mForbidOnce is read and reset.
        mEditPublishSubject
            .debounce(250L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .filter { it.isNotEmpty() }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(keywordObserver)
        // The observer is added to mCompositeDisposable, which holds it with the activity's other
        // subscriptions.
        mCompositeDisposable.add(keywordObserver)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-blank text goes to the debounced stream. Clearing the box switches back to
                // the preview state at once, without waiting for the debounce.
                if (s.toString().trim()
                        .isNotEmpty()
                ) mEditPublishSubject.onNext(s.toString().trim()) else showPreviewContent()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Returns true for every action, so all editor actions are consumed; only
        // IME_ACTION_SEARCH starts a search.
        binding.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearch()
            }
            true
        }

        // Taps within 500 ms of the last one are ignored, so a double tap adds one dialog.
        // commitAllowingStateLoss lets the add go through after state has been saved.
        ClickUtils.applySingleDebouncing(binding.slFilter, 500L) {
            val fragment = AccountFilterDialogFragment.getInstance(mCurrentGameId)
            supportFragmentManager.beginTransaction().add(fragment, "javaClass").commitAllowingStateLoss()
        }

        // Each tap builds a fresh sort popup through the mAccountSortPop getter.
        binding.slSortType.callHandler = { mAccountSortPop.showAsDropDown(binding.llFilterOperation, 0, 0, 1.0f) }

        binding.slFilterPlan.callHandler = {
            mPlanFilterPop?.showAsDropDown(binding.llFilterOperation, 0, 0, 1.0f)
        }

        // Jumps to the first result and hides the button without waiting for a scroll-state
        // change.
        binding.imgToTop.setOnClickListener {
            scrollToTop()
            showGoTop(false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVm() {
        // The preview grid is built as a chain: the history reply clears the list and requests hot
        // keywords, and the hot-keyword reply requests recommendations. Sections therefore always
        // land in the order history, hot words, accounts.
        mSearchViewModel.mSearchHistoryListLD.observe(this) {
            mPreviewList.clear()
            if (it.isNotEmpty()) {
                // Item type 1 with span 2 holds the whole history list in one full-width row.
                mPreviewList.add(MultiItemEntityBean(1, 2, it.toMutableList<Any>()))
            }
            mPreviewAdapter.notifyDataSetChanged()
            mSearchViewModel.getHotKeywords(mCurrentGameId)
        }

        mSearchViewModel.mHotKeywords.observe(this) {
            val data = it?.data
            if (!data.isNullOrEmpty()) {
                // Type 2 with span 2 holds the hot keywords; an empty or missing reply adds
                // nothing but still moves the chain on.
                mPreviewList.add(MultiItemEntityBean(2, 2, data.toMutableList<Any>()))
            }
            mPreviewAdapter.notifyDataSetChanged()

            mUserCenterViewModel.getRecommendAccounts(mCurrentGameId, "HG")
        }

        mUserCenterViewModel.mRecommendAccountsLD.observe(this) {
            val data = it?.data ?: emptyList()
            if (data.isNotEmpty()) {
                // Each account is a type 3 item with span 1, so two sit side by side. A full-width
                // type 4 entry with empty content comes first, but only when there is at least one
                // account.
                mPreviewList.add(MultiItemEntityBean(4, 2, ""))
            }
            data.forEach { mPreviewList.add(MultiItemEntityBean(3, 1, it)) }
            mPreviewAdapter.notifyDataSetChanged()
            // The empty view appears only when all three sections came back empty.
            mPreviewAdapter.isUseEmpty = mPreviewList.isEmpty()

        }

        mSearchViewModel.mKeywordAssociations.observe(this) {
            val keyword = binding.etSearch.text.toString()
            // A reply for the keyword whose results are already shown keeps the results on screen.
            if (binding.flThirdContent.visibility == View.VISIBLE && keyword.trim() == mCurrentKeyWord) return@observe
            if (it?.isSuccess.nullAsFalse() && it?.data != null) {
                mProbablyList.clear()
                it?.data?.forEach { item ->
                    item.searchKey = keyword
                    mProbablyList.add(MultiItemEntityBean(1, item))
                }
                mProbablyAdapter.notifyDataSetChanged()

                // A successful but empty reply falls back to the preview state; a failed reply
                // changes nothing.
                if (mProbablyList.isEmpty()) showPreviewContent()
                else showProbablyContent()
            }
        }

        mHomeViewModel.mGameAccountLD.observe(this) {
            val list = it?.data
            if (list != null) {
                // Results go to handleRefreshLayoutWhenResponseSuccess with the result adapter and
                // list. The result-view event is tracked only for page 1, so loading more does not
                // repeat it.
                handleRefreshLayoutWhenResponseSuccess(mResultAdapter, mResultList, list, true)

                if (mPageNum == 1) {
                    DataTrackingSDKV2.trackSearchResultView(
                        "GameSearchActivity",
                        mCurrentKeyWord,
                        "租号",
                        list.size,
                        mapOf("searchSource" to "手动输入")
                    ).submit()
                }
            } else {
                handleRefreshLayoutWhenResponseError()
            }
            // Re-evaluated after every response, success or error, so the empty view follows the
            // current list contents.
            mResultAdapter.isUseEmpty = mResultList.isEmpty()

        }

        // Reloads results from page 1; refreshResultData returns early while no keyword has been
        // searched.
        mHomeViewModel.mAccountRefreshLD.observe(this) { refreshResultData() }

        mHomeViewModel.mCustomSelectorLD.observe(this) {
            // A failed reply returns early and leaves the plan chip as it was. A successful empty
            // reply hides the chip.
            val data = if (it?.isSuccess.nullAsFalse()) it?.data ?: emptyList() else return@observe
            if (data.isEmpty()) binding.slFilterPlan.visibility = View.GONE
            else {
                binding.slFilterPlan.visibility = View.VISIBLE
                val planList = data
                // Plans are mapped on the IO pool because each one builds its detail text from its
                // JSON selector. Every view change is posted back with runOnUiThread.
                ThreadUtils.getIoPool().execute {
                    var selectedPlanSealed: PlanFilterSealed? = null
                    val planFilterSealedList = planList.map { planBean ->
                        PlanFilterSealed(
                            planBean.name ?: "",
                            planBean.id ?: 0,
                            planBean.selector ?: "",
                            (planBean.name ?: "") + "  " + mHomeViewModel.getPlanDetailSelectorByJson(planBean.selector)
                        )
                    }

                    // Only the first plan flagged isSelected is used: it labels the chip and
                    // becomes the popup's preselected entry. With none flagged, the chip shows its
                    // default label.
                    planList.firstOrNull { bean -> bean.isSelected }.let { model ->
                        if (model != null) {
                            ThreadUtils.runOnUiThread {
                                binding.slFilterPlan.update(
                                    model.name ?: "",
                                    true
                                )
                            }
                            // Assigned on the IO thread before the popup runnable below is posted,
                            // so that runnable sees the chosen plan.
                            selectedPlanSealed = PlanFilterSealed(
                                model.name ?: "",
                                model.id ?: 0,
                                model.selector ?: "",
                                (model.name ?: "") + "  " + mHomeViewModel.getPlanDetailSelectorByJson(model.selector)
                            )
                        } else {
                            ThreadUtils.runOnUiThread {
                                binding.slFilterPlan.update("筛选方案", false)
                                mPlanFilterPop?.setSelected(null)
                            }
                        }
                    }

                    ThreadUtils.runOnUiThread {
                        // The popup is rebuilt on each selector reply and replaces any earlier
                        // one. Picking a plan or resetting relabels the chip and reloads results
                        // from page 1.
                        mPlanFilterPop = null
                        mPlanFilterPop = SelectDropDownPopupView(
                            this,
                            planFilterSealedList,
                            selectedPlanSealed,
                            { item ->
                                (item as? PlanFilterSealed)?.let { sealed ->
                                    binding.slFilterPlan.update(sealed.name, true)
                                    refreshResultData()
                                }
                            },
                            {
                                binding.slFilterPlan.update("筛选方案", false)
                                refreshResultData()
                            },
                            true
                        ).apply {
                            setBackGroundColor(true)
                        }
                    }
                }
            }
        }

        mHomeViewModel.mSaveUpdateSelectorLD.observe(this) {
            // A non-empty save reply reloads this game's plan list, passing true, and posts a
            // RefreshHomeEvent on the default EventBus.
            if (!it.isNullOrEmpty()) {
                mHomeViewModel.customSelector(mCurrentGameId, true)
                EventBus.getDefault().post(RefreshHomeEvent())
            }
        }

        statusQueryViewModel.updateAccountStatus.observe(this) { statusMap ->
            safetyExecute {
                // The status map is passed as a payload for every item of both adapters. Each call
                // runs in its own safetyExecute block.
                mResultAdapter.notifyItemRangeChanged(0, mResultAdapter.itemCount, statusMap)
            }
            safetyExecute {
                mPreviewAdapter.notifyItemRangeChanged(0, mPreviewAdapter.itemCount, statusMap)
            }
        }
    }

    /**
     * Backs mPreviewAdapter. The initVm observers append to it section by section and rely on the
     * history reply arriving first to clear it.
     */
    private val mPreviewList = ArrayList<MultiItemEntityBean<Any>>()//预览列表
    private val mPreviewAdapter by lazy {
        // Tapping a history or hot word makes it the keyword, shows its results, and then records
        // it in history for the current game.
        PreviewSearchAdapter(
            mPreviewList,
            previousPage = "搜索结果页",
            historyItem = { keyword: String? ->
                mCurrentKeyWord = keyword ?: ""
                refreshResultData()
                mSearchViewModel.updateHistoryList(mCurrentKeyWord, mCurrentGameId)
            }
        ).apply {
            // 历史记录的清除按钮
            addChildClickViewIds(R.id.title)
            // Kept off until the recommendation observer finds the whole list empty, so no empty
            // state flashes while sections load.
            setEmptyView(EmptyCommonView(this@GameSearchActivity.getContext()).setUI(EmptyCommonView.Type.List))
            isUseEmpty = false
            // Only child clicks on type 1 rows clear history for the current game. The toast is
            // shown before the clear request returns.
            setOnItemChildClickListener { _, _, position ->
                val model = mPreviewList.safeGet(position)
                if (model?.itemType == 1) {
                    ToastUtils.showShort("清除成功")
                    mSearchViewModel.clearHistoryList(mCurrentGameId)
                }
            }
            //细化每个子itemGridSpaceSize大小
            setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                mPreviewList[position].spanSize
            }
        }
    }


    private val mProbablyList = ArrayList<MultiItemEntityBean<Any>>()//预览关联词列表
    private val mProbablyAdapter by lazy {
        ProbablyGamesListAdapter(mProbablyList).apply {
            // Only type 1 rows start a search. The keyword comes from the KeywordAssociationBean
            // payload, and a payload of another type gives an empty keyword, which
            // refreshResultData ignores.
            setOnItemClickListener { _, _, position ->
                if (mProbablyList[position].itemType == 1) {
                    mCurrentKeyWord =
                        (mProbablyList[position].t as? KeywordAssociationBean)?.keyword ?: ""

                    refreshResultData()
                    mSearchViewModel.updateHistoryList(mCurrentKeyWord, mCurrentGameId)
                }
            }
        }
    }

    private val mResultList = ArrayList<GameAccountBean>()//结果列表
    private val mResultAdapter by lazy {
        // touchUpCallback hides the soft keyboard when the result list is touched.
        GameSearchResultAdapter(
            mResultList,
            previousPage = "搜索结果页",
            touchUpCallback = { KeyboardUtils.hideSoftInput(this) }
        ).apply {
            setEmptyView(this@GameSearchActivity.getEmptyView())
            // Stays off until the first result response decides whether the list is empty.
            isUseEmpty = false
        }
    }

    /**
     * Order matters: getGameList sets mGames and the current id before configSortView reads them.
     * initUi creates the subject before any text change. initVm registers observers before the
     * preview and selector requests start.
     */
    override fun initialize() {
        getGameList()//游戏筛选初始化
        configSortView()//排序初始化
        initUi()
        initRv()
        initRefresh()//刷新控制器
        initVm()
        getPreviewData()//历史和预览
        getSelectorData()//游戏筛选
        startRentAccountStatusQuery()
    }

    /** 搜索逻辑，相当于回车的emit */
    private fun goSearch() {
        // The trimmed box text becomes the keyword. A blank box only shows a toast and keeps the
        // current keyword's results on screen.
        mCurrentKeyWord = mCurrentKeyWord.let { binding.etSearch.text.toString().trim() }
        if (mCurrentKeyWord.isEmpty()) ToastUtils.showShort("请输入搜索内容")
        else {
            DataTrackingSDKV2.trackSearchSubmit(
                "GameSearchActivity",
                mCurrentKeyWord,
                "手动输入"
            ).submit()

            // The keyword is recorded in history before the results are requested.
            mSearchViewModel.updateHistoryList(mCurrentKeyWord, mCurrentGameId)
            refreshResultData()
        }
    }

    /** 返回顶部 */
    private fun showGoTop(isShow: Boolean) {
        // Cancels any running slide before starting a 300 ms decelerating one. Showing moves the
        // button back to its laid-out position, and hiding pushes it 100dp to the right.
        binding.imgToTop.clearAnimation()
        binding.imgToTop.animate().apply {
            duration = 300
            if (isShow) translationX(0f) else translationX(100f.getDp())
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /** 预览列表 */
    private fun showPreviewContent() {
        // Preview state: both the association list and the result container are hidden, and
        // mainRecycleView is never toggled by these helpers.
        binding.rvProbably.visibility = View.GONE
        binding.flThirdContent.visibility = View.GONE
    }

    /** 预览关联词列表 */
    private fun showProbablyContent() {
        binding.rvProbably.visibility = View.VISIBLE
        binding.flThirdContent.visibility = View.GONE
    }

    /** 搜索结果列表 */
    private fun showResultContent() {
        binding.rvProbably.visibility = View.GONE
        binding.flThirdContent.visibility = View.VISIBLE
    }

    /** 返回顶部 */
    private fun scrollToTop() {
        // Jumps without animation, which is why showGoTop is called directly afterwards.
        binding.recyclerView.scrollToPosition(0)
    }

    /** 获取搜索列表 */
    private fun getListDataFromNet() {
        // filterAccount sends the request and also returns a number. A value of 0 greys the filter
        // hint and hides the count; any other value uses the main colour and shows the number.
        val filterTotal = mHomeViewModel.filterAccount(
            mCurrentGameId,
            pageNum = mPageNum,
            pagerSize = mPagerSize,
            sortType = currentFilterSort.id.toString(),
            keyWord = mCurrentKeyWord
        )

        if (filterTotal == 0) {
            binding.tvFilterHint.setTextColor(ColorResolver.getColor(R.color.text_gray_86))
            binding.imgFilterHint.setColorFilter(ColorResolver.getColor(R.color.text_gray_86))
            binding.tvFilterSize.visibility = View.GONE
        } else {
            binding.tvFilterHint.setTextColor(ColorResolver.getColor(R.color.sys_main))
            binding.imgFilterHint.setColorFilter(ColorResolver.getColor(R.color.sys_main))
            binding.tvFilterSize.visibility = View.VISIBLE
            binding.tvFilterSize.text = filterTotal.toString()
        }
    }

    /** 获取预览列表 */
    private fun getPreviewData() {
        // Starts the history, hot keywords, recommendations chain that initVm handles.
        mSearchViewModel.getSearchHistoryList(mCurrentGameId)
    }

    /** 游戏筛选更新 */
    private fun getSelectorData() {
        // Requests the plan list and the checkbox selectors for the current game, and clears
        // mRangeMap before their replies arrive.
        mHomeViewModel.customSelector(mCurrentGameId)//方案列表
        mHomeViewModel.gameSelector(mCurrentGameId)//勾选列表
        mHomeViewModel.mRangeMap.clear()
    }

    private fun startRentAccountStatusQuery() {
        // Registers both the result grid and the preview grid, so the status observer in initVm
        // can update both adapters.
        safetyExecute {
            statusQueryViewModel.startQueryCardStatus(
                this,
                binding.recyclerView,
                binding.mainRecycleView,
                AccountStatusQueryViewModel.AccountListType.搜索结果,
                "搜索结果"
            )
        }
    }

    /**
     * Null until the first successful, non-empty plan reply, so tapping the plan chip before then
     * does nothing.
     */
    private var mPlanFilterPop: SelectDropDownPopupView? = null

    override fun onBackPressed() {
        // Back presses log the same exit event as the cancel button before closing.
        DataTrackingSDKV2.trackSearchExitClick("GameSearchActivity").submit()
        super.onBackPressed()
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId() = R.layout.activity_game_search

}
