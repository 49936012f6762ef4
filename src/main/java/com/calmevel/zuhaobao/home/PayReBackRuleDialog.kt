/*
 * Center popup that shows the rule text passed in by the caller, with a close button, and reports
 * the UserBehaviorEnum event through CommonRepo in onCreate. showDialog builds an XPopup that
 * closes on back press or a tap outside, with no drag and no status bar. viewBinding binds lazily
 * to popupImplView, so it is first read in onCreate, after the content view exists.
 */
package com.calmevel.zuhaobao.home

import android.content.Context
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.databinding.DialogPayRebackRuleBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class PayReBackRuleDialog(context: Context, var rule: String) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_pay_reback_rule

    private val mCommonRepo: CommonRepo by lazy { CommonRepo() }
    private val viewBinding : DialogPayRebackRuleBinding by lazy { DialogPayRebackRuleBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        initView()
        mCommonRepo.userBehaviorV2(UserBehaviorEnum.点击首单全返规则)
    }

    private fun initView(){
        viewBinding.apply {
            tvContent.text = rule
            imgClose.setOnClickListener {
                dismiss()
            }
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasStatusBar(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }


}
