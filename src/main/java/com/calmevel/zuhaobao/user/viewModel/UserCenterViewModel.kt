/*
 * Exposes user-centre data to the UI. Each fetch method calls one UserCenterRepo request,
 * subscribes to it, and writes the result into a matching MutableLiveData that views observe. On
 * success most methods store the whole ResponseBean or its data. On failure most store null, so
 * observers must read null as a failed request; the gem-bill and renter-count methods publish a
 * fallback value instead. Every subscription is handed to autoDispose with this view model.
 * saveSplashImage keeps a splash image file on disk and its URL in shared preferences, and
 * checkHomeCommonImageDialog opens a dialog directly on the top activity.
 */
package com.calmevel.zuhaobao.user.viewModel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.activityTab.UserInvitationRecordActivity
import com.calmevel.zuhaobao.activityTab.bean.UserInviteBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.MessageBean
import com.calmevel.zuhaobao.home.dialog.HomeImageDialog
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.user.activity.UserCouponActivity
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import com.calmevel.zuhaobao.user.bean.GemIncomeType
import com.calmevel.zuhaobao.user.bean.TopDataBean
import com.calmevel.zuhaobao.user.bean.UserBindInfoBean
import com.calmevel.zuhaobao.user.bean.UserHomeDetailBean
import com.calmevel.zuhaobao.user.bean.UserInfoBean
import com.calmevel.zuhaobao.user.repo.UserCenterRepo
import com.calmevel.zuhaobao.wallet.bean.GemListDetailBean
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream

/**
 * Holds no state besides the repository and the LiveData fields, so calling the same fetch again
 * simply overwrites the previous value for every observer.
 */
class UserCenterViewModel : RxViewModel() {
    /**
     * The single repository that every request goes through; its methods return streams that are
     * subscribed to here.
     */
    val mUserRepo: UserCenterRepo = UserCenterRepo()
    /**
     * Receives the full response on success and null on any error, so observers tell failure apart
     * by null, not by an error code.
     */
    var mUserInfoLD: MutableLiveData<ResponseBean<UserInfoBean>> =
        MutableLiveData<ResponseBean<UserInfoBean>>()

    //用户端中间几个数据获取
    var mTopDataLD: MutableLiveData<TopDataBean> =
        MutableLiveData<TopDataBean>()

    //新用户优惠券消息提示
    var mNotifyNewUserCouponLD: MutableLiveData<ResponseBean<TopDataBean>> =
        MutableLiveData<ResponseBean<TopDataBean>>()
    /**
     * Like the other response fields, it is null after a failed request and the raw ResponseBean
     * after a successful one.
     */
    var mBindInfoLD: MutableLiveData<ResponseBean<UserBindInfoBean>> =
        MutableLiveData<ResponseBean<UserBindInfoBean>>()

    //用户订单
    var mOrderListLD: MutableLiveData<ResponseBean<List<OrderDetailBean>>> =
        MutableLiveData<ResponseBean<List<OrderDetailBean>>>()

    //出租订单数量
    var renterOrderCountLiveData: MutableLiveData<Int> =
        MutableLiveData<Int>()

    //用户优惠券
    var mAvailableCouponListLD: MutableLiveData<ResponseBean<List<CouponBean>>> =
        MutableLiveData<ResponseBean<List<CouponBean>>>()
    /**
     * Filled only by getCouponList called with CouponType.UnAvailable; the available list goes to
     * the field above, so the two tabs never overwrite each other.
     */
    var mUnAvailableCouponListLD: MutableLiveData<ResponseBean<List<CouponBean>>> =
        MutableLiveData<ResponseBean<List<CouponBean>>>()

    //用户详细信息
    var mHomeDetailInfoLD: MutableLiveData<ResponseBean<UserHomeDetailBean>> =
        MutableLiveData<ResponseBean<UserHomeDetailBean>>()

    /**
     * Separate from mHomeDetailInfoLD so that the refresh flag set in getHomeDetailInfoAndBlockVip
     * reaches only its own observer.
     */
    var mHomeInfoAndBlockVipZipLD: MutableLiveData<ResponseBean<UserHomeDetailBean>> =
        MutableLiveData<ResponseBean<UserHomeDetailBean>>()

