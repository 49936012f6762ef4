package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
data class FootPointDateBean(val date: String, var isSelect: Boolean)
