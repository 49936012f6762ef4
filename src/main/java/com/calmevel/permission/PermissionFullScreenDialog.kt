/*
 * Shows a full-screen popup, without a shadow, that explains why the permissions of a
 * RxPermissionUtils.PermissionType are being requested. onCreate fills the title and description
 * of one or two explanation rows according to the type, and showDialog builds the popup through
 * XPopup and displays it. RxPermissionUtils.requestPermission creates one instance per request,
 * shows it shortly after the system request starts and dismisses it when a result arrives.
 */
package com.calmevel.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.calmevel.permission.databinding.LibPermissionDialogPermissionFullScreenBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class PermissionFullScreenDialog(
    context: Context, var type: RxPermissionUtils.PermissionType
) : FullScreenPopupView(context) {

    companion object {
        var TAG = "PermissionFullScreenDialog"
    }

    /**
     * The binding is created lazily, on first use in onCreate, against the implementation view
     * inflated from getImplLayoutId rather than at construction.
     */
    val viewBinding by lazy {
        LibPermissionDialogPermissionFullScreenBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lib_permission_dialog_permission_full_screen
    }

    /**
     * Only the three branches with two explanations switch the second row to visible; every other
     * branch leaves it as the layout defines it.
     */
    override fun onCreate() {
        super.onCreate()
        when (type) {
            RxPermissionUtils.PermissionType.手机状态 -> {
                viewBinding.tvTitle1.text = "手机/电话权限申请说明"
                viewBinding.tvDesc1.text = "校验IMEI码，为保证您安全使用APP，防止信息被盗用。"
            }

            RxPermissionUtils.PermissionType.读写存储 -> {
                viewBinding.tvTitle1.text = "存储权限申请说明"
                viewBinding.tvDesc1.text =
                    "您下载/上传文件、图片，或者从相册上传头像时，需要您授权存储权限。"
            }

            RxPermissionUtils.PermissionType.相机和存储 -> {
                // Camera is removed so that only the storage part decides whether row one is
                // needed. The list comes from permissionsToRequest, so an undeclared write
                // permission is dropped as well. Example: with write undeclared and read already
                // granted, row one is hidden and only the camera explanation shows.
                val permissionList: Array<String> =
                    (RxPermissionUtils.permissionsToRequest(type) - Manifest.permission.CAMERA).toTypedArray()
                if (PermissionUtils.isGranted(*permissionList)) {
                    viewBinding.rlItem1.visibility = View.GONE
                } else {
                    viewBinding.rlItem1.visibility = View.VISIBLE
                    viewBinding.tvTitle1.text = "存储权限申请说明"
                    viewBinding.tvDesc1.text =
                        "您下载/上传文件、图片，或者从相册上传头像时，需要您授权存储权限。"
                }
                viewBinding.rlItem2.visibility = View.VISIBLE
                viewBinding.tvTitle2.text = "相机权限申请说明"
                viewBinding.tvDesc2.text = "为了使用拍摄功能上传头像，需要申请相机权限。"
            }

            RxPermissionUtils.PermissionType.语音 -> {
                viewBinding.tvTitle1.text = "麦克风权限申请说明"
                viewBinding.tvDesc1.text = "获取麦克风权限，支持客服聊天时发送语音消息。"
            }

            RxPermissionUtils.PermissionType.日历 -> {
                viewBinding.tvTitle1.text = "访问日历权限申请说明"
                viewBinding.tvDesc1.text = "为了开启App内活动提醒，需要申请日历访问权限。"
            }

            RxPermissionUtils.PermissionType.海马云 -> {
                viewBinding.tvTitle1.text = "获取设备信息权限申请说明"
                viewBinding.tvDesc1.text =
                    "为保证您安全的使用App，防止信息被盗用，需要申请获取设备信息权限。"

                viewBinding.rlItem2.visibility = View.VISIBLE
                viewBinding.tvTitle2.text = "存储权限申请说明"
                viewBinding.tvDesc2.text =
                    "您下载/上传文件、图片，或者从相册上传头像时，需要您授权存储权限。"
            }

            RxPermissionUtils.PermissionType.录制视频 -> {
                viewBinding.tvTitle1.text = "麦克风权限申请说明"
                viewBinding.tvDesc1.text = "获取麦克风权限，支持视频录制声音。"

                viewBinding.rlItem2.visibility = View.VISIBLE
                viewBinding.tvTitle2.text = "相机权限申请说明"
                viewBinding.tvDesc2.text = "为了使用拍摄功能上传头像/图片/视频，需要申请相机权限。"
            }

            RxPermissionUtils.PermissionType.相机 -> {
                viewBinding.tvTitle1.text = "相机权限申请说明"
                viewBinding.tvDesc1.text = "为了使用拍摄功能上传头像/图片/视频，需要申请相机权限。"
            }
        }
    }

    fun showDialog() {
        // Keeps the view after dismissal and opens it with no shadow and no animation.
        XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false) // 去掉半透明背景
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(this)
            .show()
    }
}
