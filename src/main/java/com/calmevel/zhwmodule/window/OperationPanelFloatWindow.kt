/*
 * Shows a floating operation panel with four actions: take a screenshot, open instructions, show
 * face-unlock tips and close the panel. The constructor inflates the layout into this view, looks
 * up the children and wires their clicks. Instructions, close and face-unlock go through the
 * shared onClick, which switches on view id. The screenshot button gets its own debounced listener
 * instead. loginBefore and loginAfter are exact opposites that swap which rows show; until one is
 * called, visibility is whatever the layout declares.
 */
package com.calmevel.zhwmodule.window

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.screenshots.ScreenshotsActivity
import com.calmevel.zhwmodule.utils.BusinessType
import com.blankj.utilcode.util.ClickUtils

@SuppressLint("ViewConstructor")
class OperationPanelFloatWindow @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {
    companion object {
        /**
         * Key this panel passes to windowManage.dismiss when it closes itself.
         */
        const val TAG = "OperationPanelFloatWindow"
    }

    @JvmField val screenshotBtn: LinearLayout
    @JvmField val line2: View
    @JvmField val line3: View
    @JvmField val unLockFaceBtn: LinearLayout
    @JvmField val closeBtn : ImageView
    @JvmField val instructionsBtn : LinearLayout
    init {
        // Attaches the layout to this FrameLayout, so it must run before any findViewById below.
        inflate(context,R.layout.module_zhw_float_operation_panel,this)
        // Each lookup uses !!, so construction throws if the layout lacks one of these ids.
        screenshotBtn = findViewById<LinearLayout>(R.id.screenshotBtn)!!
        line2 = findViewById<View>(R.id.line2)!!
        line3 = findViewById<View>(R.id.line3)!!
        unLockFaceBtn = findViewById<LinearLayout>(R.id.unLockFaceBtn)!!
        closeBtn = findViewById<ImageView>(R.id.closeBtn)!!
        instructionsBtn = findViewById<LinearLayout>(R.id.instructionsBtn)!!
        // These three share the onClick dispatch below, and the screenshot button is left out of
        // it.
        instructionsBtn.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
        unLockFaceBtn.setOnClickListener(this)
        // Debounced click: open the screenshot screen after a delay and report a tracking event
        screenshotBtn.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(1000L) {
            override fun onDebouncingClick(v: View?) {
                // Only schedules the screenshot screen, so the tracking event below is submitted
                // right away rather than after the 1000 ms delay.
                LaunchGame.launchAppDelay(delay = 1000) {
                    ScreenshotsActivity.startScreenshots(context)
                }
                TrackBuilder()
                    .setTrackType(TrackType.业务埋点)
                    .addParams("itemType","order")
                    .addParams("sceneId","rent")
                    .addParams("itemId",LaunchGame.config.orderId)
                    .addParams("bhvType", BusinessType.screenshot.name)
                    .submit()
            }
        })
    }

    /**
     * Logged-in state: the face-unlock row and its divider line3 appear, while instructions and
     * line2 are hidden.
     */
    fun loginAfter(){
        unLockFaceBtn.visibility = VISIBLE
        line3.visibility = VISIBLE
        line2.visibility = GONE
        instructionsBtn.visibility = GONE
    }

    /**
     * Logged-out state, the exact inverse of loginAfter.
     */
    fun loginBefore(){
        unLockFaceBtn.visibility = GONE
        line3.visibility = GONE
        line2.visibility = VISIBLE
        instructionsBtn.visibility = VISIBLE
    }


    /**
     * Ids not matched here, including screenshotBtn, do nothing.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.instructionsBtn->{
                LaunchGame.windowManage.showLoginGameDesc(context)
            }
            R.id.closeBtn->{
                LaunchGame.windowManage.dismiss(TAG)
            }
            R.id.unLockFaceBtn->{
                LaunchGame.windowManage.showFaceTips(context)
            }
        }
    }
}
