/*
 * Screen for editing the signed-in user's nickname and avatar. On start it gets a
 * UserCenterViewModel, wires the click handlers, observes four LiveData streams and then asks for
 * the preset avatar list and the current user info. The avatar can be chosen from the preset grid,
 * or picked from the camera or gallery, cropped and uploaded, and both paths store the result in
 * userIcon. Saving compares the typed nickname and userIcon with the stored login bean and sends
 * only the changed, non-empty fields. A successful reply writes them back to the stored bean and
 * closes the screen.
 */
package com.calmevel.zuhaobao.user.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.mediapicker.CropOptions
import com.calmevel.mediapicker.MediaPicker
import com.calmevel.mediapicker.PickOptions
import com.calmevel.mediapicker.PickSource
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.base.MediaPermissionAdapter
import com.calmevel.zuhaobao.databinding.ActivityEditHeaderBinding
import com.calmevel.zuhaobao.user.adapter.UserIconGridViewAdapter
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.user.widget.BottomSelectDialog
import com.google.gson.JsonObject
import java.io.File

class EditUserIconActivity : BaseActivity() {
    private val viewBinding: ActivityEditHeaderBinding by lazy {
        ActivityEditHeaderBinding.inflate(layoutInflater)
    }
    private val binding: ActivityEditHeaderBinding get() = viewBinding

    private lateinit var mUserViewModel: UserCenterViewModel

    private var userIconGridViewAdapter: UserIconGridViewAdapter? = null

    /**
     * Avatar chosen in this session, either a preset entry or the upload result. While it is empty
     * it is neither sent nor written back.
     */
    var userIcon="";

    override fun initialize() {
        // The view model is assigned first because initVm observes it straight away, and reading
        // the lateinit field before assignment would throw.
        mUserViewModel = ViewModelProvider(this).get(
            UserCenterViewModel::class.java
        )
        initUi()
        initVm()
    }

    private fun initUi() {
        binding.tvSave.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etUserName)
            // The trim predicate drops every leading and trailing character at or below the space
            // code, control characters included.
            val userName = binding.etUserName.text.toString().trim { it <= ' ' }

