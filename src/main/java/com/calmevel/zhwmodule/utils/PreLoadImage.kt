/*
 * Warms Glide's cache with a fixed set of guide and plugin images, so later loads of the same URLs
 * can come from cache. The work runs inside the block passed to addIdleHandler. Each URL is queued
 * with preload and logged, and nothing waits for or checks the result.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.util.Log

import com.bumptech.glide.Glide

object PreLoadImage {

    /**
     * Glide keys its cache by the loaded model, so these strings must match the URLs used
     * elsewhere exactly; any other string misses the preloaded copy.
     */
    private val preUrls = arrayListOf(
        "https://assets.example/static/img/guide/ic_launch_game_peace_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_peace_2.png",
        "https://assets.example/static/img/guide/ic_launch_game_smoba_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_smoba_2.png",
        "https://assets.example/static/img/guide/ic_launch_game_lol_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_lol_2.png",
        "https://assets.example/static/img/guide/ic_launch_game_speed_game_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_cf_game_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_kihan_game_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_common_1.png",
        "https://assets.example/static/img/guide/ic_launch_game_common_2.png",
        "https://assets.example/static/img/guide/ic_float_scan_failure_common_1.png",
        "https://assets.example/static/img/guide/ic_float_scan_failure_peace_game_1.png",
        "https://assets.example/static/img/guide/ic_float_scan_failure_smoba_game_1.png",
        "https://assets.example/static/img/plugins/ic_plugins_unlock.png",
        "https://assets.example/static/img/plugins/ic_plugins_warning.png",
        "https://assets.example/static/img/plugins/ic_plugins_banned.png"
    )

    @JvmStatic
    fun preLoadImage(context : Context) {
        addIdleHandler{
            preUrls.forEach {
                // preload() loads into cache with no target view. If context is an Activity, Glide
                // ties the request to that activity's lifecycle.
                Glide.with(context).load(it).preload()
                Log.i("===>>>", "开始预加载:$it")
            }
        }
    }
}
