package com.calmevel.zuhaobao.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.calmevel.zuhaobao.R;
import com.calmevel.zuhaobao.common.widget.LoadingPopDialog;
import com.calmevel.zuhaobao.login.bean.QQLoginBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The app's activity base, the activity twin of BaseFragment: the content view comes from
 * getViewBinding(), the refresh layout is the view with id base_smart_layout (if any), list pages
 * use mPageNum/mPagerSize and the two handleRefreshLayout... helpers, and disposables and handler
 * work end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    @Nullable
    public SmartRefreshLayout mRefreshLayout;
    public int mPageNum = 1;
    public int mPagerSize = 40;
    private LoadingPopDialog mLoadingPopDialog;

    public Context getContext() {
        return this;
    }

    /**
     * Built on first use.
     */
    public LoadingPopDialog getMLoadingPopDialog() {
        if (mLoadingPopDialog == null) {
            mLoadingPopDialog = new LoadingPopDialog(this, null);
        }
        return mLoadingPopDialog;
    }

    public abstract ViewBinding getViewBinding();

    public abstract int getLayoutId();

    public abstract void initialize();

    public void doBeforeContentView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doBeforeContentView();
        setContentView(getViewBinding().getRoot());
        // Null when the layout has no base_smart_layout.
        mRefreshLayout = findViewById(R.id.base_smart_layout);
        initStatusBar();
        initialize();
    }

    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
    }

    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.common_empty_view, null, false);
    }

    public View getLoadingView() {
        return LayoutInflater.from(this).inflate(R.layout.loadmore_loading_default_layout, null, false);
    }

    /**
     * True when the subclass hands QQ login results to its own listener; otherwise a completed
     * QQ login is posted as a QQLoginBus.
     */
    public boolean customQQLoginListener() {
        return false;
    }

    private final IUiListener mQQLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            EventBus.getDefault().post(new QQLoginBus(String.valueOf(o)));
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!customQQLoginListener()) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
        }
    }

    /**
     * 刷新列表请求失败时，处理刷新逻辑
     */
    public void handleRefreshLayoutWhenResponseError() {
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    public <T, V extends BaseViewHolder> void handleRefreshLayoutWhenResponseSuccess(
            BaseQuickAdapter<T, V> baseQuickAdapter, ArrayList<T> data, @Nullable List<T> netData) {
        handleRefreshLayoutWhenResponseSuccess(baseQuickAdapter, data, netData, false);
    }

    /**
     * 通用监听响应数据处理函数: Loading appends (or ends with no more data), Refreshing and None
     * replace the list, any other state drops the response.
     */
    @SuppressLint("NotifyDataSetChanged")
    public <T, V extends BaseViewHolder> void handleRefreshLayoutWhenResponseSuccess(
            BaseQuickAdapter<T, V> baseQuickAdapter, ArrayList<T> data, @Nullable List<T> netData,
            boolean userNewData) {
        RefreshState state = mRefreshLayout == null ? RefreshState.None : mRefreshLayout.getState();
        if (state == RefreshState.Loading) {
            if (netData == null || netData.isEmpty()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mRefreshLayout.finishLoadMore(true);
            data.addAll(netData);
            baseQuickAdapter.notifyDataSetChanged();
        } else if (state == RefreshState.Refreshing || state == RefreshState.None) {
            if (mRefreshLayout != null && state == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh(true);
            }
            data.clear();
            if (netData != null) data.addAll(netData);
            if (userNewData) {
                baseQuickAdapter.setList(data);
            } else {
                baseQuickAdapter.notifyDataSetChanged();
            }
        }
    }

    public void autoDispose(@Nullable Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
