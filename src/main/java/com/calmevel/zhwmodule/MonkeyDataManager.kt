package com.calmevel.zhwmodule

import com.blankj.utilcode.util.c0_2

/**
 * Values are saved under fixed keys; renaming a key leaves previously saved values unread.
 */
object MonkeyDataManager {

    fun setMonkeyToken(token: String) {
        c0_2.l("sp_monkey_token",token)
    }

    fun getMonkeyToken(): String = c0_2.h("sp_monkey_token", "")

    fun setMonkeyUserId(userId: String) {
        c0_2.l("sp_monkey_user_id",userId)
    }

    fun getMonkeyUserId(): String = c0_2.h("sp_monkey_user_id", "")

}
