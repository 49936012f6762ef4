/*
 * Holds theme settings as mutable nullable strings: an opening picture value and an optional
 * navigation bar configuration.
 */
package com.calmevel.zuhaobao.common.cbean

import androidx.annotation.Keep

@Keep
class AppThemeBean {
    var openPic: String? = ""
    /**
     * Starts null while the string fields start empty, so readers must handle both a missing bar
     * and blank values.
     */
    var navigationBar: TabItemBean? = null

    @Keep
    class TabItemBean {
        var t1Unselect: String? = ""
        var t1Select: String? = ""
        var t1Text: String? = ""
        var t2Unselect: String? = ""
        var t2Select: String? = ""
        var t2Text: String? = ""
        var t3Unselect: String? = ""
        var t3Select: String? = ""
        var t3Text: String? = ""
        var t4Unselect: String? = ""
        var t4Select: String? = ""
        var t4Text: String? = ""
        var t5Unselect: String? = ""
        var t5Select: String? = ""
        var t5Text: String? = ""
        var selectColor: String? = ""
        var unselectColor: String? = ""
        var backgroundColor: String? = ""
    }
}
