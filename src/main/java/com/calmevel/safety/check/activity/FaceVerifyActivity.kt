/*
 * Collects a name and ID number, checks them, asks for camera permission and then starts
 * FaceVerifyUtils with those values plus bid and btype. The int extra origin selects a
 * FaceVerifyOrigin. That origin decides whether the inputs are editable and whether bind info is
 * prefilled from the view model. For 解除外挂 it also decides whether a remaining-attempts counter is
 * shown and can disable okBtn. The view model's pluginInfo feeds data and setUiData, and bindInfo
 * fills the inputs. The checkbox keeps its checked state in its tag as "1" or "0", and submission
 * requires "1".
 */
package com.calmevel.safety.check.activity

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.utils.FaceVerifyUtils
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.R
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.databinding.LibSafetyCheckActivityFaceVerifyBinding
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.getResColor

class FaceVerifyActivity : BaseActivity<FaceVerifyActivityViewModel, LibSafetyCheckActivityFaceVerifyBinding>() {

    /**
     * Holds the latest pluginInfo value; its id becomes the bid parameter, or 0 while it is null.
     */
    private var data: UserPluginBean? = null
    /**
     * Remaining attempts, taken from certTimes on refresh or from the count returned by a failed
     * verification.
     */
    var mCount = 0L
    /**
     * Stays 其他类型 when the origin extra matches no entry.
     */
    var currentOrigin: FaceVerifyOrigin = FaceVerifyOrigin.其他类型
    private val agreement1 =
        "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201912161128_47446.html"
    private val agreement2 =
        "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud202107281509_18386.html"


    /**
     * Writes the counter text into faceVerifyCount and colors only the number. For example, count
     * 0 gives 今日识别剩余0次机会，请明日重试.
     */
    private fun getCountDesc(count: Long) {
        val span = SpanUtils.with(viewBinding.faceVerifyCount).append("今日识别剩余")
        span.append("$count").setForegroundColor(getResColor(R.color.c_E23A3A))
        span.append("次机会")
        if (count <= 0) {
            span.append("，请明日重试")
        }
        span.create()
    }

    /**
     * 判断是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            //保留点击EditText的事件
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * 页面刷新
     */
    fun setUiData() {
        if (currentOrigin == FaceVerifyOrigin.解除外挂) {
            mCount = data?.certTimes ?: 0
            getCountDesc(mCount)
            viewBinding.okBtn.disable = mCount <= 0
        }
    }

    /**
     * 数据监听
     */
    override fun createdObserve() {
        // Each emission replaces data and redraws the counter.
        viewModel.pluginInfo.observe(this) {
            data = it
            setUiData()
        }
        // Emits only after getUserBindInfo, which initData calls only when the origin has
        // backfill.
        viewModel.bindInfo.observe(this) {
            viewBinding.nameInput.setText(it.name)
            viewBinding.cardIdInput.setText(it.idcard)
        }
    }

