/*
 * Error callback that sets the page status to 3 with the message and ignores the status code.
 */
package com.calmevel.zuhaobao.detail.activity

class PageStatusErrorCallback(
    private val viewModel : AccountDetailActivityViewModel
) : Function2<String?, Int?, Unit> {
    override fun invoke(msg : String? , status : Int?) {
        viewModel.changePageStatus(3, msg)
    }
}
