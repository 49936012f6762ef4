/*
 * Keeps the single shared configuration, replaced each time a builder is initialised.
 */
package com.vallario.widget

object WidgetLibrary {

    internal var config: WidgetLibraryBuilder? = null

    internal fun init(builder: WidgetLibraryBuilder) {
        config = builder
    }
}
