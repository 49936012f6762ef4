/*
 * Gson type token for a list of AppSignBean that keeps the element type at runtime.
 */
package com.calmevel.zuhaobao.detail.activity

import com.calmevel.safety.check.bean.AppSignBean
import com.google.gson.reflect.TypeToken

class TencentAppSignListType : TypeToken<List<AppSignBean>>()
