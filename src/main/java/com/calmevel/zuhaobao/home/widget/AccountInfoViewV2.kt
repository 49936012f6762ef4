package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.home.bean.GameAccountBean

/**
 * 账号卡片：封面、标题、区服、时租价与租用状态；点击打开账号详情，来源页为 source。
 */
class AccountInfoViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imgCover: ImageView
    private val tvTitle: TextView
    private val tvArea: TextView
    private val tvPrice: TextView
    private val tvRentStatus: TextView

    private var mBean: GameAccountBean? = null
    private var mSource: String = ""
    private var mClickUpdate: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_account_info_v2, this, true)
        imgCover = findViewById(R.id.img_cover)
        tvTitle = findViewById(R.id.tv_title)
        tvArea = findViewById(R.id.tv_area)
        tvPrice = findViewById(R.id.tv_price)
        tvRentStatus = findViewById(R.id.tv_rent_status)
        setOnClickListener {
            val bean = mBean ?: return@setOnClickListener
            AccountDetailActivity.show(context, bean.id ?: "", mSource, false, bean.trace)
            mClickUpdate?.invoke()
        }
    }

    /**
     * listType and filterAccountInfo describe the list the card is shown in; clickUpdate runs after
     * the card opened the detail page.
     */
    fun setData(
        bean: GameAccountBean,
        listType: Int = 0,
        source: String? = null,
        filterAccountInfo: String? = null,
        clickUpdate: (() -> Unit)? = null
    ) {
        mBean = bean
        mSource = source ?: ""
        mClickUpdate = clickUpdate
        GlideManager.loadImage(bean.gameImg ?: "", imgCover)
        tvTitle.text = if (bean.showRemark == 1 && !bean.remarkTitle.isNullOrEmpty()) bean.remarkTitle else bean.title
        tvArea.text = listOfNotNull(bean.gameName, bean.serverName).joinToString("  ")
        tvPrice.text = "¥" + bean.getHourMoney() + "/小时"
        updateAccountRentStatus(bean)
    }

    /** Codes -1, 1 and 7 show a status label; 0 and any other code hide it. */
    fun updateAccountRentStatus(bean: GameAccountBean) {
        val text = when (bean.rentStatus) {
            -1 -> "已下架"
            1 -> "租用中"
            7 -> "维护中"
            else -> null
        }
        tvRentStatus.visibility = if (text == null) View.GONE else View.VISIBLE
        tvRentStatus.text = text
    }
}
