package com.calmevel.zuhaobao.home

import android.view.View

/** Data kept on a view under a resource id key (the view's keyed tag). */
internal fun View.getData(key: Int): Any? = getTag(key)

internal fun View.removeData(key: Int) = setTag(key, null)
