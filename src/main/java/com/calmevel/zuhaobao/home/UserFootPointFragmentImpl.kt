/*
 * Shows a paged list of browsed game accounts grouped under date headers, with an edit mode for
 * marking and deleting entries, and recommendation rows added once paging ends. Pages from
 * UserCenterViewModel pile up in mAccountList. updateMultiItem flattens them into the typed rows
 * of mMainList, which is the same list instance the adapter holds, so each rebuild is followed by
 * an adapter notify. Selection is stored in each GameAccountBean's isCollect flag.
 * updateToolBarState recounts those flags to drive the bottom toolbar and the date-header
 * checkboxes.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.viewHolder.CollectItemViewHolder
import com.calmevel.zuhaobao.home.viewHolder.FootPointDateViewHolder
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.home.widget.CollectBottomFilterToolBar
import com.calmevel.zuhaobao.main.BottomNavigationView
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.user.bean.FootPointDateBean
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

class UserFootPointFragmentImpl : CollectChildFragmentSealed() {


    /**
     * The ordinal of each constant is the view type number used by the adapter, so reordering
     * constants changes every itemType check and layout mapping below.
     */
    enum class AdapterItemType { FootPointDate, FootPointList, FootPointEmptyView, RecommendSpace, RecommendList }

    /**
     * Called with the new state from beginEdit, and with false when a response leaves no accounts.
     */
    override var beginEditHandler: ((Boolean) -> Unit)? = null

    /**
     * Written by the select-all handler and by selectAll.
     */
    private var isSelectAll: Boolean = false

    /**
     * Accounts from every page loaded since the last refreshData, in response order; rows are
     * always rebuilt from this list.
     */
    private var mAccountList: ArrayList<GameAccountBean> = arrayListOf()
    /**
     * FootPointAdapter is built on this exact list, so it is only changed in place with clear and
     * addAll.
     */
    private val mMainList: ArrayList<MultiItemEntityBean<Any>> = arrayListOf()
    /**
     * Number of accounts per viewDay, recomputed by each updateMultiItem and compared with
     * selected counts to tick date headers.
     */
    private var mDayCountMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Scoped to the hosting activity, so this LiveData is shared with other fragments of that
     * activity.
     */
    private val mViewModel: UserCenterViewModel by activityViewModels()


    private fun initListener() {
        // Pull-to-refresh restarts from page 1; load-more raises the page number and requests the
        // next page, which initVM appends.
        mRefreshLayout?.let {
            it.setOnRefreshListener {
                refreshData()
            }
            it.setOnLoadMoreListener {
                mPageNum += 1
                loadData()
            }
        }

        // Sends the ids of all marked account rows; nothing is sent when none is marked, and the
        // dialog is dismissed by the delete observer.
        requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
            .onDeleteHandler = {
                val selects = mMainList.mapNotNull {
                    // Only account rows count; headers and recommendation pairs are skipped.
                    if (it.itemType == AdapterItemType.FootPointList.ordinal
                        && it.t is GameAccountBean && (it.t as GameAccountBean).isCollect
                    ) {
                        (it.t as GameAccountBean).id
                    } else null
                }.toList()
                if (selects.isNotEmpty()) {
                    mLoadingPopDialog?.show()
                    mViewModel.deleteUserFootPoint(selects)
                }
            }

        requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
            .onSelectAllHandler = {
                // The toolbar button toggles against the current rows: when every row is already
                // selected a press deselects everything, otherwise it selects all.
                isSelectAll = !mAccountList.all { it.isCollect }
                selectAll(isSelectAll)
                refreshLocalData()
            }
    }


    private fun initUI() {
        // The adapter is attached here, before initVM registers observers that fill it.
        val recycleView = requireView().findViewById<RecyclerView>(R.id.recycle_view)
        recycleView?.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Error placeholder that retries on tap; it stays disabled until a request fails, so an
        // empty result shows the FootPointEmptyView row instead.
        listAdapter.setEmptyView(
            EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Error,).apply {
                this.setOnClickListener {
                    refreshData()
                }
            })
        listAdapter.isUseEmpty = false
        // store_tv is the only child view registered in the adapter's init; tapping it opens
        // MainActivity and posts an event selecting the Home tab.
        listAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view != null && view.id == R.id.store_tv) {
                ActivityUtils.startActivity(MainActivity::class.java)
                EventBus.getDefault().post(BottomTabSelectEvent(BottomNavigationView.TabBarItems.Home.index))
            }
        }
    }

    private fun initVM() {
        // On success the page is appended to mAccountList and all rows are rebuilt from the whole
        // list; on failure the error placeholder is enabled.
        mViewModel.mFootPointListLD.observe(this) {
            val data = it?.data
            if (it?.isSuccess.nullAsFalse() && data != null) {
                listAdapter.isUseEmpty = false
                // With mPagerSize 20 and 7 items returned, paging ends, which also lets the
                // recommendation rows appear.
                if (data.size < mPagerSize) {
                    hasMoreList = false
                }
                mAccountList.addAll(data)
                mMainList.clear()
                // An empty page still rebuilds rows: headers for earlier pages, or the single
                // empty-view row, then any recommendations.
                if (data.isEmpty()) {
                    mMainList.addAll(updateMultiItem())
                    handleRefreshLayoutWhenResponseSuccess(listAdapter, mMainList, emptyList())
                    // 处理后列表仍为空时,重新填充并刷新
                    if (mMainList.isEmpty()) {
                        mMainList.addAll(updateMultiItem())
                        listAdapter.notifyDataSetChanged()
                    }
                } else {
                    handleRefreshLayoutWhenResponseSuccess(
                        listAdapter,
                        mMainList,
                        updateMultiItem()
                    )
                }
                // With no accounts, edit mode is switched off through the handler; otherwise
                // toolbar counts are refreshed after a 100 ms delay.
                if (mAccountList.isEmpty()) {
                    beginEditHandler?.invoke(false)
                } else {
                    mHandler.postDelayed({
                        updateToolBarState()
                    }, 100)

                }
            } else {
                handleRefreshLayoutWhenResponseError()
                listAdapter.isUseEmpty = true
            }
        }
        // Repeats of the same value are skipped; a new recommendation list only rebuilds rows
        // locally and sends no request.
        mViewModel.mRecommendAccountsLD.distinctUntilChanged().observe(this) {
            refreshLocalData()
        }
        // Reloads from page 1 after the toast so the deleted entries leave the list.
        mViewModel.mDeleteUserFootPointLD.observe(this) {
            ToastUtils.showShort("删除成功")
            mLoadingPopDialog?.dismiss()
            refreshData()
        }
    }


    /**
     * Lazy, so it is created on first use in initUI; mMainList is set up by then because it is
     * declared earlier in the class.
     */
    private val listAdapter: FootPointAdapter by lazy { FootPointAdapter() }

    private val layoutId: Int = R.layout.fragment_foot_point

    /**
     * Set false by a short page and reset by refreshData; recommendation rows are added only while
     * it is false.
     */
    override var hasMoreList: Boolean = true

    override fun getLayoutId(): Int = layoutId

    // The footprint layout has no binding class; its root view stands in as the binding.
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val root = inflater.inflate(layoutId, container, false)
        return ViewBinding { root }
    }

    /**
     * Resets paging and drops cached accounts, but leaves mMainList as it is; the old rows stay on
     * screen until the first-page response rebuilds them.
     */
    override fun refreshData() {
        mPageNum = 1
        hasMoreList = true
        mRefreshLayout?.setNoMoreData(false)
        mAccountList.clear()
        mViewModel.getRecommendAccounts("", "CR")
        loadData()
    }

    /**
     * Sends the parent's current date, game and state filters with the page number set by
     * refreshData or load-more.
     */
    private fun loadData() {
        mViewModel.footPointList(
            mPageNum,
            mPagerSize,
            currentCollectFilterDate.id,
            currentCollectFilterGame.id.toString(),
            currentCollectFilterState.id
        )
    }

    /**
     * Rebuilds rows from cached accounts and recommendations without a request.
     */
    private fun refreshLocalData() {
        mMainList.clear()
        mMainList.addAll(updateMultiItem())
        listAdapter.notifyDataSetChanged()
    }


    /**
     * The adapter and observers are in place before refreshData issues the first request.
     */
    override fun initialize() {
        initUI()
        initVM()
        refreshData()
        initListener()
    }


    /**
     * Clearing all marks first means entering or leaving edit mode starts with nothing selected.
     * The animation is posted so the toolbar height has been measured: editing slides it up by its
     * height, fades it in and pads the list by that height; leaving restores 84dp padding.
     */
    override fun beginEdit(isEdit: Boolean) {
        selectAll(false)
        mHandler.post {
            requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
                .clearAnimation()
            if (isEdit) {
                requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
                    .animate()
                    .translationY(-requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar).height.toFloat())
                    .alpha(1F)
                    .setDuration(200L)
                    .apply {
                        start()
                    }
                requireView().findViewById<RecyclerView>(R.id.recycle_view).setPadding(
                    0, SizeUtils.dp2px(16f), 0, requireView().findViewById<CollectBottomFilterToolBar>(
                        R.id.bottom_toolbar
                    ).height
                )
                // Jumps back to the first row when editing starts.
                requireView().findViewById<RecyclerView>(R.id.recycle_view).scrollToPosition(0)
            } else {
                requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
                    .animate()
                    .translationY(0F)
                    .alpha(0F)
                    .setDuration(200L)
                    .apply {
                        start()
                    }
                requireView().findViewById<RecyclerView>(R.id.recycle_view).setPadding(
                    0, SizeUtils.dp2px(16f),
                    0, SizeUtils.dp2px(84F)
                )
            }
        }

        // The rebuild runs after the delay; updateMultiItem leaves out recommendations while
        // isBeginEdit is true.
        mHandler.postDelayed({
            refreshLocalData()
            beginEditHandler?.invoke(isEdit)
        }, 100)
    }

    /**
     * Returns null once the fragment's view is gone.
     */
    override val recycleView: RecyclerView?
        get() = view?.findViewById(R.id.recycle_view)

    /**
     * Marks or unmarks every account row, then recounts the toolbar and headers.
     */
    private fun selectAll(isTrue: Boolean) {
        isSelectAll = isTrue
        mMainList.forEach {
            if ((it.itemType == AdapterItemType.FootPointList.ordinal)) {
                if (it.t is GameAccountBean) {
                    (it.t as GameAccountBean).isCollect = isTrue
                }
            }
        }
        updateToolBarState()
    }

    /**
     * Applies a header checkbox to every account row with that viewDay; the labeled return only
     * ends the lambda for one row, so later rows are still visited.
     */
    fun selectDate(date: String, isSelect: Boolean) {
        mMainList.forEach {
            if (it.itemType == AdapterItemType.FootPointList.ordinal) {
                (it.t as? GameAccountBean)?.let func@{
                    if (it.viewDay == date) {
                        it.isCollect = isSelect
                        return@func
                    }
                }
            }

        }
        updateToolBarState()
    }

    /**
     * 将账号信息转成带有日期的数据
     */
    private fun updateMultiItem(): List<MultiItemEntityBean<Any>> {
        // Rows are built in order: a date header whenever viewDay differs from the previous
        // account, then the account row. Example: days A, A, B give header A, two rows, header B,
        // one row, and mDayCountMap {A=2, B=1}. A day split by another day gets two headers but
        // one shared count.
        val itemList = arrayListOf<MultiItemEntityBean<Any>>()
        mDayCountMap.clear()
        val groups = if (mAccountList.isEmpty()) {
            listOf("")
        } else {
            arrayListOf<String>().apply {
                add("")
                var current = ""
                mAccountList.forEach {
                    // A null viewDay is grouped under an empty key.
                    val tip = it.viewDay ?: ""
                    if (current != tip) {
                        itemList.add(
                            MultiItemEntityBean<Any>(
                                AdapterItemType.FootPointDate.ordinal,
                                FootPointDateBean(date = tip, isSelect = false)
                            )
                        )
                    }

                    itemList.add(
                        MultiItemEntityBean<Any>(
                            AdapterItemType.FootPointList.ordinal,
                            it
                        )
                    )
                    mDayCountMap[tip]?.let {
                        mDayCountMap[tip] = it + 1
                    } ?: let {
                        mDayCountMap[tip] = 1
                    }

                    add(tip)
                    current = tip
                }
            }
        } //增加无数据

        // Only true when there are no accounts, since each account adds at least one row.
        if (itemList.isEmpty()) {
            itemList.add(MultiItemEntityBean<Any>(AdapterItemType.FootPointEmptyView.ordinal, null))
        }

        // The value is read as pairs of accounts; a null second slot leaves the right card hidden.
        mViewModel.mRecommendAccountsLD.value.let {
            it as List<Pair<GameAccountBean, GameAccountBean?>>?
        }.let {
            // One RecommendSpace row comes before the pairs, and only after the last page and
            // outside edit mode.
            if (!hasMoreList && !(it.isNullOrEmpty()) && !isBeginEdit) {
                itemList.add(MultiItemEntityBean<Any>(AdapterItemType.RecommendSpace.ordinal, null))
                itemList.addAll(it?.map {
                    MultiItemEntityBean<Any>(AdapterItemType.RecommendList.ordinal, it)
                } ?: emptyList())
            }
        }



        return itemList
    }

    @SuppressLint("SetTextI18n")
    fun updateToolBarState() {
        val map = mutableMapOf<String, Int>()
        val seletedIds = mMainList.mapNotNull {
            if (it.itemType == AdapterItemType.FootPointList.ordinal) {
                val data = it.t
                val accountB = (data as? GameAccountBean)
                if (accountB?.isCollect == true) {
                    val tip = accountB.viewDay ?: ""
                    map[tip]?.let {
                        map[tip] = it + 1
                    } ?: let {
                        map[tip] = 1
                    }
                    accountB.id
                } else null
            } else {
                null
            }
        }

        if (seletedIds.size == mAccountList.size) {
            requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
                .updateSelectAll(true)
        } else {
            requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
                .updateSelectAll(false)
        }

        requireView().findViewById<CollectBottomFilterToolBar>(R.id.bottom_toolbar)
            .updateDetectCount(seletedIds.size)

        mMainList.forEach {
            if (it.itemType == (AdapterItemType.FootPointDate).ordinal) {
                (it.t as? FootPointDateBean)?.apply {
                    this.isSelect = map[this.date] == mDayCountMap[this.date]
                }
            }
        }
        // Full redraw, because headers and account rows anywhere may have changed.
        listAdapter.notifyDataSetChanged()
    }


    /**
     * Inner, so bindings can reach selectDate, updateToolBarState and isBeginEdit.
     */
    inner class FootPointAdapter :
        BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(mMainList) {

        /**
         * Each view type is an AdapterItemType ordinal; store_tv clicks go to the listener set in
         * initUI.
         */
        init {
            addChildClickViewIds(R.id.store_tv)
            addItemType(AdapterItemType.FootPointDate.ordinal, R.layout.item_collect_date_title)
            addItemType(AdapterItemType.FootPointList.ordinal, R.layout.item_foot_point_goods)
            addItemType(AdapterItemType.FootPointEmptyView.ordinal, R.layout.empty_foot_point)
            addItemType(AdapterItemType.RecommendSpace.ordinal, R.layout.item_favorite_recommend)
            addItemType(AdapterItemType.RecommendList.ordinal, R.layout.item_recommend_account)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<Any>) {
            // first throws if itemType matches no constant; every row from updateMultiItem uses a
            // constant's ordinal.
            when (AdapterItemType.values().first { it.ordinal == item.itemType }) {
                AdapterItemType.FootPointDate -> {
                    (item.t as? FootPointDateBean)?.let {
                        (helper as? FootPointDateViewHolder)?.apply {
                            configUI(it)
                            isEditable = isBeginEdit
                            // A header tap spreads its checkbox state to that day's accounts.
                            onSelectHandler = {
                                selectDate(it.date, it.isSelect)
                            }
                        }
                    }
                }
                AdapterItemType.FootPointList -> {
                    (item.t as? GameAccountBean)?.let {
                        (helper as? CollectItemViewHolder)?.apply {
                            configUI(it)
                            // An account checkbox tap recounts the selection.
                            onSelectHandler = {
                                updateToolBarState()
                            }
                            isEditable = isBeginEdit
                        }
                    }
                }
                AdapterItemType.FootPointEmptyView -> {
                }
                // Each recommendation row shows two cards; the left is always filled, and the
                // right is made INVISIBLE, keeping its space, when there is no second account.
                AdapterItemType.RecommendList -> {
                    (item.t as? Pair<*, *>)?.let {
                        val mAxGameAccountBean = helper.getView<AccountInfoViewV2>(R.id.left_account_view)
                        mAxGameAccountBean.setData(it.first  as GameAccountBean, 1)
                        val rightAccountView = helper.getView<AccountInfoViewV2>(R.id.right_account_view)
                        if (it.second != null && it.second is GameAccountBean) {
                            rightAccountView.visibility = View.VISIBLE
                            rightAccountView.setData(it.second  as GameAccountBean, 1)
                        } else {
                            rightAccountView.visibility = View.INVISIBLE
                        }
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Header and account rows get custom holders that the convert casts expect; other types
         * use the library default with the layouts registered in init.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            if (viewType == AdapterItemType.FootPointDate.ordinal) {
                return FootPointDateViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_collect_date_title,
                        parent,
                        false
                    )
                )
            } else if (viewType == AdapterItemType.FootPointList.ordinal) {
                return CollectItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_foot_point_goods,
                        parent,
                        false
                    )
                )
            }
            return super.onCreateViewHolder(parent, viewType)
        }
    }
}
