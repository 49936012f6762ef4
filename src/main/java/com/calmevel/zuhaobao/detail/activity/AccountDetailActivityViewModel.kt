/*
 * Loads an account's detail into LiveData and runs a series of suspend pre-checks against it
 * before renting. Each check wraps a callback-based request or dialog in
 * suspendCancellableCoroutine and resumes with a Boolean. Each ForTrack wrapper turns false into a
 * PreCheckError with a fixed code from 1001 to 1005. Most checks, and preLoadLauncher, read
 * accountDetail.value, so getAccountDetail should have succeeded first. When that value is null,
 * each check falls to its null branch instead of failing outright. Collecting, recommendations and
 * behaviour reporting are separate requests whose results land in LiveData or are ignored.
 */
package com.calmevel.zuhaobao.detail.activity

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.bean.CheckGameBean
import com.calmevel.safety.check.dialog.GameLauncherDownloadDialog
import com.calmevel.safety.check.utils.AesUtils
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.safety.check.utils.SandBoxUtils
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.dialog.RentGameLimitTipsDialog
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.google.gson.reflect.TypeToken
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safeResume
import com.vallario.network.expand.getApiService
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class AccountDetailActivityViewModel : BaseViewModel() {

    /**
     * Default service, created with this view model passed to getDefaultApiService.
     */
    internal val apiService = getDefaultApiService(
        this, MainApiService::class.java
    )
    /**
     * Same interface, built against the host configured under the CAPTURE_API_URL key.
     */
    private val captureApiService = getApiService(
        this, "CAPTURE_API_URL", MainApiService::class.java
    )

    /**
     * Built through ApiRequest for the ZHW_HOST key without passing this view model, unlike the
     * two services above; internal so other code in the module can reach it.
     */
    internal val zhwApiService = ApiRequest.getApiService(
        "ZHW_HOST", MainApiService::class.java
    )

    /**账号详情*/
    val accountDetail = MutableLiveData<AccountDetailBean>()

    /**推荐同款账号*/
    val recommendSameAccounts = MutableLiveData<List<GameAccountBean>>()

    /**收藏结果*/
    val collectResult = MutableLiveData<Boolean>()

    /**下一个事件*/
    val nextEvent = MutableLiveData<Int>()

    /**
     * 预加载登录器
     * 只检测，不显示弹窗
     */
    internal fun preLoadLauncher() {
        // Without loaded detail or launcher info there is nothing to preload, so it returns
        // silently.
        val launcherInfo = accountDetail.value?.launcherInfoVo ?: return
        if (
            !SafetyCheckUtils.checkIsInstallCorrect(
                launcherInfo.packageName,
                launcherInfo.version,
                launcherInfo.appSign,
                launcherInfo.isLauncher()
            )
        ) {
            // Starts a download only if none is already running for this URL, so repeated calls
            // don't queue duplicates.
            if (!DownloadManager.isDownloading(launcherInfo.downloadUrl)) {
                DownloadManager.startTask(
                    launcherInfo.downloadUrl, null, false
                )
            }
        } else {
            // The launcher is already installed correctly, so any leftover downloaded file at its
            // output path is deleted.
            FileUtils.delete(DownloadManager.getDownloadOutputPath(launcherInfo.downloadUrl))
        }
    }

    /**
     * The codes used in this class are 1001 for a cancelled confirm dialog, 1002 for install or
     * signature, 1003 for the multi-box install, 1004 for a prop change and 1005 for the server
     * check.
     */
    data class PreCheckError(
        val code: Int,
        val message: String
    )

    suspend fun checkAccountDetail(accountId: String): Boolean {
        /**
         * Resumes true only through onSuccessEmptyData, and false on any failure.
         */
        return suspendCancellableCoroutine { ctn ->
            safeApiRequest(
                viewModel = this@AccountDetailActivityViewModel
            ) {
                this.showToast = true
                this.api = { apiService.checkAccountDetail(accountId) }
                this.onSuccessEmptyData { ctn.safeResume(true) }
                this.onFailed { _, _ -> ctn.safeResume(false) }
            }
        }
    }

    suspend fun checkAccountDetailForTrack(accountId: String): PreCheckError? {
        return if (checkAccountDetail(accountId)) {
            null
        } else {
            PreCheckError(
                1005, "实名情况等服务端判断未通过"
            )
        }
    }

    suspend fun checkConfirmDialog(context: Context): Boolean {
        return suspendCancellableCoroutine {
            // No confirmPop in the detail means no confirmation is needed, so the check passes
            // without a dialog; otherwise ConfirmDialogResume holds the continuation and decides
            // the result.
            val confirmPop = accountDetail.value?.confirmPop
            if (confirmPop == null) {
                it.safeResume(true)
            } else {
                RentGameLimitTipsDialog(context, confirmPop, ConfirmDialogResume(it)).showDialog()
            }
        }
    }

    suspend fun checkConfirmDialogForTrack(context: Context): PreCheckError? {
        return if (checkConfirmDialog(context)) null else PreCheckError(1001, "用户取消了二次确认弹窗")
    }

    suspend fun checkNetEaseMultiBoxGameInstall(context: Context): Boolean {
        return suspendCancellableCoroutine {
            var showUpgradeToast = true
            //是否是多开游戏 如果不是 是 false 多开游戏下 且已安装 才是 true
            if (accountDetail.value?.isMultiGame == false) {
                // Only an explicit false skips the check; a null detail or null isMultiGame
                // carries on to the launcher checks below.
                it.safeResume(true)
                return@suspendCancellableCoroutine
            }

            val launcherInfo = accountDetail.value?.launcherInfoVo
            val multiLauncherInfo = accountDetail.value?.launcherGameInfo

            // Both launcher records are needed by the install check and the download dialog, so
            // missing data fails with a toast.
            if (launcherInfo == null || multiLauncherInfo == null) {
                it.safeResume(false)
                ToastUtils.showShort("数据配置异常 请联系客服")
                return@suspendCancellableCoroutine
            }

            val checkResult =
                SandBoxUtils.isInstallApplication(multiLauncherInfo)
            if (checkResult) {
                it.safeResume(true)
            } else {
                if (!checkResult) {
                    showUpgradeToast =
                        accountDetail.value?.downPageOpen == 0
                    if (showUpgradeToast) {
                        ToastUtils.showShort("请安装最新版的 ${multiLauncherInfo.name}")
                        it.safeResume(false)
                        return@suspendCancellableCoroutine
                    }
                }
                // The dialog's callback later sets nextEvent to 1, but the check itself has
                // already resumed false, so the caller must observe nextEvent to continue.
                GameLauncherDownloadDialog(
                    context, launcherInfo, multiLauncherInfo, false
                ) {
                    nextEvent.value = 1
                }.showDialog()
                it.safeResume(false)
            }
        }
    }

    suspend fun checkNetEaseMultiBoxGameInstallForTrack(context: Context): PreCheckError? {
        return if (checkNetEaseMultiBoxGameInstall(context)) null else PreCheckError(1003, "网易游戏安装检查未通过")
    }

    suspend fun checkPropChange(context: Context): Boolean {
        return suspendCancellableCoroutine { ctn ->
            val checkUrl = accountDetail.value?.checkUrl ?: ""
            if (TextUtils.isEmpty(checkUrl)) {
                ctn.safeResume(true)
                return@suspendCancellableCoroutine
            }
            // PropChangeNetworkRequest receives the continuation and context, so it alone decides
            // when and how this check resumes.
            safeApiRequest(
                viewModel = this@AccountDetailActivityViewModel,
                block = PropChangeNetworkRequest(checkUrl, this@AccountDetailActivityViewModel, context, ctn)
            )
        }
    }

    suspend fun checkPropChangeForTrack(context: Context): PreCheckError? {
        return if (checkPropChange(context)) {
            null
        } else {
            PreCheckError(
                1004, "账号数据变更检查未通过"
            )
        }
    }

    suspend fun checkTencentGameInstallAndSign(context: Context): Boolean {
        return suspendCancellableCoroutine { ctn ->
            //云游戏无需验证
            if (accountDetail.value?.isCloudGame == true) {
                ctn.safeResume(true)
                return@suspendCancellableCoroutine
            }
            safeApiRequest(
                viewModel = this@AccountDetailActivityViewModel
            ) {
                this.api = TencentOrderParamsRequest(this@AccountDetailActivityViewModel)
                this.onSuccess { justAccount ->
                    try {
                        // An empty payload fails with code 10013 before any decryption is
                        // attempted.
                        if (TextUtils.isEmpty(justAccount.checkGame)) {
                            ToastUtils.showShort("环境检测异常，请稍后再试（10013）")
                            ctn.safeResume(false)
                            return@onSuccess
                        }

                        //列表数据
                        val checkGameData = justAccount.checkGame

                        // The payload is AES-decrypted, then parsed by Gson into a list of
                        // CheckGameBean.
                        val decrypt = AesUtils.decrypt(checkGameData ?: "")

                        val jsonType = object : TypeToken<List<CheckGameBean>>() {}.type
                        val checkGame =
                            GsonUtils.fromJson<List<CheckGameBean>>(decrypt, jsonType)

                        //验证不通过
                        if (checkGame.isNullOrEmpty()) {
                            ToastUtils.showShort("环境检测异常，请稍后再试（10012）")
                            ctn.safeResume(false)
                            return@onSuccess
                        }

                        //游戏未安装
                        if (!SafetyCheckUtils.checkMultipleIsInstallApp(checkGame)) {
                            // A publisher value of 1 lets a missing game pass; any other value
                            // shows the server's popMsg and fails.
                            if (justAccount.publisher == 1) {
                                ctn.safeResume(true)
                            } else {
                                ToastUtils.showShort(justAccount.popMsg.toString())
                                ctn.safeResume(false)
                            }
                            return@onSuccess
                        }

                        //流程通过
                        if (SafetyCheckUtils.checkMultipleSign(context, checkGame)) {
                            ctn.safeResume(true)
                            return@onSuccess
                        }

                        //签名校验未通过
                        if (justAccount.publisher == 1) {
                            ctn.safeResume(true)
                            return@onSuccess
                        } else {
                            val toastStr =
                                SystemConfigUtils.sysConfigBean?.safeCheckSignErrorShow
                                    ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
                            ToastUtils.showShort("$toastStr")
                            ctn.safeResume(false)
                            return@onSuccess
                        }

                    } catch (ex: Exception) {
                        // Any exception from decryption, parsing or the install and sign checks
                        // ends here with code 10011, so the coroutine is still resumed.
                        ToastUtils.showShort("环境检测异常，请稍后再试（10011）")
                        ctn.safeResume(false)
                    }
                }
                // Request failures are handled by TencentGameSignFailureCallback, which holds the
                // continuation.
                this.onFailed(TencentGameSignFailureCallback(ctn))
            }
        }
    }

    suspend fun checkTencentGameInstallAndSignForTrack(context: Context): PreCheckError? {
        return if (checkTencentGameInstallAndSign(context)) null else PreCheckError(1002, "游戏安装或签名校验未通过")
    }

    fun collectAccount(accountId: String?, isCollect: Boolean) {
        // The request's behaviour is given by CollectAccountRequest, built from the flag, this
        // view model and the account id.
        safeApiRequest(
            viewModel = this,
            block = CollectAccountRequest(isCollect, this, accountId)
        )
    }

    fun recommendSameAccounts(accountId: String) {
        safeApiRequest(
            viewModel = this@AccountDetailActivityViewModel
        ) {
            // Each call builds a new RecommendSameAccountsApiCall and invokes it; on success the
            // list replaces recommendSameAccounts.
            this.api = { RecommendSameAccountsApiCall(this@AccountDetailActivityViewModel, accountId)() }
            this.onSuccess { recommendSameAccounts.value = it }
        }
    }

    fun userBehaviorV2(vararg bhvType: UserBehaviorEnum) {
        safeApiRequest(
            viewModel = this@AccountDetailActivityViewModel
        ) {
            // Toasts are off here, unlike checkAccountDetail, and no success or failure handler is
            // set, so the result is ignored.
            this.showToast = false
            this.api = { UserBehaviorV2Call(this@AccountDetailActivityViewModel, bhvType)() }
        }
    }

    fun getAccountDetail(accountId: String?, isAllData: Boolean = false) {
        safeApiRequest(
            viewModel = this
        ) {
            this.api = { AccountDetailApiCall(this@AccountDetailActivityViewModel, accountId)() }
            // ServerPropsLoader is applied to the response before onSuccess runs.
            this.onBeforeHandler { ServerPropsLoader()(it) }
            this.onSuccess {
                accountDetail.value = it
                // With the default isAllData of false, the launcher is not preloaded.
                if (isAllData) {
                    preLoadLauncher()
                }
            }
            // Failure clears the detail, so later checks take their null branches. For example,
            // checkConfirmDialog resumes true and checkPropChange passes with an empty URL.
            this.onFailed { _, _ -> accountDetail.value = null }
        }
    }
}
