package com.calmevel.zhwmodule

import com.blankj.utilcode.util.SPStaticUtils

/**
 * Values are saved under fixed keys; renaming a key leaves previously saved values unread.
 */
object MonkeyDataManager {

    fun setMonkeyToken(token: String) {
        SPStaticUtils.put("sp_monkey_token",token)
    }

    fun getMonkeyToken(): String = SPStaticUtils.getString("sp_monkey_token", "")

    fun setMonkeyUserId(userId: String) {
        SPStaticUtils.put("sp_monkey_user_id",userId)
    }

    fun getMonkeyUserId(): String = SPStaticUtils.getString("sp_monkey_user_id", "")

}
