/*
 * Exposes account operations to the UI: SMS and voice verification codes, token, phone, WeChat and
 * QQ login, phone binding and unbinding, and account cancellation. Each method forwards its
 * arguments to AccountRepo, subscribes to the returned stream, and publishes the outcome into a
 * LiveData field that the screen observes. On error, most methods write null and show a toast, so
 * observers must treat null as failure. Every subscription is handed to autoDispose along with
 * this view model. Results are assigned through value, which LiveData accepts only on the main
 * thread, so the repo streams have to deliver there.
 */
package com.calmevel.zuhaobao.home

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.LoginBean
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.base.RxViewModel
import com.calmevel.zuhaobao.base.autoDispose
import com.calmevel.zuhaobao.home.bean.VoiceCodeConfigBean
import com.calmevel.zuhaobao.home.bean.VoiceCodeSendResult

class AccountViewModel : RxViewModel() {
    var mAccountRepo = AccountRepo()
    /**
     * Holds the whole ResponseBean rather than its data, since a code send returns no payload
     * worth unpacking.
     */
    var mLoginVCodeLD = MutableLiveData<ResponseBean<Void>>()
    var mVoiceCodeConfigLD = MutableLiveData<VoiceCodeConfigBean>()
    var mVoiceLoginVCodeLD = MutableLiveData<VoiceCodeSendResult>()
    var mIntegratedLoginLD = MutableLiveData<LoginBean>()
    var mPhoneLoginLD = MutableLiveData<LoginBean>()
    var mQQLoginLD = MutableLiveData<LoginBean>()
    var mWxLoginLD = MutableLiveData<LoginBean>()
    var mCheckChangeOldVCodeLD = MutableLiveData<ResponseBean<Void>>()
    /**
     * Shared by unBind, bindPhone and bindNewPhone, so an observer cannot tell which of them
     * produced a value.
     */
    var mBindPhoneLD = MutableLiveData<ResponseBean<LoginBean>>()
    /**
     * Shared by phoneWxLogin and phoneQQLogin, so both flows land in the same observer.
     */
    var mWxQQPhoneLoginLD = MutableLiveData<LoginBean>()
    var mLogoffLD = MutableLiveData<ResponseBean<LoginBean>>()
    fun sendLoginVCode(phone: String, type: Int) {
        val disposable = mAccountRepo.sendLoginVCode(phone, type)
            .subscribe({
                mLoginVCodeLD.value = it
            }, {
                // Null tells observers the request failed. The toast prefers the server's
                // ApiException message and falls back to the throwable's own message for other
                // errors.
                mLoginVCodeLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun sendVoiceVCode(phone: String, type: Int, captchaVerifyParam: String) {
        val disposable = mAccountRepo.sendVoiceVCode(phone, type, captchaVerifyParam)
            .subscribe({
                // Success carries no server payload; only the fact that the send succeeded is
                // published.
                mVoiceLoginVCodeLD.value = VoiceCodeSendResult.success()
            }, {
                val apiEx = it as? ApiException
                // Failure is reported through the LiveData instead of a toast, so the observer
                // decides what to show. Code and message are both null when the error is not an
                // ApiException.
                mVoiceLoginVCodeLD.value = VoiceCodeSendResult.failure(apiEx?.code, apiEx?.msg)
            })
        disposable.autoDispose(this)
    }

    fun getVoiceCodeConfig(type: Int) {
        val disposable = mAccountRepo.getVoiceCodeConfig(type)
            .subscribe({
                // On error nothing is posted, so observers keep whatever config they last
                // received.
                mVoiceCodeConfigLD.value = it
            }, {
                // errors are ignored here
            })
        disposable.autoDispose(this)
    }

    fun integratedLogin(phoneToken: String, type: Int) {
        val disposable = mAccountRepo.postIntegratedLogin(phoneToken, type)
            .subscribe({
                // Only the data part of the response reaches observers; the response envelope is
                // dropped.
                mIntegratedLoginLD.value = it.data
            }, {
                mIntegratedLoginLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun phoneLogin(phone: String, vCode: String) {
        val disposable = mAccountRepo.postPhoneLogin(phone, vCode)
            .subscribe({
                mPhoneLoginLD.value = it.data
            }, {
                mPhoneLoginLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun wxLogin(code: String, type: Int) {
        val disposable = mAccountRepo.wxLogin(code, type)
            .subscribe({
                mWxLoginLD.value = it.data
                // A type of 1 is treated as a binding request and gets a success toast, while
                // other types finish silently.
                if (type == 1) ToastUtils.showShort("绑定成功")
            }, {
                mWxLoginLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun qqLogin(openid: String, accessToken: String, type: Int) {
        val disposable = mAccountRepo.qqLogin(openid, accessToken, type)
            .subscribe({
                mQQLoginLD.value = it.data
            }, {
                mQQLoginLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun unBind(type: Int) {
        val disposable = mAccountRepo.unBind(type)
            .subscribe({
                // Unbinding reports through the bind LiveData, so the same observer sees both bind
                // and unbind results.
                mBindPhoneLD.value = it
            }, {
                mBindPhoneLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun checkChangeOldVCode(vCode: String) {
        val disposable = mAccountRepo.checkChangeOldVCode(vCode)
            .subscribe({
                mCheckChangeOldVCodeLD.value = it
            }, {
                mCheckChangeOldVCodeLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun bindPhone(phone: String, vCode: String) {
        val disposable = mAccountRepo.bindPhone(phone, vCode)
            .subscribe({
                mBindPhoneLD.value = it
            }, {
                mBindPhoneLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun bindNewPhone(phone: String, vCode: String) {
        val disposable = mAccountRepo.bindNewPhone(phone, vCode)
            .subscribe({
                mBindPhoneLD.value = it
            }, {
                mBindPhoneLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun phoneWxLogin(phone: String, vCode: String, wxCode: String) {
        val disposable = mAccountRepo.phoneWxLogin(phone, vCode, wxCode)
            .subscribe({
                // A phone plus WeChat code login publishes the logged-in account, or null with a
                // toast on failure.
                mWxQQPhoneLoginLD.value = it.data
            }, {
                mWxQQPhoneLoginLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun phoneQQLogin(phone: String, vCode: String, accessToken: String, openid: String) {
        val disposable = mAccountRepo.phoneQQLogin(phone, vCode, accessToken, openid)
            .subscribe({
                mWxQQPhoneLoginLD.value = it.data
            }, {
                mWxQQPhoneLoginLD.value = null
                ToastUtils.showShort((it as? ApiException)?.msg ?: it.message)
            })
        disposable.autoDispose(this)
    }

    fun logoff(vCode: String) {
        val disposable = mAccountRepo.logoff(vCode)
            .subscribe({
                mLogoffLD.value = it
            }, {
                // Unlike the other failures, a failed logoff shows no toast; the observer only
                // receives null.
                mLogoffLD.value = null
            })
        disposable.autoDispose(this)
    }
}
