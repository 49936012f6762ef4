/*
 * Acts as the single entry point of the tracking SDK: init installs the config, starts the
 * session, opens the Room DAO, starts the upload polling loop, requests the AB group and fires one
 * upload, in that order. Each trackXXX call forwards to TrackingReporter and returns its
 * DataTrackingBuilder for the caller to finish. Per-flow property maps live in a concurrent map
 * keyed by TrackingFlow; the flow methods replace those maps, and getFlowProperties reads them.
 * Uploads run on a shared IO scope through UploadUtils.uploadData, either on demand or from the
 * polling loop whose interval comes from config. Most public entry points catch Throwable and log
 * it instead of throwing.
 */
package com.calmevel.tracking.v2

import android.app.Application
import androidx.room.Room
import com.calmevel.tracking.v2.TrackingConstants.TrackingFlow
import com.calmevel.tracking.v2.bean.FailReason
import com.calmevel.tracking.v2.room.TrackDao
import com.calmevel.tracking.v2.room.TrackDatabase
import com.calmevel.tracking.v2.utils.TrackingLog
import com.calmevel.tracking.v2.utils.UploadUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Kotlin object, so all state below is process-wide and shared by every caller and thread.
 */
object DataTrackingSDKV2 : ITrackingApi {
    const val TAG = "DataTrackSDK_V2"

    val SDK_VERSION: String
        get() = "1.4.6"

    /**
     * The SupervisorJob means a failing child coroutine, such as one upload, does not cancel the
     * scope, so later launches and the polling loop can still start on it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val isReporting = AtomicBoolean(false)
    /** 是否有待执行的上报任务 */
    val hasPendingTrigger = AtomicBoolean(false)

