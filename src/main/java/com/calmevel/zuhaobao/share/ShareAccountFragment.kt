/*
 * Renders a shareable card for a game account from an AccountDetailBean and an optional
 * ShareInfoBean. newInstance stores both as Parcelables in the arguments. initialize reads them
 * back and calls configUI, which fills the image, texts, price and a QR code through the binding
 * saved in getViewBinding. Every view write uses safe calls, so without a binding nothing is shown
 * and no error is raised.
 */
package com.calmevel.zuhaobao.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.FragmentShareAccountBinding
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.calmevel.zuhaobao.utils.QrCodeGenerator
import com.vallario.expand.dp

class ShareAccountFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(accountDetail: AccountDetailBean, shareInfoBean: ShareInfoBean?) =
            ShareAccountFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("bean", accountDetail)
                    putParcelable("bean1", shareInfoBean)
                }
            }
    }

    private var viewBinding: FragmentShareAccountBinding? = null
    private var accountDetail: AccountDetailBean? = null
    private var shareInfo: ShareInfoBean? = null


    private fun configUI() {
        // Without account detail the whole card stays empty, including the QR code.
        val ad = accountDetail ?: return
        ad.images?.firstOrNull()?.let { url ->
            viewBinding?.imgGame?.let {
                GlideManager.loadImage(url, it)
            }
        }
        // tvTitle shows the share description, and tvDesc shows the share title wrapped in curly
        // quotes, or empty text when there is no title.
        viewBinding?.tvTitle?.text = shareInfo?.description
        viewBinding?.tvDesc?.text = shareInfo?.title?.let { "“$it”" }.orEmpty()
        // Drops the "game-" prefix from the server name. For example, "X-Asia" with game "X" gives
        // "Asia"; a name without that prefix is shown unchanged.
        viewBinding?.tvPlatform?.text = ad.serverName?.removePrefix(ad.gameName + "-")
        // The hourly price is used when present, otherwise longPriceHour.
        viewBinding?.tvPrice?.text = if (ad.priceHour != null) {
            ad.priceHour
        } else {
            ad.longPriceHour
        }

        // The QR code is drawn only when a share link exists, with a 12dp brand logo embedded in
        // an 88dp square code.
        shareInfo?.link?.let {
            val logo =
                ColorResolver.getDrawable(R.drawable.drawable_share_brand_small)?.toBitmap(12.dp, 12.dp)
            val qrBitmap = QrCodeGenerator.createQrCode(
                it, 88.dp, 88.dp,
                logo
            ); viewBinding?.imgQrcode?.setImageBitmap(qrBitmap)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_account
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentShareAccountBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        this.arguments?.let {
            accountDetail = it.getParcelable("bean")
            shareInfo = it.getParcelable("bean1")
        }
        configUI()

    }
}
