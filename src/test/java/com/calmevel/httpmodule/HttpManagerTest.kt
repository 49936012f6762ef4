package com.calmevel.httpmodule

import com.blankj.utilcode.util.Utils
import com.calmevel.basemodule.AppClassNames
import com.calmevel.basemodule.LoginBean
import com.calmevel.basemodule.ModuleInitializer
import com.calmevel.basemodule.UserDao
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Module start-up as MainApplication runs it: the listed class is a ModuleInitializer.
        val name = AppClassNames.MODULES_LIST.first { it == "com.calmevel.httpmodule.App" }
        (Class.forName(name).newInstance() as ModuleInitializer).init(app, "ua-test")
        val login = LoginBean()
        login.token = "user-token"
        UserDao.saveLoginBean(login)
        HttpManager.monkeyToken = "monkey-token"
    }

    /** Sends through HttpManager's client; a last interceptor answers, so nothing leaves the JVM. */
    private fun headersOf(url: String): okhttp3.Headers {
        var sent: Request? = null
        val client = (HttpManager.sRetrofit.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("{}".toResponseBody()).build()
            }.build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent!!.headers
    }

    @Test
    fun mainHostGetsUserTokenAndChannelOtherHostsMonkeyToken() {
        UserDao.setAgreePrivacyAgreement(true)

        val main = headersOf(HttpManager.MAIN_HOST + "api/x")
        assertEquals("user-token", main["token"])
        assertEquals("GW", main["X-channel"])
        assertEquals("ua-test", main["User-Agent"])

        val other = headersOf("http://localhost:9/api/y")
        assertEquals("monkey-token", other["token"])
        assertEquals("mainapp", other["X-channel"])
    }

    @Test
    fun beforePrivacyConsentDeviceAndTokenHeadersAreEmpty() {
        UserDao.setAgreePrivacyAgreement(false)

        val main = headersOf(HttpManager.MAIN_HOST + "api/x")
        assertEquals("", main["token"])
        assertEquals("", main["model"])
    }
}
