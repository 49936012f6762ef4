/*
 * Shows a screen where the user submits a real name and ID card number for verification, or sees
 * both read-only once verified. initialize registers observers on the bind-info LiveData and the
 * face-identity LiveData before calling getBindInfo, so the first result reaches a registered
 * observer. bindUI handles keyboard padding, the confirm button's enabled state and the
 * 18-character ID cap. Submission goes through confirmAuth, from the button or a true
 * face-identity event, and ends in confirmSuccess or confirmFailure. Each Rx subscription is added
 * to mCompositeDisposable.
 */
package com.calmevel.zuhaobao.user.activity

import android.view.View
import android.widget.FrameLayout
import android.text.Editable
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.FaceIdentityConfirmDialog
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.MyToastUtil
import com.calmevel.zuhaobao.common.widget.utils.SoftKeyboardListener
import com.calmevel.zuhaobao.databinding.ActivityRealNameAuth2Binding
import com.calmevel.zuhaobao.user.bean.UserAuthBus
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/auth/name")
class RealNameAuthActivity : BaseActivity() {
    private val binding: ActivityRealNameAuth2Binding by lazy {
        ActivityRealNameAuth2Binding.inflate(
            layoutInflater
        )
    }

    private val mUserCenterModel: UserCenterViewModel by lazy {
        ViewModelProvider(this)[UserCenterViewModel::class.java]
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_auth2
    }

    override fun initialize() {
        ARouter.getInstance().inject(this)

        // authStatus 1 swaps both inputs for text views holding the stored name and ID and hides
        // the confirm button. Any other status restores the editable inputs. A null, failed or
        // data-less response leaves the views unchanged.
        mUserCenterModel.mBindInfoLD.observe(this) {
            if (it != null
                && it.isSuccess && it.data != null
            ) {
                if (it.data!!.authStatus == 1) {
                    binding.etRealName.visibility = View.GONE
                    binding.tvRealName.visibility = View.VISIBLE
                    binding.tvRealName.text = it.data!!.name
                    binding.etCardId.visibility = View.GONE
                    binding.tvCardId.visibility = View.VISIBLE
                    binding.tvCardId.text = it.data!!.idcard
                    binding.tvConfirm.visibility = View.GONE
                } else {
                    binding.etRealName.visibility = View.VISIBLE
                    binding.tvRealName.visibility = View.GONE
                    binding.etCardId.visibility = View.VISIBLE
                    binding.tvCardId.visibility = View.GONE
                    binding.tvConfirm.visibility = View.VISIBLE
                }
            }
        }


        // Listens on the dialog's shared LiveData. A true value submits the fields as currently
        // typed, and false is ignored.
        FaceIdentityConfirmDialog.faceIdentityLiveData.observe(this) {
            if (it) {
                confirmAuth()
            }
        }

        bindUI()
        mUserCenterModel.getBindInfo()
    }

    private fun bindUI() {


        //監聽鍵盤彈出隱藏的事件
        SoftKeyboardListener.observe(this, object : SoftKeyboardListener.OnKeyboardListener {
            override fun keyBoardHide(height: Int) {
                //鍵盤隱藏，還原底部邊距
                val layoutParams = binding.clContent.layoutParams as FrameLayout.LayoutParams
                layoutParams.bottomMargin = 0
                binding.clContent.layoutParams = layoutParams
            }

            override fun keyBoardShow(height: Int) {

                //鍵盤顯示，底部留出鍵盤高度並滾動到底部
                val layoutParams = binding.clContent.layoutParams as FrameLayout.LayoutParams
                // Uses the keyboard height as bottom margin so the content can scroll above the
                // keyboard. The scroll is posted 10 ms later so it runs after the new margin is
                // laid out.
                layoutParams.bottomMargin = height
                binding.clContent.layoutParams = layoutParams
                mHandler.postDelayed(
                    {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }, 10
                )
            }
        })



        // textChanges emits the current text on subscribe, so combineLatest yields a value at once
        // and the button state is set before any typing. For example, a filled name with an empty
        // card field gives false, so the button is disabled.
        var disposable = Observable.combineLatest(
            binding.etRealName.textChanges(),
            binding.etCardId.textChanges()
        ) { phone, pwd ->
            phone.isNotEmpty() && pwd.isNotEmpty()
        }
            .subscribe {
                if (it) {
                    binding.tvConfirm.setDisable(false)
                    binding.tvConfirm.setTextColor(ColorResolver.getColor(R.color.white))
                } else if (!it) {
                    binding.tvConfirm.setDisable(true)
                }
            }

        mCompositeDisposable.add(disposable)

        // 身份證號最多 18 位
        disposable = binding.etCardId.textChanges()
            .subscribe {
                // A 19-character entry is cut to its first 18 characters, and the cursor is moved
                // to the end. The setText call emits again with length 18, which passes this
                // check, so it does not loop.
                if (it.length > 18) {
                    binding.etCardId.setText(it.subSequence(0, 18) as Editable)
                    binding.etCardId.setSelection(binding.etCardId.text.length)
                }
            }

        mCompositeDisposable.add(disposable)


        binding.tvConfirm.setOnEnableClickEvent {
            confirmAuth()
        }



    }

    /**
     * Both fields are read at call time, and cardId is passed before realName. The loading dialog
     * shown here is dismissed by both result handlers.
     */
    private fun confirmAuth() {
        val realName = binding.etRealName.text.toString()
        val cardId = binding.etCardId.text.toString()

        mLoadingPopDialog.showDialog()


        val disposable = mUserCenterModel.mUserRepo.idCardAudit(
            cardId,
            realName
        )
            .subscribe({
                confirmSuccess(it)
            }, {
                confirmFailure(it)
            })

        mCompositeDisposable.add(disposable)
    }


    private fun confirmSuccess(response: ResponseBean<String>) {
        mLoadingPopDialog.dismiss()

        // Posts the event before finish so that other EventBus subscribers learn that verification
        // passed.
        EventBus.getDefault().post(UserAuthBus())
        MyToastUtil.showSuccessToast(this, "实名认证通过")
        finish()

    }

    private fun confirmFailure(throwable: Throwable) {
        val apiException = throwable as? ApiException
        mLoadingPopDialog.dismiss()

        // Non-ApiException errors get the default message. An ApiException whose msg is empty
        // shows no toast.
        var errorMsg = apiException?.msg ?: "实名认证失败"
        if (errorMsg.isNotEmpty()) {
            MyToastUtil.showFailureToast(this, errorMsg)
        }
    }
}
