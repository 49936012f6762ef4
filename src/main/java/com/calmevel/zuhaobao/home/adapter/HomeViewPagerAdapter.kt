package com.calmevel.zuhaobao.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmevel.zuhaobao.home.HomeChildFragment
import com.calmevel.zuhaobao.home.bean.GameBean
import com.vallario.expand.safetyExecute

class HomeViewPagerAdapter(private val fragments: List<GameBean>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        val bean = fragments[position]
        return HomeChildFragment.newInstance(bean)
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * The id is gameId parsed as a Long, and a null gameId gives a negative id unique to its
     * position. itemID keeps that value unless the parse inside the block completes.
     */
    override fun getItemId(position: Int): Long {
        var itemID = -(position + 1L)
        safetyExecute {
            fragments[position].gameId?.let { itemID = it.toLong() }
        }
        return itemID
    }

    override fun containsItem(itemId: Long): Boolean = (0 until itemCount).any { getItemId(it) == itemId }
}
