/*
 * Shows a member-promotion icon taken from the system config and opens its route on tap; the close
 * button stores a flag and hides the view. setData keeps the latest non-null config and calls
 * updateStatus, which checks the stored close flag first, so a closed float stays hidden even when
 * new config arrives.
 */
package com.calmevel.zuhaobao.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calmevel.basemodule.MKUtils
import com.calmevel.basemodule.SysConfigBean
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.databinding.ViewHomeVipFloatWindowBinding

class VipFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val viewBinding: ViewHomeVipFloatWindowBinding by lazy {
        // Inflated without attaching to this layout, so init must add the root itself.
        ViewHomeVipFloatWindowBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var data: SysConfigBean? = null

    init {
        addView(viewBinding.root)
        viewBinding.imgIcon.setOnClickListener {
            // With no member pop in the config, an empty route is passed on.
            val route = data?.showMemberPop?.route ?: ""
            RouterManage.executeRouter(context, route)
        }
        viewBinding.closeBtn.setOnClickListener {
            // Hide the float for one day
            MKUtils.getMK.putBoolean("VipFloatClose",true,86400)
           visibility = View.GONE
        }
    }

    private fun updateStatus() {
        if (MKUtils.getMK.getBoolean("VipFloatClose", false)) {
            visibility = View.GONE
            return
        }
        // The view stays hidden until the config carries a member pop.
        if (data?.showMemberPop == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            viewBinding.imgIcon.load(data?.showMemberPop?.icon ?: "")
        }
    }

    fun setData(data: SysConfigBean?) {
        // A null config keeps the previous data and visibility as they were.
        if (data == null) return
        this.data = data
        updateStatus()
    }

}
