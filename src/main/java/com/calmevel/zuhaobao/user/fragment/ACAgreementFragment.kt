/*
 * Shows the account-cancellation page in a WebView from view binding, showing the base fragment's
 * loading dialog while a page loads and dismissing it when loading finishes.
 */
package com.calmevel.zuhaobao.user.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.databinding.FragmentACAgreementBinding

class ACAgreementFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_a_c_agreement

    /**
     * Set in getViewBinding, and every later access is null-safe, so a missing binding makes
     * initialize do nothing.
     */
    private var viewBinding: FragmentACAgreementBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        viewBinding = FragmentACAgreementBinding.inflate(inflater, container, false)

        return viewBinding
    }

    override fun initialize() {
        viewBinding?.webView?.loadUrl(H5Address.ACCOUNT_CANCEL)
        viewBinding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page start shows the shared loading dialog, and the matching onPageFinished
                // call below dismisses it.
                mLoadingPopDialog.showDialog()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mLoadingPopDialog.dismiss()
            }
        }
    }
}
