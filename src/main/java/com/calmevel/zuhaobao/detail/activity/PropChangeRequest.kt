/*
 * Custom request for the prop-change check that fetches checkUrl through HttpUtils.requestGet and
 * parses the result with Gson into ResponseBean<AccountPopsChangeBean>.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.common.network.ResponseBean
import com.calmevel.common.utils.HttpUtils
import com.calmevel.zuhaobao.detail.bean.AccountPopsChangeBean
import com.google.gson.Gson
import okhttp3.OkHttpClient

internal class PropChangeRequest(
    private val checkUrl: String
) : suspend (OkHttpClient) ->ResponseBean<AccountPopsChangeBean> {
    override suspend operator fun invoke(client:OkHttpClient):ResponseBean<AccountPopsChangeBean> {
        return HttpUtils.requestGet(checkUrl).run {
            // The type token supplies the full generic type, so Gson builds the nested bean rather
            // than plain maps.
            Gson().fromJson(this, AccountPopsChangeResponseType().type)
        }
    }
}
