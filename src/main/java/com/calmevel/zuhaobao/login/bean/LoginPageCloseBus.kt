package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep

@Keep
class LoginPageCloseBus
