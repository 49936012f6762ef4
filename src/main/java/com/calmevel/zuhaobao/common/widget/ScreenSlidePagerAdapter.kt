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
        // Returns the instance held in the list, for positions 0 until list.size.
        return list[position]
    }
}
