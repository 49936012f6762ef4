/*
 * Shows one game's icon, name and version in an inflated layout and passes further view setup to
 * the native setUpUi. setUpUi runs each time the window gains focus and each time non-null data is
 * bound, so it can run many times on the same view.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.calmevel.safety.check.R

import com.calmevel.basemodule.bean.LauncherGameInfo
import com.vallario.widget.image.NetworkRoundImageView

class GameComponentOppo : FrameLayout {

    /**
     * Native method with no Kotlin body; every focus gain and every non-null setData call reaches
     * it.
     */
    private external fun setUpUi()

    var mData: LauncherGameInfo? = null

    constructor(context: Context) : this(context, null)

    /**
     * attachToRoot is true, so the layout's views become children of this FrameLayout and
     * setData's findViewById calls can find them.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.lib_safety_check_component_game_oppo, this, true)
    }

    override
    fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setUpUi()
        }
    }

    fun setData(data: LauncherGameInfo?, isLauncher: Boolean = false) {
        mData = data
        // With null data only mData is cleared; the icon and texts shown before stay on screen.
        data?.let {
            findViewById<NetworkRoundImageView>(R.id.gameIcon)!!.load(it.gameIcon)
            findViewById<TextView>(R.id.gameName)!!.text = it.name
            findViewById<TextView>(R.id.gameVersion)!!.text = "版本：${it.version}"

            setUpUi()
        }
    }

}
