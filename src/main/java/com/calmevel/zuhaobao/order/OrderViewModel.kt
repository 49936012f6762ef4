/*
 * Backs the order screens by turning each public call into one repository request whose result is
 * published to a LiveData for the UI to observe. Each subscription is tied to this view model
 * through autoDispose(this). In most methods a failure publishes null to the same LiveData, so
 * observers must treat null as an error. Some LiveData are shared: createOrder and reletOrder both
 * feed mCreateOrderLD, confirmOrder and reletConfirmOrder both feed mConfirmOrderLD, and
 * checkCreateOrder and preCreateOrder both feed mCheckCreateOrderLD, so an observer cannot tell
 * which call produced a value. getOrderDetail can also start queryLoginData, which fills passInfo.
 */
package com.calmevel.zuhaobao.order

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.order.bean.ComplaintBean
import com.calmevel.zuhaobao.order.bean.ComplaintRecordBean
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.google.gson.JsonObject

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class OrderViewModel : RxViewModel() {

    /**
     * The repository is created lazily, on the first request made through this view model.
     */
    private val mOrderRepo by lazy { OrderRepo() }
    /**
     * The flag is cleared only after a successful detail response, so a failed first attempt does
     * not use up the one-time publish. Nothing shown sets it back to true.
     */
    private var firstGetOrderDetail = true

    var mCouponAvailableLD = MutableLiveData<ResponseBean<List<CouponBean>>>()
    var mOrderDetailLD = MutableLiveData<ResponseBean<OrderDetailBean>>()
    /**
     * Receives the data of the first successful detail response only. Later refreshes go to
     * mOrderDetailLD alone.
     */
    var mFirstGetOrderDetailLD = MutableLiveData<OrderDetailBean>()
    /**
     * Set only by a successful queryLoginData call. A failed call leaves the previous value in
     * place.
     */
    var passInfo = MutableLiveData<PassInfoBean>()
    var mComplaintOrderLD = MutableLiveData<ResponseBean<Void?>>()
    var mComplaintTypeListLD = MutableLiveData<ResponseBean<List<ComplaintBean>>>()
    var mComplaintListLD = MutableLiveData<ResponseBean<List<ComplaintRecordBean>>>()
    var mUploadImageLD = MutableLiveData<ResponseBean<String>>()
    var mConfirmOrderLD = MutableLiveData<ResponseBean<ConfirmOrderBean>>()
    var mCreateOrderLD = MutableLiveData<ResponseBean<OrderDetailBean>>()
    var mAccountDetailForOrderLD = MutableLiveData<ResponseBean<AccountDetailBean>>()
    var mComplaintConfirmLD = MutableLiveData<ResponseBean<Void?>>()
    var mCheckCreateOrderLD = MutableLiveData<ResponseBean<Void?>>()
    /**
     * Works as a bare signal: the value posted is always null, so observers act on the emission
     * itself.
     */
    var mDirectPayOrderLD = MutableLiveData<Void>()

    fun getOrderDetail(orderNo: String) {
            mOrderRepo.getOrderDetail(orderNo).subscribe({
                mOrderDetailLD.value = it
                // The login data is fetched only when both fields equal 1. A null data object
                // fails both comparisons, and a null outOrderId is passed on as an empty string.
                if (it.data?.accountStartType == 1 && it.data?.orderStatus == 1) {
                    queryLoginData(it.data?.outOrderId ?: "")
                }
                // Only the first successful response is published here
                if (firstGetOrderDetail) {
                    mFirstGetOrderDetailLD.value = it.data
                    firstGetOrderDetail = false
                }
            }, {
                // A failure sets null but leaves firstGetOrderDetail unchanged, so a later success
                // can still publish to mFirstGetOrderDetailLD.
                mOrderDetailLD.value = null
            })
            .autoDispose(this)
    }

    fun confirmOrder(body: JsonObject) {
            mOrderRepo.confirmOrder(body).subscribe({
                mConfirmOrderLD.value = it
            }, {
                mConfirmOrderLD.value = null
            }).autoDispose(this)
    }

    fun createOrder(body: JsonObject) {
            mOrderRepo.createOrder(body).subscribe({
                mCreateOrderLD.value = it
            }, {
                mCreateOrderLD.value = null
            }).autoDispose(this)
    }

    fun getCouponList() {
        mOrderRepo.getCouponAvailableList().subscribe({
            mCouponAvailableLD.value = it
        }, {
            mCouponAvailableLD.value = null
        }).autoDispose(this)
    }

    fun complaintOrder(body: JsonObject) {
            mOrderRepo.complaintOrder(body).subscribe({
                mComplaintOrderLD.value = it
            }, {
                mComplaintOrderLD.value = null
            }).autoDispose(this)
    }

    fun complaintTypeListV2(orderNo: String) {
        mOrderRepo.complaintTypeListV2(orderNo).subscribe({
            mComplaintTypeListLD.value = it
        }, {
            mComplaintTypeListLD.value = null
        }).autoDispose(this)
    }

    fun getComplaintList(orderNo: String) {
        mOrderRepo.getComplaintList(orderNo).subscribe({
            mComplaintListLD.value = it
        }, {
            mComplaintListLD.value = null
        }).autoDispose(this)
    }

    fun uploadImage(type: String, imagePath: String, originPath: String) {
        // File.lastModified returns 0 when the file is missing or unreadable, so the name would
        // then carry the epoch time.
        val fileLastModified = File(originPath).lastModified()
        // The pattern uses the device's default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
        val dateString = dateFormat.format(Date(fileLastModified))
        // The random UUID keeps names unique even when two images share the same modification
        // second.
        val fileName = "${UUID.randomUUID()}_${dateString}.jpg"
            // The bytes are read from imagePath, while originPath only supplies the timestamp, so
            // the two paths can point to different files, for example a compressed copy and its
            // source.
            mOrderRepo.uploadImage(type, imagePath, fileName).subscribe({
                mUploadImageLD.value = it
            }, {
                mUploadImageLD.value = null
            }).autoDispose(this)
    }

    fun reletOrder(body: JsonObject) {
            // The result lands in mCreateOrderLD, the same LiveData that createOrder uses.
            mOrderRepo.reletOrder(body).subscribe({
                mCreateOrderLD.value = it
            }, {
                mCreateOrderLD.value = null
            }).autoDispose(this)
    }

    fun reletConfirmOrder(body: JsonObject) {
            // The result lands in mConfirmOrderLD, the same LiveData that confirmOrder uses.
            mOrderRepo.reletConfirmOrder(body).subscribe({
                mConfirmOrderLD.value = it
            }, {
                mConfirmOrderLD.value = null
            }).autoDispose(this)
    }

    fun accountDetailForOrder(accountId: String, relet: Int) {
            mOrderRepo.accountDetailForOrder(accountId, relet).subscribe({
                mAccountDetailForOrderLD.value = it
            }, {
                mAccountDetailForOrderLD.value = null
            }).autoDispose(this)
    }

    fun complaintConfirm(orderId: String) {
        mOrderRepo.complaintConfirm(orderId).subscribe({
            mComplaintConfirmLD.value = it
        }, {
            mComplaintConfirmLD.value = null
        }).autoDispose(this)
    }

    fun verifyBeforeRequestRefund(orderId: String, complete: () -> Unit) {
            mOrderRepo.verifyBeforeRequestRefund(orderId).subscribe({
                // The returned data is treated as a route and opened on the current top activity.
                // Nothing is opened when the data is null.
                it.data?.let { router ->
                    RouterManage.executeRouter(ActivityUtils.getTopActivity(), router)
                }
                // complete runs after both success and failure, so callers can always clear a
                // loading state.
                complete()
            }, {
                complete()
            }).autoDispose(this)
    }

    fun checkCreateOrder(accountId: String, number: String) {
        mOrderRepo.checkCreateOrder(accountId, number).subscribe({
            mCheckCreateOrderLD.value = it
        }, {
            // No balance left: hand over to direct payment
            if (it is ApiException && it.code == RxSchedulers.USER_NO_BALANCE_V2) {
                // Posting null still notifies observers, which is how the direct-payment path is
                // triggered.
                mDirectPayOrderLD.value = null
            } else {
                // Every other error, including any that is not an ApiException, publishes null as
                // an ordinary failure.
                mCheckCreateOrderLD.value = null
            }
        }).autoDispose(this)
    }

    fun preCreateOrder(body: JsonObject) {
            mOrderRepo.preCreateOrder(body).subscribe({
                mCheckCreateOrderLD.value = it
            }, {
                // Uses the same split as checkCreateOrder: the no-balance code goes to direct
                // payment, and every other error goes to mCheckCreateOrderLD as null.
                if (it is ApiException && it.code == RxSchedulers.USER_NO_BALANCE_V2) {
                    mDirectPayOrderLD.value = null
                } else {
                    mCheckCreateOrderLD.value = null
                }
            }).autoDispose(this)
    }

    fun queryLoginData(orderId: String) {
        mOrderRepo.queryLoginData(orderId).subscribe({
            passInfo.value = it.data
        }, {
            // Errors are only logged here, and no LiveData is updated.
            LogUtils.e(it.message)
        }).autoDispose(this)
    }
}