            if (userName.isEmpty()) {
                ToastUtils.showShort("请输入用户昵称")
                return@setOnClickListener
            }
            // 对比头像昵称是否有修改
            val loginBean = UserDao.loginBean
            if (loginBean == null) {
                finish()
                return@setOnClickListener
            }
            // Example: the stored icon is "a", userIcon is "" and the stored nickname is "Tom"
            // while "Tim" is typed; only nickName is sent. When nothing differs the object stays
            // empty and the screen closes without a request.
            val jsonObject = JsonObject()
            if (loginBean.icon != userIcon) {
                if (userIcon.isNotEmpty()){
                    jsonObject.addProperty("userIcon", userIcon)
                }
            }
            if (loginBean.nickName != userName) {
                if (userName.isNotEmpty()){
                    jsonObject.addProperty("nickName", userName)
                }
            }
            if (jsonObject.size() > 0) {
                mUserViewModel.editUserProfile(jsonObject)
            } else {
                finish()
            }
        }

        binding.ivUserIcon.setOnClickListener {
            // The first option maps to the camera and the second to the gallery.
            BottomSelectDialog("拍照", "相册", object : BottomSelectDialog.OnParamClick {
                override fun onParam1Click() {
                    pickUserIcon(PickSource.CAMERA)
                }

                override fun onParam2Click() {
                    pickUserIcon(PickSource.GALLERY)
                }
            }).show(supportFragmentManager, BottomSelectDialog::class.java.name)
        }

        binding.imgEditUserName.setOnClickListener {
            // Turns the name field on, puts the cursor at the end and focuses it. A tap on
            // rlContent turns it off again and brings back the edit icon.
            binding.etUserName.isEnabled = true
            binding.etUserName.setSelection(binding.etUserName.text.length)
            binding.etUserName.requestFocus()
            binding.imgEditUserName.visibility = View.GONE
            KeyboardUtils.showSoftInput(binding.imgEditUserName)
        }

        binding.rlContent.setOnClickListener {
            binding.etUserName.isEnabled = false
            binding.etUserName.clearFocus()
            binding.imgEditUserName.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Runs on every mHeadIconLD emission and replaces the adapter each time. Tapping a cell stores
     * that URL in userIcon, highlights it and previews it in the header.
     */
    private fun initView(headerList: List<String>) {
        binding.tvIconTitle.text = "可选头像"
        binding.rlUserIconRecycler.layoutManager = GridLayoutManager(this, 3)
        userIconGridViewAdapter = UserIconGridViewAdapter(headerList)
        binding.rlUserIconRecycler.adapter = userIconGridViewAdapter
        userIconGridViewAdapter?.setOnItemClickListener { _, _, position ->
            userIcon = headerList[position]
            LogUtils.i("userIcon" + userIcon)
            userIconGridViewAdapter?.setSelectedAvatar(headerList[position])
            binding.ivUserIcon.setAvatar(userIcon)
        }
    }

    private fun initVm() {
        mUserViewModel.mHeadIconLD.observe(this) {
            if (it != null) {
                initView(it.filterNotNull())
            }
        }
        mUserViewModel.mUploadImageLD.observe(this) {
            // The loading dialog is dismissed on every emission, null included, so a failed upload
            // also clears it.
            getMLoadingPopDialog().dismiss()
            if (it != null) {
                userIcon = it
                binding.ivUserIcon.setAvatar(it)
            }
        }

        mUserViewModel.mEditUserProfileLD.observe(this) {
            if (it != null && it.isSuccess) {  // 更新当前存储数据
                val user: UserDao = UserDao
                val loginBean = user.loginBean
                if (loginBean != null) {
                    // The nickname is taken again from the field as it reads now, not from the
                    // sent JSON. The icon changes only when one was chosen. A null or failed reply
                    // leaves the stored data alone and keeps the screen open.
                    loginBean.nickName = binding.etUserName.text.toString().trim { it <= ' ' }
                    if (userIcon.isNotEmpty()) {
                        loginBean.icon = userIcon
                    }
                    user.saveLoginBean(loginBean)
                }
                finish()
            }

        }
        mUserViewModel.mUserInfoLD.observe(this) {
            // A null reply or data falls back to an empty name and an empty avatar.
            binding.etUserName.setText(it?.data?.nickname ?: "")
            binding.ivUserIcon.setAvatar(it?.data?.userIcon ?: "")
        }

        mUserViewModel.getHeadIcon()
        mUserViewModel.getUserInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_header

    }

    override fun customQQLoginListener(): Boolean = true


    private fun pickUserIcon(source: PickSource) {
        // The dp_128 dimension is converted to pixels and truncated, which sets the upper bound of
        // a square crop.
        val size = resources.getDimension(com.vallario.dimens.R.dimen.dp_128).toInt()
        MediaPicker.pick(
            activity = this,
            options = PickOptions(
                source = source,
                maxCount = 1,
                crop = CropOptions(
                    aspectX = 1f,
                    aspectY = 1f,
                    maxWidth = size,
                    maxHeight = size,
                )
            ),
            permission = MediaPermissionAdapter,
        ) { items ->
            uploadFile(items.firstOrNull()?.file?.absolutePath)
        }
    }

    private fun uploadFile(path: String?) {
        try {
            if (path == null || TextUtils.isEmpty(path)) {
                ToastUtils.showShort("获取文件失败，请稍后重试")
                return
            }
            // The dialog is shown before the upload starts, and the mUploadImageLD observer
            // dismisses it.
            getMLoadingPopDialog().showDialog()
            mUserViewModel.uploadImage(2, File(path))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("获取文件失败，请稍后重试")
        }
    }
}
