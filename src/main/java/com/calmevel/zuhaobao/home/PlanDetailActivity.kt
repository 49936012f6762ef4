package com.calmevel.zuhaobao.home

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity

/**
 * Shows one saved filter plan (INTENT_EXTRA_KEY holds a PlanDetailBean): its name and a readable
 * summary of its conditions for the current game.
 */
class PlanDetailActivity : BaseActivity() {

    companion object {
        const val INTENT_EXTRA_KEY = "plan_detail"
    }

    private val mHomeViewModel: HomeViewModel by viewModels<HomeViewModel>()

    private val rootView: View by lazy {
        layoutInflater.inflate(R.layout.activity_plan_detail, null, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_plan_detail

    override fun getViewBinding(): ViewBinding = ViewBinding { rootView }

    override fun initialize() {
        // Without a plan there is nothing to show.
        val plan = intent.getSerializableExtra(INTENT_EXTRA_KEY) as? PlanDetailBean ?: run {
            finish()
            return
        }
        rootView.findViewById<View>(R.id.tv_plan_back).setOnClickListener { finish() }
        rootView.findViewById<TextView>(R.id.tv_plan_name).text = plan.name
        // The summary needs the game's selector, so it is filled in once that arrives.
        mHomeViewModel.mGameSelectorLD.observe(this) {
            rootView.findViewById<TextView>(R.id.tv_plan_detail).text =
                mHomeViewModel.getPlanDetailSelectorByJson(plan.selector)
        }
        mHomeViewModel.gameSelector(SPStaticUtils.getString("sp_init_game_id", ""))
    }
}
