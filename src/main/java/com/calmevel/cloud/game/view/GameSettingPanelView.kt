package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.cloud.game.CloudGameSDK
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.adapter.ResolutionAdapter
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.ResolutionInfoBean
import com.calmevel.cloud.game.expand.toTimeUnit
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * 游戏设置面板：剩余时长、网络延迟、清晰度切换与退出游戏。悬浮球点击时显示 / 隐藏。
 */
class GameSettingPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val adapter = ResolutionAdapter()
    private val timerView: TextView
    private val delayView: TextView

    init {
        val panel = View.inflate(context, R.layout.view_cloud_game_setting, this)
        timerView = panel.findViewById<TextView>(R.id.timerView)!!
        delayView = panel.findViewById<TextView>(R.id.delay)!!
        panel.findViewById<RecyclerView>(R.id.imageQuality)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setAdapter(this@GameSettingPanelView.adapter)
        }
        panel.findViewById<View>(R.id.closeBtn)!!.setOnClickListener { hide() }
        panel.findViewById<View>(R.id.exitGameBtn)!!.setOnClickListener { CloudGameSDK.exitGame() }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@GameSettingPanelView.adapter.getItem(position).data?.id?.let { CloudGameSDK.switchResolution(it) }
            }
        })
        visibility = GONE
    }

    fun initView(config: CloudGameConfigBean, videoView: HmcpVideoView) {
        val current = videoView.curResolution?.id
        adapter.setList(videoView.resolutionList.orEmpty().map { ResolutionInfoBean(it, it.id == current) })
    }

    fun isShow(): Boolean = visibility == VISIBLE

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** 剩余游戏时长（毫秒） */
    fun updateTimer(time: Long) {
        timerView.text = time.toTimeUnit()
    }

    fun updateDelayInfo(delay: String) {
        delayView.text = "${delay}ms"
    }

    /** 标记名称为 [curRate] 的清晰度为当前选中 */
    fun updateResolutionInfo(curRate: String?) {
        adapter.data.forEach { it.isSelect = it.data?.name == curRate }
        adapter.notifyDataSetChanged()
    }
}
