/*
 * Shows a QR code for a share link inside a fragment. newInstance stores a ShareInfoBean in the
 * arguments under a private key, and getViewBinding inflates the layout. initialize needs that
 * binding: it reads the bean back and draws its link into imgQrcode as an 88 dp square QR bitmap.
 */
package com.calmevel.zuhaobao.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.databinding.FragmentShareInviteBinding
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.calmevel.zuhaobao.utils.QrCodeGenerator
import com.vallario.expand.getDp

class ShareInviteFragment : BaseFragment() {

    companion object {
        private const val param = "data"

        @JvmStatic
        fun newInstance(bean: ShareInfoBean) =
            ShareInviteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(param, bean)
                }
            }
    }
    private var viewBinding: FragmentShareInviteBinding? = null

    override fun getLayoutId() = R.layout.fragment_share_invite

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentShareInviteBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * If the arguments or the bean are missing, or the view has not been inflated yet, no image is
     * set.
     */
    override fun initialize() {
        arguments?.apply {
            getParcelable<ShareInfoBean>(param)?.apply {
                val bitmap = QrCodeGenerator.createQrCode(link, 88.getDp(), 88.getDp(), null)
                viewBinding?.imgQrcode?.setImageBitmap(bitmap)
            }
        }
    }
}
