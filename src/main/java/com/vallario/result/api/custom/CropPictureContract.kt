/*
 * Builds an intent for an external crop activity that writes a cropped JPEG to a new public
 * download Uri, then turns that activity's result code into the Uri. createIntent must run before
 * parseResult, because it stores the input and output Uris in fields that parseResult reads. A
 * single contract instance therefore tracks only one pending crop at a time.
 */
package com.vallario.result.api.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper
import com.vallario.expand.authorize
import com.vallario.expand.getPublicDownloadUri
import com.vallario.result.api.bean.CropPictureRequest

class CropPictureContract : ActivityResultContract<CropPictureRequest, Uri?>() {

    private var outputUri: Uri? = null
    private var inputUri: Uri? = null

    @CallSuper
    override fun createIntent(context: Context, input: CropPictureRequest): Intent {
        val intent = Intent("com.android.camera.action.CROP")
        // A fresh target is created for every request; if this returns null, parseResult falls
        // back to the input Uri.
        outputUri = getPublicDownloadUri(context,
            "image/*",
            "temp_${System.currentTimeMillis()}.jpg"
        )
        inputUri = input.inputUri
        //输入图片的Uri 类型 image/*
        intent.setDataAndType(input.inputUri, "image/*")
        //输出的Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        //开启裁剪
        intent.putExtra("crop", "true")
        //剪切的宽高比例,如果都为0,用户可以自行设置,否则就固定不变了
        intent.putExtra("aspectX", input.aspectX)
        intent.putExtra("aspectY", input.aspectY)
        //剪切图片的宽高
        intent.putExtra("outputX", input.outputX)
        intent.putExtra("outputY", input.outputY)
        //返回图片的类型
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        //false=返回的是uri｜true=返回的Bitmap由于内存限制可能出现OOM
        intent.putExtra("return-data", false)
        //允许缩放，关闭人脸检测
        intent.putExtra("scale", true)
        intent.putExtra("noFaceDetection", true)
        // From Android N on, these flags let the crop activity read the input and write the output
        // Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        outputUri?.authorize(context, intent)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Any result other than RESULT_OK, cancel included, gives null; the returned intent's data
        // is never read.
        return if (resultCode == Activity.RESULT_OK) {
            outputUri ?: inputUri
        } else null
    }
}