    /**
     * A single-thread executor wrapped as a dispatcher, so coroutines dispatched on it run one at
     * a time on one thread in the order they are queued; nothing in this object shuts the executor
     * down.
     */
    internal val dbDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Stays null until init gets past the Room build; if init throws earlier or never runs, it
     * remains null and trackEvent logs an error.
     */
    private var dao: TrackDao? = null
    val trackDao: TrackDao? get() = dao
    /**
     * Each flow maps to a whole property map that is replaced on every change rather than edited
     * in place; ConcurrentHashMap makes the single get, put and remove calls thread-safe.
     */
    private val flowContexts = ConcurrentHashMap<TrackingFlow, Map<String, Any>>()
    /**
     * Only init replaces the object; the updateConfig overloads and updateUploadInterval change
     * its fields in place.
     */
    var config = TrackingConfig()
        private set
    /**
     * The block mutates the current config directly, so any fields it set before throwing stay
     * set. It does not restart polling, so changing uploadIntervalMillis here only takes effect
     * the next time startPolling runs, from init or updateUploadInterval.
     */
    fun updateConfig(block: TrackingConfig.() -> Unit) {
        try {
            config.block()
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "updateConfig block failed", e)
        }
    }

    @JvmStatic
    fun init(application: Application, initialConfig: TrackingConfig = TrackingConfig()) {
        // Steps run in order and share one try: if any step throws, all later steps are skipped.
        // For example, a failed database build leaves dao null, and no polling or initial upload
        // starts. A second call cancels the old polling job and builds a new DAO.
        try {
            // Replaces the config object, so fields set through updateConfig before init are lost.
            // It must come before startPolling, which reads uploadIntervalMillis from it.
            config = initialConfig

            // 1. 初始化 SessionManager
            SessionManager.init(application)
            // 2. 初始化数据库
            dao = Room.databaseBuilder(
                application,
                TrackDatabase::class.java,
                "database-data-track-v2"
            ).fallbackToDestructiveMigration().build().trackDao

            // 3. 开始轮询上传
            startPolling()

            // 4. 触发 AB 分组拉取
            ABTestManager.fetchABGroup(application)

            // 5. 启动时触发一次上传
            triggerUpload()
        } catch (e: Throwable) {
            // The failure is only logged; init returns normally, and the SDK is left in whatever
            // state the completed steps produced.
            TrackingLog.e(TAG, "SDK init failed", e)
        }
    }

    // --- trackXXX 方法委托给 TrackingReporter ---

    private val delegate: TrackingReporter = TrackingReporter

    /**
     * Like every trackXXX method down to trackWithdrawSuccess, this passes its arguments unchanged
     * and in order to TrackingReporter and returns its builder. Unlike the flow and config
     * methods, these have no try/catch, so any exception from the reporter reaches the caller.
     */
    override fun trackCollectListClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        category: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackCollectListClick(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        category,
        extra
    )

    /**
     * Pure forwarding: only pageName, previousPage and extra reach the reporter.
     */
    override fun trackCollectListView(
        pageName: String,
        previousPage: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackCollectListView(
        pageName,
        previousPage,
        extra
    )

    /**
     * failReason is the typed FailReason rather than Any?, and it is passed through as-is like the
     * rest.
     */
    override fun trackDetailBuyClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        previousPage: Any?,
        failReason: FailReason?,
        duration: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackDetailBuyClick(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        previousPage,
        failReason,
        duration,
        extra
    )

    override fun trackGameLaunchClick(
        pageName: String,
        orderId: Any?,
        productId: Any?,
        gameId: Any?,
        orderStatus: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackGameLaunchClick(
        pageName,
        orderId,
        productId,
        gameId,
        orderStatus,
        extra
    )

    override fun trackHomeCoreAreaClick(
        pageName: String,
        gameId: Any?,
        gameType: Any?,
        itemName: Any?,
        position: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackHomeCoreAreaClick(
        pageName,
        gameId,
        gameType,
        itemName,
        position,
        extra
    )

    override fun trackHomeCoreAreaListView(
        pageName: String,
        gameId: Any?,
        gameType: Any?,
        areaId: Any?,
        title: Any?,
        sortMethod: Any?,
        filterStatus: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackHomeCoreAreaListView(
        pageName,
        gameId,
        gameType,
        areaId,
        title,
        sortMethod,
        filterStatus,
        extra
    )

    override fun trackOrderConfirmView(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        membership: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        couponCount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackOrderConfirmView(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        membership,
        rentalHours,
        orderAmount,
        couponCount,
        extra
    )

    override fun trackOrderDetailView(
        pageName: String,
        orderId: Any?,
        orderStatus: Any?,
        orderAmount: Any?,
        gameId: Any?,
        gameType: Any?,
        productId: Any?,
        previousPage: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackOrderDetailView(
        pageName,
        orderId,
        orderStatus,
        orderAmount,
        gameId,
        gameType,
        productId,
        previousPage,
        extra
    )

    override fun trackOrderListClick(
        pageName: String,
        orderId: Any?,
        orderStatus: Any?,
        orderAmount: Any?,
        gameId: Any?,
        gameType: Any?,
        productId: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackOrderListClick(
        pageName,
        orderId,
        orderStatus,
        orderAmount,
        gameId,
        gameType,
        productId,
        extra
    )

    override fun trackOrderListView(
        pageName: String,
        previousPage: Any?,
        orderCount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackOrderListView(
        pageName,
        previousPage,
        orderCount,
        extra
    )

    override fun trackOrderPayClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        membership: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        hasCoupon: Any?,
        discountAmount: Any?,
        payableAmount: Any?,
        payAmount: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackOrderPayClick(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        membership,
        rentalHours,
        orderAmount,
        hasCoupon,
        discountAmount,
        payableAmount,
        payAmount,
        failReason,
        extra
    )

    /**
     * isSuccess is the one non-nullable Boolean among the track parameters, so Java callers must
     * always supply it.
     */
    override fun trackOrderResult(
        pageName: String,
        productId: Any?,
        price: Any?,
        gameId: Any?,
        gameType: Any?,
        membership: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        useCoupon: Any?,
        discountAmount: Any?,
        payableAmount: Any?,
        payRecordNo: Any?,
        failReason: FailReason?,
        isSuccess: Boolean,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackOrderResult(
        pageName,
        productId,
        price,
        gameId,
        gameType,
        membership,
        rentalHours,
        orderAmount,
        useCoupon,
        discountAmount,
        payableAmount,
        payRecordNo,
        failReason,
        isSuccess,
        extra
    )

    override fun trackPaymentBack(
        pageName: String,
        payRecordNo: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        paymentResult: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackPaymentBack(
        pageName,
        payRecordNo,
        payAmount,
        paymentMethod,
        paymentResult,
        failReason,
        extra
    )

    override fun trackPaymentStart(
        pageName: String,
        payRecordNo: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackPaymentStart(
        pageName,
        payRecordNo,
        payAmount,
        paymentMethod,
        failReason,
        extra
    )

    override fun trackProductCollect(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        category: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackProductCollect(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        category,
        extra
    )

    override fun trackProductDetailView(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        previousPage: Any?,
        filterStatus: Any?,
        pageDuration: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackProductDetailView(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        previousPage,
        filterStatus,
        pageDuration,
        extra
    )

    override fun trackProductExpose(
        pageName: String,
        productId: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackProductExpose(
        pageName,
        productId,
        extra
    )

    override fun trackProductListClick(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        listPageName: Any?,
        filterStatus: Any?,
        position: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackProductListClick(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        listPageName,
        filterStatus,
        position,
        extra
    )

    override fun trackProductListView(
        pageName: String,
        gameId: Any?,
        gameType: Any?,
        sortMethod: Any?,
        filterStatus: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackProductListView(
        pageName,
        gameId,
        gameType,
        sortMethod,
        filterStatus,
        extra
    )

    override fun trackRechargeAmountClick(
        pageName: String,
        clickedAmount: Any?,
        position: Any?,
        hasPromotion: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackRechargeAmountClick(
        pageName,
        clickedAmount,
        position,
        hasPromotion,
        extra
    )

    override fun trackRechargePageView(
        pageName: String,
        previousPage: Any?,
        balance: Any?,
        selectedAmount: Any?,
        paymentMethod: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackRechargePageView(
        pageName,
        previousPage,
        balance,
        selectedAmount,
        paymentMethod,
        extra
    )

    override fun trackRechargeSubmit(
        pageName: String,
        rechargeAmount: Any?,
        optionType: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackRechargeSubmit(
        pageName,
        rechargeAmount,
        optionType,
        payAmount,
        paymentMethod,
        extra
    )

    override fun trackRechargeSuccess(
        pageName: String,
        rechargeOrderId: Any?,
        rechargeAmount: Any?,
        payAmount: Any?,
        paymentMethod: Any?,
        paymentId: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackRechargeSuccess(
        pageName,
        rechargeOrderId,
        rechargeAmount,
        payAmount,
        paymentMethod,
        paymentId,
        extra
    )

    override fun trackSearchBoxClick(
        pageName: String,
        searchFrom: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackSearchBoxClick(
        pageName,
        searchFrom,
        extra
    )

    override fun trackSearchExitClick(
        pageName: String,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackSearchExitClick(
        pageName,
        extra
    )

    override fun trackSearchResultView(
        pageName: String,
        keyword: Any?,
        searchType: Any?,
        resultCount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackSearchResultView(
        pageName,
        keyword,
        searchType,
        resultCount,
        extra
    )

    override fun trackSearchSubmit(
        pageName: String,
        keyword: Any?,
        searchType: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackSearchSubmit(
        pageName,
        keyword,
        searchType,
        extra
    )

    override fun trackSelectDuration(
        pageName: String,
        productId: Any?,
        price: Any?,
        priceHour: Any?,
        priceDay: Any?,
        gameId: Any?,
        gameType: Any?,
        rentalHours: Any?,
        orderAmount: Any?,
        failReason: FailReason?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackSelectDuration(
        pageName,
        productId,
        price,
        priceHour,
        priceDay,
        gameId,
        gameType,
        rentalHours,
        orderAmount,
        failReason,
        extra
    )

    override fun trackWithdrawAmountClick(
        pageName: String,
        clickedAmount: Any?,
        position: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackWithdrawAmountClick(
        pageName,
        clickedAmount,
        position,
        extra
    )

    override fun trackWithdrawPageView(
        pageName: String,
        balanceCoin: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackWithdrawPageView(
        pageName,
        balanceCoin,
        extra
    )

    override fun trackWithdrawSubmit(
        pageName: String,
        withdrawalAmount: Any?,
        optionType: Any?,
        withdrawalAccount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackWithdrawSubmit(
        pageName,
        withdrawalAmount,
        optionType,
        withdrawalAccount,
        extra
    )

    /**
     * The last forwarding method; the flow and config helpers below are extra entry points beyond
     * the per-event tracking calls.
     */
    override fun trackWithdrawSuccess(
        pageName: String,
        recordNo: Any?,
        withdrawalAmount: Any?,
        withdrawalAccount: Any?,
        extra: Map<String, Any>?
    ): DataTrackingBuilder = delegate.trackWithdrawSuccess(
        pageName,
        recordNo,
        withdrawalAmount,
        withdrawalAccount,
        extra
    )

    // --- 链路管理 ---

    @JvmStatic
    fun startFlow(flow: TrackingFlow, properties: Map<String, Any>) {
        // Stores the caller's map reference as-is, replacing any earlier map for this flow. If the
        // caller later mutates a mutable map it passed in, the flow sees those changes.
        try {
            flowContexts[flow] = properties
            TrackingLog.i(TAG, "Flow started: $flow, props: $properties")
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "startFlow failed", e)
        }
    }

    @JvmStatic
    fun updateFlow(flow: TrackingFlow, properties: Map<String, Any>) {
        try {
            // Works even when the flow was never started: the missing entry counts as empty, so
            // this creates the flow.
            val old = flowContexts[flow] ?: emptyMap()
            // Map plus map builds a new map in which keys from properties win. For example, old
            // {a=1, b=2} plus {b=3} gives {a=1, b=3}, and the caller's map is not kept by
            // reference.
            val new = old + properties
            flowContexts[flow] = new
            TrackingLog.i(TAG, "Flow updated: $flow, merged props: $new")
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "updateFlow failed", e)
        }
    }

    @JvmStatic
    fun stopFlow(flow: TrackingFlow) {
        try {
            // Removing a flow that is not present is a no-op; later reads through
            // getFlowProperties then get an empty map.
            flowContexts.remove(flow)
            TrackingLog.i(TAG, "Flow stopped: $flow")
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "stopFlow failed", e)
        }
    }

    @JvmStatic
    fun isFlowActive(flow: TrackingFlow): Boolean {
        return try {
            // A flow that is present but holds an empty map counts as inactive. For example,
            // startFlow with emptyMap(), or removing every key through removeFlowProperty, both
            // leave the entry in place while this returns false.
            flowContexts[flow]?.isNotEmpty() == true
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "isFlowActive failed", e)
            false
        }
    }

    @JvmStatic
    fun removeFlowProperty(flow: TrackingFlow, vararg keys: String) {
        try {
            // Unlike updateFlow, this returns without effect when the flow has not been started,
            // so it never creates a flow.
            val old = flowContexts[flow] ?: return
            // Works on a copy and then swaps it in, so a map already handed out by
            // getFlowProperties is never changed underneath its reader; keys that are not present
            // are ignored.
            val newProps = old.toMutableMap()
            keys.forEach { newProps.remove(it) }
            flowContexts[flow] = newProps
            TrackingLog.i(TAG, "Flow properties removed: $flow, keys: ${keys.contentToString()}, remaining: $newProps")
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "removeFlowProperty failed", e)
        }
    }

    /** 获取指定链路的属性（默认空 Map，不返回 null） */
    internal fun getFlowProperties(flow: TrackingFlow): Map<String, Any> {
        // Never null: flows that were not started or were stopped both give an empty map.
        return flowContexts[flow] ?: emptyMap()
    }

    @JvmStatic
    fun trackEvent(eventName: String, properties: Map<String, Any>? = null): DataTrackingBuilder {
        try {
            // A missing DAO only produces a log line; the builder is still created and returned
            // below, so a caller's chain does not break before init.
            if (dao == null) {
                TrackingLog.e(TAG, "DataTrackingSDKV2 is not initialized! Please call init() in Application.onCreate()")
            }
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "trackEvent safety check failed", e)
        }
        // Each call gets a new builder; properties may be null and are passed through unchanged.
        return getBuilder().setEventName(eventName).setEventProperties(properties)
    }

    /**
     * 触发一次上传任务
     */
    fun triggerUpload() {
        try {
            // Each call launches a separate coroutine and returns at once. This method does not
            // consult isReporting or hasPendingTrigger, so calls made close together, or one made
            // during a polling upload, each start their own uploadData run.
            scope.launch {
                UploadUtils.uploadData()
            }
        } catch (e: Throwable) {
            // Catches only failures from launching; exceptions thrown inside uploadData happen
            // later in the coroutine and do not reach this catch.
            TrackingLog.e(TAG, "triggerUpload failed", e)
        }
    }

    /**
     * No shared builder: every call returns a new instance, so builders from concurrent callers do
     * not share state.
     */
    fun getBuilder(): DataTrackingBuilder = DataTrackingBuilder()

    @JvmStatic
    fun updateConfig(
        userId: String? = null,
        deviceId: String? = null,
        platform: String? = null,
        appVersion: String? = null,
        abGroup: String? = null,
        apiServiceKey: String? = null,
        trackingEventsPath: String? = null
    ) {
        // A null argument means "leave unchanged", so no field can be reset to null through this
        // overload; for example, updateConfig(userId = "u1") changes only userId. Use the block
        // form to clear a field.
        try {
            if (userId != null) config.userId = userId
            if (deviceId != null) config.deviceId = deviceId
            if (platform != null) config.platform = platform
            if (appVersion != null) config.appVersion = appVersion
            if (abGroup != null) config.abGroup = abGroup
            if (apiServiceKey != null) config.apiServiceKey = apiServiceKey
            if (trackingEventsPath != null) config.trackingEventsPath = trackingEventsPath
            // Logs the whole config through its string form after the changes.
            TrackingLog.i(TAG, "Config updated: $config")
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "updateConfig failed", e)
        }
    }

    @JvmStatic
    fun updateUploadInterval(millis: Long) {
        try {
            // Stored before the restart, because startPolling reads the interval from config. A
            // value of 0 or less leaves no polling loop, and uploads then happen only through
            // triggerUpload.
            config.uploadIntervalMillis = millis
            startPolling() // 重启轮询以应用新间隔
        } catch (e: Throwable) {
            TrackingLog.e(TAG, "updateUploadInterval failed", e)
        }
    }

    /**
     * Handle to the only polling loop; startPolling replaces it on each call so that a new loop
     * takes the place of the old one.
     */
    private var pollingJob: Job? = null

    private fun startPolling() {
        // Cancels the old loop first so that a restart does not leave two loops uploading on
        // different intervals.
        pollingJob?.cancel()
        pollingJob = null

        val interval = config.uploadIntervalMillis
        // Zero or a negative value ends polling here, after the old job has been cancelled.
        if (interval <= 0) {
            TrackingLog.i(TAG, "Upload interval is 0, real-time mode enabled.")
            return
        }

        TrackingLog.i(TAG, "Start polling, interval=${interval}ms")
        // The loop starts with a delay, so with an interval of 30000 the first polled upload comes
        // 30 s after this call; init covers the immediate upload through triggerUpload.
        pollingJob = scope.launch {
            while (isActive) {
                // delay is cancellable, so cancel() ends the loop here, and isActive stops it
                // between rounds.
                delay(interval)
                // An exception escaping uploadData ends this coroutine and with it the loop;
                // polling does not resume until startPolling runs again.
                UploadUtils.uploadData()
            }
        }
    }


}
