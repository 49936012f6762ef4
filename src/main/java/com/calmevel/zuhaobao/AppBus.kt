/*
 * App-wide RxJava subjects shared as event channels. Publish subjects reach only current
 * subscribers, while behavior subjects also hand the latest value, such as the unread count, to
 * late subscribers.
 */
package com.calmevel.zuhaobao

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

object AppBus {

    /**
     * 刷新账户明细
     */
    val refreshAccountDetailSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * 七鱼未读数量
     */
    val unReadQiYuNumberSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    val refreshHomeChildFragment: PublishSubject<String> = PublishSubject.create()

    /**
     * 确认部分解约
     */
    val actionConfirmBlockRefund: PublishSubject<Boolean> = PublishSubject.create()

    val registerSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

}
