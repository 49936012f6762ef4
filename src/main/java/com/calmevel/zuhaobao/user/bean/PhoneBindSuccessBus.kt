package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
class PhoneBindSuccessBus
