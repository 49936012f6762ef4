/*
 * Stateless function object that turns a UserBehaviorEnum into the string form of its code.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum

object UserBehaviorCodeFormatter : Function1<UserBehaviorEnum, CharSequence> {
    override fun invoke(it : UserBehaviorEnum) = it.code.toString()
}
