/*
 * Pairs an optional title with an optional game selector item, and either one may be null.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

@Keep
data class CardSelectorBean(
        val selector: GameSelectorItemBean?,
        val title: String?,
)
