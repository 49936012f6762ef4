/*
 * A callback contract for navigation events: setup complete, item change with possibly null data,
 * and a Boolean login check.
 */
package com.calmevel.zubajie.page.main.navigation

import androidx.annotation.Keep
import com.calmevel.zuhaobao.common.widget.navigation.NavigationItemData

@Keep
interface NavigationChangeListener {
    fun onNavigationInitializeComplete()
    fun onNavigationChange(data: NavigationItemData?)
    fun onNavigationNeedLogin(): Boolean
}
