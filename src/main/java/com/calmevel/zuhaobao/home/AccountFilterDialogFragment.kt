/*
 * Lets the user build account filter conditions for one game on top of a HomeViewModel shared with
 * the host activity. On initialize it reads its arguments, blocks the back key, wires the buttons,
 * snapshots the current selector and plan LiveData as JSON, then observes the selector, plan and
 * just-filter LiveData. Each selector update rebuilds the list rows, and the detail props panel
 * writes selections that are copied back into the simple rows when it closes. Commit, close and
 * outside taps all go through filterAccountOrSavePlan, which either saves the chosen plan or
 * reposts the selector, requests an account refresh and dismisses.
 */
package com.calmevel.zuhaobao.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.databinding.DialogFragmentAccountFilterBinding
import com.calmevel.zuhaobao.home.adapter.AccountFilterAdapter
import com.calmevel.zuhaobao.home.bean.FilterPlan
import com.calmevel.zuhaobao.home.bean.GameSelectorBean
import com.calmevel.zuhaobao.home.bean.GameSelectorItemBean
import com.calmevel.zuhaobao.home.widget.GameFilterPlanView
import com.calmevel.zuhaobao.home.widget.GamePropsFilterView
import com.google.gson.reflect.TypeToken

/**
 *  功能描述：用户筛选构造筛选条件
 */
@SuppressLint("NotifyDataSetChanged")
class AccountFilterDialogFragment : BaseDialogFragment(), AccountFilterAdapter.SkinSelectClickListener {
    override fun getLayoutId() = R.layout.dialog_fragment_account_filter
    /**
     * Rows shared by reference with the adapter; resetGameSelector clears and refills this list in
     * place, so every change must be followed by notifyDataSetChanged.
     */
    private val mData = java.util.ArrayList<MultiItemEntityBean<Any>>()

    /**
     * Detail props for the right-hand panel, taken from the selector data; when isGloryKing is 1
     * its selectable items sit under heroSkins groups instead of items.
     */
    private var mGameAllProps: GameSelectorItemBean? = null
    private var mGameAllSelector: List<GameSelectorItemBean>? = null
    /**
     * JSON snapshots of the selector and plan LiveData taken at open, which closeFilter can
     * deserialize back.
     */
    private var backUpSelectorJson: String = ""
    private var backUpPlanJson: String = ""

