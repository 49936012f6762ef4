/*
 * Wraps the view model's behavior-reporting API call so a coroutine can run it like a function;
 * apiService is read from the model on each invoke.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum

/**
 * @Package: com.calmevel.zuhaobao.detail.activity
 * @ClassName: UserBehaviorV2Call
 * [com.calmevel.zuhaobao.detail.activity.AccountDetailActivityViewModel.userBehaviorV2]
 **/
internal class UserBehaviorV2Call(
    private val model: AccountDetailActivityViewModel,
    private val bhvType:Array<out UserBehaviorEnum>
){

    suspend operator fun invoke(): ResponseBean<Any?> {
        // Each behavior type goes through UserBehaviorCodeFormatter, and the results are joined
        // with commas so that one string carries every type.
        return model.apiService.userBehaviorV2(bhvType.joinToString(",",transform = UserBehaviorCodeFormatter))
    }

}
