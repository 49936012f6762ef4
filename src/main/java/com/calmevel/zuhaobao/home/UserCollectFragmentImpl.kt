/*
 * Shows the user's collected game accounts in a two-column grid, loaded page by page from
 * UserCenterViewModel. Recommended accounts are added below them once no pages remain and edit
 * mode is off. initialize wires the grid, observers and listeners, then refreshData resets paging
 * and requests recommendations plus page one. Each page result is appended to mCollectList, and
 * the rows in mMainList are rebuilt by updateMultiItem. Edit mode, driven through beginEdit,
 * slides in a bottom toolbar whose select-all and delete actions use each account's isCollect flag
 * as the selection mark. A status-query view model reports rent-status changes, which reach
 * matching rows as partial updates.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.viewmodel.AccountStatusQueryViewModel
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ActivityUserCollectBinding
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.viewHolder.CollectItemViewHolder
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.calmevel.zuhaobao.main.BottomNavigationView
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.vallario.expand.dp
import com.vallario.expand.safetyExecute
import org.greenrobot.eventbus.EventBus

class UserCollectFragmentImpl : CollectChildFragmentSealed() {

    private var viewBinding: ActivityUserCollectBinding? = null

    /**
     * Rows backing the adapter; the same list instance is passed to Adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private val mMainList = arrayListOf<MultiItemEntityBean<Any>>()
    /**
     * Collected accounts from every page loaded since the last refreshData; rows are rebuilt from
     * this list.
     */
    private val mCollectList = arrayListOf<GameAccountBean>()
    private val mViewModel by activityViewModels<UserCenterViewModel>()
    private val statusQueryViewModel by viewModels<AccountStatusQueryViewModel>()

    private var isSelectAll = false

    /**
     * Set back to true by refreshData and to false when a page returns fewer than mPagerSize
     * items; while true, no recommendations are shown.
     */
    override var hasMoreList: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_user_collect
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = ActivityUserCollectBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Exposes the grid to the base class, reading through the binding, so it is null before
     * inflation.
     */
    override val recycleView: RecyclerView?
        get() = viewBinding?.recycleView

    override fun initialize() {
        initUI()
        initVM()
        // Runs after initVM so the first results already have observers attached.
        refreshData()

        initListener()
        safetyExecute {
            // Starts rent-status polling for the rows of this grid, tied to the view lifecycle;
            // results arrive through updateAccountStatus in initVM.
            statusQueryViewModel.startQueryCardStatus(viewLifecycleOwner,
                viewBinding?.recycleView,
                null,
                AccountStatusQueryViewModel.AccountListType.收藏,
                "收藏列表")
        }
    }

    override fun refreshData() {
        // Paging restarts at page one, and the collected list is emptied before loadData so the
        // next result is not appended onto old pages.
        mPageNum = 1
        hasMoreList = true
        mRefreshLayout?.setNoMoreData(false)
        mCollectList.clear()

        // Recommendations are fetched on every refresh; their LiveData change triggers
        // refreshLocalData through the observer in initVM.
        mViewModel.getRecommendAccounts("", "CR")
        loadData()
    }

    /**
     * Called with the edit state after beginEdit finishes, and with false when the collected list
     * turns out empty.
     */
    override var beginEditHandler: ((Boolean) -> Unit)? = null

    /**
     * Maps each enum ordinal to a layout; the collect rows get a custom holder so they can carry
     * selection and delete callbacks.
     */
    inner class Adapter : BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(mMainList) {
        init {
            addItemType(AdapterItemType.CollectList.ordinal, R.layout.item_home_collect_account)
            addItemType(AdapterItemType.CollectEmptyView.ordinal, R.layout.item_home_collect_empty)
            addItemType(AdapterItemType.RecommendSpace.ordinal, R.layout.item_collect_recommend_space) // 占位：推荐空间
            addItemType(AdapterItemType.RecommendList.ordinal, R.layout.item_home_account_full_info) // 推荐：出租完整列表
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return if (viewType == AdapterItemType.CollectList.ordinal) {
                CollectItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_collect_account, parent, false))
            } else {
                super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<Any>) {
            // first throws if a row's itemType matches no AdapterItemType ordinal, so every row
            // must be built with one of these ordinals.
            when (AdapterItemType.values().first { it.ordinal == item.itemType }) {
                AdapterItemType.CollectEmptyView -> {}
                AdapterItemType.CollectList -> {
                    (helper as? CollectItemViewHolder)?.let {
                        it.configUI(item.t as? GameAccountBean?)
                        // Handlers are reassigned on each bind because holders are recycled
                        // between rows.
                        it.onSelectHandler = { updateToolBarState() }
                        it.onDeleteHandler = { deleteCollect((item.t as? GameAccountBean)?.id.orEmpty()) }
                        // isBeginEdit is read at bind time, so switching modes needs a full
                        // rebind; beginEditAction provides it through refreshLocalData.
                        it.isEditable = isBeginEdit
                    }
                }
                AdapterItemType.RecommendSpace -> {
                    val ivBanner = helper.getView<ImageView>(R.id.iv_recommend_space)
                    // Uses the configured header image when the system config provides a URL,
                    // otherwise the bundled default drawable.
                    SystemConfigUtils.sysConfigBean?.collectAccountHeaderUrl?.let {
                        GlideManager.loadImage(it, ivBanner)
                    } ?: ivBanner.setImageResource(R.drawable.ic_default_recommend)
                }
                AdapterItemType.RecommendList -> {
                    (item.t as? GameAccountBean?)?.let { detail ->
                        val accountInfoView: AccountInfoViewV2 = helper.getView(R.id.accountInfoView)
                        // The callback redraws just this row, found by the holder's current layout
                        // position.
                        accountInfoView.setData(detail, 1, "我的收藏", null) { notifyItemChanged(helper.layoutPosition) }
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<Any>, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            // Only the "updateRentStatus" payload sent by the status observer is handled here; the
            // row's rent status is updated without a full rebind.
            payloads.filter { it.toString() == "updateRentStatus" }.forEach {
                if (item.itemType == AdapterItemType.CollectList.ordinal) {
                    (item.t as? GameAccountBean?)?.let { detail ->
                        val itemHolder = holder as? CollectItemViewHolder?
                        itemHolder?.updateRentStatus(detail)
                    }
                    LogUtils.v("更新收藏列表的出租状态 ${item.t}")
                } else if (item.itemType == AdapterItemType.RecommendList.ordinal) {
                    (item.t as? GameAccountBean?)?.let { detail ->
                        val accountInfoView: AccountInfoViewV2 = holder.getView(R.id.accountInfoView)
                        accountInfoView.updateAccountRentStatus(detail)
                    }
                    LogUtils.v("更新推荐列表的出租状态 ${item.t}")
                }
            }
        }
    }

    internal val listAdapter by lazy {
        Adapter().apply {
            // The empty view is off by default and only switched on when a page request fails, so
            // an empty but successful result shows the collect empty row instead.
            this.isUseEmpty = false
            this.addChildClickViewIds(R.id.tv_goto_rent)
            // The error view retries by running refreshData.
            this.setEmptyView((EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Error))
                .setOnClickListener { refreshData() })

            this.setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    R.id.tv_goto_rent -> {
                        // Opens MainActivity and posts a tab event selecting the Home tab.
                        ActivityUtils.startActivity(MainActivity::class.java)
                        EventBus.getDefault().post(BottomTabSelectEvent(BottomNavigationView.TabBarItems.Home.index))
                    }
                }
            }

            // Span sizes come from the rows: 2 fills the two-column grid, 1 puts two
            // recommendations side by side.
            this.setGridSpanSizeLookup { _,_, position ->
                mMainList[position].spanSize
            }
        }
    }

    private fun initListener() {
        mRefreshLayout?.setOnRefreshListener { refreshLayout ->
            refreshData()
        }

        mRefreshLayout?.setOnLoadMoreListener { refreshLayout ->
            ++mPageNum
            loadData()
        }

        viewBinding?.bottomToolbar?.onDeleteHandler = {
            val selectedIds = mCollectList.filter { it.isCollect }
            if (selectedIds.isNotEmpty()) {
                mLoadingPopDialog.showDialog()
                // The mDeleteUserCollectLD observer dismisses this dialog and reloads from page
                // one, whether or not the delete succeeded.
                mViewModel.setAccountCollect(selectedIds.map { it.id.orEmpty() })
            }
        }

        viewBinding?.bottomToolbar?.onSelectAllHandler = {
            selectAll(!mCollectList.all { it.isCollect })
            refreshLocalData()
        }
    }

    private fun loadData() {
        // Filter and sort ids come from the current collect filter selections held by the base
        // class.
        mViewModel.accountCollectList(
            mPageNum, mPagerSize,
            currentCollectFilterGame.id.toString(),
            currentCollectFilterState.id,
            currentCollectFilterSort.id
        )
    }

    private fun beginEditAction(isEdit: Boolean) {
        // Rebuilding rows rebinds every holder with the new isBeginEdit and drops or restores the
        // recommendations.
        refreshLocalData()
        beginEditHandler?.invoke(isEdit)
    }

    private fun initUI() {
        viewBinding?.recycleView?.run {
            // Two columns; the span lookup on listAdapter decides whether a row takes one or both.
            layoutManager = GridLayoutManager(context, 2)
            adapter = listAdapter
            val vSpace = 14.dp
            val hSpace2 = 7.dp
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Each item gets 7dp on both sides, so adjacent cells sit 14dp apart, matching
                    // the 14dp bottom gap.
                    outRect.left = hSpace2
                    outRect.right = hSpace2
                    outRect.bottom = vSpace
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checked only when scrolling stops: beyond 600dp of scroll the go-top button
                    // slides in, otherwise it slides out.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val scrolledHeight: Int = viewBinding?.recycleView?.computeVerticalScrollOffset() ?: 0
                        if (scrolledHeight > 600.dp) {
                            showGoTop(true)
                        } else {
                            showGoTop(false)
                        }
                    }
                }
            })
        }
        viewBinding?.imgToTop?.setOnClickListener {
            viewBinding?.recycleView?.scrollToPosition(0)
            showGoTop(false)
        }
    }

    private fun showGoTop(isShow: Boolean) {
        // Cancels a running slide so rapid show/hide calls do not stack.
        viewBinding?.imgToTop?.clearAnimation()
        viewBinding?.imgToTop?.animate()?.apply {
            val decelerateInterpolator = DecelerateInterpolator()
            duration = 300
            if (isShow) {
                translationX(0F)
            } else {
                // Hidden means shifted 100dp to the right of its laid-out position; shown means no
                // shift.
                translationX(100.toFloat().dp)
            }
            interpolator = decelerateInterpolator
            start()
        }
    }

    private fun initVM() {
        mViewModel.mAccountCollectListLD.observe(this) { result ->
            val responseArray = result?.data
            // Success needs both a true isSuccess flag and a non-null data list; a null flag
            // counts as failure.
            if (result?.isSuccess.nullAsFalse().and(responseArray != null)) {
                listAdapter.isUseEmpty = false
                val recommend = responseArray.orEmpty()
                // With a page size of 20, a page of 12 sets hasMoreList to false, which lets
                // updateMultiItem append recommendations.
                if (recommend.size < mPagerSize) {
                    hasMoreList = false
                }
                mCollectList += recommend
                mMainList.clear()

                if (recommend.isEmpty()) {
                    // An empty page still rebuilds rows from the accumulated list, and the helper
                    // receives no new items; if the list ends up empty afterwards, the rows are
                    // rebuilt once more and redrawn.
                    mMainList += updateMultiItem()
                    handleRefreshLayoutWhenResponseSuccess(
                        listAdapter,
                        mMainList,
                        listOf<MultiItemEntityBean<Any>>()
                    )
                    if (mMainList.isEmpty()) {
                        mMainList += updateMultiItem()
                        listAdapter.notifyDataSetChanged()
                    }
                } else {
                    handleRefreshLayoutWhenResponseSuccess(
                        listAdapter,
                        mMainList,
                        updateMultiItem()
                    )
                }

                if (mCollectList.isEmpty()) {
                    beginEditHandler?.invoke(false)
                } else {
                    // The toolbar count and select-all state are recomputed from the rows after a
                    // 100 ms delay on mHandler.
                    mHandler.postDelayed({ updateToolBarState() }, 100)
                }
            } else {
                listAdapter.isUseEmpty = true
                handleRefreshLayoutWhenResponseError()
            }
        }

        // Only a recommendation value that differs from the previous one rebuilds the rows.
        mViewModel.mRecommendAccountsLD.distinctUntilChanged().observe(this) {
            refreshLocalData()
        }

        mViewModel.mDeleteUserCollectLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) ToastUtils.showShort("删除成功")
            mLoadingPopDialog.dismiss()
            refreshData()
        }

        statusQueryViewModel.updateAccountStatus.observe(this) { statusMap ->
            safetyExecute {
                // Refresh only the rows whose account received a new rent status
                mMainList.forEachIndexed { index, entity ->
                    val accountId = (entity.t as? GameAccountBean)?.id?.toLongOrNull()
                    // Ids are parsed to Long to match the status map keys; ids that are not
                    // numeric are skipped.
                    if (accountId != null && statusMap?.containsKey(accountId) == true) {
                        // The payload routes the update to the partial convert overload instead of
                        // a full bind.
                        listAdapter.notifyItemChanged(index, "updateRentStatus")
                    }
                }
            }
        }
    }

    private fun refreshLocalData() {
        // Full rebuild from mCollectList and the current recommendations, followed by a full
        // adapter redraw.
        mMainList.clear()
        mMainList += updateMultiItem()
        listAdapter.notifyDataSetChanged()
    }

    private fun selectAll(isTrue: Boolean) {
        isSelectAll = isTrue
        // Only collect rows are touched; the flag is set on the account objects shared with
        // mCollectList, so the delete action sees the same selection.
        mMainList.forEach {
            if (it.itemType == AdapterItemType.CollectList.ordinal) {
                (it.t as? GameAccountBean)?.isCollect = isTrue
            }
        }
        updateToolBarState()
    }

    // Collected accounts (or the empty view), followed by recommendations once the last page is loaded
    private fun updateMultiItem(): ArrayList<MultiItemEntityBean<Any>> {
        val list = arrayListOf<MultiItemEntityBean<Any>>()
        if (mCollectList.isNotEmpty()) {
            // Collect rows and the empty row use span 2, so each takes a full grid row.
            list += mCollectList.map { MultiItemEntityBean<Any>(AdapterItemType.CollectList.ordinal, 2, it) }
        } else {
            list += MultiItemEntityBean<Any>(AdapterItemType.CollectEmptyView.ordinal, 2, null)
        }
        val recommendList = mViewModel.mRecommendAccountsLD.value?.data.orEmpty()
        // Recommendations appear only after the last page, outside edit mode, and when the
        // recommendation data is non-empty; a header banner row comes first.
        if (!hasMoreList && !isBeginEdit && recommendList.isNotEmpty()) {
            list += MultiItemEntityBean<Any>(AdapterItemType.RecommendSpace.ordinal, 2, null)
            list += recommendList.map { MultiItemEntityBean<Any>(AdapterItemType.RecommendList.ordinal, 1, it) }
        }
        return list
    }

    @SuppressLint("SetTextI18n")
    internal fun updateToolBarState() {
        // Counts ticked collect rows against all collect rows; with no collect rows both are 0, so
        // select-all shows as checked.
        val list = mMainList.filter { it.itemType == AdapterItemType.CollectList.ordinal }.toList()
        val selectUserList = list.filter { (it.t as? GameAccountBean)?.isCollect.nullAsFalse() }.toList()
        if (selectUserList.size == list.size) viewBinding?.bottomToolbar?.updateSelectAll(true)
        else viewBinding?.bottomToolbar?.updateSelectAll(false)
        viewBinding?.bottomToolbar?.updateDetectCount(selectUserList.size)
    }

    override fun beginEdit(isEdit: Boolean) {
        // Every mode switch starts with all selections cleared.
        selectAll(false)
        viewBinding?.bottomToolbar?.clearAnimation()

        if (isEdit) {
            viewBinding?.bottomToolbar?.animate()?.apply {
                // Slides the toolbar up by its own height and fades it in; the grid's bottom
                // padding is set to the toolbar height so the last rows are not covered.
                translationY(-(viewBinding?.bottomToolbar?.height?.toFloat() ?: 0f))
                alpha(1.0f)
                duration = 200
                start()
            }
            viewBinding?.recycleView?.setPadding(0, 16.dp, 0, viewBinding?.bottomToolbar?.height ?: 0)

        } else {
            viewBinding?.bottomToolbar?.animate()?.apply {
                translationY(0f)
                alpha(0.0f)
                duration = 200
                start()
            }
            // Leaving edit mode restores a fixed 84dp bottom padding and fades the toolbar back
            // out to its resting position.
            viewBinding?.recycleView?.setPadding(0, 16.dp, 0, 84.dp)
        }

        viewBinding?.recycleView?.scrollTo(0, 0)
        // Rows are rebuilt and beginEditHandler is notified 100 ms later through mHandler, after
        // the toolbar animation has started.
        mHandler.postDelayed({ beginEditAction(isEdit) }, 100)
    }

    internal fun deleteCollect(id: String) {
        mLoadingPopDialog.showDialog()
        // Uses the same request as the toolbar delete, with a single id; the result observer then
        // reloads the list.
        mViewModel.setAccountCollect(listOf(id))
    }

    companion object {
        /**
         * Ordinals serve both as adapter view types and as the itemType stored in each row, so
         * every row and layout mapping must use these ordinals.
         */
        enum class AdapterItemType {
            CollectList,
            CollectEmptyView,
            RecommendSpace,
            RecommendList,
        }
    }

}
