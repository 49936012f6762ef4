/*
 * Gson type token that lets a JSON array deserialize as List<PeaceHonourVo>.
 */
package com.calmevel.zuhaobao.detail.bean

import com.google.gson.reflect.TypeToken

class AccountDetailBeanPeaceHonourType : TypeToken<List<PeaceHonourVo>>()
