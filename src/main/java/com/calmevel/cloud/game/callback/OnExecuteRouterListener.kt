/*
 * Callback interface that receives a router string to execute.
 */
package com.calmevel.cloud.game.callback

interface OnExecuteRouterListener {
    fun onExecuteRouter(router: String)

}
