/*
 * Holds a shared BehaviorSubject for user-info changes, so new subscribers get the latest
 * LoginBean right away.
 */
package com.calmevel.basemodule

object BaseAppBus {
    /*用户信息变化*/
    val userDaoSubject = io.reactivex.subjects.BehaviorSubject.create<LoginBean>()
}
