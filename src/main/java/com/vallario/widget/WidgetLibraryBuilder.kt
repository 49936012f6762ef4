/*
 * Collects settings, then init makes this builder the library's shared configuration.
 */
package com.vallario.widget

import com.vallario.widget.imp.BaseLoadImageModel

class WidgetLibraryBuilder {

    internal var loadImageModel: BaseLoadImageModel? = null


    fun init() {
        WidgetLibrary.init(this)
    }
}
