/*
 * Carries the app's system configuration as one parcelable bean: update info, agreement and splash
 * settings, safe-check display flags, socket domains, feature switches and nested beans.
 * SystemConfigUtils saves it as JSON and reloads it, and Parcelize lets it travel between Android
 * components.
 */
package com.calmevel.basemodule

import android.os.Parcelable

import androidx.annotation.Keep

import com.calmevel.basemodule.bean.LauncherGameInfo

import kotlinx.android.parcel.Parcelize

/**
 * Keep stops the shrinker from renaming these properties, so Gson's field names still match the
 * stored JSON. Parcelize generates the Parcel writing and reading from the constructor properties.
 */
@Keep
@Parcelize
class SysConfigBean(
    var update:AppUpdateBean? = null,
    var userPrivacyAgreement:String?,
    var splashUrl:String,
    var safeCheckEmulatorShow:String?,
    var safeCheckPlugShow:String?,
    var safeCheckSignErrorShow:String?,
    var safeCheckRootShow:String?,
    var safeCheckRootIntercept:String?,
    var  globalTime:GlobalTimeBean?,
    var  zhbWsDomain:String,
    var monkeyWsDomain:String,
    var  isSafeCheckRootIntercept:Int?, // 是否拦截root, 0-不拦截 1拦截
    var  shopShow:Int?,   //是否展示商城充值入口（1显示 0隐藏）
    var  facePageTips:String?,//人脸验证提示
    var  isShowDetailGuide:Int?,//是否开启访客游玩引导界面（1是 0否）
    var  isThirdLoginStatus:Int?,//是否开启第三方登录（1是 0否）
    var  dunSwitch:String?,//易盾行为风险感知开启状态(0:关闭，1:打开）
    var  kefuChannel:Int?,    //网易七鱼客服接通渠道（0:关闭，1:打开，2:hybrid）旧枚举（0:打开，1:海游云，2:关闭）
    var  launcherInfo:LauncherGameInfo?,
    var  collectAccountHeaderUrl:String?,
    var  userAccountHeaderUrl:String?,
    var  showPersonalizedRecommend:Int?,
    var  sortList:List<SortList>?,
    val qiYuServiceWebUrl: String?,
    var showMemberPop: CommonPropVo?,
    var rollingAnnouncement: List<String>? = null,
) : Parcelable{
}
