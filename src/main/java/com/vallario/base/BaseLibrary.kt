package com.vallario.base

object BaseLibrary {

    /**
     * Stays null until a builder's init() runs; a later init replaces it.
     */
    private var config: BaseLibraryBuilder? = null

    internal fun init(builder: BaseLibraryBuilder) {
        config = builder
    }

    fun getConfig(): BaseLibraryBuilder? = config
}
