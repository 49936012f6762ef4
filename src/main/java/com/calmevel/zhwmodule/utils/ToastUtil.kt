/*
 * Builds custom toasts from two inflated layouts and shows them at once: a red notice layout in a
 * wrap-sized window, and a success layout stretched over the whole screen. Every method follows
 * the same order: inflate with the application context, set the text, create the Toast, try to
 * resize its window through a reflective getWindowParams call, then set duration, optional gravity
 * and view before show. If the reflective step fails it is only logged, and the toast still
 * appears with its existing window params. Nothing is cached; each call inflates a fresh view.
 */
package com.calmevel.zhwmodule.utils

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.ZhwApp
import com.vallario.expand.getDp

class ToastUtil {
    companion object {

        /**
         * Shows text in the red notice layout for the short duration, pinned to the top with a
         * vertical offset of getDp(40).
         */
        fun showRedNotice(text: String) {
            val inflater = LayoutInflater.from(ZhwApp.mApplication)
            val view: View =
                inflater.inflate(R.layout.module_zhw_layout_toast_red_notice, null)
            val t: TextView = view.findViewById<View>(R.id.tvTest) as TextView
            t.setText(text)
            val toast = Toast(ZhwApp.mApplication)
            try {
                // getMethod finds only public methods. If the Toast class has no getWindowParams,
                // the exception lands in the catch and the sizing step is skipped.
                val wplmf = toast.javaClass.getMethod("getWindowParams")
                val params = wplmf.invoke(toast) as WindowManager.LayoutParams
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            } catch (e: Exception) {
                Log.e("ToastUtil", e.message ?: "")
            }
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, getDp(40))
            toast.setView(view)
            toast.show()
        }


        /**
         * Shows text in the success layout across the full screen. ps fills the postScript view,
         * which is hidden when ps is empty, as it is by default.
         */
        fun showSuccessToast(text: String, ps: String = "") {
            val inflater = LayoutInflater.from(ZhwApp.mApplication)
            val view: View =
                inflater.inflate(R.layout.module_zhw_layout_toast_suucess, null)
            val t: TextView = view.findViewById<View>(R.id.toast_text) as TextView
            t.setText(text)
            val toast = Toast(ZhwApp.mApplication)
            // If the layout has no postScript view, findViewById gives null and this block is
            // skipped.
            view.findViewById<AppCompatTextView>(R.id.postScript)?.apply {
                visibility = if (ps.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = ps
            }
            try {
                val wplmf = toast.javaClass.getMethod("getWindowParams")
                val params = wplmf.invoke(toast) as WindowManager.LayoutParams
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                // The OR keeps the existing flags and adds FLAG_FULLSCREEN; windowAnimations 0
                // sets no animation style resource.
                params.flags = params.flags.or(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                params.windowAnimations = 0
            } catch (e: Exception) {
                Log.e("ToastUtil", e.message ?: "")
            }
            toast.setDuration(Toast.LENGTH_SHORT)
            // FILL gravity stretches the toast on both axes, matching the MATCH_PARENT window.
            toast.setGravity(Gravity.FILL, 0, 0)
            toast.setView(view)
            toast.show()
        }

        /**
         * Uses the same steps as showRedNotice except that setGravity is never called, so the
         * toast keeps its default position.
         */
        fun showSuccessLong(text: String) {
            val inflater = LayoutInflater.from(ZhwApp.mApplication)
            val view: View = inflater.inflate(R.layout.module_zhw_layout_toast_red_notice, null)
            val t: TextView = view.findViewById<View>(R.id.tvTest) as TextView
            t.setText(text)
            val toast = Toast(ZhwApp.mApplication)
            try {
                val wplmf = toast.javaClass.getMethod("getWindowParams")
                val params = wplmf.invoke(toast) as WindowManager.LayoutParams
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            } catch (e: Exception) {
                Log.e("ToastUtil", e.message ?: "")
            }
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.setView(view)
            toast.show()
        }


        /**
         * Uses the success layout and full-screen window of showSuccessToast, but centered, with
         * no postScript handling and no change to windowAnimations.
         */
        fun showFailedToast(text: String) {
            val inflater = LayoutInflater.from(ZhwApp.mApplication)
            val view: View =
                inflater.inflate(R.layout.module_zhw_layout_toast_suucess, null)
            val t: TextView = view.findViewById<View>(R.id.toast_text) as TextView
            t.setText(text)
            val toast = Toast(ZhwApp.mApplication)
            try {
                val wplmf = toast.javaClass.getMethod("getWindowParams")
                val params = wplmf.invoke(toast) as WindowManager.LayoutParams
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.flags = params.flags.or(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (e: Exception) {
                Log.e("ToastUtil", e.message ?: "")
            }
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.setView(view)
            toast.show()
        }

        /**
         * Uses the red notice layout and wrap-sized window of showRedNotice, but with LENGTH_LONG
         * and the default gravity.
         */
        fun showFailedLong(text: String) {
            val inflater = LayoutInflater.from(ZhwApp.mApplication)
            val view: View = inflater.inflate(R.layout.module_zhw_layout_toast_red_notice, null)
            val t: TextView = view.findViewById<View>(R.id.tvTest) as TextView
            t.setText(text)
            val toast = Toast(ZhwApp.mApplication)
            try {
                val wplmf = toast.javaClass.getMethod("getWindowParams")
                val params = wplmf.invoke(toast) as WindowManager.LayoutParams
                params.width = WindowManager.LayoutParams.WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            } catch (e: Exception) {
                Log.e("ToastUtil", e.message ?: "")
            }
            toast.setDuration(Toast.LENGTH_LONG)
            toast.setView(view)
            toast.show()
        }


    }
}
