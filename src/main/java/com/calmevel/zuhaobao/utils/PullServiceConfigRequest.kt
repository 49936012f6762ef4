package com.calmevel.zuhaobao.utils

import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.common.cbean.AppThemeBean
import com.calmevel.zuhaobao.common.widget.navigation.NavigationItemData
import com.vallario.network.dsl.NetworkRequestDsl

/**
 * The request of ThemeManager.pullServiceConfig: fetches /api/sdk/guide and hands the theme and
 * its tabs (NavigationConfigMapper) to the callback. No toast on failure; the tabs stay as they are.
 */
internal class PullServiceConfigRequest(
    private val apiService: MainApiService,
    private val callback: (AppThemeBean, List<NavigationItemData>) -> Unit,
) : (NetworkRequestDsl<AppThemeBean>) -> Unit {
    override fun invoke(request: NetworkRequestDsl<AppThemeBean>) {
        request.showToast = false
        request.api { apiService.getAppThemeConfig() }
        request.onSuccess(NavigationConfigMapper(callback))
    }
}
