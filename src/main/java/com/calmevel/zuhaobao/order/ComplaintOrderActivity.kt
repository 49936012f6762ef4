/*
 * Lets the user file a complaint against a rental order: pick a reason, write a description and
 * attach up to three compressed screenshots, then send it all through OrderViewModel. The order
 * arrives as a serialized extra, and it decides the notice text, whether the photo section shows,
 * and which reason list is requested. Picked images are compressed in onActivityResult, and the
 * results are kept in two lists: mPhotos for the grid and mCompressPhotoPath for upload.
 * Submitting uploads photos one at a time; the mUploadImageLD observer moves to the next photo,
 * and after the last one it sends the complaint with the joined image URLs.
 */
package com.calmevel.zuhaobao.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.dialog.ConfirmDialog
import com.calmevel.zhwmodule.extension.showHealthSystem
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.activity.ViewBigPictureActivity
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.ImagePickHelper
import com.calmevel.zuhaobao.common.widget.utils.ImagePickHelper2
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ActivityOrderComplaintBinding
import com.calmevel.zuhaobao.order.adapter.OrderComplaintPhotosAdapter
import com.calmevel.zuhaobao.order.bean.ComplaintBean
import com.calmevel.zuhaobao.order.bean.ComplaintTypeBean
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.PhotoPathBean
import com.calmevel.zuhaobao.order.bean.SelectImgBean
import com.calmevel.zuhaobao.order.widget.OrderComplaintReasonDialog
import com.calmevel.zuhaobao.utils.QiYuUtil
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import com.zhihu.matisse.Matisse
import top.zibin.luban.OnCompressListener

@SuppressLint("NotifyDataSetChanged")
class ComplaintOrderActivity : BaseActivity() {
    /**
     * Read from the "bean" extra in initIntent; it stays null if the extra is missing or of
     * another type, and every later use is null-guarded.
     */
    private var mOrderDetailBean: OrderDetailBean? = null

    private val binding by lazy {
        ActivityOrderComplaintBinding.inflate(layoutInflater)
    }

    val PHOTO_REQUEST_CODE = 10001
    val MAX_PHOTO_NUM = 3

    /**
     * Upload source for submission, rebuilt from mPhotos after each pick and trimmed on delete;
     * each entry pairs a compressed file with the path it was picked from.
     */
    var mCompressPhotoPath: ArrayList<PhotoPathBean> = arrayListOf()

    /**
     * Set by the reason dialog callback; while null, complaintType falls back to -1 and submitting
     * is refused.
     */
    var mCurrentReason: ComplaintTypeBean? = null

    /**
     * Cursor into mCompressPhotoPath for the sequential upload chain, reset to 0 on each submit.
     */
    var mCurrentUpLoadIndex = 0
    /**
     * Uploaded image URLs in upload order, later joined with commas into complaintImages.
     */
    var mCurrentPhotoUrls: ArrayList<String> = arrayListOf()


    private val mOrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    /**
     * Grid data; it starts with one placeholder entry (isAdd true) that opens the picker instead
     * of showing a photo.
     */
    private val mPhotos: ArrayList<SelectImgBean> = arrayListOf(
        SelectImgBean(true, "", "", "")
    )

    /**
     * Stays null until the reason list arrives, so tapping the reason row before then does
     * nothing.
     */
    private var mReasonTypes: List<ComplaintBean>? = null

