package com.calmevel.zuhaobao.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.ActivityViewBigPictureBinding
import com.github.chrisbanes.photoview.PhotoView

/**
 * Full-screen pictures: pages through the image URLs starting at the given position, shows
 * "n/total", and a tap on a picture or the frame closes it.
 */
class ViewBigPictureActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_IMAGES = "images"
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        fun startActivity(context: Context, images: ArrayList<String>, position: Int) {
            val intent = Intent(context, ViewBigPictureActivity::class.java)
                .putStringArrayListExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_POSITION, position)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityViewBigPictureBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: arrayListOf()
        val start = intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, maxOf(images.size - 1, 0))
        binding.flFinishContent.setOnClickListener { finish() }
        binding.vp.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(container.context)
                photoView.setOnClickListener { finish() }
                GlideManager.loadImage(images[position], photoView)
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return photoView
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvCurrentPos.text = "${position + 1}/${images.size}"
            }
        })
        binding.vp.currentItem = start
        binding.tvCurrentPos.text = if (images.isEmpty()) "" else "${start + 1}/${images.size}"
    }
}
