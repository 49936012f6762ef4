/*
 * Mutable holder for an image dialog's icon, route, name and type.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

@Keep
class HomeCommonImageDialogBean() {
    var icon: String? = ""
    var route: String? = ""
    var name: String? = ""
    var type: Long? = -1L

    /**
     * Leaves name at its empty-string default.
     */
    constructor(icon: String?, route: String?, type: Long?) : this() {
        this.icon = icon
        this.route = route
        this.type = type
    }
}
