package com.calmevel.zuhaobao.wallet

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.activity.UnlockBannedPayActivity
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.dialog.PluginWarningDialog
import com.calmevel.safety.check.utils.AesUtils
import com.calmevel.stubserver.StubServer
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.StartAppTest
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.order.ConfirmOrderActivity
import com.calmevel.zuhaobao.order.widget.FinePaymentDialog
import com.calmevel.zuhaobao.closeScreensAndLogOut
import com.calmevel.zuhaobao.startOnTestApplication
import com.calmevel.zuhaobao.startStubServer
import com.calmevel.zuhaobao.user.activity.UserCouponActivity
import com.calmevel.zuhaobao.user.activity.UserPunishDetailActivity
import com.calmevel.zuhaobao.user.dialog.OpenVipPayDialog
import com.calmevel.zuhaobao.visibleTexts
import com.calmevel.zuhaobao.waitOnMainLooper
import com.google.gson.JsonObject
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Penalties, the plugin fine, the diamond ledger, coupons and VIP against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    application = MainApplication::class,
    // The placeholder layouts stack every view: a tall screen keeps the lists on it.
    qualifiers = "w400dp-h4000dp",
    shadows = [StartAppTest.ShadowLogisticsCenter::class, StartAppTest.ShadowMMKV::class, StartAppTest.ShadowEmptyFlipper::class],
    instrumentedPackages = ["com.alibaba.android.arouter.core", "com.tencent.mmkv", "com.umeng", "com.alibaba.sdk", "com.taobao"]
)
class WalletJobsTest {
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

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        startOnTestApplication()
    }

    @After
    fun tearDown() {
        closeScreensAndLogOut(opened)
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun <T> waitFor(what: String, value: () -> T?): T = waitOnMainLooper(what, 10, value)

    private fun shows(activity: Activity, text: String) =
        waitFor(text) { visibleTexts(activity.window.decorView).firstOrNull { it.contains(text) } }

    private fun toast(text: String) =
        waitFor(text) { ShadowToast.getLatestToast()?.view?.let { v -> visibleTexts(v).firstOrNull { it.contains(text) } } }

    /** The popup of that type shown over the activity's window. */
    private inline fun <reified T : View> popup(activity: Activity): T? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().firstOrNull()
    }

    /** Logs in as the phone login screen does and answers the user id. */
    private fun login(phone: String): String {
        api.sendLoginVCode(phone).blockingFirst()
        UserDao.saveLoginBean(api.postPhoneLogin(phone, StubServer.sentCode(phone)).blockingFirst().body()!!.data)
        return UserDao.loginBean!!.userId!!
    }

    /** A recharge of [diamonds] that the pay provider confirms. */
    private fun recharge(userId: String, diamonds: Int) {
        api.walletPay(8, diamonds).blockingFirst()
        StubServer.payCharges(userId)
    }

    private fun balance() = api.getTopData().blockingFirst().body()!!.data!!.balance

    private fun memberStatus() = api.getHomeDetailInfo().blockingFirst().body()!!.data!!.memberBaseVo!!.status

    /** MainActivity with the agreement accepted. */
    private fun startMain(): MainActivity {
        val main = open(MainActivity::class.java)
        waitFor("agreement") { main.window.decorView.findViewById<View>(R.id.tvCommit) }.performClick()
        return main
    }

    /** The penalty's detail (the extra UserPunishDetailActivity.startActivity writes) and its pay button. */
    private fun payPenalty(id: String): UserPunishDetailActivity {
        val detail = open(UserPunishDetailActivity::class.java, Intent().putExtra("id", id))
        // The pay button is joined once the detail has loaded (the bar's layout shows it from the start).
        waitFor("pay button") { detail.findViewById<View>(R.id.tv_payment).takeIf { it.hasOnClickListeners() } }.performClick()
        return detail
    }

    @Test
    fun penaltyIsPaidFromTheBalance() {
        val userId = login("13800000000")
        // The seeded user's balance, topped up past the 5 yuan whatever another test here spent.
        recharge(userId, 500)
        val before = balance()
        val detail = payPenalty("1")
        toast("已成功支付罚款")
        shows(detail, "已支付")
        assertEquals(before - 500, balance())
    }

    /** Too little balance: the pay dialog recharges what is missing; once that is paid, the penalty is paid. */
    @Test
    fun penaltyBeyondTheBalanceRechargesTheRestFirst() {
        val userId = login("13800000000")
        val missing = 8000 - balance()
        val detail = payPenalty("2")
        val dialog = waitFor("pay dialog") { popup<FinePaymentDialog>(detail) }
        dialog.findViewById<View>(R.id.ll_wx_pay_content).performClick()
        dialog.findViewById<View>(R.id.rl_confirm_pay).performClick()
        val charge = waitFor("recharge") { api.walletRecentList(1, 20).blockingFirst().body()!!.data?.firstOrNull { it.status == 0 } }
        assertEquals(missing.toLong(), charge.number)
        StubServer.payCharges(userId)
        detail.findViewById<View>(R.id.tv_payment).performClick()
        shows(detail, "已支付")
        assertEquals(0L, balance())
    }

    /** A second hit of a blacklisted plugin is a warning with a fine: its dialog leads to the fine, paid from the balance. */
    @Test
    fun levelThreeHitLeadsToItsFineWhichUnlocks() {
        val userId = login("13800000105")
        recharge(userId, 3000)
        StubServer.passFaceCertification(userId)
        // The device's plugin check reports the plugin twice, as SafetyCheckUtils.uploadPlugin sends it.
        val safety = ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
        val hit = AesUtils.encrypt("""{"orderId":"0","plugId":"p1","plugName":"加速助手","plugPic":"","sourceType":"0"}""")
        runBlocking { repeat(2) { safety.pluginUpload(hit) } }
        // Paying an order runs the safety check.
        val detail = open(AccountDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity::class.java).putExtra("id", "1002"))
        waitFor("detail") { detail.viewModel.accountDetail.value }
        detail.findViewById<View>(R.id.account_order).performClick()
        val confirm = open(ConfirmOrderActivity::class.java, waitFor("confirm screen") { shadowOf(detail).nextStartedActivity })
        waitFor("prices") { confirm.viewModel.confirmData.value }
        confirm.findViewById<View>(R.id.orderPay).performClick()
        val warning = waitFor("warning") { popup<PluginWarningDialog>(confirm) }
        assertTrue("处罚提示" in visibleTexts(warning))
        warning.findViewById<View>(R.id.okBtn).performClick()
        val next = waitFor("unlock screen") { shadowOf(confirm).nextStartedActivity }
        assertEquals(UnlockBannedPayActivity::class.java.name, next.component?.className)
        val unlock = open(UnlockBannedPayActivity::class.java, next)
        shows(unlock, "您需支付 10")
        unlock.findViewById<View>(R.id.okBtn).performClick()
        waitFor("unlocked") { unlock.takeIf { it.isFinishing } }
        assertTrue(runBlocking { safety.getUserPlugin() }!!.data.isNullOrEmpty())
        assertEquals(2000L, balance())
    }

    @Test
    fun ledgerListsPaidRechargeAsIncomeAndOrderAsSpend() {
        val userId = login("13800000135")
        recharge(userId, 3000)
        // Not paid: not in the ledger.
        api.walletPay(8, 600).blockingFirst()
        api.createOrder(JsonObject().apply { addProperty("accountId", "1003"); addProperty("rentHour", 1) }).blockingFirst()
        val ledger = open(GemWalletDetailActivity::class.java)
        val list = ledger.findViewById<RecyclerView>(R.id.recycleView)
        val all = waitFor("rows") { visibleTexts(list).takeIf { "-150宝石" in it } }
        assertTrue(all.containsAll(listOf("+3000宝石", "余额: 3000宝石", "余额: 2850宝石")))
        assertFalse("+600宝石" in all)
        // The filter's 收入 entry.
        ledger.findViewById<RecyclerView>(R.id.recycleSelect).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("income only") { visibleTexts(list).takeIf { "-150宝石" !in it && "+3000宝石" in it } }
    }

    /** The ledger's month picker: choosing a month closes it and turns the button's arrow back down. */
    @Test
    fun monthPickerClosesWithTheArrowDown() {
        login("13800000155")
        val ledger = open(GemWalletDetailActivity::class.java)
        val month = ledger.findViewById<View>(R.id.monthButton)
        month.performClick()
        ledger.window.decorView.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals(R.mipmap.arrow_down, shadowOf(month.findViewById<ImageView>(R.id.arrow_image).drawable).createdFromResId)
    }

    @Test
    fun usedCouponShowsAsUsed() {
        val userId = login("13800000145")
        recharge(userId, 1000)
        api.createOrder(JsonObject().apply { addProperty("accountId", "1001"); addProperty("rentHour", 1); addProperty("couponId", "c2") })
            .blockingFirst()
        shows(open(UserCouponActivity::class.java), "有效期 2099-12-31")
        val used = open(UserCouponActivity::class.java,
            Intent().putExtra("position", UserCouponActivity.CouponType.UnAvailable as Parcelable))
        shows(used, "已使用 ")
    }

    /** The route the VIP block and pages send: the dialog lists the pay types; the balance pays, and the user centre shows the card. */
    @Test
    fun vipRouteOpensFromTheBalanceIntoTheUserCentre() {
        val userId = login("13800000115")
        recharge(userId, 3000)
        val main = startMain()
        RouterManage.executeRouter(main, "qugame://game.com/openVipPayDialog?memberConfigId=1")
        val dialog = waitFor("vip dialog") { popup<OpenVipPayDialog>(main) }
        waitFor("pay types") { visibleTexts(dialog).takeIf { it.containsAll(listOf("微信", "支付宝")) } }
        dialog.findViewById<View>(R.id.pay_btn).performClick()
        toast("支付成功")
        assertEquals(1500L, balance())
        main.findViewById<View>(R.id.cl_3).performClick()
        shows(main, "月卡会员")
    }

    /** By WeChat the membership waits for the pay provider: a recharge of its price, then it opens when paid. */
    @Test
    fun vipByWeChatOpensWhenThePaymentIsConfirmed() {
        val userId = login("13800000125")
        val main = startMain()
        RouterManage.executeRouter(main, "qugame://game.com/openVipPayDialog?memberConfigId=1")
        val dialog = waitFor("vip dialog") { popup<OpenVipPayDialog>(main) }
        waitFor("pay types") { visibleTexts(dialog).takeIf { "微信" in it } }
        dialog.findViewById<View>(R.id.pay_btn).performClick()
        val charge = waitFor("recharge") { api.walletRecentList(1, 20).blockingFirst().body()!!.data?.firstOrNull { it.status == 0 } }
        assertEquals(1500L, charge.number)
        assertEquals(0, memberStatus())
        StubServer.payCharges(userId)
        assertEquals(1, memberStatus())
    }
}
