package com.calmevel.cloud.game.callback

/** SDK切换成功或者失败都会回调该方法
 * @param isSucceed true 是切换成功 false 是切换失败
 * @param id 返回传入的字符串分辨率
 * @param msg 返回成功或失败的详情
 */
fun interface OnSwitchResolutionListener {
    /**
     * id and msg may be null, so rely on isSucceed alone to tell the outcome.
     */
    fun onSwitchResult(isSucceed: Boolean, id: String?, msg: String?)
}
