/*
 * Keeps behaviour traces as one JSON array in SharedPreferences under SP_TRACE and uploads them in
 * batches through CommonRepo. addRecycleViewListener turns each visible row's GameAccountBean into
 * an expose trace. addTrace appends to the stored array and uploads at once for cart and buy.
 * onFront starts a repeating upload timer, and onBack flushes the traces and stops it.
 */
package com.calmevel.zuhaobao.trace

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.trace.bean.TraceBean
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.vallario.expand.safetyExecute
import java.util.Timer
import java.util.TimerTask

object TraceManager {

    private val commonRepo by lazy { CommonRepo() }

    /**
     * The stored traces are cleared only after the batch call returns. If parsing or sending
     * throws, the clear is skipped and the traces stay for the next upload. The timer's upload and
     * addTrace hold the same lock, so no trace is added between the read and the clear.
     */
    @Synchronized
    private fun postToServer() {
        val traceJson = SPStaticUtils.getString(SP_TRACE)
        if (traceJson.isNotEmpty()) {
            safetyExecute {
                val traces: JsonArray = GsonUtils.fromJson(
                    traceJson,
                    JsonArray::class.java
                )
                commonRepo.recommendBehaviorBatch(traces)
                SPStaticUtils.put(
                    SP_TRACE,
                    ""
                )
            }

        }
    }

    /**
     * The handler maps a position to its bean, and a null result records nothing.
     */
    fun addRecycleViewListener(recyclerView: RecyclerView, handler: (Int) -> GameAccountBean?): TraceHelper {
        val traceHelper = TraceHelper()
        traceHelper.setOnScrollStatusListener(
            recyclerView,
            object : TraceHelper.OnScrollStatusListener {
                override fun onSelectEnterPosition(position: Int) {
                    val bean = handler(position)
                    bean?.run {
                        addTrace(TraceBean(id, TraceType.曝光.bhvType, "", trace, System.currentTimeMillis()))
                    }
                }

                override fun onSelectExitPosition(position: Int) {

                }
            })

        return traceHelper
    }

    /**
     * Shares this object's lock with postToServer, so two read-modify-write passes on the stored
     * array never interleave.
     */
    @Synchronized
    fun addTrace(trace: TraceBean) {
        val json = GsonUtils.toJson(trace)
        LogUtils.i("添加事件 $json")
        safetyExecute {
            val traceJson =
                SPStaticUtils.getString(SP_TRACE, "")
            val traces = if (traceJson.isEmpty()) {
                ArrayList<TraceBean>().apply {
                    add(trace)
                }
            } else {
                val type = object : TypeToken<ArrayList<TraceBean>>() {}.type
                val list = GsonUtils.fromJson(traceJson, type) as ArrayList<TraceBean>
                // Matching uses TraceBean's equals, and the newest equal entry decides. For
                // example, with an equal entry stored at 10000 ms, a new one at 14000 ms gives a
                // gap of 4000, which is within EXPOSE_MIN_GAP, so it is dropped; at 16000 ms the
                // gap is 6000 and it is stored.
                if (list.contains(trace)) {
                    val currentTime = System.currentTimeMillis()
                    val traceByContain = list.reversed().find {
                        it == trace
                    }
                    if (currentTime - (traceByContain?.createTime ?: 0L) > EXPOSE_MIN_GAP) {
                        list.add(trace)
                    }
                } else {
                    list.add(trace)
                }
                list
            }
            SPStaticUtils.put(
                SP_TRACE,
                GsonUtils.toJson(traces)
            )
            // postToServer needs the same lock, which is already held here; JVM monitors are
            // re-entrant, so this call does not block.
            if (trace.bhvType == TraceType.加购.bhvType || trace.bhvType == TraceType.购买.bhvType) {
                postToServer()
            }
        }
    }

    val SP_TRACE = "SP_TRACE"
    val EXPOSE_MIN_GAP = 5000L

    private var time: Timer? = null

    /**
     * The flush runs on the calling thread before the timer is cancelled.
     */
    fun onBack() {
        postToServer()
        time?.cancel()
    }

    fun onFront() {
        // Cancelling first keeps a single upload task running. A cancelled java.util.Timer cannot
        // be rescheduled, so a new one is built.
        time?.cancel()
        time = Timer()
        // 每10秒上传一次埋点
        time?.schedule(object : TimerTask() {
            override fun run() {
                postToServer()
            }

        }, 10000, 10000)
    }


    enum class TraceType(var bhvType: String) {
        曝光("expose"), 点击("click"), 收藏("collect"), 加购("cart"), 购买("buy"), 不喜欢(
            "dislike");
    }

}
