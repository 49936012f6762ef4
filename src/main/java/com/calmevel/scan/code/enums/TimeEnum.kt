package com.calmevel.scan.code.enums

/**
 * These have no fields, so each timer is identified only by its constant.
 */
enum class TimeEnum {
  //人脸识别的剩余时间
  FACE_TIME,

  // 当前等待扫码的时间
  OWNER_AWAIT_TIME,

  // 扫码时间
  OWNER_SCAN_TIME
}
