package com.calmevel.zuhaobao.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import java.io.File

/**
 * The poster sheet behind "生成海报": the poster of the shared account or page, drawn at scale(),
 * and the targets it can go to. A tap renders the poster to an image file and sends that, or saves
 * it to the album for "保存本地". beanType travels in the arguments, so the system can re-create the
 * sheet after a rotation or a process restore.
 */
class SharePicDialogFragment : BaseDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, beanType: ShareTypeSealed) {
            SharePicDialogFragment().apply { arguments = Bundle().apply { putParcelable("beanType", beanType) } }
                .show(fragmentManager, SharePicDialogFragment::class.java.name)
        }
    }

    private val beanType: ShareTypeSealed by lazy { requireArguments().getParcelable<ShareTypeSealed>("beanType")!! }

    private val items = arrayListOf(
        ShareItemInfo.WECHAT, ShareItemInfo.MOMENTS, ShareItemInfo.QQ, ShareItemInfo.QZONE, ShareItemInfo.DOWNLOAD
    )

    override fun getLayoutId() = R.layout.dialog_share_pic

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = null

    override fun widowHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initialize() {
        val root = view ?: return
        val poster = root.findViewById<FrameLayout>(R.id.fl_share_poster)
        poster.layoutParams.height = (beanType.height() * beanType.scale()).toInt()
        childFragmentManager.beginTransaction().replace(R.id.fl_share_poster, posterFragment()).commitNowAllowingStateLoss()
        root.findViewById<RecyclerView>(R.id.rv_share_pic).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ShareIconAdapter(items, ShareIconAdapter.ViewType.PIC).apply {
                setOnItemClickListener { _, _, position -> share(items[position], poster) }
            }
        }
        root.findViewById<View>(R.id.tv_share_pic_cancel).setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun posterFragment(): Fragment = when (val beanType = beanType) {
        is ShareTypeSealed.AccountShare -> ShareAccountFragment.newInstance(beanType.accountDetail, beanType.shareInfo)
        is ShareTypeSealed.AppShare -> if (beanType.type == "invite") {
            ShareInviteFragment.newInstance(beanType.shareInfo)
        } else {
            ShareAppFragment.newInstance(beanType.shareInfo)
        }
    }

    private fun share(item: ShareItemInfo, poster: View) {
        val bitmap = ImageUtils.view2Bitmap(poster) ?: return
        if (item == ShareItemInfo.DOWNLOAD) {
            val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
            ToastUtils.showShort(if (saved != null) "已保存到相册" else "保存失败")
        } else {
            val file = File(requireContext().cacheDir, "share_poster.jpg")
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                ShareUtils.shareImg(item, file.absolutePath)
            }
        }
        dismissAllowingStateLoss()
    }
}
