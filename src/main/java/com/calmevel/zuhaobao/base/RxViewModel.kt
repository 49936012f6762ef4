package com.calmevel.zuhaobao.base

import disposables.Disposable

/**
 * Registers this disposable with the view model for later disposal.
 */
fun Disposable.autoDispose(viewModel: RxViewModel) {
    viewModel.addDispose(this)
}
