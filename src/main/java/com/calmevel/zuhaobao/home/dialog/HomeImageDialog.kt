/*
 * A full-screen popup shows the image at data.icon with a close button and a clickable area. Each
 * click first dismisses the popup and then acts. Closing reports the dismissal to the server when
 * data.type is non-zero, with the result ignored. Clicking the area routes to data.route. Call
 * showDialog to attach the popup to XPopup and display it; onCreate then finds the views, wires
 * both clicks to onClick and starts the image load.
 */
package com.calmevel.zuhaobao.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.home.bean.HomeCommonImageDialogBean
import com.library.im.R
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import io.reactivex.disposables.CompositeDisposable
import com.lxj.xpopup.XPopup
import io.reactivex.Observable

class HomeImageDialog(
    context: Context,
    val data: HomeCommonImageDialogBean
) : FullScreenPopupView(context), View.OnClickListener {
    private var imageView: ImageView? = null
    private var closeBtn: ImageView? = null
    private var clickView: View? = null

    override fun onCreate() {
        super.onCreate()
        // The views exist only after the popup inflates getImplLayoutId's layout, so they are
        // looked up here and kept nullable.
        imageView = findViewById<ImageView>(R.id.image)
        closeBtn = findViewById<ImageView>(R.id.close_btn)
        clickView = findViewById<View>(R.id.click_dialog)
        (clickView as View?)?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.calmevel.scan.code.login.R.color.transparent
            )
        )
        closeBtn?.setOnClickListener(this)
        clickView?.setOnClickListener(this)
        imageView?.let {
            Glide.with(it.context)
                .load(data.icon)
                .into(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_image
    }

    fun showDialog() {
        // Touching outside and pressing back both leave the popup open, so it closes only through
        // the buttons handled in onClick.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(XPopup.getShadowBgColor())
            .asCustom(this)
            .show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_btn -> {
                // The block passed to dismissWith runs once the popup has been dismissed, not
                // immediately.
                dismissWith {
                    // A null type is treated as 0, so no request is sent for null or 0; a type of
                    // 3 sends homeCommonImageDialogClose(3).
                    if ((data.type ?: 0L) != 0L) {
                        val h =
                            homeCommonImageDialogClose(data.type).subscribe(
                                { },
                                { }
                            )
                        // Both subscribe callbacks are empty, so success and error are ignored;
                        // the disposable is kept in the composite set.
                        mCompositeDisposable.add(h)
                    }
                }
            }

            R.id.click_dialog -> {
                dismissWith {
                    // A null route is passed on as an empty string.
                    RouterManage.executeRouter(context, data.route ?: "")
                }
            }
        }
    }

    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }


    /**
     * This builds a Retrofit observable with the RxSchedulers transformers applied; the caller's
     * subscribe sends the request.
     */
    private fun homeCommonImageDialogClose(type: Long?): Observable<ResponseBean<Any>> {
        // reuse the cached service instance, creating and caching it on first use
        val apiService = HttpManager.cacheMap[ApiService::class.java] as ApiService?
            ?: HttpManager.sRetrofit.create(ApiService::class.java).also {
                HttpManager.cacheMap[ApiService::class.java] = it
            }
        return apiService.homeCommonImageDialogClose(type)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
    }
}
