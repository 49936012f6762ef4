package com.vallario.base.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.vallario.base.BaseLibrary
import com.vallario.base.dialog.LoadingDialog
import com.vallario.base.status.PageStatusContainer
import com.vallario.base.utils.ActivityAnimUtils
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.base.AppContextHelper
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * A page built from its type arguments: VM is taken from the ViewModelProvider and VB inflated
 * through its static inflate(LayoutInflater). The binding's root sits in a PageStatusContainer,
 * so a page status (loading, error, empty) can cover it and the retry button of a status calls
 * onRetryClick.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    lateinit var viewModel: VM

    lateinit var viewBinding: VB

    var loadingView: LoadingDialog? = null
        private set

    private lateinit var pageStatusContainer: PageStatusContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContextHelper.context = applicationContext
        val types = typeArguments()
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[types[0] as Class<VM>]
        viewModel.activity = this
        @Suppress("UNCHECKED_CAST")
        viewBinding = types[1].getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        pageStatusContainer = PageStatusContainer(this)
        pageStatusContainer.setContentView(viewBinding.root)
        pageStatusContainer.setRetryClickListener { onRetryClick() }
        setContentView(pageStatusContainer)
        // 0 keeps the content; any other value covers it with that status until it is switched.
        val status = defaultPageStatus()
        if (status != 0) switchPageStatus(status)
        if (isEnableEventBus()) EventBus.getDefault().register(this)
        initData()
        createdObserve()
    }

    private fun typeArguments(): List<Class<*>> {
        var cls: Class<*> = javaClass
        while (cls.superclass != BaseActivity::class.java) cls = cls.superclass
        return (cls.genericSuperclass as ParameterizedType).actualTypeArguments.map {
            ((it as? ParameterizedType)?.rawType ?: it) as Class<*>
        }
    }

    abstract fun initData()

    abstract fun createdObserve()

    open fun defaultPageStatus(): Int = 0

    open fun isEnableEventBus(): Boolean = false

    open fun onRefreshPageData() {
    }

    open fun onRetryClick() {
        onRefreshPageData()
    }

    open fun onViewClick(view: View) {
    }

    /**
     * Ids not found on this page are skipped; every found view routes its clicks to onViewClick.
     */
    fun addViewClicks(vararg ids: Int) {
        ids.forEach { id -> findViewById<View?>(id)?.setOnClickListener { onViewClick(it) } }
    }

    fun switchPageStatus(status: Int, tips: String? = "") {
        pageStatusContainer.switchStatus(status, tips)
    }

    fun switchPageSucceedStatus() {
        pageStatusContainer.switchSucceedStatus()
    }

    /**
     * Status bar (and with isNavigationBar the navigation bar) through ImmersionBar. A colour of 0
     * keeps the bar's colour; a transparent bar or starStatusFromTop lets the content start under
     * it, and isPadding pads the content below the status bar.
     */
    fun configBar(
        statusBarColor: Int = 0,
        isDarkFont: Boolean = false,
        navigationBarColor: Int = 0,
        isNavigationBar: Boolean = false,
        isPadding: Boolean = false,
        isTransparentStatusBar: Boolean = false,
        starStatusFromTop: Boolean = false
    ) {
        val bar = ImmersionBar.with(this).statusBarDarkFont(isDarkFont).fitsSystemWindows(isPadding)
        if (isTransparentStatusBar || starStatusFromTop) bar.transparentStatusBar()
        else if (statusBarColor != 0) bar.statusBarColor(statusBarColor)
        if (isNavigationBar) {
            bar.navigationBarDarkIcon(isDarkFont)
            if (navigationBarColor != 0) bar.navigationBarColor(navigationBarColor)
        }
        bar.init()
    }

    /**
     * One dialog per page: a second call only changes its message.
     */
    fun showLoading(msg: String) {
        if (isFinishing || isDestroyed) return
        val dialog = loadingView ?: LoadingDialog(this, BaseLibrary.getConfig()?.loadingModelImp)
            .also { loadingView = it }
        dialog.setMessage(msg)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingView?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Null or empty text shows nothing. A configured toast model shows it, otherwise a short
     * system toast.
     */
    fun showToast(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        val toastModel = BaseLibrary.getConfig()?.toastModelImp
        if (toastModel != null) toastModel.showToast(this, msg!!)
        else Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        AppContextHelper.topActivity = this
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        ActivityAnimUtils.onOpen(this)
    }

    override fun finish() {
        super.finish()
        ActivityAnimUtils.onBack(this)
    }

    override fun onDestroy() {
        dismissLoading()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        cancel()
        super.onDestroy()
    }
}
