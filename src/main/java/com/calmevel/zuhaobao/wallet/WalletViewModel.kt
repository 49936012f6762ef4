/*
 * Gives the UI wallet operations such as diamond goods, first-recharge coupons, recharge records,
 * charge details, refund applications and payments, by subscribing to WalletRepo streams and
 * posting results into MutableLiveData fields. Most methods write the response to their field on
 * success and null on error, so observers must read null as a failed request. Every subscription
 * is tied to this view model with autoDispose(this). walletPay is different: it routes a success
 * to one of two payment fields by type and sends errors as a Throwable to mPayFailedLD.
 */
package com.calmevel.zuhaobao.wallet

import androidx.lifecycle.MutableLiveData
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.calmevel.zuhaobao.wallet.bean.RechargeBean
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordDetailBean
import com.google.gson.JsonObject
import com.vallario.network.request.ApiRequest
import com.zhb.android.utils.toDoubleMoney

class WalletViewModel : RxViewModel() {

    private val apiService: MainApiService = ApiRequest.getDefaultApiService(MainApiService::class.java)

    /**
     * WalletRepo is created on first access, so it is built only when a request method first runs.
     */
    private val mWalletRepo by lazy {
        WalletRepo()
    }

    var mDiamondGoodsLD = MutableLiveData<ResponseBean<RechargeBean>>()

    /**
     * Holds the payment response paired with the amount derived from the requested number;
     * walletPay writes it only when type equals PaymentInfo.PAY_TYPE_ALI.
     */
    var mAliPayLD = MutableLiveData<Pair<ResponseBean<PayBean>, Double>>()
    /**
     * Receives walletPay results for every type other than PaymentInfo.PAY_TYPE_ALI, so any
     * unrecognised type also lands here.
     */
    var mWxPayLD = MutableLiveData<Pair<ResponseBean<PayBean>, Double>>()
    /**
     * Only walletPay writes here; the other requests report failure by setting their own field to
     * null.
     */
    var mPayFailedLD = MutableLiveData<Throwable>()

    var mRechargeListLD = MutableLiveData<ResponseBean<List<CouponBean>>>()

    var mWalletRecentListLD = MutableLiveData<ResponseBean<List<RechargeRecordBean>>>()

    var mApplyHistoryLD = MutableLiveData<ResponseBean<List<RechargeRecordBean>>>()

    var mChargeDetailLD = MutableLiveData<ResponseBean<RechargeRecordDetailBean>>()

    var mRefundApplyLD = MutableLiveData<ResponseBean<Void>>()

    fun applyHistory(date: String, pageNum: Int, pageSize: Int) {
        mWalletRepo.applyHistory(date, pageNum, pageSize).subscribe({
            mApplyHistoryLD.value = it
        }, {
            mApplyHistoryLD.value = null
        }).autoDispose(this)
    }

    fun chargeDetail(chargeRecordId: String) {
        mWalletRepo.chargeDetail(chargeRecordId).subscribe({
            mChargeDetailLD.value = it
        }, {
            mChargeDetailLD.value = null
        }).autoDispose(this)
    }

    fun chargeRecord(diamondNum: Int) {
        mWalletRepo.chargeRecord(diamondNum).subscribe({

        }).autoDispose(this)
    }

    fun getDiamondGoods(platform: Int) {
        mWalletRepo.getDiamondGoods(platform).subscribe({
            mDiamondGoodsLD.value = it
        }, {
            mDiamondGoodsLD.value = null
        }).autoDispose(this)
    }

    fun getFirstRechargeList() {
        mWalletRepo.getFirstRechargeList().subscribe({
            mRechargeListLD.value = it
        }, {
            mRechargeListLD.value = null
        }).autoDispose(this)
    }

    fun refundApply(body: JsonObject) {
        mWalletRepo.refundApply(body).subscribe({
            mRefundApplyLD.value = it
        }, {
            mRefundApplyLD.value = null
        }).autoDispose(this)
    }

    // 充值
    fun walletPay(type: Int, number: Int) {
        mWalletRepo.walletPay(type, number).subscribe({
            if (type == PaymentInfo.PAY_TYPE_ALI) {
                mAliPayLD.value = it to toDoubleMoney(number, 0.01)
            } else {
                mWxPayLD.value = it to toDoubleMoney(number, 0.01)
            }
        }, {
            mPayFailedLD.value = it
        }).autoDispose(this)
    }

    fun walletRecentList(pageNum: Int, pageSize: Int) {
        mWalletRepo.walletRecentList(pageNum, pageSize).subscribe({
            mWalletRecentListLD.value = it
        }, {
            mWalletRecentListLD.value = null
        }).autoDispose(this)
    }
}
