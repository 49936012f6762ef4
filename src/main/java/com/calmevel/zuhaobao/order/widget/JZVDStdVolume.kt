/*
 * Jzvd standard player with its own layout, adding a volume_switch button and starting muted.
 * Tapping the button flips mVolumeOpen and applies it to mediaInterface. onStatePlaying reapplies
 * that setting each time playback starts, except in fullscreen, which always plays with sound.
 */
package com.calmevel.zuhaobao.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.calmevel.zuhaobao.R

@SuppressLint("ClickableViewAccessibility")
class JZVDStdVolume @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs) {
    /**
     * Starts false, so non-fullscreen players begin muted.
     */
    private var mVolumeOpen = false

    init {
        // Static flag on Jzvd, set again each time any instance is constructed.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        findViewById<ImageView>(R.id.volume_switch).setOnClickListener {
            mVolumeOpen = !mVolumeOpen
            mediaInterface.setVolume(if (mVolumeOpen) 1F else 0F, if (mVolumeOpen) 1F else 0F)
            findViewById<ImageView>(R.id.volume_switch).setImageResource(if (mVolumeOpen) R.mipmap.icon_sound_video else R.mipmap.icon_sound_video_close)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_std_volume
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        // Fullscreen forces full volume without changing mVolumeOpen, so a later onStatePlaying
        // outside fullscreen restores the toggle's setting.
        if (screen == SCREEN_FULLSCREEN) {
            mediaInterface.setVolume(1F, 1F)
            findViewById<ImageView>(R.id.volume_switch).setImageResource(R.mipmap.icon_sound_video)
        } else {
            mediaInterface.setVolume(if (mVolumeOpen) 1F else 0F, if (mVolumeOpen) 1F else 0F)
            findViewById<ImageView>(R.id.volume_switch).setImageResource(if (mVolumeOpen) R.mipmap.icon_sound_video else R.mipmap.icon_sound_video_close)
        }
    }
}
