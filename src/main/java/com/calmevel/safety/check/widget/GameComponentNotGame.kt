/*
 * A FrameLayout widget whose view binding is inflated lazily and attached in the two-argument
 * constructor. setData stores the info in mData, fills in the icon, name and version, then calls
 * setUpUi. setUpUi runs the install check again each time the window gains focus, so the tip can
 * change without another setData call.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.safety.check.R
import com.calmevel.safety.check.databinding.LibSafetyCheckComponentGameNotGameBinding
import com.calmevel.safety.check.utils.SafetyCheckUtils

/**
 * Shows a game's icon, name and version, and whether the expected
 * package is installed; the install state is refreshed on window focus.
 */
class GameComponentNotGame : FrameLayout {

    /**
     * Delegates so that the binding root is added whichever constructor is used.
     */
    constructor(context: Context) : this(context, null) {

    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        addView(viewBinding.root)
    }

    var mData : LauncherGameInfo? = null
    /**
     * Inflated with attachToRoot false, which is why the constructor must call addView itself.
     */
    private val viewBinding: LibSafetyCheckComponentGameNotGameBinding by
        lazy {
            LibSafetyCheckComponentGameNotGameBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
        }

    private fun setUpUi() {
        mData?.let {
            // Unlike SandBoxUtils.isInstallApplication, the fields are passed without empty-string
            // defaults and no exception is caught here.
            val isCorrect = SafetyCheckUtils.checkIsInstallCorrect(
                packageName = it.packageName,
                version = it.version,
                appSign = it.appSign,
                isLauncher = it.isLauncher()
            )
            // The check result picks the tick visibility and the tip colour; isLauncher then picks
            // between the launcher wording and the game-client wording.
            if (isCorrect){
                viewBinding.imgInstallCorrect.visibility = View.VISIBLE
                viewBinding.tvTip.setTextColor(ColorUtils.getColor(R.color.main_color))
                if (it.isLauncher()) {
                    viewBinding.tvTip.text = "已安装最新版上号器"
                }
                else{
                    viewBinding.tvTip.text = "已安装最新版游戏官服包"
                }
            }
            else{
                viewBinding.imgInstallCorrect.visibility = View.GONE
                viewBinding.tvTip.setTextColor(ColorUtils.getColor(R.color.black_80))
                if (it.isLauncher()) {
                    viewBinding.tvTip.text = "未检测到最新版上号器,请先安装"
                }
                else{
                    viewBinding.tvTip.text = "请在游戏官网，安装最新版官方客户端"
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setUpUi()
        }
    }

    /**
     * A null data clears mData, so later setUpUi calls do nothing, but the icon, name and version
     * shown before stay on screen.
     */
    fun setData(data: LauncherGameInfo?, isLauncher: Boolean = false) {
        mData = data
        data?.let {
            viewBinding.imgIcon.load(it.gameIcon)
            viewBinding.tvName.text = it.name
            viewBinding.tvVersion.text = "版本：" + it.version
        }
        setUpUi()
    }
}
