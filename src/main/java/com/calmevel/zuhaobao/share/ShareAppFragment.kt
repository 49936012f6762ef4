/*
 * Shows a share-the-app card holding only a QR code, built from the link of the ShareInfoBean that
 * newInstance stores in the arguments under the "data" key. Unlike the account share card, the
 * code has no embedded logo.
 */
package com.calmevel.zuhaobao.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.databinding.FragmentShareAppBinding
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.calmevel.zuhaobao.utils.QrCodeGenerator
import com.vallario.expand.dp

class ShareAppFragment : BaseFragment() {

    private var viewBinding: FragmentShareAppBinding? = null

    companion object {
        private const val param = "data"
        @JvmStatic
        fun newInstance(bean: ShareInfoBean) =
            ShareAppFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(param, bean)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_app
    }

    /**
     * The binding is kept so initialize can set the QR image.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentShareAppBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        // If the arguments lack the bean, no QR code is generated and the image view stays empty.
        this.arguments?.getParcelable<ShareInfoBean>(param)?.let {
            //创建二维码
            val qrBitmap = QrCodeGenerator.createQrCode(it.link, 88.dp,88.dp, null); viewBinding?.imgQrcode?.setImageBitmap(qrBitmap)
        }

    }
}
