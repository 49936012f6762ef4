/*
 * A floating panel that copies the game account or password from LaunchGame.config to the
 * clipboard, or closes itself. The view is its own click listener: initView wires three buttons to
 * it, and onClick branches on the clicked view's id. Each copy runs inside safetyExecute and then
 * shows a short toast, while closing asks LaunchGame.windowManage to dismiss the window keyed by
 * TAG.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.vallario.expand.safetyExecute
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame

class CopyAccountPasswordFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),View.OnClickListener {

    companion object {
        const val TAG = "CopyAccountPasswordFloatWindow"
    }

    init {
        // Inflation has to come first, because the findViewById lookups in initView need the
        // inflated children, and the !! there would throw on a null result.
        inflate(context, R.layout.float_copy_account_password, this)
        initView()

    }


    private fun initView() {
        findViewById<View>(R.id.copyAccount)!!.setOnClickListener(this)
        findViewById<View>(R.id.copyPassword)!!.setOnClickListener(this)
        findViewById<View>(R.id.closeBtn)!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.copyAccount-> safetyExecute {
                ClipboardHelper().copyText(LaunchGame.config.gameAccount)
                ToastUtils.showShort("复制账号成功")
            }
            R.id.copyPassword-> safetyExecute {
                ClipboardHelper().copyText(LaunchGame.config.gamePassword)
                ToastUtils.showShort("复制密码成功")
            }
            R.id.closeBtn->{
                LaunchGame.windowManage.dismiss(TAG)
            }
        }
    }


}
