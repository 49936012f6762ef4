package com.calmevel.zuhaobao.common.widget.navigation

import androidx.annotation.Keep

/**
 * One bottom tab as the server's guide config describes it: id is the tab key
 * (NavigationUtils.getId), name its title, uUrl/cUrl the unselected/selected icon URLs.
 */
@Keep
class NavigationItemData {
    var id: String? = null
    var name: String = ""
    var uUrl: String = ""
    var cUrl: String = ""
    var uTextColor: Int = 0
    var cTextColor: Int = 0
    var backgroundColor: Int = 0
}
