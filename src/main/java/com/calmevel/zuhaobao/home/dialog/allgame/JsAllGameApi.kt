package com.calmevel.zuhaobao.home.dialog.allgame

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.zuhaobao.home.bean.GameBean
import com.just.agentweb.AgentWeb

/**
 * The all-games page's bridge (JavaScript name "android"): the page closes the dialog or hands
 * back the chosen game as JSON. Calls arrive on the WebView's thread and are run on the main
 * thread.
 */
class JsAllGameApi(
    private val agentWeb: AgentWeb,
    private var dismissListener: DismissListener?,
    private var gameSelectListener: GameSelectListener?
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun interface DismissListener {
        fun onDismiss()
    }

    fun interface GameSelectListener {
        fun onGameSelected(game: GameBean)
    }

    @JavascriptInterface
    fun closeDialog() {
        mainHandler.post { dismissListener?.onDismiss() }
    }

    @JavascriptInterface
    fun selectGame(gameJson: String?) {
        // A page message that is not a game is ignored.
        val game = runCatching { GsonUtils.fromJson(gameJson, GameBean::class.java) }.getOrNull() ?: return
        mainHandler.post { gameSelectListener?.onGameSelected(game) }
    }

    fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        dismissListener = null
        gameSelectListener = null
    }
}
