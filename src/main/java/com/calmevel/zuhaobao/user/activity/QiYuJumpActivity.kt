/*
 * Hands launches that carry the notification extra to QiYuUtil.start and closes itself; without
 * that extra the activity stays open on its layout.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.user.utils.QiYuUtil

class QiYuJumpActivity : BaseActivity() {

    override fun initialize() {
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            QiYuUtil.start(this)
            // Swapping in an empty Intent drops the extra, so later checks of intent here no
            // longer see it.
            intent = Intent()
            finish()
        }
    }

    override fun getViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_qiyu_jump, null)
        // The lambda serves as getRoot, returning the view inflated above.
        return ViewBinding { root }
    }

    override fun getLayoutId(): Int = R.layout.activity_qiyu_jump
}
