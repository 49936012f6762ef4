package com.calmevel.zuhaobao.home

/**
 * 账号卡片上显示的租用状态；tag 为标签文字，默认不显示标签。
 */
enum class AccountStatus(val tag: String) {
    默认(""),
    可租用("可租用")
}