    //我的收藏账号
    var mAccountCollectListLD: MutableLiveData<ResponseBean<List<GameAccountBean>>> =
        MutableLiveData<ResponseBean<List<GameAccountBean>>>()

    /**
     * Both this field and the V2 field are fed by the same repository call, giving two independent
     * observers their own copy of the result.
     */
    var mRecommendAccountsLD: MutableLiveData<ResponseBean<List<GameAccountBean>>> =
        MutableLiveData<ResponseBean<List<GameAccountBean>>>()

    /**
     * Can be re-emitted without a network call through getOldRecommendAccount.
     */
    var mRecommendAccountsLDV2: MutableLiveData<ResponseBean<List<GameAccountBean>>> =
        MutableLiveData<ResponseBean<List<GameAccountBean>>>()

    //移除收藏账号
    val mDeleteUserCollectLD: MutableLiveData<ResponseBean<Void>> =
        MutableLiveData<ResponseBean<Void>>()

    //用户足迹
    var mFootPointListLD: MutableLiveData<ResponseBean<List<GameAccountBean>>> =
        MutableLiveData<ResponseBean<List<GameAccountBean>>>()

    //移除足迹
    val mDeleteUserFootPointLD: MutableLiveData<ResponseBean<Void>> =
        MutableLiveData<ResponseBean<Void>>()
    /**
     * Holds only the data list of the response, which may be null; null is also written on error,
     * so the two cases look the same.
     */
    var mHeadIconLD: MutableLiveData<List<String?>?> =
        MutableLiveData<List<String?>?>()
    /**
     * Carries the whole response of editUserProfile, so an observer can read the server's code and
     * message on success.
     */
    var mEditUserProfileLD: MutableLiveData<ResponseBean<String>> =
        MutableLiveData<ResponseBean<String>>()
    /**
     * Holds only the uploaded image's data string; it becomes null both on error and when the
     * response has no data.
     */
    var mUploadImageLD: MutableLiveData<String?> =
        MutableLiveData<String?>()
    /**
     * Unlike most fields, it never receives null: errors are turned into a ResponseBean with an
     * error code (see getGemWalletBill).
     */
    var userGemWalletBillLD: MutableLiveData<ResponseBean<List<GemListDetailBean>>> =
        MutableLiveData<ResponseBean<List<GemListDetailBean>>>()

    //消息列表
    var mMessageListLD: MutableLiveData<ResponseBean<List<MessageBean>>> =
        MutableLiveData<ResponseBean<List<MessageBean>>>()

    //邀请列表
    var mInviteListLD: MutableLiveData<ResponseBean<List<UserInviteBean>>> =
        MutableLiveData<ResponseBean<List<UserInviteBean>>>()

    /**
     * 获取个人中心用户基础信息
     */
    fun getUserInfo() {
        // The success branch stores the whole response; the error branch below replaces any
        // earlier value with null.
        mUserRepo.getUserInfo()
            .subscribe(
                {   
                     mUserInfoLD.value = it
                }
            ) {
                // Uses setValue, so the callback is expected on the main thread, unlike
                // getTopData, which uses postValue.
                mUserInfoLD.value =  null
            }
            .autoDispose(this)
    }

    /**
     * 获取个人中心用户中间数据
     */
    fun getTopData() {
        // Publishes only the data part of the response; a response with null data and a failed
        // request both leave the LiveData at null.
        mUserRepo.getTopData()
            .subscribe(
                {
                    // postValue hands the value to the main thread later, and if it is called
                    // twice before delivery, only the last value is kept.
                    mTopDataLD.postValue(it.data)
                }
            ) {
                mTopDataLD.postValue(null)
            }
            .autoDispose(this)

    }


    //是否显示新用户注册弹框
    fun notifyNewUserCouponDialog() {
        // Makes the same repository request as getTopData but stores the whole response in a
        // separate LiveData, so the new-user coupon dialog check does not trigger the top-data
        // observers.
        mUserRepo.getTopData()
            .subscribe(
                {
                    mNotifyNewUserCouponLD.value = it
                }
            ) {
                mNotifyNewUserCouponLD.value = null
            }
            .autoDispose(this)

    }

