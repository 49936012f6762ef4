/*
 * Gson type token that lets a JSON array deserialize as List<WzSkinTypeCountVo>.
 */
package com.calmevel.zuhaobao.detail.bean

import com.google.gson.reflect.TypeToken

class AccountDetailBeanSkinTypeCountsType : TypeToken<List<WzSkinTypeCountVo>>()
