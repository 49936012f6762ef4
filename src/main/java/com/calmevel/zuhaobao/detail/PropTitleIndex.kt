/*
 * Defines an interface whose implementers expose one nullable name.
 */
package com.calmevel.zuhaobao.detail

import androidx.annotation.Keep

@Keep
interface PropTitleIndex {
    /**
     * Nullable, so callers must handle a missing name.
     */
    val name: String?
}
