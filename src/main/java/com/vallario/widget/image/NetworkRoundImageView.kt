/*
 * An image view with rounded corners that reads its image settings from XML attributes and loads
 * its URL as soon as it is constructed. In the layout editor it only shows the loading resource
 * instead. Loading is delegated to a LoadImageHelper bound to this view. The view serves as that
 * helper's callback and forwards each result to the listener set through setOnImageLoadListener.
 */
package com.vallario.widget.image

import android.content.Context
import android.util.AttributeSet

import com.vallario.widget.R
import com.vallario.widget.callback.LoadImageCallback

class NetworkRoundImageView : RoundImageView, LoadImageCallback {

    private var onLoaderListener: LoadImageCallback? = null
    private var imageUrl = ""
    private var animDuration = 300
    /**
     * Initialised before the secondary constructor body runs, so the load call at the end of
     * construction can already use it.
     */
    private var helper = LoadImageHelper(this)
    private var loadingRes = 0
    private var errorRes = 0
    private var loadCallback = false
    private var loadAnim = false
    private var isLoadRealSize = false
    private var blurRadius = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NetworkRoundImageView
        )
        imageUrl = typedArray.getString(R.styleable.NetworkImageView_url) ?: ""
        loadingRes = typedArray.getResourceId(R.styleable.NetworkImageView_loadingRes, 0)
        errorRes = typedArray.getResourceId(R.styleable.NetworkImageView_errorRes, 0)
        loadCallback = typedArray.getBoolean(R.styleable.NetworkImageView_loadCallback, false)
        loadAnim = typedArray.getBoolean(R.styleable.NetworkImageView_loadAnim, false)
        animDuration = typedArray.getInteger(R.styleable.NetworkImageView_animDuration, 300)
        isLoadRealSize =
            typedArray.getBoolean(R.styleable.NetworkImageView_isLoadRealSize, false)
        blurRadius = typedArray.getFloat(R.styleable.NetworkImageView_blurRadius, 0f)
        // Recycled only after every attribute has been read, and before any load starts.
        typedArray.recycle()
        if (isInEditMode) {
            setImageResource(loadingRes)
        } else {
            // Loading begins during construction. A listener registered afterwards only hears
            // results delivered after registration.
            load(imageUrl)
        }
    }

    /**
     * Reuses the settings captured from attributes at construction; only the URL changes per call.
     */
    fun load(url: String?) {
        helper.load(
            url,
            loadingRes,
            errorRes,
            animDuration,
            loadAnim,
            isLoadRealSize,
            blurRadius,
            this
        )
    }

    /**
     * Shows loadingRes directly, skipping any custom loader and the listener.
     */
    fun loadDefault() {
        helper.loadDefault(loadingRes)
    }

    fun setOnImageLoadListener(listener: LoadImageCallback) {
        this.onLoaderListener = listener
    }

    /**
     * Relays to the registered listener; with none set, the result is dropped.
     */
    override fun onLoadFailure(exception: Exception?, url: String?) {
        onLoaderListener?.onLoadFailure(exception, url)

    }

    override fun onLoadSucceed() {
        onLoaderListener?.onLoadSucceed()
    }

}
