package com.library.im.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.library.im.bean.ImBusinessBean

/**
 * The messages of [source] whose operation equals [operation], as one-time events. It is fed while
 * it has observers: the forwarding stops once its last observer is removed and starts again when it
 * is observed anew.
 */
class ImOperationEvent(private val source: LiveData<ImBusinessBean>, operation: Int) :
    SingleLiveEvent<ImBusinessBean>() {

    private val forward = Observer<ImBusinessBean> {
        if (it.operation == operation) {
            value = it
        }
    }

    override fun onActive() = source.observeForever(forward)

    override fun removeObserver(observer: Observer<in ImBusinessBean>) {
        super.removeObserver(observer)
        if (!hasObservers()) source.removeObserver(forward)
    }
}
