/*
 * Shows a dialog whose QR code image URL is fetched from UserCenterRepo. initialize wires the
 * cancel and call buttons and starts the fetch. onStop disposes a fetch still running and flags
 * it, so onStart repeats it. Tapping call asks for storage permission, saves the shown QR image to
 * the gallery, dismisses the dialog and launches the com.tencent.mm package.
 */
package com.calmevel.zuhaobao.user.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.dialog.BaseDialog
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.FileUtils
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.user.repo.UserCenterRepo
import io.reactivex.disposables.Disposable

@SuppressLint("CheckResult")
class CustomerServiceDialog(val activity: Activity) : BaseDialog(activity) {

    private val repo: UserCenterRepo = UserCenterRepo()

    // Not yet disposed while the request is still under way.
    private var qrCodeRequest: Disposable? = null
    /**
     * Set only when onStop cancels an unfinished request; onStart clears it and reloads.
     */
    private var qrCodeInterrupted = false

    @SuppressLint("CheckResult")
    override fun initialize() {

        findViewById<AppCompatTextView>(R.id.tv_cancel).apply {
            setOnClickListener {
                dismiss()
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_call).apply {
            setOnClickListener {
                joinGroupClick()
            }
        }


        loadWXQRCode()

    }

    private fun loadWXQRCode() {
        // A successful response with non-null data loads the URL into img_qrcode; an error shows
        // its message as a toast.
        qrCodeRequest = repo.getWXQRCode().subscribe({
            if (it.isSuccess){
                it.data?.let { url->
                    GlideManager.loadImage(url,findViewById(R.id.img_qrcode))
                }
            }

        },{
            ToastUtils.showShort(it.message)
        })

    }

    override fun onStart() {
        super.onStart()
        if (qrCodeInterrupted) {
            qrCodeInterrupted = false
            loadWXQRCode()
        }
    }

    override fun onStop() {
        // takeUnless skips a request that already finished or was disposed, so only an interrupted
        // one is flagged for reload.
        qrCodeRequest?.takeUnless { it.isDisposed }?.let {
            it.dispose()
            qrCodeInterrupted = true
        }
        super.onStop()
    }

    override fun getLayoutId() = R.layout.dialog_customer_service
    //扫二维码加群
    private fun joinGroupClick() {
        RxPermissionUtils.requestPermission(activity, RxPermissionUtils.PermissionType.读写存储, {
            //写文件
            if (it) {
                // A denied permission does nothing.
                saveImageOpenWx(this)
            }

        })
    }

    private fun saveImageOpenWx(dialog: CustomerServiceDialog) {
        FileUtils.run {
            //保存
            saveBitmapToGallery(view2bitmap2(dialog.findViewById(com.calmevel.zuhaobao.R.id.img_qrcode), 0))
            ToastUtils.showShort("图片成功保存至相册")
        }
        //关闭弹窗
        dialog.dismiss()
        openWeiXinQRCode()
    }


    //跳转微信界面
    private fun openWeiXinQRCode() {
        try {
            // getLaunchIntentForPackage returns null when the package has no launch entry; any
            // exception while starting ends in dismiss.
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            intent?.apply {
                putExtra("LauncherUI.From.Scaner.Shortcut", true)
                setAction(Intent.ACTION_VIEW)
                // NEW_TASK with CLEAR_TOP starts the app in its own task, clearing activities
                // above the target.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            dismiss()
        }
    }

}
