package com.calmevel.zuhaobao.order

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.started
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.order.adapter.CouponListAdapter
import com.calmevel.zuhaobao.order.adapter.OrderComplaintPhotosAdapter
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.widget.PaymentDialog
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.calmevel.zuhaobao.wallet.GemRechargeActivity
import com.calmevel.zuhaobao.wallet.RechargeRecordActivity
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

/** Orders and the diamond wallet against the server stand-in, from the account detail's rent button. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    // The placeholder layouts stack every view: a tall screen keeps the lists on it.
    qualifiers = "w400dp-h4000dp",
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class OrderJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            startStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    private val api get() = HttpManager.getApiService(ApiService::class.java)
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = opened.reversed().forEach { it.pause().stop().destroy() }

    @Before
    fun setUp() {
        // Running marquees (another class's main screen in this sandbox) re-post a frame callback on every frame.
        ShadowChoreographer.setPaused(true)
        startOnTestApplication()
        // The WeChat client is on the device: its pay channel goes to the (unpaid) pay stand-in.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /** Logs in as the phone login screen does: a code is sent, the server's phone login answers, UserDao keeps it. */
    private fun login(phone: String) {
        api.sendLoginVCode(phone).blockingFirst()
        UserDao.saveLoginBean(api.postPhoneLogin(phone, StubServer.sentCode(phone)).blockingFirst().body()!!.data)
    }

    private fun <T> waitFor(what: String, seconds: Int = 10, value: () -> T?): T = waitOnMainLooper(what, seconds, value)

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** The texts a list shows laid out at the screen's size (some lay out at 0 height, under a refresh layout or after other classes). */
    private fun shown(rv: RecyclerView): List<String> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 4000)
        return texts(rv)
    }

    /** The order's start and end (created, plus its hours) as the detail's time rows show them: time part, date part. */
    private fun startAndEnd(order: OrderDetailBean, hours: Int): List<String> {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val end = format.format(Date(format.parse(order.createTime!!)!!.time + hours * 3600_000L))
        return order.createTime!!.split(" ") + end.split(" ")
    }

    private fun charges(): List<RechargeRecordBean> = api.walletRecentList(1, 20).blockingFirst().body()!!.data.orEmpty()

    /** The account's detail, its rent button, and the confirm screen it opens, once its prices hold the best coupon. */
    private fun confirmFromDetail(accountId: String): ConfirmOrderActivity {
        // The extra AccountDetailActivity.show writes.
        val detail = Robolectric.buildActivity(AccountDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity::class.java).putExtra("id", accountId)).setup().get()
        waitFor("detail") { detail.viewModel.accountDetail.value }
        detail.findViewById<View>(R.id.account_order).performClick()
        val next = waitFor("confirm screen") { shadowOf(detail).nextStartedActivity }
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, next).setup().get()
        waitFor("coupon applied") { confirm.viewModel.confirmData.value?.validCoupon }
        return confirm
    }

    /**
     * A ¥10 order takes the best coupon; the picker lists both and the one picked stays applied, priced as the server
     * prices it, beside the balance. The balance falls short: Alipay's SDK answers not paid and the recharge stays
     * unpaid; paid by the provider, the order is created with the picked coupon.
     */
    @Test
    fun pickedCouponStaysOnThePaidOrder() {
        login("13800000017")
        api.walletPay(8, 600).blockingFirst()
        StubServer.payCharges(UserDao.loginBean!!.userId!!)
        val confirm = confirmFromDetail("1001")
        // Three more hours at ¥2.5: ¥10 reaches 满10减2.
        val list = confirm.findViewById<RecyclerView>(R.id.recycler_view)
        for (fee in listOf(5f, 7.5f, 10f)) {
            // A user taps a drawn row: the last answer's rows are laid out first (a row rebound but not yet laid out
            // has no position, and its tap is dropped).
            shown(list)
            confirm.findViewById<View>(R.id.img_plus).performClick()
            // The tap's frame (the row rebound on the old prices) is drawn before the server answers, as on a device.
            shown(list)
            waitFor("¥$fee priced") { confirm.viewModel.confirmData.value?.takeIf { it.totalFee == fee && it.validCoupon != null } }
        }
        // The coupon row as drawn once the answer's rows are laid out.
        val coupon = { shown(list).let { confirm.findViewById<TextView>(R.id.tv_use_coupon_all) } }
        waitFor("best coupon shown") { coupon().takeIf { it.text == "-¥2.0" } }.performClick()
        val pick = shadowOf(confirm).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectCouponActivity::class.java, pick).also { opened += it }.setup().get()
        val rows = picker.findViewById<RecyclerView>(R.id.rvCoupon)
        val coupons = (rows.adapter as CouponListAdapter).data
        assertEquals(listOf("c1" to true, "c2" to false), coupons.filterNot { it.cantUse }.map { it.id to it.isSelected })
        waitFor("second row") { rows.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        picker.onBackPressed()
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val priced = waitFor("picked coupon priced") { confirm.viewModel.confirmData.value?.takeIf { it.validCoupon?.id == "c2" } }
        waitFor("picked coupon shown") { coupon().takeIf { it.text == "-¥1.0" } }
        assertEquals(priced.realFee!!.toDouble(), confirm.findViewById<TextView>(R.id.tv_price).text.toString().toDouble(), 0.0)
        assertEquals("- ¥6.0", confirm.findViewById<TextView>(R.id.tv_diamond_balance_price).text)

        confirm.findViewById<View>(R.id.orderPay).performClick()
        // Alipay, preselected: its order string reaches the SDK, which answers (offline) not paid.
        waitFor("pay dialog") { ReflectionHelpers.getField<PaymentDialog?>(confirm, "paymentDialog") }.findViewById<View>(R.id.rl_confirm_pay).performClick()
        val failure = waitFor("the SDK's answer") { ShadowToast.getLatestToast()?.view?.let { v -> visibleTexts(v).firstOrNull { it.startsWith("支付失败") } } }
        assertTrue(failure, "支付参数为空" !in failure)
        assertEquals(listOf("支付宝" to 0), charges().take(1).map { it.payNameDesc to it.status })
        assertNull(confirm.viewModel.createOrder.value)

        StubServer.payCharges(UserDao.loginBean!!.userId!!)
        confirm.findViewById<View>(R.id.orderPay).performClick()
        val order = waitFor("order") { confirm.viewModel.createOrder.value }
        assertEquals("1001", order.accountId)
        assertEquals(listOf("c1"), api.getCouponAvailableList().blockingFirst().body()!!.data!!.map { it.id })
        val next = shadowOf(confirm).nextStartedActivity
        assertEquals(CreateOrderSucceedActivity::class.java.name, next.component?.className)
        assertEquals(order.orderNo, next.getStringExtra("id"))
    }

    /** Paid from the balance, the order shows in the order list and its detail opens on it through the server's route. */
    @Test
    fun orderShowsInListAndDetail() {
        login("13800000000")
        val confirm = confirmFromDetail("1002")
        confirm.findViewById<View>(R.id.orderPay).performClick()
        val order = waitFor("order") { confirm.viewModel.createOrder.value }
        val list = Robolectric.buildActivity(UserOrderActivity::class.java).setup().get()
        // The list's rows (after some classes in one run the list is laid out at 0 height: its adapter holds them).
        val rv = waitFor("order list") { list.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycleView) } }
        waitFor("order in list") { (rv.adapter as BaseQuickAdapter<*, *>).data.firstOrNull { (it as OrderDetailBean).orderNo == order.orderNo } }
        // The server's route to an order (as a message or a page sends it): ARouter opens the detail and fills its orderNo.
        fun detailByRoute(orderNo: String?): OrderDetailActivity {
            RouterManage.executeRouter(list, "qugame://game.com/app/order/detail?orderNo=$orderNo")
            // The route's own start, carrying its orderNo (an earlier screen's start may still be queued before it).
            val next = waitFor("order detail route") {
                generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.getStringExtra("orderNo") == orderNo }
            }
            return Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
        }
        val detail = detailByRoute(order.orderNo)
        assertEquals(order.orderNo, detail.mOrderNo)
        assertEquals(order.accountId, waitFor("detail") { detail.viewModel.orderDetailData.value }.accountId)
        // The account's server (1002: 微信二区) in the list's row and the detail, and the order's start and end.
        assertTrue("微信二区" in shown(rv))
        val detailRv = detail.findViewById<RecyclerView>(R.id.recycler_view)
        val rows = shown(detailRv)
        assertTrue(rows.toString(), "星际对决-微信二区" in rows && rows.containsAll(startAndEnd(order, order.wholeRentHour!!)))
        // A running order is not settled: no settlement row, and no time from 0 (a date of 1970; the order number may hold those digits).
        val drawn = visibleTexts(detailRv)
        assertTrue(drawn.toString(), "结算时间" !in drawn && drawn.none { "1970-" in it })
        // The user's ended order (seed) shows its settlement: the end of its rental.
        val ended = detailByRoute("ZH20260101900")
        val settled = waitFor("ended detail") { ended.viewModel.orderDetailData.value }
        val endedRv = ended.findViewById<RecyclerView>(R.id.recycler_view)
        shown(endedRv)
        val endedRows = visibleTexts(endedRv)
        assertTrue(endedRows.toString(), "结算时间" in endedRows && "${settled.orderEndDate} ${settled.orderEndHour}" in endedRows)
    }

    /** A picked diamond pack goes to the pay step: the server records its recharge, unpaid. */
    @Test
    fun diamondRechargePickReachesThePayStep() {
        login("13800000027")
        val activity = Robolectric.buildActivity(GemRechargeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_type)
        waitFor("packs") { list.findViewHolderForAdapterPosition(2)?.itemView }.performClick()
        activity.findViewById<View>(R.id.ll_wx_pay_content).performClick()
        activity.findViewById<View>(R.id.sl_commit_recharge).performClick()
        val charge = waitFor("recharge") { charges().firstOrNull() }
        assertEquals(10000L, charge.number)
        assertEquals(0, charge.status)
    }

    /** The recharge record lists the user's recharges the server holds, paid and unpaid. */
    @Test
    fun rechargeRecordListsTheServersRecharges() {
        login("13800000037")
        api.walletPay(8, 600).blockingFirst()
        StubServer.payCharges(UserDao.loginBean!!.userId!!)
        api.walletPay(8, 3000).blockingFirst()
        val activity = Robolectric.buildActivity(RechargeRecordActivity::class.java).setup().get()
        val shown = waitFor("records") { texts(activity.window.decorView).takeIf { "宝石*600" in it && "宝石*3000" in it } }
        assertTrue(shown.containsAll(listOf("已支付", "待支付")))
    }

    /**
     * A running order's detail opens the renewal screen; with enough balance its default hour extends the order on the
     * server, and the reloaded detail prices the first rent, the renewal and the coupon the order was made with.
     */
    @Test
    fun renewalExtendsTheOrder() {
        login("13800000047")
        api.walletPay(8, 1000).blockingFirst()
        StubServer.payCharges(UserDao.loginBean!!.userId!!)
        // Two hours at ¥3 with the ¥1 coupon, as the confirm screen sends them.
        val order = api.createOrder(JsonObject().apply { addProperty("accountId", "2001"); addProperty("rentHour", 2); addProperty("couponId", "c2") })
            .blockingFirst().body()!!.data!!
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", order.orderNo)).also { opened += it }.setup().get()
        waitFor("order detail") { detail.viewModel.orderDetailData.value?.zhwOrderInfo }
        // The list is laid out at 0 height under its refresh layout: lay it out at the screen's size to reach its rows.
        val rv = detail.findViewById<RecyclerView>(R.id.recycler_view)
        shown(rv)
        rv.findViewById<View>(R.id.hire_rent_order_renew_btn).performClick()
        val renewal = Robolectric.buildActivity(RenewalRechargeActivity::class.java, shadowOf(detail).nextStartedActivity)
            .also { opened += it }.setup().get()
        val pay = renewal.findViewById<TextView>(R.id.reChangeBtn)
        waitFor("balance covers it") { pay.takeIf { it.text == "确认续租" } }.performClick()
        val renewed = waitFor("renewed") { api.getOrderDetail(order.orderNo!!).blockingFirst().body()!!.data!!.takeIf { it.wholeRentHour == 3 } }
        assertTrue("end time moved", renewed.expireSecond!! > 7200)
        waitFor("renewal screen closed") { renewal.takeIf { it.isFinishing } }
        // The renewal's callback reloads the detail: ¥9 in all, ¥8 paid, and its end an hour later.
        val fees = waitFor("fees shown") {
            shown(rv)
            visibleTexts(rv.findViewById<View>(R.id.rent_time_price_text_view).parent as View).joinToString(" ").takeIf { "租3小时" in it }
        }
        assertTrue(fees, "租3小时 ¥9.00 3小时 首租 ¥6.00 续租 ¥3.00 优惠券 -¥1.00 8.0" in fees)
        assertTrue(shown(rv).containsAll(startAndEnd(order, 3)))
    }

    /**
     * Two screenshots picked for a complaint whose reason needs one, the first no image at all (it fails to compress):
     * the other goes up with the complaint, the server records it with that one image, and no loading is left over.
     */
    @Test
    // Bitmaps decode as on a device: a file that is no image decodes to none.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun complaintKeepsTheScreenshotThatCompressed() {
        val screen = complaintScreen("13800000057", "2001")
        val orderNo = (screen.intent.getSerializableExtra("bean") as OrderDetailBean).orderNo!!
        // The reason 账号被封禁 (the first group's second) needs a screenshot; its row opens the list once the server's came.
        val reasons = waitFor("reason dialog") {
            screen.findViewById<View>(R.id.ll_select_reason_content).performClick()
            screen.window.decorView.findViewById<RecyclerView>(R.id.rvReason)
        }
        val group = waitFor("reason group") { reasons.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_list) }
        waitFor("reason") { group.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        screen.findViewById<EditText>(R.id.et_desc).setText("账号登录后被封")
        // The add tile opens the picker; it answers a file that is no image (over the 300 KB kept as they are) and a photo.
        val broken = File(screen.cacheDir, "broken.jpg").apply { writeBytes(ByteArray(400 * 1024) { 7 }) }
        val photo = File(screen.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(1024) { 7 }) }
        pick(screen, broken, photo)
        waitFor("compressed") { screen.mCompressPhotoPath.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(photo.path), screen.mCompressPhotoPath.map { it.originPath })
        screen.findViewById<View>(R.id.sl_commit).performClick()
        val record = waitFor("complaint recorded") { api.getComplaintList(orderNo).blockingFirst().body()!!.data?.firstOrNull() }
        assertEquals(1, record.complaintImages!!.split(",").size)
        waitFor("screen closed") { screen.takeIf { it.isFinishing } }
        assertTrue(!screen.mLoadingPopDialog.isShowing())
    }

    /** The user of phone rents the account; the complaint record of that running order opens a new complaint (the extra ComplaintResultActivity.startActivity writes). */
    private fun complaintScreen(phone: String, accountId: String): ComplaintOrderActivity {
        login(phone)
        api.walletPay(8, 1000).blockingFirst()
        StubServer.payCharges(UserDao.loginBean!!.userId!!)
        val orderNo = api.createOrder(JsonObject().apply { addProperty("accountId", accountId); addProperty("rentHour", 2) })
            .blockingFirst().body()!!.data!!.orderNo!!
        val app = RuntimeEnvironment.getApplication()
        val order = api.getOrderDetail(orderNo).blockingFirst().body()!!.data!!
        Robolectric.buildActivity(ComplaintResultActivity::class.java, Intent(app, ComplaintResultActivity::class.java).putExtra("bean", order))
            .also { opened += it }.setup().get().findViewById<View>(R.id.tvConnectService).performClick()
        val screen = Robolectric.buildActivity(ComplaintOrderActivity::class.java, started(ComplaintOrderActivity::class.java))
            .also { opened += it }.setup().get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        return screen
    }

    /** The add tile (the grid's last) opens the picker; it answers these files. */
    private fun pick(screen: ComplaintOrderActivity, vararg files: File) {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_photos)
        waitFor("add tile") { rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)?.itemView }.performClick()
        val picked = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
    }

    @Test
    fun complaintPickerLeavesOutAGifBelowTheMinimumSize() {
        val screen = complaintScreen("13800000067", "3001")
        // A 10x10 GIF (the picker's rule asks for 320x320 at least) and a photo.
        val gif = File(screen.cacheDir, "small.gif").apply { ImageIO.write(BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "gif", this) }
        val photo = File(screen.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(1024) { 7 }) }
        pick(screen, gif, photo)
        waitFor("compressed") { screen.mCompressPhotoPath.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(photo.path), screen.mCompressPhotoPath.map { it.originPath })
        assertEquals("GIF图片需不小于320x320像素，且不超过5M", ShadowToast.getTextOfLatestToast())
    }

    /** With one photo chosen the picker asks for two more; of three picked, the first two join it and the chosen one stays. */
    @Test
    fun complaintPickerKeepsNoMoreThanTheFreeSlots() {
        val screen = complaintScreen("13800000068", "4001")
        val photos = (1..4).map { File(screen.cacheDir, "photo$it.jpg").apply { writeBytes(ByteArray(1024) { 7 }) } }
        pick(screen, photos[0])
        waitFor("first compressed") { screen.mCompressPhotoPath.takeIf { it.isNotEmpty() } }
        pick(screen, photos[1], photos[2], photos[3])
        waitFor("all compressed") { screen.mCompressPhotoPath.takeIf { it.size == 3 } }
        assertEquals(listOf(photos[2].path, photos[1].path, photos[0].path), screen.mCompressPhotoPath.map { it.originPath })
    }

    /** A picked photo's delete control takes it off the complaint: nothing is left to upload, the grid is the add tile again. */
    @Test
    fun complaintPhotoDeleteRemovesIt() {
        val screen = complaintScreen("13800000058", "1003")
        val rv = screen.findViewById<RecyclerView>(R.id.rv_photos)
        pick(screen, File(screen.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(1024) { 7 }) })
        waitFor("compressed") { screen.mCompressPhotoPath.takeIf { it.isNotEmpty() } }
        waitFor("photo tile") { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivDelete)?.takeIf { it.visibility == View.VISIBLE } }
            .performClick()
        assertTrue(screen.mCompressPhotoPath.isEmpty())
        assertEquals(listOf(true), (rv.adapter as OrderComplaintPhotosAdapter).data.map { it.isAdd })
    }
}
