/*
 * Turns a loaded AppThemeBean into bottom navigation tab entries and passes the bean, with that
 * list, to the callback given at construction. The class is itself a function of AppThemeBean, so
 * an instance can be handed to code expecting such a function. Tabs are built for keys 1, 2, 4 and
 * 5, in that order. All tabs share the bar's selected, unselected and background colors.
 */
package com.calmevel.zuhaobao.utils

import android.graphics.Color
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.AppThemeBean
import com.calmevel.zuhaobao.common.widget.navigation.NavigationItemData
import com.calmevel.zuhaobao.common.widget.navigation.NavigationUtils
import com.vallario.expand.toColor

//加载完配置信息
internal class NavigationConfigMapper(
    private val callback: (AppThemeBean, List<NavigationItemData>) -> Unit,
) : (AppThemeBean) -> Unit {
    override fun invoke(baseData: AppThemeBean) {
        val dataList = ArrayList<NavigationItemData>()
        // When navigationBar is null, no tab is added and the callback still runs with an empty
        // list.
        baseData.navigationBar?.let {
            dataList.add(NavigationItemData().apply {
                id = NavigationUtils.getId(R.string.string_navigation_tab1_key)
                // Missing text or image URLs become empty strings, and a missing color string
                // falls back to white. For example, a null selectColor gives Color.WHITE as the
                // selected text color.
                name = it.t1Text ?: ""
                uUrl = it.t1Unselect ?: ""
                cUrl = it.t1Select ?: ""
                uTextColor = it.unselectColor?.toColor() ?: Color.WHITE
                cTextColor = it.selectColor?.toColor() ?: Color.WHITE
                backgroundColor = it.backgroundColor?.toColor() ?: Color.WHITE
            })
            dataList.add(NavigationItemData().apply {
                id = NavigationUtils.getId(R.string.string_navigation_tab2_key)
                name = it.t2Text ?: ""
                uUrl = it.t2Unselect ?: ""
                cUrl = it.t2Select ?: ""
                uTextColor = it.unselectColor?.toColor() ?: Color.WHITE
                cTextColor = it.selectColor?.toColor() ?: Color.WHITE
                backgroundColor = it.backgroundColor?.toColor() ?: Color.WHITE
            })
            dataList.add(NavigationItemData().apply {
                // This third entry uses the tab4 key and the t4 fields, so list positions and tab
                // keys differ from index 2 on.
                id = NavigationUtils.getId(R.string.string_navigation_tab4_key)
                name = it.t4Text ?: ""
                uUrl = it.t4Unselect ?: ""
                cUrl = it.t4Select ?: ""
                uTextColor = it.unselectColor?.toColor() ?: Color.WHITE
                cTextColor = it.selectColor?.toColor() ?: Color.WHITE
                backgroundColor = it.backgroundColor?.toColor() ?: Color.WHITE
            })
            dataList.add(NavigationItemData().apply {
                id = NavigationUtils.getId(R.string.string_navigation_tab5_key)
                name = it.t5Text ?: ""
                uUrl = it.t5Unselect ?: ""
                cUrl = it.t5Select ?: ""
                uTextColor = it.unselectColor?.toColor() ?: Color.WHITE
                cTextColor = it.selectColor?.toColor() ?: Color.WHITE
                backgroundColor = it.backgroundColor?.toColor() ?: Color.WHITE
            })
        }
        callback.invoke(baseData, dataList)
    }
}
