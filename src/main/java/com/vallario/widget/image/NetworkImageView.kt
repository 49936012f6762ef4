package com.vallario.widget.image

import android.content.Context
import android.util.AttributeSet
import com.vallario.widget.R
import com.vallario.widget.callback.LoadImageCallback

/**
 * Image view that loads its "url" attribute when constructed, or the URL given to load, with the
 * placeholder, error image, fade and blur of its attributes (as NetworkRoundImageView, unrounded).
 */
class NetworkImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseImageView(context, attrs), LoadImageCallback {

    private val helper = LoadImageHelper(this)
    private val loadingRes: Int
    private val errorRes: Int
    private val loadAnim: Boolean
    private val animDuration: Int
    private val isLoadRealSize: Boolean
    private val blurRadius: Float
    private var onLoaderListener: LoadImageCallback? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NetworkImageView)
        val imageUrl = typedArray.getString(R.styleable.NetworkImageView_url) ?: ""
        loadingRes = typedArray.getResourceId(R.styleable.NetworkImageView_loadingRes, 0)
        errorRes = typedArray.getResourceId(R.styleable.NetworkImageView_errorRes, 0)
        loadAnim = typedArray.getBoolean(R.styleable.NetworkImageView_loadAnim, false)
        animDuration = typedArray.getInteger(R.styleable.NetworkImageView_animDuration, 300)
        isLoadRealSize = typedArray.getBoolean(R.styleable.NetworkImageView_isLoadRealSize, false)
        blurRadius = typedArray.getFloat(R.styleable.NetworkImageView_blurRadius, 0f)
        typedArray.recycle()
        if (isInEditMode) setImageResource(loadingRes) else load(imageUrl)
    }

    fun load(url: String?) {
        helper.load(url, loadingRes, errorRes, animDuration, loadAnim, isLoadRealSize, blurRadius, this)
    }

    fun setOnImageLoadListener(listener: LoadImageCallback) {
        onLoaderListener = listener
    }

    override fun onLoadFailure(exception: Exception?, url: String?) {
        onLoaderListener?.onLoadFailure(exception, url)
    }

    override fun onLoadSucceed() {
        onLoaderListener?.onLoadSucceed()
    }
}
