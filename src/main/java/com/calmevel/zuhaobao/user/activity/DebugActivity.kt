/*
 * A debug screen with one entry that opens face verification. The companion's startActivity
 * launches it from any Context by an explicit Intent, and the base class receives both the lazily
 * inflated binding and the layout id.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.safety.check.activity.FaceVerifyOrigin
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.databinding.ActivityDebugBinding

class DebugActivity :BaseActivity(){

    companion object{
        fun startActivity(context :Context){
            context.startActivity(Intent(context,DebugActivity::class.java))
        }
    }
    private val binding by lazy {
        ActivityDebugBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_debug
    }

    override fun initialize() {
        binding.tiMultiApp.setOnClickListener {
            // Face verification is started with the origin value of FaceVerifyOrigin.解除外挂, passing
            // this activity as the caller.
            FaceVerifyActivity.jump(this, FaceVerifyOrigin.解除外挂.origin)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }
}
