/*
 * Selectable game entry, made Parcelable by @Parcelize so it can be passed in a Bundle.
 */
package com.calmevel.zuhaobao.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GameBean(
    var gameId: String?,
    var icon: String?,
    var name: String?,
    var isSelect: Boolean = false,
    var template: Int,
    var sortList: List<SortList>?
) : Parcelable {
    var localIcon: Int = 0
}
