/*
 * Maps each supported game to a string ID, its Android package name and a type from 1 to 7. @Keep
 * keeps the constant names through shrinking.
 */
package com.calmevel.scan.code.enums

import androidx.annotation.Keep

@Keep
enum class GameEnum(val id: String, val packageName: String, val type: Int) {
  王者荣耀("1104466820", "com.tencent.tmgp.sgame", 1),
  和平精英("1106467070", "com.tencent.tmgp.pubgmhd", 2),
  枪战王者("1104512706", "com.tencent.tmgp.cf", 3),
  QQ飞车("1104922185", "com.tencent.tmgp.speedmobile", 4),
  英雄联盟("1106040804", "com.tencent.lolm", 5),
  火影忍者("1104307008", "com.tencent.KiHan", 6),
  高能英雄("1110329808", "com.tencent.tmgp.gnyx", 7)
}
