/*
 * Declares a contract for ARouter provider services that act on a route string with a given
 * Context.
 */
package com.calmevel.basemodule

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ZhwProviderInterface : IProvider{
    fun executeRoute(context: Context, route:String)
}