    /**
     * 获取绑定信息
     */
    fun getBindInfo() {
        mUserRepo.bindInfo()
            .subscribe(
                {
                    mBindInfoLD.value = it
                }
            ) {
                mBindInfoLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 租客端订单
     */
    fun getOrderList(pageNum: Int, pageSize: Int, type: UserOrderActivity.OrderType) {
        // The page and type are passed straight through; each page replaces the previous value, so
        // any appending of pages has to happen in the observer.
        mUserRepo.getOrderList(pageNum, pageSize, type)
            .subscribe(
                {
                    mOrderListLD.value = it
                }
            ) { mOrderListLD.value = null }
            .autoDispose(this)
    }

    /**
     * 我出租的订单数量
     */
    fun getRenterOrderCount() {
        mUserRepo.getRenterOrderCount()
            .subscribe(
                {
                    // A response without data counts as zero orders, the same as a failed request,
                    // so the observer always gets a number.
                    renterOrderCountLiveData.value = it.data ?: 0
                }
            ) {
                renterOrderCountLiveData.value =  0
            }
            .autoDispose(this)
    }

    /**
     * 获取优惠券列表
     */
    fun getCouponList(pageNum: Int, pageSize: Int, type: UserCouponActivity.CouponType) {
        mUserRepo.getCouponList(pageNum, pageSize, type)
            .subscribe(
                {
                    // Chooses the LiveData by coupon type. Any type other than Available or
                    // UnAvailable updates nothing, so no observer is notified for it.
                    when(type){
                        UserCouponActivity.CouponType.Available->mAvailableCouponListLD.value = it
                        UserCouponActivity.CouponType.UnAvailable->mUnAvailableCouponListLD.value = it
                        else -> {

                        }
                    }
                }
            ) {
                // The error branch follows the same routing, so a failed UnAvailable request
                // clears only the unavailable list.
                when(type){
                    UserCouponActivity.CouponType.Available->mAvailableCouponListLD.value =null
                    UserCouponActivity.CouponType.UnAvailable->mUnAvailableCouponListLD.value =null
                    else -> {

                    }
                }
            }
            .autoDispose(this)
    }

    /**
     * 获取推荐账号
     */
    fun getRecommendAccounts(gameId: String, sceneSource: String) {
        mUserRepo.getRecommendAccounts(gameId, sceneSource)
            .subscribe(
                {
                    mRecommendAccountsLD.value = it
                }
            ) {
                mRecommendAccountsLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 获取推荐账号
     */
    fun getRecommendAccountsV2(gameId: String, sceneSource: String) {
        // Identical request to getRecommendAccounts; only the target LiveData differs.
        mUserRepo.getRecommendAccounts(gameId, sceneSource)
            .subscribe(
                {
                    mRecommendAccountsLDV2.value = it
                }
            ) {
                mRecommendAccountsLDV2.value = null
            }
            .autoDispose(this)
    }

    //重新发送当前的推荐账号数据
    fun getOldRecommendAccount() {
        // Setting the current value again makes LiveData dispatch it once more to active
        // observers, even though it is unchanged, so a screen can redraw from cached data without
        // a new request.
        mRecommendAccountsLDV2.value = mRecommendAccountsLDV2.value
    }

    /**
     * 获取用户详细信息
     */
    fun getHomeDetailInfo() {
        mUserRepo.getHomeDetailInfo()
            .subscribe(
                {
                    mHomeDetailInfoLD.value = it
                }
            ) {
                mHomeDetailInfoLD.value = null
            }
            .autoDispose(this)
    }

    fun getHomeDetailInfoAndBlockVip(refreshRecommendList: Boolean) {
        // Same request as getHomeDetailInfo, but the result is marked with the caller's refresh
        // flag before it is published.
        mUserRepo.getHomeDetailInfo()
            .subscribe(
                {
                    // The flag is written onto the response object itself, so an observer reads it
                    // together with the data. For example, passing true lets the observer refresh
                    // the recommend list; if data is null, no flag is set.
                    it.data?.apply {
                        //需要刷新 顶部租号的数据 参数重新设置
                        isRefreshRecommendList = refreshRecommendList
                    }
                    mHomeInfoAndBlockVipZipLD.value = it
                }
            ) {
                mHomeInfoAndBlockVipZipLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 获取收藏的账号中间界面信息
     */
    fun accountCollectList(
        pageNum: Int,
        pageSize: Int,
        gameId: String,
        state: Int,
        sort: Int
    ) {
        // All filter values go to the repository unchanged; their meaning is defined there, not
        // here.
        mUserRepo.accountCollectList(pageNum, pageSize, gameId, state, sort)
            .subscribe(
                {
                    mAccountCollectListLD.value = it
                }
            ) {
                mAccountCollectListLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 移除收藏的账号
     */
    fun setAccountCollect(accountIds: List<String>) {
        // Despite the name, this only removes collected accounts; the result LiveData holds a Void
        // response, so observers check the response itself or null.
        mUserRepo.deleteUserCollect(accountIds)
            .subscribe(
                {
                    mDeleteUserCollectLD.value = it
                }
            ) {
                mDeleteUserCollectLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 获取用户足迹
     */
    fun footPointList(pageNum: Int, pageSize: Int, type: Int, gameId: String, state: Int) {
        // Same pattern as the collect list: each call replaces the whole list value with one page.
        mUserRepo.footPointList(pageNum, pageSize, type, gameId, state)
            .subscribe(
                {
                    mFootPointListLD.value = it
                }
            ) {
                mFootPointListLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 删除用户足迹
     */
    fun deleteUserFootPoint(accountIds: List<String>) {
        // A null value after this call means the request failed, not that nothing was deleted.
        mUserRepo.deleteUserFootPoint(accountIds)
            .subscribe(
                {
                    mDeleteUserFootPointLD.value = it
                }
            ) {
                mDeleteUserFootPointLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 获取默认头像
     */
    fun getHeadIcon() {
        mUserRepo.getHeadIcon()
            .subscribe(
                {
                    mHeadIconLD.value = it.data
                }
            ) {
                mHeadIconLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 修改用户信息
     */
    fun editUserProfile(body: JsonObject) {
        mUserRepo.editUserProfile(body)
            .subscribe(
                {
                    mEditUserProfileLD.value = it
                }
            ) {
                mEditUserProfileLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 上传图片
     */
    fun uploadImage(type: Int, uploadFile: File) {
        mUserRepo.uploadImage(type, uploadFile)
            .subscribe(
                {
                    mUploadImageLD.value = it.data
                }
            ) {
                mUploadImageLD.value = null
            }
            .autoDispose(this)
    }

    /**
     * 钻石流水详情
     */
    fun getGemWalletBill(date: String, incomeType: GemIncomeType, pageNum: Int, pageSize: Int) {
        // Unlike the other methods, the error branch builds a response bean so the observer always
        // gets a code and message.
        mUserRepo.getGemWalletBill(date, incomeType, pageNum, pageSize)
            .subscribe(
                {
                    userGemWalletBillLD.value = it

                }, {
                    // A non-ApiException error, such as a network exception, yields code -1 and an
                    // empty desc, while an ApiException passes its own code and msg through.
                    val error = (it as? ApiException)
                    val errorCode = error?.code ?: -1
                    val errorMsg = error?.msg ?: ""
                    userGemWalletBillLD.value = ResponseBean<List<GemListDetailBean>>().apply {
                        desc = errorMsg
                        code = errorCode
                    }
                }
            )
            .autoDispose(this)
    }

    /**
     * type defaults to 0 when the caller does not pass one.
     */
    fun getMessageList(pageNum: Int, pageSize: Int, type: Int = 0) {
        mUserRepo.getMessageList(pageNum, pageSize, type)
            .subscribe(
                {
                    mMessageListLD.value = it

                }, {
                    mMessageListLD.value = null
                }
            )
            .autoDispose(this)
    }

    /**
     * 保存启动页图片信息
     */
    fun saveSplashImage(context: Context) {
        // The stored URL records which splash image is cached on disk; it is compared with the URL
        // in the current system config to decide whether to delete, download or do nothing.
        val oldImg = SPStaticUtils.getString("sp_splash_image", "")
        // A missing config or missing splashUrl counts as empty, meaning no splash image should be
        // kept.
        val newImg = SystemConfigUtils.sysConfigBean?.splashUrl ?: ""
        // When the URLs match, nothing happens, so a cached image is downloaded only once per URL.
        if (newImg != oldImg) {
            // Empty new URL with a stored old URL: delete the old file. Its name is rebuilt from
            // the old URL's suffix, so it must match the name used when that file was saved.
            if (newImg.isEmpty()) {
                if (oldImg.isNotEmpty()) {
                    val oldFileName =
                        oldImg.substring(oldImg.lastIndexOf("."))
                    FileUtils.delete(
                        File(
                            MainApplication.mContext.applicationInfo.dataDir,
                            "splashImage$oldFileName"
                        )
                    )
                }
            } else {
                //存在新图,将图片下载缓存至本地
                val newFileName =
                    newImg.substring(newImg.lastIndexOf("."))
                // The cached file name uses the new URL's suffix, so a change of extension writes
                // a new file, while the same extension overwrites the old one.
                val file =
                    File(
                        MainApplication.mContext.applicationInfo.dataDir,
                        "splashImage$newFileName"
                    )
                // The download runs on the application's cached thread pool, because Glide's
                // submit().get() blocks until the bitmap is ready.
                MainApplication.mCachedThreadPool.execute {
                    try {
                        // Requests a bitmap of 760 by 1588; the context passed in is the one Glide
                        // is bound to.
                        val futureTarget = Glide.with(context)
                            .asBitmap()
                            .load(newImg)
                            .submit(760, 1588)
                        // Blocks this worker thread; any load failure surfaces here as an
                        // exception and skips the rest, including saving the URL.
                        val bitmap = futureTarget.get()
                        if (file.exists()) {
                            // The old file is removed before writing; the stream below would
                            // create and truncate it anyway.
                            file.delete()
                        }
                        // The bitmap is always written as PNG at quality 100, whatever extension
                        // the file name took from the URL.
                        FileOutputStream(file).use { fileOutputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                            fileOutputStream.flush()
                        }
                        // The URL is stored only after the file is fully written.
                        SPStaticUtils.put("sp_splash_image", newImg)
                    } catch (e: Exception) {
                        // Failures are only logged; the caller gets no signal, and the stored URL
                        // keeps its old value.
                        e.printStackTrace()
                    }
                }
            }
            // An empty URL is recorded right away; a new URL only once its image is saved, so a
            // failed download is retried on the next call.
            if (newImg.isEmpty()) {
                // Runs on the calling thread, right after the old file is deleted above.
                SPStaticUtils.put("sp_splash_image", newImg)
            }
        }
    }

    /**
     * 邀请记录
     */
    fun getInviteList(pageNum: Int, pageSize: Int, state: UserInvitationRecordActivity.RecordType) {
        // Passes the enum's rawValue instead of the enum, so the repository gets the raw state
        // value.
        mUserRepo.getInviteList(pageNum, pageSize, state.rawValue)
            .subscribe(
                {
                    mInviteListLD.value = it

                }, {
                    mInviteListLD.value = null
                }
            )
            .autoDispose(this)
    }


    /**
     * Does not use a LiveData: on success with non-null data, it builds and shows a
     * HomeImageDialog on whatever activity is currently on top.
     */
    fun checkHomeCommonImageDialog() {
        // The empty error handler drops failures silently, so no dialog and no error reach the
        // user.
        mUserRepo.checkHomeCommonImageDialog().subscribe(
            { responseBean ->
                responseBean.data?.apply {
                    // The dialog gets the response data as its content; if no activity is on top,
                    // the behaviour depends on HomeImageDialog.
                    HomeImageDialog(ActivityUtils.getTopActivity(), this).showDialog()
                }
            },
            {

            }
        ).autoDispose(this)
    }
}
