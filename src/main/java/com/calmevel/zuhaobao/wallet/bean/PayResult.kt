package com.calmevel.zuhaobao.wallet.bean

/**
 * The answer of an Alipay payV2 call, read from its map: resultStatus "9000" is paid, memo says why not.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
