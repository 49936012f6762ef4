/*
 * Ties Rx subscriptions to a ViewModel's life: autoDispose adds a Disposable to the model's
 * composite, and onCleared disposes all of them together.
 */
package com.calmevel.zuhaobao.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A ViewModel whose Rx subscriptions end when it is cleared.
 */
open class RxViewModel : ViewModel() {
    private val mCompositeDisposable = CompositeDisposable()

    fun addDispose(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Once disposed, the CompositeDisposable disposes right away anything added to it later.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}

fun Disposable.autoDispose(viewModel: RxViewModel) {
    viewModel.addDispose(this)
}
