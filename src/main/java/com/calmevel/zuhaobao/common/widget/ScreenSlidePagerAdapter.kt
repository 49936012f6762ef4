package com.calmevel.zuhaobao.common.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScreenSlidePagerAdapter(
    fragmentActivity: FragmentActivity,
    val list: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // A new instance of the listed page (its class and arguments) each time: the adapter creates
        // a page again after removing it, and a removed fragment must not be added again.
        return list[position].let { it.javaClass.getDeclaredConstructor().newInstance().apply { arguments = it.arguments } }
    }
}
