/*
 * Keeps the game list cached as JSON in shared preferences under "sp_cache_games", filled from
 * HomeRepo.gameList(), and falls back to a fixed six-game list when the cache is empty or cannot
 * be parsed. getGames is the read path, and getGameIsTemplate looks games up through it.
 * getCachedGameIndex matches a stored id against whatever list it is given. The two refresh
 * methods overwrite the cache only on a successful response with non-null data, so later getGames
 * calls see the new list.
 */
package com.calmevel.zuhaobao.common.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.common.game.GameEnum
import com.calmevel.zuhaobao.home.HomeRepo
import com.calmevel.zuhaobao.home.bean.GameBean
import com.google.gson.reflect.TypeToken

object GameManage {
    /**
     * Id of the recommend entry, which getGames removes unless requireRecommend is true.
     */
    const val RECOMMEND_GAME_ID: String = "0"
    private val mHomeRepo: HomeRepo by lazy { HomeRepo() }

    /**
     * Built anew on each call from GameEnum ids and names, so callers may change the returned list
     * freely.
     */
    private fun getDefaultGameData(): ArrayList<GameBean> {
        val list = ArrayList<GameBean>()
        val 王者荣耀 = GameEnum.王者荣耀
        list.add(GameBean(王者荣耀.id, "", 王者荣耀.name, false, 0, null))
        val 和平精英 = GameEnum.和平精英
        list.add(GameBean(和平精英.id, "", 和平精英.name, false, 0, null))
        val 火影忍者 = GameEnum.火影忍者
        list.add(GameBean(火影忍者.id, "", 火影忍者.name, false, 0, null))
        val 枪战王者 = GameEnum.枪战王者
        list.add(GameBean(枪战王者.id, "", 枪战王者.name, false, 0, null))
        val qq飞车 = GameEnum.QQ飞车
        list.add(GameBean(qq飞车.id, "", qq飞车.name, false, 0, null))
        val 英雄联盟 = GameEnum.英雄联盟
        list.add(GameBean(英雄联盟.id, "", 英雄联盟.name, false, 0, null))
        return list
    }

    /**
     * Looks up the id stored under "sp_init_game_id" (stored default is an empty string) and falls
     * back to 0 when nothing matches; e.g. ids ["1","5"] with stored "5" gives 1, with stored "9"
     * gives 0.
     */
    fun getCachedGameIndex(games: ArrayList<GameBean>): Int {
        val gameId = SPStaticUtils.getString("sp_init_game_id", "")
        val index = games.indexOfFirst {
            it.gameId == gameId
        }
        if (index != -1) {
            return index
        }
        return 0
    }

    /**
     * Searches the recommend-filtered list; an unknown id or a template value other than 1 both
     * give false.
     */
    fun getGameIsTemplate(gameId: String): Boolean {
        val games = getGames()
        val gameBean = games.find { it.gameId == gameId }
        return gameBean?.template == 1
    }

    /**
     * 获取缓存的游戏列表，方法内已处理异常情况，不再需要额外判空
     * @param requireRecommend 是否需要推荐选项
     */
    fun getGames(requireRecommend: Boolean = false): ArrayList<GameBean> {
        // Any exception, such as malformed JSON, falls through to the default list, which ignores
        // requireRecommend.
        return try {
            val gamesStr = SPStaticUtils.getString("sp_cache_games")
            // An empty cache means no refresh has stored data yet.
            if (TextUtils.isEmpty(gamesStr)) {
                getDefaultGameData()
            } else {
                val games: ArrayList<GameBean> =
                    GsonUtils.fromJson(gamesStr, object : TypeToken<ArrayList<GameBean>>() {}.type)
                if (requireRecommend) {
                    games
                } else {
                    // Copied into a new ArrayList to match the declared return type.
                    games.filter { it.gameId != RECOMMEND_GAME_ID }.let { ArrayList(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getDefaultGameData()
        }
    }

    /**
     * 刷新游戏列表
     */
    @SuppressLint("CheckResult")
    fun refreshGameListAndNotify(callback: ((List<GameBean>) -> Unit)) {
        mHomeRepo.gameList().subscribe {
            if (it.isSuccess && it.data != null) {
                // Cache is written before the callback runs, so getGames called inside the
                // callback already returns the new list.
                SPStaticUtils.put("sp_cache_games", GsonUtils.toJson(it.data))
                // Nothing is called back on failure or null data.
                callback.invoke(it.data!!)
            }
        }
    }

    /**
     * 更新缓存游戏列表服务
     */
    @SuppressLint("CheckResult")
    fun updateGameInfoService() {
        // Same cache update as refreshGameListAndNotify, without notifying anyone.
        mHomeRepo.gameList().subscribe {
            if (it.isSuccess && it.data != null) {
                SPStaticUtils.put("sp_cache_games", GsonUtils.toJson(it.data))
            }
        }
    }
}