    /**
     * Reacts only to ACTION_DOWN and still passes every event to super, so the tap reaches its
     * target view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                // 隐藏键盘
                if (isShouldHideKeyboard(currentFocus, it)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        // If several entries share the same origin value, the loop keeps the last one.
        val origin = intent.getIntExtra("origin", -1)
        FaceVerifyOrigin.values().forEach {
            if (it.origin == origin) {
                currentOrigin = it
            }
        }
        // Clicks on these two views go to onViewClick.
        addViewClicks(R.id.okBtn, R.id.checkbox)
        // Two clickable spans open web views for agreement1 and agreement2. updateDrawState draws
        // them blue with no underline and a transparent background.
        val span = SpanUtils.with(viewBinding.agreementContent)
            .append("我同意将当前提交的信息用于身份核验，已阅读并同意")
            .append("《认证服务协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转阿里认证服务协议
                    RouterManage.openAppWebView(this@FaceVerifyActivity, agreement1, true)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.bgColor = ContextCompat.getColor(this@FaceVerifyActivity, R.color.transparent)
                    ds.color = ContextCompat.getColor(this@FaceVerifyActivity, R.color.c_1890FF)
                    ds.isUnderlineText = false
                }
            })
            .append("及").append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转阿里 隐私政策
                    RouterManage.openAppWebView(this@FaceVerifyActivity, agreement2, true)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.bgColor = ContextCompat.getColor(this@FaceVerifyActivity, R.color.transparent)
                    ds.color = ContextCompat.getColor(this@FaceVerifyActivity, R.color.c_1890FF)
                    ds.isUnderlineText = false
                }
            })
        span.create()
        // 需要回填
        if (currentOrigin.backfill) {
            viewModel.getUserBindInfo()
        }
        // When isEdit is false, both fields are locked, including any backfilled values.
        viewBinding.nameInput.isEnabled = currentOrigin.isEdit
        viewBinding.cardIdInput.isEnabled = currentOrigin.isEdit
    }

    override fun onResume() {
        super.onResume()
        // Fetches plugin info on every resume, so the counter is refreshed after returning from
        // another screen.
        if (currentOrigin == FaceVerifyOrigin.解除外挂) {
            viewModel.getUserPlugin()
        }
        setUiData()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.okBtn -> {
                // Spaces are removed before checking. For example, "张 三" becomes length 2 and
                // passes. The name must be 2 to 25 characters after stripping; the ID number is
                // only checked for being non-empty.
                var name = viewBinding.nameInput.text?.toString() ?: ""
                name = name.replace(" ", "")
                var idcard = viewBinding.cardIdInput.text?.toString() ?: ""
                idcard = idcard.replace(" ", "")
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入真实姓名")
                    return
                }
                if (name.length < 2 || name.length > 25) {
                    showToast("姓名输入有误，请修改")
                    return
                }
                if (TextUtils.isEmpty(idcard)) {
                    showToast("请输入身份证号码")
                    return
                }
                // A null tag yields null here, which fails the check just as "0" does.
                val result = viewBinding.checkbox.tag?.toString()
                if (result != "1") {
                    showToast("请先阅读并勾选内容")
                    return
                }
                // If the permission is denied, nothing else happens.
                RxPermissionUtils.requestPermission(this, RxPermissionUtils.PermissionType.相机,
                    { isGranted ->
                        if (isGranted) {
                            val faceVerifyUtils = FaceVerifyUtils(this)
                            // The bid is 0 whenever data has not been loaded.
                            faceVerifyUtils.addParams("bid", data?.id ?: 0L)
                                .addParams("btype", currentOrigin.btype).addParams("idcard", idcard)
                                .addParams("name", name)
                                .startFaceVerify { isSuccess, desc, count ->
                                    ThreadUtils.runOnUiThread {
                                        showToast(desc)
                                        if (isSuccess) {
                                            if (currentOrigin == FaceVerifyOrigin.解除外挂) {
                                                UnlockBannedPayActivity.jump(this)
                                            }
                                            finish()
                                        } else {
                                            // A count of -1 leaves the counter and the button
                                            // state unchanged.
                                            if (currentOrigin == FaceVerifyOrigin.解除外挂 && count != -1L) {
                                                mCount = count
                                                getCountDesc(mCount)
                                                viewBinding.okBtn.disable = mCount <= 0
                                            }
                                        }
                                    }
                                }
                        }
                    })
            }
            R.id.checkbox -> {
                // A null tag counts as unchecked, so the first tap checks the box.
                val result = viewBinding.checkbox.tag?.toString() ?: "0"
                if (result == "0") {
                    viewBinding.checkbox.setImageResource(R.drawable.ic_select)
                    viewBinding.checkbox.tag = "1"
                } else {
                    viewBinding.checkbox.setImageResource(R.drawable.ic_select_un)
                    viewBinding.checkbox.tag = "0"
                }

            }
        }
    }

    companion object {
        /**
         * Pass a value matching some FaceVerifyOrigin.origin; any other value falls back to 其他类型.
         */
        fun jump(context: Context, origin: Int) {
            val intent = Intent(context, FaceVerifyActivity::class.java)
            intent.putExtra("origin", origin)
            context.startActivity(intent)
        }
    }


}