    /**
     * Both are filled by initArg, which must run before mHomeViewModel is first read, because the
     * lazy choice of view model key happens only once.
     */
    private var isHomeChild = false
    private var mCurrentGameId: String = ""
    /**
     * As a home child the view model is keyed by the game id, so each game gets its own instance
     * in the activity's store; otherwise the activity's default instance is used.
     */
    private val mHomeViewModel: HomeViewModel by lazy {
        if (isHomeChild) {
            ViewModelProvider(requireActivity()).get(mCurrentGameId, HomeViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        }
    }
    private val commonRepo by lazy { CommonRepo() }

    /**
     * Login state captured with the snapshot, so closeFilter restores plans only if the user was
     * logged in when the dialog opened.
     */
    var isLogin = true

    /**
     * Runs in initialize before the observers are attached, so the snapshot holds the state from
     * before any edit in this dialog.
     */
    private fun backUpSelector() {
        backUpSelectorJson = GsonUtils.toJson(mHomeViewModel.mGameSelectorLD.value)
        backUpPlanJson = GsonUtils.toJson(mHomeViewModel.mCustomSelectorLD.value)
        isLogin = UserDao.isLogin()
    }

    /**
     * Unselects every simple item and every detail item, drops custom range values, then sets the
     * commit text from whether the plan view has a new plan selected.
     */
    private fun clearFilter() {
        /*如果有选中状态将当前状态直接更改为未选中*/
        mGameAllSelector?.forEach { groupItem ->
            groupItem.items?.forEach {
                it.isSelected = false
            }
        }
        mGameAllProps?.items?.forEach { groupItem ->
            if (mGameAllProps?.isGloryKing == 1) {
                // Glory King props nest one more level (heroSkins then items), so both shapes must
                // be walked to clear every detail selection.
                groupItem.heroSkins?.forEach { likeGroupItem ->
                    likeGroupItem.items?.forEach {
                        it.isSelected = false
                    }
                }
            } else {
                groupItem.items?.forEach {
                    it.isSelected = false
                }
            }
        }
        //清空当前筛选选项中的所有自定义数值
        mHomeViewModel.mRangeMap.clear()
        mAccountFilterAdapter.notifyDataSetChanged()
            if(viewBinding?.filterPlanView?.mIsSelectNewPlan == true){
                viewBinding?.tvCommitContent?.text = "保存方案并筛选"
                mShouldSavePlan = true
            } else{
                viewBinding?.tvCommitContent?.text = "确认筛选"
                mShouldSavePlan = false
            }
    }

    /**
     * Posts the snapshot back to both LiveData and dismisses; if the JSON fails to parse, the
     * exception is printed and the dialog stays open.
     */
    private fun closeFilter() {
        try {
            /*将缓存json 赋值给数据对象*/
            mHomeViewModel.mGameSelectorLD.postValue(
                GsonUtils.fromJson<ResponseBean<GameSelectorBean>>(
                    backUpSelectorJson,
                    object : TypeToken<ResponseBean<GameSelectorBean>>() {}.type
                )
            )
            /*未登录情况不赋值*/
            if (isLogin) {
                mHomeViewModel.mCustomSelectorLD.postValue(GsonUtils.fromJson<ResponseBean<List<FilterPlan>>>(backUpPlanJson, object : TypeToken<ResponseBean<List<FilterPlan>>>() {}.type))
            }
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initArg() {
        // Keys must match the ones written by getInstance; missing arguments fall back to an empty
        // id and false.
        mCurrentGameId = arguments?.getString("id")?:""
        isHomeChild = arguments?.getBoolean("boolean_type")?:false
    }

    //初始化监听器
    private fun initListener() {
        /*重置*/
        viewBinding?.slReset?.setOnClickListener {
            clearFilter()
        }

        /*确定*/
        viewBinding?.slCommit?.setOnClickListener {
            filterAccountOrSavePlan()
        }
        /*关闭*/
        viewBinding?.imgCloseFilter?.setOnClickListener {
            // Closing with the X or tapping outside applies the current selection the same way as
            // the commit button rather than discarding it.
            filterAccountOrSavePlan()
        }
        viewBinding?.viewDismiss?.setOnClickListener {
            filterAccountOrSavePlan()
        }
    }

    //初始化观察者
    private fun initObserver() {
        /*3 获取自定义筛选器*/
        mHomeViewModel.mCustomSelectorLD.observe(this){
            // Each plan list update rebinds the plan view; a null response shows an empty list.
            viewBinding?.filterPlanView?.setData(it?.data?: emptyList(), object : GameFilterPlanView.FilterPlanCallback{
                override fun doClearFilter() {
                    this@AccountFilterDialogFragment.clearFilter()
                }

                // Applying a plan writes its selector JSON into the view model, then rebuilds the
                // rows from the new selector.
                override fun doResetFilter(newSelector: String) {
                    mHomeViewModel.setGameSelectorByJson(newSelector)
                    this@AccountFilterDialogFragment.resetGameSelector()
                }

                override fun getFilterJsonStr(): String {
                    return mHomeViewModel.getFilterAccountInfo().selectJson.toString()
                }

                override fun saveUpdateSelector(
                    id: String,
                    selector: String,
                    toast: String
                ) {
                    mHomeViewModel.saveUpdateSelector(
                        mCurrentGameId,
                        id, selector, toast
                    )
                }

                override fun setSavePlanVisible(hasSelected: Boolean) {
                    // Stored so onFilterSelected can restore the right commit text after later
                    // selection changes.
                    mHasSelectedPlan = hasSelected
                    if(hasSelected){
                        viewBinding?.tvCommitContent?.text = "保存方案并筛选"
                        mShouldSavePlan = true
                    } else{
                        viewBinding?.tvCommitContent?.text = "确认筛选"
                        mShouldSavePlan = false
                    }
                }
            })
        }

        /*1 我们要获取筛选器，异步 需要先放在这里【reset】*/
        mHomeViewModel.mGameSelectorLD.observe(this) {
            // A LiveData observer also fires with the value already held, so the rows are built
            // right away if selector data exists, and again on every later post.
            resetGameSelector()
        }

        /*2 收到筛选通知后直接筛选*/
        mHomeViewModel.mJustFilterLD.observe(this) {
            // Lets other components trigger filtering and dismissal through the view model.
            justFilter()
        }

    }

    private fun initRv() {
        viewBinding?.rvFilter?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAccountFilterAdapter
        }
    }

    private fun initUi() {
        dialog?.apply {
            window?.setWindowAnimations(0)
            // Returns true only for the back key, so back is consumed and the dialog closes only
            // through its own controls.
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    //拦截返回键
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }
    }

    private fun justFilter() {
        //重新发送当前筛选器并通知刷新账号列表
        mHomeViewModel.mGameSelectorLD.postValue(mHomeViewModel.mGameSelectorLD.value)
        mHomeViewModel.mAccountRefreshLD.postValue(true)
        dismissAllowingStateLoss()
    }



    //根据最新的筛选器数据重建筛选列表
    private fun resetGameSelector() {
        // When the data is null, the previous rows and props remain unchanged.
        mHomeViewModel.mGameSelectorLD.value?.data?.also {
            mGameAllProps = it.props
            mGameAllSelector = it.selector
            // Copying detail selections first means the simple rows show counts that agree with
            // the detail panel when they are rebuilt.
            synchronizeDetailSelectedToSimple()
            mData.clear()
            mGameAllSelector?.forEach { groupItem ->
                if (groupItem.type == 2) {//往边框栏插入二级列表控件
                    // Type 2 groups become view type 1 (the row that opens the detail panel),
                    // every other type becomes view type 0; for example, groups typed 1, 2, 3 give
                    // rows 0, 1, 0.
                    mData.add(
                        MultiItemEntityBean(
                            1, groupItem
                        )
                    )
                } else (
                        mData.add(
                            MultiItemEntityBean(
                                0,
                                groupItem
                            )
                        )
                        )
            }
            mAccountFilterAdapter.setAllGameProps(mGameAllProps)
            mAccountFilterAdapter.notifyDataSetChanged()

        }
    }

    /**
     * 功能描述：将右侧二级选项的数据状态同步道左侧的“简洁数据”中
     */
    private fun synchronizeDetailSelectedToSimple() {
        // Only type 2 groups are synced: each simple item scans every detail item and copies
        // isSelected from any with the same propId, so with duplicate ids the last match wins and
        // unmatched items keep their state.
        mGameAllSelector?.forEach { groupItem ->
            if (groupItem.type == 2) {    //use for 边框
                if (groupItem.isGloryKing == 1) {    //use for 王者的
                    groupItem.items?.forEach { simpleProp ->
                        mGameAllProps?.items?.forEach { detailPropGroup ->
                            detailPropGroup.heroSkins?.forEach { detailPropGroupItem ->
                                detailPropGroupItem.items?.forEach {
                                    if (simpleProp.propId == it.propId) {
                                        simpleProp.isSelected = it.isSelected
                                    }
                                }
                            }
                        }
                    }
                } else {    //use for 非王者的
                    groupItem.items?.forEach { simpleProp ->
                        mGameAllProps?.items?.forEach { detailPropGroup ->
                            detailPropGroup.items?.forEach {
                                if (simpleProp.propId == it.propId) {
                                    simpleProp.isSelected = it.isSelected
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 功能描述：展示右侧二级选项列表并填充数据
     */
    override fun onCallBack(name: String) {
        // Shows the detail panel for the tapped group name over the list, passing the full props
        // and game id.
        viewBinding?.gameFilter?.apply {
            visibility = View.VISIBLE
            setData(mCurrentGameId, mGameAllProps, name, object : GamePropsFilterView.OnFilterOperationListener {
                override fun onBack() {
                    //从二级返回直接 同步简单选中 选中总数的展示
                    synchronizeDetailSelectedToSimple()
                    viewBinding?.gameFilter?.visibility = View.GONE
                    mAccountFilterAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Adapter callback after a selection change; it restores the commit text and save flag from
     * whether a plan is selected.
     */
    override fun onFilterSelected() {
        if (mHasSelectedPlan) {
            viewBinding?.tvCommitContent?.text = "保存方案并筛选"
            mShouldSavePlan = true
        } else {
            viewBinding?.tvCommitContent?.text = "确认筛选"
            mShouldSavePlan = false
        }
    }

    /*是否选中了方案*/
    private var mHasSelectedPlan = false
    /*是否保存方案并请求*/
    private var mShouldSavePlan = false
    fun filterAccountOrSavePlan(){
        // The save branch neither calls justFilter nor dismisses here; what follows depends on the
        // plan view's savePlan.
        if(mShouldSavePlan){
            commonRepo.userBehaviorV2(UserBehaviorEnum.点击底部_保存方案并筛选_的用户数)
            viewBinding?.filterPlanView?.savePlan()
        } else{
            justFilter()
        }
    }

    /**
     * Null until getViewBinding runs, so every access uses safe calls.
     */
    private var viewBinding: DialogFragmentAccountFilterBinding? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        viewBinding = DialogFragmentAccountFilterBinding.inflate(inflater, container, false)
        return viewBinding
    }
    /**
     * Lazy, so it is first built in initRv, after initArg, which keeps the view model key correct.
     */
    private val mAccountFilterAdapter by lazy {
        AccountFilterAdapter(
            mData,
            mHomeViewModel,
            this
        )
    }

    override fun initialize() {
        // Arguments come first because the view model key depends on them, and the snapshot comes
        // before the observers so it holds the state from before the first rebuild.
        initArg()
        initUi()
        initListener()
        initRv()
        backUpSelector()
        initObserver()
        commonRepo.userBehaviorV2(UserBehaviorEnum.拉起筛选弹框用户数)
    }

    companion object {
        /**
         * isHomeChild defaults to false, which selects the activity's shared default view model.
         */
        fun getInstance(gameId :String, isHomeChild: Boolean = false): AccountFilterDialogFragment =
            AccountFilterDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString("id", gameId)
                    putBoolean("boolean_type", isHomeChild)

                }

            }
    }

}
