/*
 * Bridges a web page to native features. Page script calls the @JavascriptInterface methods, and
 * most of them post their work through mHandler to the main thread before they touch the activity,
 * payments, calendar, sharing or app launching. Results reach the page in one of two ways: as
 * return values from the synchronous methods, or as calls to named page functions such as
 * queryPayResult and calenderEventCallHandler through mAgentWeb. The constructor decides which
 * collaborator exists. The AgentWeb constructor enables calls back into the page, and the
 * JsCallBack constructor only serves closeGuideDialog. onDestroy drops any main-thread work that
 * is still pending.
 */
package com.calmevel.zuhaobao.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.calmevel.basemodule.LoginBean;
import com.calmevel.basemodule.SysConfigBean;
import com.calmevel.basemodule.SystemConfigUtils;
import com.calmevel.basemodule.UserDao;
import com.calmevel.basemodule.bean.LauncherGameInfo;
import com.calmevel.basemodule.utils.ChannelUtils;
import com.calmevel.common.utils.ClipboardHelper;
import com.calmevel.pay.PayEntry;
import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.router.RouterManage;
import com.calmevel.zhwmodule.launch.StartGame;
import com.calmevel.zuhaobao.MainApplication;
import com.calmevel.zuhaobao.activityTab.UserInvitationRecordActivity;
import com.calmevel.zuhaobao.common.cbean.AddCalenderBean;
import com.calmevel.zuhaobao.common.widget.manager.AppDownloadInstallHelper;
import com.calmevel.zuhaobao.common.widget.utils.CalendarReminderUtils;
import com.calmevel.zuhaobao.common.widget.utils.FileUtils;
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean;
import com.calmevel.zuhaobao.order.CreateOrderSucceedActivity;
import com.calmevel.zuhaobao.order.OrderDetailActivity;
import com.calmevel.zuhaobao.order.bean.OrderDetailBean;
import com.calmevel.zuhaobao.share.ShareDialogFragment;
import com.calmevel.zuhaobao.share.ShareTypeSealed;
import com.calmevel.zuhaobao.utils.QiYuUtil;
import com.calmevel.zuhaobao.utils.ZuHaoWanUtil;
import com.calmevel.zuhaobao.wallet.bean.RefreshWalletEvent;
import com.just.agentweb.AgentWeb;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class JsApi {

    private static final String TAG = "JsApi";
    public AppCompatActivity mActivity;
    /**
     * getTitleBarHeight returns this value unchanged. The page gets 48 unless the field is
     * overwritten first.
     */
    public int mTitleBarHeight = 48;
    //标识h5刷新
    public boolean mIsRequireRefresh;
    /**
     * Bound to the main looper. JavascriptInterface methods run on a WebView background thread, so
     * work that touches views, dialogs or the activity is posted here.
     */
    private Handler mHandler;
    /**
     * Only the AgentWeb constructor sets this field. Paths that call back into the page depend on
     * it.
     */
    private AgentWeb mAgentWeb;
    private String mRewardInfo;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public JsCallBack mJsCallBack;

    public JsApi(AppCompatActivity activity, AgentWeb agentWeb) {
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = activity;
        mAgentWeb = agentWeb;
    }

    /**
     * mAgentWeb stays null here. onActivityResume and webViewCanGoBack then end in their catch
     * blocks, and webViewCanGoBack returns false.
     */
    public JsApi(AppCompatActivity activity, JsCallBack jsCallBack) {
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = activity;
        mJsCallBack = jsCallBack;
    }

    /**
     * 保存二维码到相册
     */
    private void requestSaveQrCode(String url, boolean scanWx) {
        // On Android Q and above the QR code is saved without asking. Below Q the storage
        // permission is requested first, and the save runs only when the callback reports true, so
        // a denial does nothing.
        mHandler.post(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveQrCodeToGallery(url, scanWx);
            } else {
                RxPermissionUtils.INSTANCE.requestPermission(mActivity,
                        RxPermissionUtils.PermissionType.读写存储,
                        aBoolean -> {
                            if (aBoolean) {
                                saveQrCodeToGallery(url, scanWx);
                            }
                            return null;
                        }, true);
            }
        });
    }


    //保存二维码到相册中
    private void saveQrCodeToGallery(String url, boolean scanWx) {
        // Glide's submit().get() blocks until the image loads, so the download and save run on the
        // shared cached pool. Any exception leaves isSuccess false.
        MainApplication.mCachedThreadPool.execute(() -> {
            boolean isSuccess = false;
            try {
                Bitmap bitmap = Glide.with(MainApplication.mContext).asBitmap().load(url).submit().get();
                isSuccess = FileUtils.INSTANCE.saveBitmapToGallery(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean finalIsSuccess = isSuccess;
            // Returns to the main thread for toasts and starting an activity. A failure shows a
            // retry toast. A success with scanWx false stops here. With scanWx true, the
            // com.tencent.mm launch intent is started with the extra below, or a not-installed
            // toast is shown instead.
            mHandler.post(() -> {
                if (!finalIsSuccess) {
                    ToastUtils.showShort("二维码保存失败，请重试");
                    return;
                }
                if (!scanWx) {
                    return;
                }
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (launchIntent != null) {
                        launchIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                        mActivity.startActivity(launchIntent);
                    }
                } else {
                    ToastUtils.showShort("您的设备未安装微信客户端");
                }
            });

        });
    }


    /***
     * 唤醒支付宝支付
     */
    @JavascriptInterface
    public void sendAliPay(String appInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty appInfo shows a parameter-error toast and starts no payment.
                if (!appInfo.isEmpty()) {
                    // On success, the page function queryPayResult is called with no arguments,
                    // which needs mAgentWeb. A failure shows its message as a toast without a
                    // dialog.
                    PayEntry.pay(mActivity, PayEntry.PayChannel.ALIPAY, null, appInfo, null, payResultBuilder -> {
                        payResultBuilder.onSuccess((orderNo, payWay) -> {
                            LogUtils.i("支付宝充值成功");
                            mAgentWeb.getJsAccessEntrace().quickCallJs("queryPayResult");
                            return Unit.INSTANCE;
                        });
                        payResultBuilder.onFailureWithoutDialog((orderNo, msg) -> {
                            ToastUtils.showShort(msg);
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                } else {
                    ToastUtils.showShort("支付参数异常");
                }
            }
        });
    }

    @JavascriptInterface
    public void sendWxPay(String appInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                {
                    // Unlike sendAliPay, there is no empty check, and success triggers no call
                    // back into the page. This call passes "" and 0 where the ALIPAY call passes
                    // null.
                    PayEntry.pay(mActivity, PayEntry.PayChannel.UNION_WECHAT, "", appInfo, 0,
                            payResultBuilder -> {
                                payResultBuilder.onSuccess((orderNo, payWay) -> {
                                    return Unit.INSTANCE;
                                });
                                payResultBuilder.onFailureWithoutDialog((orderNo, msg) -> {
                                    ToastUtils.showShort(msg);
                                    return Unit.INSTANCE;
                                });
                                return Unit.INSTANCE;
                            });
                }
            }
        });
    }

    /**
     * 唤起客户端分享页面
     */
    @JavascriptInterface
    public void showInvitationRecordShare(String shareInfo, String title) {
        mHandler.post(() -> {
            // The dialog opens only when the JSON parses to a bean. The title from the page is
            // passed along with it.
            ShareInfoBean shareInfoBean = GsonUtils.fromJson(shareInfo, ShareInfoBean.class);
            if (shareInfoBean != null) {
                ShareDialogFragment.Companion.show(mActivity.getSupportFragmentManager(), new ShareTypeSealed.AppShare(shareInfoBean, title));
            }
        });

    }

    /**
     * 跳转到邀请记录
     */
    @JavascriptInterface
    public void showInvitationRecordActivity() {
        // Starts the activity directly on the calling thread instead of posting through mHandler.
        UserInvitationRecordActivity.Companion.startActivity(mActivity);
    }

    @JavascriptInterface
    public void showWeChatDialog(String wxNo) {
        mHandler.post(() -> {
        });
    }

    @JavascriptInterface
    public void showCustomerServiceDialog() {
        LogUtils.i("showCustomerServiceDialog");
        mHandler.post(() -> QiYuUtil.INSTANCE.start("h5"));
    }


    public void onActivityResume() {
        try {
            // The typeof guard makes this a no-op for pages that define no onActivityResume
            // function. A null mAgentWeb or any other failure is caught and printed.
            mAgentWeb.getJsAccessEntrace().callJs("javascript:if (typeof onActivityResume === 'function') { onActivityResume(); }");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回 可以返回true false
     */
    @JavascriptInterface
    public boolean webViewCanGoBack() {
        // WebView methods run on the main thread, so the check is posted there while this bridge
        // thread waits on the latch. The finally block counts the latch down even when the check
        // throws.
        AtomicBoolean result = new AtomicBoolean(false);
        CountDownLatch latch = new CountDownLatch(1);
        // Posted through a new main-looper Handler rather than mHandler, so onDestroy's
        // removeCallbacksAndMessages does not remove it.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                result.set(mAgentWeb.getWebCreator().getWebView().canGoBack());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                latch.countDown();
            }
        });

        try {
            // This method must not be called from the main thread itself. Otherwise await would
            // block the same thread that has to run the posted check. If the wait is interrupted,
            // the current value is returned, which is false unless the check already set it.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.i("webViewCanGoBack,", result.get());
        return result.get();
    }


    @JavascriptInterface
    public void jumpTo(String link) {
        // RouterManage handles the link on the main thread.
        mHandler.post(() -> RouterManage.executeRouter(mActivity, link));
    }

    /**
     * 已安装则打开应用，否则下载安装包
     */
    @JavascriptInterface
    public void openApplication(String value) {
        LogUtils.i("openApplication,", value);
        // value is a JSON object string holding appId and appUrl. It is read on the bridge thread
        // without posting.
        String appId = JsonUtils.getString(value, "appId");
        String appUrl = JsonUtils.getString(value, "appUrl");
        // An installed appId takes priority and is launched. Otherwise a non-empty appUrl goes to
        // the download manager. If neither applies, nothing happens.
        if (appId != null && AppUtils.isAppInstalled(appId)) {
            AppUtils.launchApp(appId);
        } else if (!appUrl.isEmpty()) {
            AppDownloadInstallHelper.Companion.getManager().downLoadAppFile(appUrl);
        }
    }

    /**
     * 获取渠道
     */
    @JavascriptInterface
    public String getChannel() {
        return ChannelUtils.getChannel();
    }

    @JavascriptInterface
    public boolean getAppInstalled(String packName) {
        LogUtils.i("getAppInstalled,", packName);
        return AppUtils.isAppInstalled(packName);
    }

    @JavascriptInterface
    public String getAppSign() {
        // Despite the method name, this returns the app's package name.
        return AppUtils.getAppPackageName();
    }

    /**
     * 返回设备信息
     */
    @JavascriptInterface
    public String getDeviceInfo() {
        JSONObject obj = null;
        try {
            // obj exists before any put, so a failed put still returns the fields filled so far. A
            // typical result is
            // {"brand":…,"model":…,"systemVersion":…,"appVersion":…,"checkStatus":0}, where
            // checkStatus is 0 when the preference was never written.
            obj = new JSONObject();
            obj.put("brand", Build.BRAND);
            obj.put("model", Build.MODEL);
            obj.put("systemVersion", Build.VERSION.RELEASE);
            obj.put("appVersion", AppUtils.getAppVersionName());
            obj.put("checkStatus", SPStaticUtils.getInt("sp_virtual_check_status", 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @JavascriptInterface
    public void refreshPDDPayStatus() {
        // Posted from the main thread, so EventBus subscribers that use the posting thread mode
        // receive RefreshWalletEvent there.
        mHandler.post(() -> EventBus.getDefault().post(new RefreshWalletEvent()));
    }

    @JavascriptInterface
    public void saveQrCode(String url) {
        Log.d(TAG, "saveQrCode" + url);
        // Same flow as saveQrCodeAndScan, but scanWx is false, so nothing is launched after a
        // successful save.
        requestSaveQrCode(url, false);
    }

    @JavascriptInterface
    public void saveQrCodeAndScan(String url) {
        Log.d(TAG, "saveQrCodeAndScan" + url);
        requestSaveQrCode(url, true);
    }

    @JavascriptInterface
    public String getToken() {
        Log.d(TAG, "getToken");
        return UserDao.INSTANCE.getToken();
    }


    @JavascriptInterface
    public String getUserInfo() {
        LoginBean loginBean = UserDao.INSTANCE.getLoginBean();
        if (loginBean != null) {
            Log.d(TAG, "getUserInfo" + loginBean);
            return GsonUtils.toJson(loginBean);
        } else {
            Log.d(TAG, "getUserInfo—null");
            // Returns an empty string rather than JSON when no login bean is stored.
            return "";
        }
    }

    /**
     * h5 和客户端 创建日历事件 异步 回调接口
     */
    @JavascriptInterface
    public void addCalendarEvent(String calender) {
        LogUtils.i("info1", calender);
        mHandler.post(() -> {
            AddCalenderBean addCalenderBean = GsonUtils.fromJson(calender, AddCalenderBean.class);
            // Runs only on Android N and above, and only when the bean parses. Otherwise the page
            // gets no callback at all.
            if (addCalenderBean != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CalendarReminderUtils.INSTANCE.addCalendarEvent(mActivity, addCalenderBean, response -> {
                    // Calls the page function calenderEventCallHandler with the bean's activityId
                    // and "1" for success or "0" for failure.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("calenderEventCallHandler", addCalenderBean.getActivityId(), String.valueOf(response ? 1 : 0));
                    return null;
                });
            }
        });

    }

    /**
     * 删除系统中的活动
     */
    @JavascriptInterface
    public void removeCalenderEvent(String calender) {
        mHandler.post(() -> {
            AddCalenderBean addCalenderBean = GsonUtils.fromJson(calender, AddCalenderBean.class);
            if (addCalenderBean != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CalendarReminderUtils.INSTANCE.deleteCalendarEvent(mActivity, addCalenderBean, success -> {
                    // Uses the same calenderEventCallHandler and 1/0 values as addCalendarEvent,
                    // so the callback alone does not show which operation finished.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("calenderEventCallHandler", addCalenderBean.getActivityId(), String.valueOf(success ? 1 : 0));
                    return null;
                });
            }
        });

    }

    /**
     * 查询该日历事件是否存在
     */
    @JavascriptInterface
    public boolean checkCalenderEvent(String addCalenderBean) {
        AddCalenderBean mCalenderBean = GsonUtils.fromJson(addCalenderBean, AddCalenderBean.class);
        // Runs synchronously on the bridge thread with no SDK check. An unparseable argument
        // returns false without querying the calendar.
        return mCalenderBean != null && CalendarReminderUtils.INSTANCE.checkCalendarEvent(mActivity, mCalenderBean);
    }

    /**
     * 云游戏新手引导
     */
    @JavascriptInterface
    public Boolean guideShow() {
        Log.d(TAG, "guideShow");
        // The order from CreateOrderSucceedActivity takes precedence, and OrderDetailActivity's
        // order is used only when that one is null. getGuideGameId and launchZhwGame choose the
        // order the same way.
        OrderDetailBean orderDetail = CreateOrderSucceedActivity.Companion.getOrderDetail() != null ? CreateOrderSucceedActivity.Companion.getOrderDetail() : OrderDetailActivity.Companion.getOrderDetail();
        // The guide shows only when accountCloud equals 1. A missing order or a null accountCloud
        // yields false.
        if (orderDetail != null && orderDetail.getAccountCloud() != null) {
            return orderDetail.getAccountCloud() == 1;
        }
        return false;
    }

    @JavascriptInterface
    public String getGuideGameId() {
        OrderDetailBean orderDetail = CreateOrderSucceedActivity.Companion.getOrderDetail() != null ? CreateOrderSucceedActivity.Companion.getOrderDetail() : OrderDetailActivity.Companion.getOrderDetail();
        if (orderDetail == null) {
            return "";
        }
        return orderDetail.getGameId();
    }

    /**
     * @param isRequireRefresh 标识h5是否需要刷新
     */
    @JavascriptInterface
    public void isRequireRefresh(boolean isRequireRefresh) {
        Log.d(TAG, "isRequireRefresh" + isRequireRefresh);
        // The value is only stored in the public field; nothing in this class reads it.
        this.mIsRequireRefresh = isRequireRefresh;
    }

    @JavascriptInterface
    public int getTitleBarHeight() {
        Log.d(TAG, "getTitleBarHeight" + mTitleBarHeight);
        return mTitleBarHeight;
    }

    @JavascriptInterface
    public int getReviewState() {
        SysConfigBean bean = SystemConfigUtils.INSTANCE.getSysConfigBean();
        // Falls back to 0 when the system config or its shopShow value is missing.
        if (bean != null && bean.getShopShow() != null) {
            return bean.getShopShow();
        } else {
            return 0;
        }
    }

    @JavascriptInterface
    public void launchZhwGame() {
        Log.d(TAG, "launchZhwGame");
        mHandler.post(() -> {
            OrderDetailBean orderDetail = CreateOrderSucceedActivity.Companion.getOrderDetail() != null ? CreateOrderSucceedActivity.Companion.getOrderDetail() : OrderDetailActivity.Companion.getOrderDetail();
            if (orderDetail == null) return;
            try {
                // accountChannel 1 starts the order through ZuHaoWanUtil with the unlock code,
                // skipped when that code is empty. Any other channel calls StartGame.launch with
                // the order's identifiers and launcher info, skipped when outOrderId is empty.
                // Exceptions from either path are printed and not rethrown.
                if (orderDetail.getAccountChannel() == 1) {
                    String openOriginCode = orderDetail.getUnlockcode();
                    if (!TextUtils.isEmpty(openOriginCode)) {
                        ZuHaoWanUtil.INSTANCE.startZhwOrder(mActivity, openOriginCode);
                    }
                } else {
                    String outOrderId = orderDetail.getOutOrderId();
                    String orderNo = orderDetail.getOrderNo();
                    String orderData = orderDetail.getOrderData();
                    LauncherGameInfo launcherInfoVo = orderDetail.getLauncherInfoVo();
                    LauncherGameInfo launcherGameInfo = orderDetail.getLauncherGameInfo();
                    if (!outOrderId.isEmpty()) {
                        StartGame.launch(outOrderId, orderNo, orderData, launcherInfoVo, launcherGameInfo);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    @JavascriptInterface
    public void closeGuideDialog() {
        Log.d(TAG, "closeGuideDialog");
        // Only the JsCallBack constructor sets mJsCallBack. It is invoked on the bridge thread and
        // is not posted to the main thread.
        if (mJsCallBack != null) {
            mJsCallBack.onGuideClosed();
        }
    }

    @JavascriptInterface
    public void customerService() {
        Log.d(TAG, "customerService");
        mHandler.post(() -> {
            // Same com.tencent.mm launch, with the same extra, as the scanWx branch of
            // saveQrCodeToGallery, but with no save beforehand.
            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (launchIntent != null) {
                    launchIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    mActivity.startActivity(launchIntent);
                }

            } else {
                ToastUtils.showShort("您的设备未安装微信客户端");
            }
        });
    }


    @JavascriptInterface
    public String getClipBroadContent() {
        Log.d(TAG, "getClipBroadContent");
        // Read synchronously on the bridge thread through a new ClipboardHelper on each call.
        return new ClipboardHelper().getText();
    }

    public void onDestroy() {
        // A null token removes every runnable and message still pending on mHandler, so none of
        // them runs after this point.
        mHandler.removeCallbacksAndMessages(null);
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
    }

    /**
     * Implemented by the host passed to the second constructor. Its only event is the page closing
     * the guide dialog.
     */
    public interface JsCallBack {
        void onGuideClosed();
    }
}
