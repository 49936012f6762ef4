/*
 * A FrameLayout that inflates a five-star row and shows a rating by switching each star image
 * between a lit and an unlit drawable. setStarNumber lights stars 1 to n and unlights the rest for
 * n from 0 to 5. Any other value, negative ones included, lights all five. The layout must contain
 * img_star1 to img_star5, or the non-null assertions throw.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.calmevel.zuhaobao.R

class CommonStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this view as root attaches the star layout as its children, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.common_lay_star_view, this)
    }

    /**
     * Each branch sets all five images, so the result never depends on an earlier call; for
     * example, setStarNumber(3) lights stars 1 to 3 and unlights stars 4 and 5.
     */
    fun setStarNumber(number: Int) {
        when (number) {
            1 -> {
                // ic_star_light marks a counted star and ic_star an uncounted one.
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star)
            }
            2 -> {
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star)
            }
            3 -> {
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star)
            }
            4 -> {
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star)
            }
            5 -> {
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star_light)
            }
            // 0 leaves every star unlit; it is the only case with no lit star.
            0 -> {
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star)
            }
            else -> {
                findViewById<ImageView>(R.id.img_star1)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star2)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star3)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star4)!!.setImageResource(R.drawable.ic_star_light)
                findViewById<ImageView>(R.id.img_star5)!!.setImageResource(R.drawable.ic_star_light)
            }
        }
    }


}
