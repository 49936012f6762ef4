/*
 * Contract for acting on a possibly null Uri within an Android Context.
 */
package com.calmevel.router.base

import android.content.Context
import android.net.Uri

interface BaseImRouter {
    fun executeRouter(context: Context, uri: Uri?)
}
