/*
 * Runs a two-step account cancellation flow inside one activity. The agreement fragment is shown
 * first. The shared confirm button then switches to the cancellation fragment and retitles the
 * page, and on later presses it forwards the click to that fragment's cancelClick. Fragments are
 * swapped by hiding the visible one and showing or adding the next, with currentFragment recording
 * which one is visible.
 */
package com.calmevel.zuhaobao.user.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.databinding.ActivityAccountCancelBinding
import com.calmevel.zuhaobao.user.fragment.ACAgreementFragment
import com.calmevel.zuhaobao.user.fragment.AccountCancelFragment

class AccountCancelActivity: BaseActivity() {

    private val binding: ActivityAccountCancelBinding by lazy { ActivityAccountCancelBinding.inflate(layoutInflater) }
    private val agreementF: ACAgreementFragment by lazy { ACAgreementFragment() }
    private val cancelF: AccountCancelFragment by lazy { AccountCancelFragment() }
    private var currentFragment: Fragment? = null


    override fun getLayoutId(): Int =R.layout.activity_account_cancel
    override fun initialize() {
        binding.flConfirm.setOnClickListener {
            // Reference comparison with the lazily created cancelF decides the step: while the
            // agreement fragment is current, a press advances instead of cancelling.
            if (currentFragment == cancelF){
                cancelF.cancelClick()
            }else{
                binding.navTitle.setTitle("注销账号")
                show(cancelF)
            }
        }
        show(agreementF)
    }

    private fun show(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        currentFragment?.let {
            ft.hide(it)
        }
        // Already-added fragments are only unhidden, so the same instance is never added to
        // fl_content twice.
        if (fragment.isAdded) {
            ft.show(fragment).commitAllowingStateLoss()
        } else {
            ft.add(R.id.fl_content, fragment).commitAllowingStateLoss()
        }
        currentFragment = fragment
    }

    override fun getViewBinding(): ViewBinding =binding
}
