/*
 * Shows the user's collection screen. It hosts a single child page in a container, with a filter
 * bar of four selector views (games, state, sort and date) and a manage/done toggle in the nav
 * bar. The chosen filters live in this fragment's fields, and updateFilterItem pushes them into
 * the child page through config. initialize must run initSort before configUI, because configUI
 * ends by reading the sort selection. Edit mode can change from the nav button or from the child
 * page, and both paths go through the same guarded setter.
 */
package com.calmevel.zuhaobao.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.viewbinding.ViewBinding
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.databinding.FragmentCollectBinding
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.widget.SelectDropDownPopupView
import com.calmevel.zuhaobao.search.dialog.SearchAllGameDialog
import com.vallario.expand.getDp

/**
 * 收藏
 */
class CollectFragment : BaseFragment() {

    /**
     * Set in getViewBinding. Every use goes through safe calls, so UI updates made while it is
     * null do nothing.
     */
    internal var viewBinding: FragmentCollectBinding? = null//视图绑定

    private val layoutId: Int = R.layout.fragment_collect

    companion object {
        @JvmStatic
        fun newInstance() = CollectFragment()
    }

    /**
     * The one child page. currentPage returns this same instance, so filter config, edit state,
     * refresh and scrolling all target it.
     */
    private val userCollectFragmentImpl: CollectChildFragmentSealed by lazy { UserCollectFragmentFactory() }

    private val mCommonRepo by lazy {
        CommonRepo()
    }

    private lateinit var entryPosition: ContentType
    /**
     * Holds the edit mode last applied. setBeginEdit compares against it so beginEdit only runs on
     * a real change.
     */
    private var isBeginEdit = false

    /**
     * Switches the right nav title between done and manage, then passes the mode to the child
     * page. It is reached only through setBeginEdit.
     */
    private fun beginEdit(isEdit: Boolean) {
        //收藏管理文字设置
        viewBinding?.navComponent?.setRightTitle(if (isEdit) "完成" else "管理")
        //向fragment回调编辑状态
        currentPage.isBeginEdit = isEdit
    }

    //keep sort list
    internal lateinit var collectFilterSortList: List<CollectFilterSort>

    //keep default sort
    internal lateinit var defaultCollectFilterSort: CollectFilterSort

    //current selected Game
    internal var currentCollectFilterGame =  CollectFilterGame.gameAll

    //current selected sort
    internal lateinit var currentCollectFilterSort: CollectFilterSort

    // Collect filter game list
    private var collectFilterGameList = CollectFilterGame.list

    //current selected state
    private var currentCollectFilterState = CollectFilterState.stateAll

    //Collect filter state
    private val collectFilterStateList = CollectFilterState.list

    //current selected date
    private var currentCollectFilterDate = CollectFilterDate.dateAll

    //Collect filter date
    private val collectFilterDateList = CollectFilterDate.list

    /**
     * Needs initSort to have run first. The updateFilterItem call near the end reads
     * currentCollectFilterSort, which is lateinit and throws if unset.
     */
    private fun configUI() {
        entryPosition = ContentType.Collect
        childFragmentManager.beginTransaction()
            .replace(R.id.user_collect_container, userCollectFragmentImpl)
            .commit()
        viewBinding?.apply {
            sdvDate.callHandler = {
                showFilterDetailView(currentCollectFilterDate)
            }
            // The games selector opens the search dialog instead of a drop-down. The dialog is
            // built lazily on the first click and reads mGames at that moment, and initialize
            // fills mGames through fetchGameList.
            sdvGames.callHandler = {
                viewBinding?.sdvGames?.let { mSearchAllGameDialog.showDialog(it) }

            }
            sdvState.callHandler = {
                showFilterDetailView(currentCollectFilterState)
            }
            sdvSort.callHandler = {
                showFilterDetailView(currentCollectFilterSort)
            }
        }
        viewBinding?.navComponent?.apply {
            setRightClickListener {
                setBeginEdit(!isBeginEdit)
            }
        }
        // State changes reported by the child page use the same guard, so the nav title stays in
        // step with the child without loops.
        userCollectFragmentImpl.beginEditHandler = { beginEdit ->
            setBeginEdit(beginEdit)
        }
        updateFilterItem()
        // Slides the button away and jumps the child list back to position 0.
        viewBinding?.imgToTop?.setOnClickListener {
            showGoTop(false)
            userCollectFragmentImpl.recycleView?.scrollToPosition(0)
        }
    }

    internal lateinit var mGames: ArrayList<GameBean>

    private val mSearchAllGameDialog: SearchAllGameDialog by lazy {
        SearchAllGameDialog(
            requireContext(),
            mGames,
            GameSelectCallback(this),
            ShowAllResetAction(this)
        )
    }

