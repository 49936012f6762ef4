/*
 * A centred XPopup dialog asks the user to confirm a face check. On confirm, it starts one of two
 * verification flows chosen by actionType; either button dismisses it. showDialog lets the back
 * press close the dialog, but not outside taps or drag. The no-input flow reports success through
 * the companion faceIdentityLiveData, which observers read instead of the dialog instance.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogFaceIdentityConfirmBinding
import com.library.im.livedata.SingleLiveEvent
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class FaceIdentityConfirmDialog(
    var myContext: Context,
    var count: Long,
    var content: String,
    var name: String,
    var idCard: String,
    var actionType: String
) :
    CenterPopupView(myContext) {
    companion object {
        /**
         * Lives in the companion, so it is shared by every dialog instance. Here, only the "1"
         * flow's callback sets it, to true.
         */
        var faceIdentityLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    }
    /**
     * Binds to popupImplView, which holds the layout from getImplLayoutId, so first access belongs
     * in onCreate or later.
     */
    private val viewBinding: DialogFaceIdentityConfirmBinding by lazy {
        DialogFaceIdentityConfirmBinding.bind(
            popupImplView
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_face_identity_confirm

    override fun onCreate() {
        super.onCreate()

        // An empty content keeps the layout's default text.
        if (content.isNotEmpty()) {
            viewBinding.tvContent.text = content
        }

        viewBinding.tvOpen.setOnClickListener {
            // actionType "0" starts verification with manual input, and "1" passes name and
            // idCard. Any other value starts nothing but still dismisses.
            if(actionType==FaceActionType.需要手动输入人脸信息.actionType) {
                ZuHaoWangBridge.startFaceVerify(myContext)
            }else if(actionType == FaceActionType.直接拉起人脸.actionType){
                ZuHaoWangBridge.startFaveVerifyWithoutInput(myContext,name,idCard,{
                   faceIdentityLiveData.value=true
                })
            }
            // The dialog closes right after starting a flow, without waiting for its result.
            dismiss()
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 弹窗显示dialog
     */
    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this).show()
    }

    enum class FaceActionType(var actionType: String) {
        需要手动输入人脸信息("0"),
        直接拉起人脸("1")
    }


}
