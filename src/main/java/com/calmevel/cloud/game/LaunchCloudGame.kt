/*
 * Starts a cloud game session from a config bean by running suspend steps in order on
 * CloudGameSDK.scope: point the SDK at the SaaS auth host, initialise it, pass the permission
 * step, then open CloudGameActivity according to the launch type. Each SDK callback is wrapped in
 * suspendCoroutine with a listener that resumes once, so a failing step throws and the later steps
 * are skipped.
 */
package com.calmevel.cloud.game

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.calmevel.cloud.game.base.CloudGameException
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.utils.LogcatUtils
import com.haima.hmcp.HmcpManager
import com.haima.hmcp.beans.CheckCloudServiceResult
import com.haima.hmcp.beans.UserInfo
import com.vallario.expand.safeResume
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LaunchCloudGame(val context: Context, val configBean: CloudGameConfigBean) {

    fun startGame() {
        CloudGameSDK.scope.launch {
            try {
                setSaasAuthUrl()
                initCloudGame()
                checkPermissions()
                // Launch types not listed here end the flow without opening anything.
                when (configBean.launchType) {
                    LaunchTypeEnum.普通托管, LaunchTypeEnum.云游戏托管, LaunchTypeEnum.更新授权 -> {
                        CloudGameActivity.jump(context, configBean)
                    }
                    LaunchTypeEnum.租号 -> {
                        // For rentals the SDK is asked for a machine the user is already playing
                        // on; when one is found its cid replaces configBean.cid before the jump,
                        // otherwise the configured cid stays.
                        checkPlayingGame()?.let {
                            configBean.cid = it.cid
                        }
                        CloudGameActivity.jump(context, configBean)
                    }
                    LaunchTypeEnum.获取控制权 -> {
                        CloudGameActivity.jump(context, configBean)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // CloudGameException messages are shown to the user as a toast, while any other
                // exception is only logged.
                when (e) {
                    is CloudGameException -> Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    else -> {
                        LogcatUtils.loge(e.message)
                    }
                }
            }
        }
    }

    private fun setSaasAuthUrl() {
        val bundle = Bundle()
        // Runs and tests point the SaaS host at this machine with the setting SAAS_AUTH_URL_PROPERTY.
        bundle.putString(
            HmcpManager.BUNDLE_HMCP_SAAS_AUTH_URL,
            System.getProperty(SAAS_AUTH_URL_PROPERTY, "https://saas-rel.haimawan.com/s/rest/api")
        )
        HmcpManager.getInstance().setServiceUrl(bundle)
    }

    /**
     * 初始化sdk
     */
    suspend fun initCloudGame() = suspendCoroutine<Any?> {
        val bundle = Bundle()
        var isResume = false
        bundle.putString(HmcpManager.ACCESS_KEY_ID, configBean.accessKeyId)
        bundle.putString(HmcpManager.CHANNEL_ID, configBean.channelId)
        HmcpManager.getInstance().init(bundle, context, InitCallbackListener(isResume, it), true, false)
    }


    // 检测云游戏是否存档
    private suspend fun checkArchive() = suspendCoroutine<Any?> {
        // Resumes with 0 when the package has an archive for this user, otherwise throws through
        // ArchiveCheckListener.
        val userInfo = UserInfo()
        userInfo.userId = configBean.userId
        userInfo.userToken = configBean.userToken
        var isResume = false
        HmcpManager.getInstance().gameArchived(configBean.packageName, userInfo, ArchiveCheckListener(isResume, it))
    }

    /**
     * Resumes at once with 0, so this step never suspends or fails.
     */
    private suspend fun checkPermissions() = suspendCancellableCoroutine<Any?> {
        it.safeResume(0)
    }

    // 检测玩家正在玩的机器
    private suspend fun checkPlayingGame() = suspendCoroutine { it: Continuation<CheckCloudServiceResult.ChannelInfo?> ->
        var isResume = false
        // Resolves with the first channel the user is playing on, or with null on failure or when
        // there is none, so this step never throws.
        val userInfo = UserInfo()
        userInfo.userId = configBean.userId
        userInfo.userToken = configBean.userToken
        HmcpManager.getInstance().checkPlayingGame(userInfo, PlayingGameListener(isResume, it))
    }

    companion object {
        const val SAAS_AUTH_URL_PROPERTY = "cloudgame.saasAuthUrl"
    }
}
