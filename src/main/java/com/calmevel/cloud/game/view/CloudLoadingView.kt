/*
 * Shows an animated GIF loading indicator. startAnim makes the view visible and decodes the GIF
 * only when none is held, stopAnim hides and pauses it, and release recycles it so the next start
 * decodes it afresh.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.databinding.LibCloudGameCloudLibViewLoadingBinding
import pl.droidsonroids.gif.GifDrawable

class CloudLoadingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated without a parent, so the root is attached by the addView call in init.
     */
    private val binding = LibCloudGameCloudLibViewLoadingBinding.inflate(LayoutInflater.from(context))
    private var gifDrawable: GifDrawable? = null

    init {
        addView(binding.root)
    }

    fun release() {
        // gifDrawable is recycled and cleared here, so a later startAnim decodes a new one.
        gifDrawable?.recycle()
        gifDrawable = null
    }

    fun startAnim() {
        this.isVisible = true
        // Decoding happens only on the first start or after release; later starts resume the
        // paused drawable.
        if (gifDrawable == null) {
            gifDrawable = GifDrawable.createFromResource(context.resources, R.drawable.ic_loding)
            if (gifDrawable != null) {
                binding.loadingView.setImageDrawable(gifDrawable)
            }
        }
        gifDrawable?.start()
    }

    fun stopAnim() {
        this.isVisible = false
        // Pausing keeps the decoded drawable for reuse, unlike release.
        gifDrawable?.pause()
    }
}
