/*
 * Debug overlay whose buttons each post one message type with an empty payload through the hosting
 * activity's messageManage. Those messages cover deleting and querying the database and launching
 * and exiting the game.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.cloud.game.base.BaseCloudGameActivity
import com.calmevel.cloud.game.databinding.ViewCloudGameDebugBinding
import com.calmevel.cloud.game.enums.MessageTypeEnum

class CloudGameDebugView : FrameLayout {
    private val viewBind: ViewCloudGameDebugBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The binding is inflated without a parent and then attached with addView, so the layout
        // becomes a child of this FrameLayout.
        viewBind = ViewCloudGameDebugBinding.inflate(LayoutInflater.from(context))
        addView(viewBind.root)
        // Each listener casts the view's context to BaseCloudGameActivity, so this view must be
        // created inside such an activity; any other context throws ClassCastException on the
        // first click.
        viewBind.deleteBtn.setOnClickListener {
        (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.DELETE_DATA_BASE,"")
        }

        viewBind.updateBtn.setOnClickListener {

        }

        viewBind.launchGame.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.LAUNCH_GAME,"")
        }

        viewBind.exitGame.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.EXIT_GAME,"")
        }

        viewBind.queryAllData.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.QUERY_DATA_BASE,"")
        }

    }
}
