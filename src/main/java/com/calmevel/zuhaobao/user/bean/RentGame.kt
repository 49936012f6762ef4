/*
 * Holds a game's id, icon and name, any of which may be null.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
data class RentGame(val gameId: Int?, val icon: String?, val name: String?)
