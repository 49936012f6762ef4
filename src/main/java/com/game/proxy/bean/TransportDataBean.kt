/*
 * A serializable message that carries either raw bytes or an addressed request. The byte
 * constructor sets data, readSize and isRequest and clears token, action and type. The two request
 * constructors force isRequest to true, keep data at its empty default, and differ only in setting
 * toUserId.
 */
package com.game.proxy.bean

import java.io.Serializable

class TransportDataBean : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps data serialized earlier readable as long as the fields
         * stay compatible.
         */
        private const val serialVersionUID = 32235625256152L
    }

    constructor()

    constructor(isRequest: Boolean, data: ByteArray?, readSize: Int) {
        this.token = ""
        this.data = data
        this.isRequest = isRequest
        // readSize counts the valid bytes and may be smaller than data.size;
        // RequestManage.addRequest limits its buffer to it.
        this.readSize = readSize
        this.action = ""
        this.type = ""
    }

    constructor(token: String, userId: Long, type: String, action: String) {
        isRequest = true
        // 认证数据
        this.token = token
        // 用户ID(接受到的数据是哪个用户的)
        this.userId = userId
        // 接受数据(请求数据类型)
        this.type = type
        // 接受行为
        this.action = action
    }

    constructor(token: String, userId: Long, toUserId: Long, type: String, action: String) {
        isRequest = true
        // 认证数据
        this.token = token
        // 用户ID(接受到的数据是哪个用户的)
        this.userId = userId
        // 接受数据(请求数据类型)
        this.type = type
        // 接受行为
        this.action = action
        // 接收用户ID
        this.toUserId = toUserId

    }

    /**
     * 认证数据
     */
    var token: String = ""

    /**
     * 本机用户ID(接受到的数据是哪个用户的)
     */
    var userId: Long = 0

    /**
     * 接收用户ID(接受到的数据是哪个用户的)
     */
    var toUserId: Long = 0

    /**
     * 接受数据(请求数据类型)
     */
    var type: String = ""

    /**
     * 接受行为
     */
    var action: String = ""

    /**
     * 接受字节数据
     */
    var data: ByteArray? = ByteArray(0)

    /**
     * 请求数据
     */
    var isRequest: Boolean = false

    /**
     * 接受数据大小
     */
    var readSize: Int = 0

    override fun toString(): String {
        // Prints a dataSize of 0 when data is null. The token is left out of the text.
        return "userId:$userId  type:$type action:$action isRequest:$isRequest readSize:$readSize dataSize:${data?.size ?: 0}"
    }
}
