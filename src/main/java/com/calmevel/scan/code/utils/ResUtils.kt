/*
 * Supplies the image sources that guide screens show: fixed lists of remote image URLs, one list
 * of local drawable ids, and two lists chosen by the game package that was last launched. Every
 * function builds a new ArrayList on each call, so a caller may reorder or extend its copy without
 * affecting what other callers receive. The two game-dependent functions read
 * ScanCodeLoginStatusManage.getLastLaunchGamePackageName() at call time and match it against
 * GameEnum package names. Their output therefore follows whichever game was recorded most
 * recently, and nothing is cached here.
 */
package com.calmevel.scan.code.utils

import com.blankj.utilcode.util.AppUtils
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.enums.GameEnum
import com.calmevel.scan.code.login.R

class ResUtils {

    /**
     * The members live in the companion object, so callers use them as ResUtils.getFaceRes() and
     * similar, with no instance.
     */
    companion object {


        /**
         * Always returns three URLs. The first two are fixed. The third depends on whether AppUtils.getAppPackageName()
         * equals "com.calmevel.monkey".
         */
        fun getDeviceFaceTipsUrl():List<String>{
            val list = ArrayList<String>()
            list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_device_face_1.webp")
            list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_device_face_2.webp")
            // This is an exact string match on the running app's own package, not on the last
            // launched game.
            if (AppUtils.getAppPackageName() == "com.calmevel.monkey") {
                list.add("https://assets.example/static/app/common/monkey_ic_device_face_2.png")
            } else {
                list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_device_face_3.webp")
            }
            return list
        }

        /**
         * Returns two bundled drawable ids, ic_device_face_1 then ic_device_face_2. Unlike the URL
         * lists, these resolve from the app's resources with no download.
         */
        fun getDeviceFaceRes(): ArrayList<Int> {
            val list = ArrayList<Int>()
            list.add(R.drawable.ic_device_face_1)
            list.add(R.drawable.ic_device_face_2)
            return list
        }

        /**
         * Returns two fixed float-tip image URLs in list order. arrayListOf gives a mutable list,
         * so callers may change it.
         */
        fun getFaceRes():ArrayList<String>{
            return arrayListOf<String>("https://assets.example/static/app/freehire/launchGameGuide/ic_face_float_tips_1.webp",
                "https://assets.example/static/app/freehire/launchGameGuide/ic_face_float_tips_2.webp")
        }

        /**
         * Always yields three URLs. The first is game-specific, the second is shared, and
         * ic_float_open_accessible comes last in every branch. The shared image is
         * ic_float_scan_failure_common_1 for 和平精英 and 王者荣耀, and ic_launch_game_common_1 for 英雄联盟
         * and 高能英雄. It is ic_launch_game_common_2 for QQ飞车, 枪战王者, 火影忍者 and any unmatched package.
         */
        fun getScanFailureUrlRes():ArrayList<String>{
            val list = ArrayList<String>()
            val packageName = ScanCodeLoginStatusManage.getLastLaunchGamePackageName()
            // The when tests branches top to bottom by equality, so the first GameEnum whose
            // packageName equals the recorded value wins. A value that matches none takes the else
            // branch.
            when (packageName) {
                GameEnum.和平精英.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_scan_failure_peace_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_scan_failure_common_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                GameEnum.王者荣耀.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_scan_failure_smoba_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_scan_failure_common_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                GameEnum.英雄联盟.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_lol_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                GameEnum.QQ飞车.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_speed_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                GameEnum.枪战王者.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_cf_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                GameEnum.火影忍者.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_kihan_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                GameEnum.高能英雄.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_gnyx_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
                else -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_speed_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_float_open_accessible.webp")
                }
            }
            return list
        }


        /**
         * Uses the same game lookup as getScanFailureUrlRes but returns only two URLs, with no
         * trailing ic_float_open_accessible entry. Example: if the recorded package equals
         * GameEnum.王者荣耀.packageName, the result is ic_launch_game_smoba_1 followed by
         * ic_launch_game_common_1. The second entry is common_1 for 和平精英, 王者荣耀, 英雄联盟 and 高能英雄, and
         * common_2 for all others.
         */
        fun getUrlByPackageName(): ArrayList<String> {
            val list = ArrayList<String>()
            val packageName = ScanCodeLoginStatusManage.getLastLaunchGamePackageName()
            when (packageName) {
                GameEnum.和平精英.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_peace_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_1.webp")
                }
                GameEnum.王者荣耀.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_smoba_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_1.webp")
                }
                GameEnum.英雄联盟.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_lol_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_1.webp")
                }
                GameEnum.QQ飞车.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_speed_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                }
                GameEnum.枪战王者.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_cf_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                }
                GameEnum.火影忍者.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_kihan_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                }
                GameEnum.高能英雄.packageName -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_gnyx_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_1.webp")
                }
                else -> {
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_speed_game_1.webp")
                    list.add("https://assets.example/static/app/freehire/launchGameGuide/webp/ic_launch_game_common_2.webp")
                }
            }
            return list
        }
    }
}
