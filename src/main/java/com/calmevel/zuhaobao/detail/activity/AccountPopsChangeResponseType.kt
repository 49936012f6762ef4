/*
 * Gson type token that captures the generic ResponseBean<AccountPopsChangeBean> type, which
 * erasure would otherwise lose at runtime.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.common.network.ResponseBean
import com.calmevel.zuhaobao.detail.bean.AccountPopsChangeBean
import com.google.gson.reflect.TypeToken

class AccountPopsChangeResponseType : TypeToken<ResponseBean<AccountPopsChangeBean>>()
