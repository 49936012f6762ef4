package com.calmevel.zuhaobao.wallet.bean

//充值页面首次获取充值Bean
data class RechargeBean(
        //当前是否是首充
        var chargeFirst: Int?,
        //当前用户余额
        var diamondBalance: Int?,
        var diamondGoodsVos: List<DiamondGoodsVo>?,
        var payTypeList: List<String>?,
        var currentWxPayType: Int?,
        var pddRoute: String?,
        var rmbRatio: String?,
        var idCardAuth: Int?,
        var frcImg: String?
)
