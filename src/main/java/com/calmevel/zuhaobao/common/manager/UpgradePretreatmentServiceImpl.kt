/*
 * Holds back ARouter navigation to the upgrade route and replays it once the main page has been
 * entered. onPretreatment stores the intercepted postcard in one subject, and
 * setHasEnteredMainPageSubject updates a second. initObservable, started from init, combines both
 * subjects. Once a postcard is present and the flag is true, it waits one second and then opens
 * USER_COMMON_UPDATE_ACTIVITY on the main thread with the stored extras. firstElement ends the
 * stream after that, so one subscription opens the upgrade screen at most once.
 */
package com.calmevel.zuhaobao.common.manager

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.basemodule.RoutePath
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Route(path = "/user/common/update")
class UpgradePretreatmentServiceImpl : PretreatmentService {
    companion object {
        /**
         * Lives in the companion, so it is shared across instances of this service.
         */
        private var disposable: Disposable? = null

        /**
         * Starts false; a BehaviorSubject replays its latest value, so a flag set before init is
         * still seen.
         */
        private val hasEnteredMainPageSubject = BehaviorSubject.createDefault(false)

        /**
         * Starts with a null postcard so combineLatest has a value from both sources before any
         * upgrade request.
         */
        private val upgradeSubject =
            BehaviorSubject.createDefault(UpgradeWrapper(null))

        data class UpgradeWrapper(
            val postcard: Postcard?,
        )

        fun setHasEnteredMainPageSubject(entry: Boolean) {
            // Only changes are pushed, so repeated calls with the same value emit nothing.
            if (hasEnteredMainPageSubject.value != entry) {
                hasEnteredMainPageSubject.onNext(entry)
            }
        }

        private fun setPendingPostcard(postcard: Postcard?) {
            upgradeSubject.onNext(UpgradeWrapper(postcard))
        }
    }

    private fun initObservable() {
        // Example: the flag turns true while the postcard is null, and the pair is filtered out; a
        // postcard arrives later, the pair passes, and navigation follows one second after.
        disposable = Observable.combineLatest(
            hasEnteredMainPageSubject.distinctUntilChanged(),
            upgradeSubject.distinctUntilChanged()
        ) { hasEnteredMainPageObservable, upgradeObservable ->
            hasEnteredMainPageObservable to upgradeObservable
        }.filter { rep ->
            rep.second.postcard != null && rep.first
        }.firstElement().delay(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ observable ->
                val upgradeObservable = observable.second
                // The filter already guarantees a postcard; the elvis only narrows the type.
                val postcard = upgradeObservable.postcard ?: return@subscribe
                // Only the extras of the held postcard are carried into the new navigation.
                ARouter.getInstance().build(RoutePath.USER_COMMON_UPDATE_ACTIVITY).with(postcard.extras).navigation()
            }, {
            })
    }

    override fun init(context: Context?) {
        initObservable()
    }

    override fun onPretreatment(context: Context?, postcard: Postcard?): Boolean {
        // Returning false stops this navigation. The postcard is kept, and initObservable later
        // opens the upgrade dialog with its extras.
        return if (postcard?.path == "/user/common/update") {
            setPendingPostcard(postcard)
            false
        } else {
            // Every other route continues unchanged.
            true
        }
    }

}
