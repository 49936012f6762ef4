/*
 * Provides an abstract fragment base that builds its view from a subclass-supplied ViewBinding,
 * then calls initialize once the view exists and lazyInit on the first resume while the fragment
 * is not hidden. Subclasses get a shared CompositeDisposable, a main-thread Handler and a loading
 * dialog, each created on first use. onDestroyView clears the subscriptions and pending handler
 * callbacks and re-arms lazyInit for the next view. List screens pass their adapter, backing list
 * and fetched page to the response handlers, which read the optional SmartRefreshLayout's state to
 * decide whether to append, replace, or only close the refresh or load-more indicator.
 */
package com.calmevel.zuhaobao.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.LoadingPopDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList

abstract class BaseFragment : Fragment() {


    lateinit var mRootView: View
    /**
     * Nullable because getViewBinding may return null; onCreateView then falls back to an empty
     * View.
     */
    private var _binding: ViewBinding? = null

    @JvmField
    protected var mContext: Context? = null
    /**
     * Found by the id base_smart_layout and stays null when the layout has no such view, which
     * sends handleRefreshLayoutWhenResponseSuccess down its plain replace path.
     */
    var mRefreshLayout: SmartRefreshLayout? = null

    //防止重复加载
    var isLoadData = false

    val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    @JvmField
    var mPageNum = 1
    @JvmField
    var mPagerSize = 40

    val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Built with requireContext, so the first access must happen while the fragment is attached.
     */
    val mLoadingPopDialog by lazy {
        LoadingPopDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is skipped here and loads only on a later resume that finds it
        // visible; the flag stops repeat loads on ordinary resumes.
        if (!isLoadData && !isHidden) {
            lazyInit()
            isLoadData = true
        }
    }


    /**
     * 懒加载
     */
    open fun lazyInit() {

    }

    /**
     * Fragment初始化方法
     */
    abstract fun initialize()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)
        mRootView = _binding?.root ?: View(requireContext())
        // Set only after a binding has been inflated, so mContext is null before the first
        // onCreateView.
        mContext = context
        mRefreshLayout = mRootView.findViewById(R.id.base_smart_layout)
        return mRootView
    }

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding?

    open fun getEmptyView(): View {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.common_empty_view, null, false)
        return inflate
    }

    val loadingView: View
        get() {
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.loadmore_loading_default_layout, null, false)
            return inflate
        }

    fun getNetWorkErrorView(): View {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.common_error_view, null, false)
        return inflate
    }

    /**
     * 刷新列表请求失败时，处理刷新逻辑
     */
    open fun handleRefreshLayoutWhenResponseError() {
        // Closes whichever indicator is running with a failed result; in any other state nothing
        // happens.
        if (mRefreshLayout?.state == RefreshState.Refreshing) {
            mRefreshLayout?.finishRefresh(false)
        } else if (mRefreshLayout?.state == RefreshState.Loading) {
            mRefreshLayout?.finishLoadMore(false)
        }
    }


    /**
     * 通用监听响应数据处理函数
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun <T, V : BaseViewHolder> handleRefreshLayoutWhenResponseSuccess(
        baseQuickAdapter: BaseQuickAdapter<T, V>,
        data: ArrayList<T>,
        netData: List<T>?,
        userNewData: Boolean = false
    ) {
        // Without a refresh layout, every response replaces the list contents.
        if (mRefreshLayout == null) {
            data.clear()
            netData?.let { data.addAll(it) }
            if(userNewData){
                // With userNewData the list is handed to the adapter through setList; otherwise
                // the adapter is only told its existing data changed.
                baseQuickAdapter.setList(data)
            }else{
                baseQuickAdapter.notifyDataSetChanged()
            }
            return
        }
        when (mRefreshLayout?.state) {
            // Load more: an empty or null page marks no more data and leaves the list untouched; a
            // page of 40 items is appended after the existing ones.
            RefreshState.Loading -> {
                //判断后台返回的数据是否为空或者为null，如果为空结束流程,代表后台没数据了；
                if (netData.isNullOrEmpty()) {

                    if (mRefreshLayout != null) {
                        mRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                    return
                }
                //正常流程请求列表数据
                if (mRefreshLayout != null) {
                    mRefreshLayout?.finishLoadMore(true)
                }
                data.addAll(netData)
                baseQuickAdapter.notifyDataSetChanged()
            }
            // Pull-to-refresh: the indicator is closed first, then the list is replaced by the new
            // page.
            RefreshState.Refreshing -> {
                if (mRefreshLayout != null) {
                    mRefreshLayout?.finishRefresh(true)
                }
                data.clear()
                netData?.let { data.addAll(it) }
                if(userNewData){
                    baseQuickAdapter.setList(data)
                }else{
                    baseQuickAdapter.notifyDataSetChanged()
                }
            }
            // First load, with no gesture running, also replaces the list.
            RefreshState.None -> {
                data.clear()
                netData?.let { data.addAll(it) }
                if(userNewData){
                    baseQuickAdapter.setList(data)
                }else{
                    baseQuickAdapter.notifyDataSetChanged()
                }
            }
            else -> {

            }
        }
    }

    abstract fun getLayoutId(): Int


    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view's first onResume calls lazyInit again.
        isLoadData = false
        // clear, unlike dispose, leaves the container usable for subscriptions added after the
        // view is recreated.
        mCompositeDisposable.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A null disposable is ignored.
     */
    fun autoDispose(disposable: Disposable?) {
        disposable?.run {
            mCompositeDisposable.add(this)
        }
    }
}
