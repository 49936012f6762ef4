/*
 * Holds mutable per-launch settings, including order, game package, login-check parameters, face
 * verification type, window routes and game credentials.
 */
package com.calmevel.scan.code.config

import com.calmevel.scan.code.bean.ScanLaunchParamsBean
import com.calmevel.scan.code.bean.ScanLoginCheckParams

class ConfigBean {
  var orderId: String = ""
  var packageName: String = ""
  var openId: String = ""
  var model: Int = 0
  var regular: String = ""
  var userCourse: ScanLaunchParamsBean.UserCourseBean? = null
  /**
   * Null when unset, unlike most fields here, which default to empty strings or zero.
   */
  var checkVpn: Int? = null
  var checkParams: ScanLoginCheckParams? = null

  //人脸识别方式
  var faceVerifyType: Int = 0

  //开窗时调用的路由
  var openWindowRoute: String = ""

  //关闭窗口时调用的路由
  var closeWindowRoute: String = ""

  //代理路由
  var proxyRoute: String = ""

  /**
   * Nullable yet starts as an empty string, so readers must handle both null and empty.
   */
  var narutoServiceName: String? = ""

  var gameAccount: String? = ""
  var gamePassword: String? = ""
}
