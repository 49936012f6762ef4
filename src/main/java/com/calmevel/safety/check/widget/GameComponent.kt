/*
 * A card view for one LauncherGameInfo that shows its icon, name, developer, version and size, a
 * download control, and links to the agreement and a detail route. setData stores the info in
 * mData, binds the views and listeners, then calls setUpUi. setUpUi checks the install state with
 * SafetyCheckUtils and switches the check icon, the divider line, and the tip's color and text.
 * The check runs again each time the window regains focus, and it reads mData, so it does nothing
 * until setData has supplied non-null data.
 */
package com.calmevel.safety.check.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.R
import com.calmevel.safety.check.databinding.LibSafetyCheckComponentGameBinding
import com.calmevel.safety.check.utils.SafetyCheckUtils

class GameComponent(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Holds the last value passed to setData, null included, so focus changes can recheck the
     * install state without rebinding.
     */
    var mData: LauncherGameInfo? = null

    constructor(context: Context) : this(context, null)

    /**
     * Inflated with attachToRoot false, so init must add the root itself.
     */
    private val viewBinding by lazy {
        LibSafetyCheckComponentGameBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(viewBinding?.root)
    }

    /**
     * isLauncher goes only to the download component, while the tip text in setUpUi uses
     * data.isLauncher(). A null data is stored but leaves the views as they were.
     */
    fun setData(data: LauncherGameInfo?, isLauncher: Boolean = false) {
        LogUtils.i("下载链接${data?.originalDownloadUrl}")
        LogUtils.i("下载链接format${data?.downloadUrl}")
        this.mData = data
        data?.let {
            viewBinding?.apply {
                imgIcon.load(data.gameIcon)
                tvName.text = data.name
                // Null packageName, version or appSign become empty strings here, but setUpUi
                // passes them to checkIsInstallCorrect unchanged.
                downloadComponent.setData(
                    data.downloadUrl,
                    data.packageName ?: "",
                    data.version ?: "",
                    data.appSign ?: "",
                    isLauncher
                )
                // String templates show a null developer, version or size as the text null.
                tvCompany.text = "${data.developer}"
                appVersionName.text = "${data.version}"
                appSize.text = "${data.size}"
                // Both click listeners capture this data, and a later setData replaces them. A
                // null agreement or route is passed as an empty string.
                tvAgreement.setOnClickListener {
                    RouteTo.goNativeBrowser(context, data.agreement ?: "")
                }
                rtDetail.setOnClickListener {
                    RouterManage.executeRouter(context, data.route ?: "")
                }
            }
            setUpUi()
        }
    }

    /**
     * For example, a correct install with isLauncher() true shows the check icon, hides the line,
     * and sets a main_color tip saying the latest launcher is installed.
     */
    private fun setUpUi() {
        val data = mData
        data?.let {
            val isInstallCorrect =
                SafetyCheckUtils.checkIsInstallCorrect(
                    data.packageName,
                    data.version,
                    data.appSign,
                    data.isLauncher()
                )
            if (isInstallCorrect) {
                viewBinding?.imgInstallCorrect?.visibility = View.VISIBLE
                viewBinding?.unstallLine?.visibility = View.GONE
                viewBinding?.tvTip?.setTextColor(ColorUtils.getColor(R.color.main_color))
                if (data.isLauncher()) {
                    viewBinding?.tvTip?.text = "已安装最新版上号器"
                } else {
                    viewBinding?.tvTip?.text = "已安装最新版游戏官服包"
                }
            } else {
                viewBinding?.imgInstallCorrect?.visibility = View.GONE
                viewBinding?.unstallLine?.visibility = View.VISIBLE
                viewBinding?.tvTip?.setTextColor(ColorUtils.getColor(R.color.black_80))
                if (data.isLauncher()) {
                    viewBinding?.tvTip?.text = "未检测到最新版上号器,请先安装"
                } else {
                    viewBinding?.tvTip?.text = "未检测到最新版游戏官服包，请下载安装"
                }
            }
        }
    }

    /**
     * Only gaining focus triggers the recheck, and losing focus changes nothing.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setUpUi()
        }
    }
}