    /**
     * 获取游戏列表
     */
    private fun fetchGameList() {
        mGames = GameManage.getGames()
        // Puts a synthetic entry with id "-1", named "全部游戏" and using a local icon, at index 0.
        // The first choice in the dialog is therefore all games.
        mGames.add(0, GameBean("-1", "", "全部游戏", true, 0, null).apply {
            this.localIcon = R.drawable.ic_all_games
        })
    }

    private fun initSort() {
        // Builds the sort options from the system config sortList. If the config or its list is
        // null, it falls back to CollectFilterSort.list. An empty config list gives an empty
        // option list, so the next line falls back to sortDefault.
        collectFilterSortList = SystemConfigUtils.sysConfigBean?.sortList?.map { item ->
            CollectFilterSort(item.sortTypeName, item.sortType)
        } ?: CollectFilterSort.list

        defaultCollectFilterSort = collectFilterSortList.firstOrNull() ?: CollectFilterSort.sortDefault
        currentCollectFilterSort = defaultCollectFilterSort
    }


    private val currentPage: CollectChildFragmentSealed
        get() {
            return userCollectFragmentImpl
        }

    private fun setBeginEdit(value: Boolean) {
        if (isBeginEdit != value) {
            isBeginEdit = value
            beginEdit(value)

        }
    }

    /**
     * Chooses the option list by the runtime type of the current selection. An unknown subtype
     * gets an empty list.
     */
    private fun showFilterDetailView(item: FilterTypeSealed) {
        val dataList: List<FilterTypeSealed> = when (item) {
            is CollectFilterSort -> {
                collectFilterSortList
            }
            is CollectFilterState -> {
                collectFilterStateList
            }
            is CollectFilterGame -> {
                collectFilterGameList
            }
            is CollectFilterDate -> {
                collectFilterDateList
            }
            else -> {
                emptyList()
            }
        }
        showFilterPopView(dataList, item)
        // Runs right after the popup opens, not after a choice is made. A choice runs it again
        // through the selection callback.
        updateFilterItem()
    }

    private fun showFilterPopView(dataList: List<FilterTypeSealed>, item: FilterTypeSealed) {
        SelectDropDownPopupView(requireActivity(), dataList, item,
            {
                // Game items are not handled here. Games are only chosen through the search
                // dialog.
                if (it is CollectFilterSort) {
                    currentCollectFilterSort = it
                } else if (it is CollectFilterState) {
                    currentCollectFilterState = it
                } else if (it is CollectFilterDate) {
                    currentCollectFilterDate = it
                }
                updateFilterItem()
            },
            {
                // The second callback clears isShowAll on the state, sort and date views, but not
                // on the games view.
                viewBinding?.sdvState?.isShowAll = false
                viewBinding?.sdvSort?.isShowAll = false
                viewBinding?.sdvDate?.isShowAll = false
            }
            ).setBackGroundColor(true).showAsDropDown(viewBinding?.clFilter, 0, 0, 1f)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentCollectBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initialize() {
        initSort()
        configUI()
        fetchGameList()
        mCommonRepo.userBehaviorV2(UserBehaviorEnum.进入收藏页面的用户数)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Leaving edit mode is posted through mHandler, so it runs after this callback returns. It
        // happens on both hide and show.
        mHandler.post {
            setBeginEdit(false)
        }
        if (!hidden) {
            currentPage.refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        DataTrackingSDKV2.trackCollectListView("CollectFragment", "底部导航").submit()
    }


    /**
     * Highlights each selector whose value differs from its default. The game is compared by id
     * only, and the others by equality. For example, if the first config sort is picked again, it
     * equals defaultCollectFilterSort and is not highlighted. The view updates run first, and then
     * the child page gets all four values.
     */
    internal fun updateFilterItem(){
        viewBinding?.sdvGames?.update(
            currentCollectFilterGame.name,
            currentCollectFilterGame.id != CollectFilterGame.gameAll.id)
        viewBinding?.sdvState?.update(currentCollectFilterState.name,
            isHighlight = currentCollectFilterState != CollectFilterState.stateAll)
        viewBinding?.sdvSort?.update(currentCollectFilterSort.name,
            currentCollectFilterSort != defaultCollectFilterSort)
        viewBinding?.sdvDate?.update(currentCollectFilterDate.name,
            currentCollectFilterDate != CollectFilterDate.dateAll)
        currentPage.config(
            currentCollectFilterGame,
            currentCollectFilterState,
            currentCollectFilterSort,
            currentCollectFilterDate
        )
    }

    private fun showGoTop(isShow: Boolean) {
        // Cancels any running animation before starting a new 300 ms decelerating slide. Hiding
        // moves the view 100 dp to the right, and showing returns it to 0.
        viewBinding?.imgToTop?.clearAnimation()
        viewBinding?.imgToTop?.animate()?.apply {
            val interpolator: Interpolator = DecelerateInterpolator()
            duration = 300
            if (isShow) {
                translationX(0f)
            } else {
                translationX(getDp(100f))
            }
            setInterpolator(interpolator)
            start()
        }
    }
}
