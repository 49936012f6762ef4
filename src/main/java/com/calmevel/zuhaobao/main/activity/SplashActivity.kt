/*
 * Shows the splash image and moves on to MainActivity once two gates are both open. One gate is a
 * fixed 1500 ms timer. The other is the system-config request, which opens its gate whether it
 * succeeds, fails or errors. mCanJump ties the jump to the lifecycle: the jump runs only while the
 * activity is resumed and is otherwise deferred to onResume. A URI from the launching intent is
 * passed on to MainActivity.
 */
package com.calmevel.zuhaobao.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AdaptScreenUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.manager.GameManage
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.utils.ThemeManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class SplashActivity : FragmentActivity() {
  private var mBrowserUrl: String? = null
  private val mDisposable = CompositeDisposable()
  private val mCommonRepo: CommonRepo by lazy {
    CommonRepo()
  }
  private val mHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
  }
  private val mAdFinishObject = BehaviorSubject.createDefault(false)
  private val mSystemConfigObject = BehaviorSubject.createDefault(false)
  /**
   * Reached when both gates open, and from onResume. If the activity is not resumed, this call
   * only marks the jump as pending by setting mCanJump, and the next onResume performs it.
   */
  private fun goToMainActivityDirect() {
    if (!mCanJump) {
      mCanJump = true
      return
    }
    val intent = Intent(this@SplashActivity, MainActivity::class.java)
    if (!mBrowserUrl.isNullOrEmpty()) {
      intent.putExtra("browserUrl", mBrowserUrl)
    }
    startActivity(intent)
    overridePendingTransition(0, 0)
    finish()
  }

  /**
   * False until the first onResume and again after each onPause. True while the activity is
   * resumed or while a jump is waiting.
   */
  private var mCanJump: Boolean = false


  /**
   * Scales resources so that layouts measure 360 units across in portrait, or 360 units tall
   * otherwise.
   */
  override fun getResources(): Resources {
    val common = super.getResources()
    val newRes: Resources = if (common.configuration.orientation ==
      Configuration.ORIENTATION_PORTRAIT) AdaptScreenUtils.adaptWidth(common,
      360 /*这里是你期望的值*/
    ) else AdaptScreenUtils.adaptHeight(common,
      360, false
    )
    return newRes
  }

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.activity_splash)
    val splashIv = findViewById<ImageView>(R.id.iv_splash)
    // A launcher intent that reaches a splash which is not the task root means the app's task
    // already exists, so this copy closes instead of opening a second main screen.
    if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
      finish()
      return
    }
    ImmersionBar.with(this).transparentStatusBar()
      .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
      .init()
    mBrowserUrl = intent?.data?.toString()
    GameManage.updateGameInfoService()

    // Emits false from the initial values, then true only once both subjects are true, and
    // distinctUntilChanged drops repeats. Example: if config arrives at 400 ms and the timer fires
    // at 1500 ms, true is emitted at 1500 ms.
    val combinedObservable = Observable.combineLatest(
      mAdFinishObject,
      mSystemConfigObject
    ) { v1, v2 ->
      v1 && v2
    }
    mDisposable.add(
      combinedObservable.distinctUntilChanged()
        .subscribe {
          if (it == true) {
            //广告已结束，且启动配置已获取
            goToMainActivityDirect()
          }
        }
    )
    ThemeManager.loadSplashImage(splashIv)
    //延时，结束广告请求
    mHandler.postDelayed({
      mAdFinishObject.onNext(true)
    }, 1500)

    //请求启动依赖的配置
    mDisposable.add(mCommonRepo.getSysConfig()
      .subscribe({
        // An unsuccessful response or missing data leaves the config unset but still opens the
        // config gate. A request error does open it.
        val sysConfigBean = it?.data
        if (it?.isSuccess.nullAsFalse() && sysConfigBean != null) {
          SystemConfigUtils.sysConfigBean = sysConfigBean
        }
        // Opening the gate through the main-thread handler keeps the subscriber, and so
        // startActivity, on the main thread.
        mHandler.post {
          mSystemConfigObject.onNext(true)
        }
      }, {
        mSystemConfigObject.onNext(true)
      }))
  }

  override fun onPause() {
    super.onPause()
    mCanJump = false
  }

  override fun onResume() {
    super.onResume()
    if (mCanJump) {
      goToMainActivityDirect()
    }
    mCanJump = true
  }

  override fun onDestroy() {
    // Disposing the subscriptions and clearing pending callbacks keep the timer and the request
    // from reaching a destroyed activity.
    mDisposable.dispose()
    mHandler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }


}