    private val mOrderComplaintPhotosAdapter by lazy {
        OrderComplaintPhotosAdapter(mPhotos).apply {
            addChildClickViewIds(R.id.ivDelete)
            setOnItemClickListener { _, _, position ->
                if (mPhotos[position].isAdd) {
                    // Asks only for the free slots, e.g. with one photo already kept, 3 - 1 = 2
                    // more may be picked.
                    ImagePickHelper2.getInstance().pickImageWithPermission(
                        this@ComplaintOrderActivity, MAX_PHOTO_NUM - mCompressPhotoPath.size, PHOTO_REQUEST_CODE
                    )
                } else {
                    val images = arrayListOf<String>().also {
                        it.add(mPhotos[position].imgPath)
                    }
                    ViewBigPictureActivity.startActivity(this@ComplaintOrderActivity.context, images, 0)
                }
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivDelete) {
                    // Drops the upload entry whose compressed path matches the tapped tile, so the
                    // grid and the upload list stay in step.
                    mCompressPhotoPath.removeAll {
                        it.compressPath == mPhotos[position].imgPath
                    }
                    mPhotos.removeAt(position)
                    // A full grid of three photos has no placeholder, so deleting one brings the
                    // add tile back.
                    if (mPhotos.none { it.isAdd }) {
                        mPhotos.add(SelectImgBean(true, "", "", ""))
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_complaint
    }

    override fun customQQLoginListener(): Boolean = true

    override fun initialize() {
        // initIntent must run first: initUi and the reason-list request below both read
        // mOrderDetailBean, and the request is sent only after initVm has set up its observers.
        initIntent()
        initListener()
        initUi()
        initPhotos()
        initVm()
        mOrderDetailBean?.orderNo?.let { mOrderViewModel.complaintTypeListV2(it) }
    }

    @SuppressLint("SimpleDateFormat")
    private fun initListener() {
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 50; the watcher only counts, it does not cut
                // the text.
                binding.tvDescLimit.text = "${s?.length ?: 0}/50"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.llSelectReasonContent.setOnClickListener {
            mReasonTypes?.also {
                OrderComplaintReasonDialog(this, it) {
                    // Scans every group and keeps the last selected type it finds, so if more than
                    // one is flagged, the later one wins.
                    it.forEach { bean ->
                        bean.complaintTypeList.orEmpty().forEach { type ->
                            if (type.isSelected) {
                                mCurrentReason = type
                                binding.tvReason.text = mCurrentReason?.complaintTitle.orEmpty()
                                binding.tvReason.setTextColor(ColorResolver.getColor(R.color.text_color_3_orders_always))
                            }
                        }
                    }
                }.showDialog()
            }
        }

        binding.slCommit.setOnClickListener {
            // -1 marks "no reason chosen", both here and in the payloads built later.
            val complaintType = mCurrentReason?.complaintType ?: -1
            if (complaintType == -1) {
                ToastUtils.showShort("请您选择投诉原因")
                return@setOnClickListener
            }

            if (binding.etDesc.text.toString().isEmpty()) {
                ToastUtils.showShort("请填写投诉描述")
                return@setOnClickListener
            }

            // Only reasons with requirePhoto equal to 1 insist on at least one attached
            // screenshot.
            if (mCurrentReason?.requirePhoto == 1) {
                if (mCompressPhotoPath.isEmpty()) {
                    ToastUtils.showShort("请上传截图")
                    return@setOnClickListener
                }
            }

            mCurrentUpLoadIndex = 0
            mCurrentPhotoUrls.clear()

            // With no photos there is nothing to upload, so the complaint is sent at once without
            // complaintImages.
            if (mCompressPhotoPath.isEmpty()) {
                mLoadingPopDialog.showDialog()
                mOrderViewModel.complaintOrder(JsonObject().apply {
                    addProperty("complaintContent", binding.etDesc.text.toString().trim())
                    addProperty("complaintTitle", mCurrentReason?.complaintTitle.orEmpty())
                    addProperty("complaintType", complaintType)
                    addProperty("orderNo", mOrderDetailBean?.orderNo.orEmpty())
                })
            } else {
                // Pictures last modified before the order was created cannot be evidence for it
                val badPic = mCompressPhotoPath.filter { path ->
                    val lm = File(path.originPath).lastModified()
                    // A photo is flagged when the order's createTime, parsed as "yyyy-MM-dd
                    // HH:mm:ss", is later than the file's last-modified time; e.g. a screenshot
                    // modified one minute before the order time is rejected. A missing createTime
                    // or a parse failure counts as not flagged.
                    mOrderDetailBean?.createTime?.let {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
                            try {
                                (parse(it)?.time ?: 0L) > Date(lm).time
                            } catch (e: Exception) {
                                false
                            }
                        }
                    } ?: false
                }
                if (badPic.isNotEmpty()) {
                    mLoadingPopDialog.dismiss()
                    ConfirmDialog(
                        context,
                        "温馨提示",
                        "提交的截图与订单时间不符，请提供真实有效的证据图片",
                        "我知道了",
                        "",
                        {
                            it.dismiss()
                        },
                        {
                            it.dismiss()
                        }
                    ).showDialog()
                    return@setOnClickListener
                }
                mLoadingPopDialog.showDialog()
                // Starts the chain with the first photo only; the remaining uploads are started
                // from the mUploadImageLD observer in initVm.
                mCompressPhotoPath.safeGet(mCurrentUpLoadIndex)?.let {
                    mOrderViewModel.uploadImage("1", it.compressPath, it.originPath)
                }
            }
        }

        binding.navComponent.setRightClickListener {
            QiYuUtil.start("订单投诉")
        }
    }

    private fun initPhotos() {
        binding.rvPhotos.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mOrderComplaintPhotosAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // accountChannel 1 gets the short notice and no photo section; any other channel shows the
        // photo grid.
        if (mOrderDetailBean?.accountChannel == 1) {
            binding.tvNoticeContent.text = "如您虚假/恶意投诉，可能会被驳回，严重者将进行封号处理，请谨慎操作。"
            binding.slPhotoContent.visibility = View.GONE
        } else {
            // accountStartType 20 gets the longer three-point notice; other values get the same
            // short notice as channel 1.
            if (mOrderDetailBean?.accountStartType == 20) {
                binding.tvNoticeContent.text = "1、上号遇到登录验证（包括和平精英的设备验证），请按照提示点击「开始验证」-选「示例应用」打开，系统将呼叫号主协助。不呼叫直接申请投诉将视为正常订单，不予退款；\n\n2、如触发健康系统限制，请休息15分钟后继续游戏，订单会免费延长20分钟；\n\n3、如您虚假/恶意投诉，可能会被驳回，严重者将进行封号处理，请谨慎操作。"
            } else {
                binding.tvNoticeContent.text = "如您虚假/恶意投诉，可能会被驳回，严重者将进行封号处理，请谨慎操作。"
            }
            binding.slPhotoContent.visibility = View.VISIBLE
        }

        binding.tvReasonHint.text =
            SpannableBuilders.create("*").setForegroundColor(ColorResolver.getColor(R.color.text_color_4_orders_always)).append("投诉原因").build()

        mOrderDetailBean?.also {
            binding.baseInfoView.setBaseInfo(
                it.accountId.orEmpty(),
                "订单投诉",
                it.accountTitle,
                it.serverName,
                it.collectPicUrl,
                null,
                it.wholeRealFee,
                it.accountCloud
            )

            // When overHealth is 1, the health-system prompt is shown, and its callback closes
            // this screen.
            if (it.overHealth == 1) {
                showHealthSystem {
                    finish()
                }
            }
        }
    }

    private fun initIntent() {
        mOrderDetailBean = intent?.getSerializableExtra("bean") as? OrderDetailBean
    }

    private fun initVm() {
        mOrderViewModel.mUploadImageLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) {
                // For two photos: index 0 succeeds → index 1, upload photo 1 → index 2 equals size
                // 2 → submit with "url0,url1". A success with null data adds an empty string in
                // that slot.
                mCurrentUpLoadIndex++
                mCurrentPhotoUrls.add(it?.data ?: "")
                if (mCurrentUpLoadIndex == mCompressPhotoPath.size) {
                    mOrderViewModel.complaintOrder(JsonObject().apply {
                        addProperty("complaintContent", binding.etDesc.text.toString().trim())
                        addProperty("complaintTitle", mCurrentReason?.complaintTitle.orEmpty())
                        addProperty("complaintType", mCurrentReason?.complaintType ?: -1)
                        addProperty("orderNo", mOrderDetailBean?.orderNo.orEmpty())
                        addProperty("complaintImages", mCurrentPhotoUrls.joinToString(","))
                    })
                } else {
                    mCompressPhotoPath.safeGet(mCurrentUpLoadIndex)?.let {
                        mOrderViewModel.uploadImage("1", it.compressPath, it.originPath)
                    }
                }
            } else {
                // Any failed upload stops the chain; the next submit restarts from index 0 with a
                // cleared URL list.
                ToastUtils.showShort("文件上传失败 请检查网络")
                mLoadingPopDialog.dismiss()
            }
        }

        mOrderViewModel.mComplaintTypeListLD.observe(this) {
            // A null response becomes an empty list, so the reason dialog can still open, just
            // with no entries.
            mReasonTypes = it?.data ?: arrayListOf()
        }

        mOrderViewModel.mComplaintOrderLD.observe(this) {
            // The loading dialog is dismissed on any outcome; only a successful response closes
            // the screen.
            mLoadingPopDialog.dismiss()
            if (it?.isSuccess.nullAsFalse()) {
                ToastUtils.showShort("投诉提交成功")
                finish()
            }
        }

        // On this bus event the same complaint is sent again with continueComplaint set to 1,
        // reusing the URLs already uploaded; without compressed photos, complaintImages is left
        // out.
        autoDispose(AppBus.actionConfirmBlockRefund.subscribe {
            mLoadingPopDialog.dismiss()
            val isResubmission = mCompressPhotoPath.isEmpty()
            mOrderViewModel.complaintOrder(JsonObject().apply {
                addProperty("complaintContent", binding.etDesc.text.toString().trim())
                addProperty("complaintTitle", mCurrentReason?.complaintTitle.orEmpty())
                addProperty("complaintType", mCurrentReason?.complaintType ?: -1)
                addProperty("orderNo", mOrderDetailBean?.orderNo.orEmpty())
                if (!isResubmission) {
                    addProperty("complaintImages", mCurrentPhotoUrls.joinToString(","))
                }
                addProperty("continueComplaint", 1)
            })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with non-null data is treated as a picker result, since requestCode is not
        // checked.
        if (data == null) return
        // Counts finished compressions, failed ones too, and pairs each file with photos[index]
        // as its original path. The list is only rebuilt once the count reaches photos.size.
        var current = 0
        // These original paths are indexed by the compressor callbacks, and photos[index] is
        // stored as each entry's originPath.
        val photos = Matisse.obtainPathResult(data)

        ImagePickHelper.getInstance().pickImages(this, photos, object : OnCompressListener {
            override fun onError(index: Int, e: Throwable?) {
                mLoadingPopDialog.dismiss()
                // A failed compression is routed through onSuccess with a null file, so it still
                // counts toward completion but adds no tile.
                onSuccess(index, null)
            }

            override fun onStart() {
                mLoadingPopDialog.showDialog()
            }

            override fun onSuccess(index: Int, compressFile: File?) {
                if (compressFile != null) {
                    // When the grid already holds three entries, its last one is removed before
                    // the new photo goes to the front, e.g. [A, B, add] becomes [new, A, B].
                    if (mPhotos.size == MAX_PHOTO_NUM) mPhotos.removeAt(MAX_PHOTO_NUM - 1)
                    mPhotos.add(
                        0,
                        SelectImgBean(false, "", compressFile.absolutePath, photos[index])
                    )
                }

                current++

                if (photos.size == current) {
                    // Rebuilt from every non-placeholder tile, so photos kept from earlier picks
                    // stay in the upload list.
                    mCompressPhotoPath.clear()
                    mCompressPhotoPath.addAll(
                        mPhotos.filter {
                            !it.isAdd
                        }.map {
                            PhotoPathBean(
                                it.originPath, it.imgPath
                            )
                        })
                    mLoadingPopDialog.dismiss()
                    mOrderComplaintPhotosAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    companion object {
        /**
         * Puts the order under the "bean" key that initIntent reads back.
         */
        fun startActivity(context: Context, orderDetailBean: OrderDetailBean) {
            context.startActivity(Intent(context, ComplaintOrderActivity::class.java).apply {
                putExtra("bean", orderDetailBean)
            })
        }
    }
}
