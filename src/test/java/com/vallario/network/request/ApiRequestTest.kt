package com.vallario.network.request

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.vallario.network.NetworkLibrary
import com.vallario.network.NetworkLibraryBuilder
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.exception.ApiRequestException
import com.vallario.network.handler.BaseRequestResultHandler
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {

    /** The envelope the app's servers answer with: {"code":"0","desc":..,"data":..}. */
    class Envelope<T> : BaseResponseBean<T>() {
        private var code: String? = null
        private var desc: String? = null
        private var data: T? = null
        override fun getCode(): Int = code?.toIntOrNull() ?: -1
        override fun isSucceed(): Boolean = code == "0"
        override fun getBody(): T? = data
        override fun getMessage(): String? = desc
        override fun getTimestamp(): Long = 0
    }

    interface TestService {
        @GET("/api/ok")
        suspend fun ok(): Envelope<String>

        @GET("/api/denied")
        suspend fun denied(): Envelope<String>

        @GET("/api/empty")
        suspend fun empty(): Envelope<String>
    }

    private val handlerCalls = mutableListOf<String>()
    private val servers = mutableListOf<HttpServer>()

    private fun startServer(name: String): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/") { ex ->
            val body = when (ex.requestURI.path) {
                "/api/ok" -> """{"code":"0","desc":"","data":"$name"}"""
                "/api/empty" -> """{"code":"0","desc":"","data":null}"""
                else -> """{"code":"30003","desc":"denied","data":null}"""
            }
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        servers.add(server)
        return "http://127.0.0.1:${server.address.port}"
    }

    @Before
    fun setUp() {
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY, startServer("default"))
        NetworkLibraryBuilder()
            .addBaseUrl("DEFAULT_HOST", "https://api.default-host.example")
            .addBaseUrl("ZHW_HOST", "https://api-game.app.example")
            .setRequestResultHandler(object : BaseRequestResultHandler {
                override fun onData(data: BaseResponseBean<*>, isShowToast: Boolean) {
                    handlerCalls.add("data ${data.code}")
                }

                override fun onBusinessException(exception: ApiRequestException) {
                    handlerCalls.add("business ${exception.code}")
                }

                override fun onException(throwable: Throwable) {
                    handlerCalls.add("exception")
                }
            })
            .init()
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkLibrary.BASE_URL_PROPERTY)
        System.clearProperty(NetworkLibrary.BASE_URL_PROPERTY + ".ZHW_HOST")
        servers.forEach { it.stop(0) }
    }

    /** Runs one request through the DSL and returns the callbacks in the order they came. */
    private fun run(api: suspend (TestService) -> Envelope<String>, hostKey: String = "DEFAULT_HOST"): List<String> {
        val service = ApiRequest.getApiService(hostKey, TestService::class.java)
        val calls = mutableListOf<String>()
        val job = ApiRequest.safeApiRequest<String> {
            setApi { api(service) }
            onLoading { calls.add("loading") }
            onHideLoading { calls.add("hideLoading") }
            onSuccess { calls.add("success $it") }
            onSuccessEmptyData { calls.add("empty $it") }
            onFailed { message, code -> calls.add("failed $message $code") }
            onComplete { calls.add("complete") }
        }
        waitFor(job)
        return calls
    }

    private fun waitFor(job: Job) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("did not finish", job.isCompleted)
    }

    @Test
    fun successReachesOnSuccessWithTheBody() {
        assertEquals(listOf("loading", "hideLoading", "success default", "complete"), run({ it.ok() }))
        assertEquals(listOf("data 0"), handlerCalls)
    }

    @Test
    fun successWithoutBodyReachesOnSuccessEmptyData() {
        assertEquals(listOf("loading", "hideLoading", "empty null", "complete"), run({ it.empty() }))
    }

    @Test
    fun onBeforeHandlerChangesWhatOnSuccessGets() {
        val service = ApiRequest.getDefaultApiService(TestService::class.java)
        val calls = mutableListOf<String>()
        waitFor(ApiRequest.safeApiRequest<String> {
            setApi { service.ok() }
            onBeforeHandler { "$it+" }
            onSuccess { calls.add("success $it") }
        })
        assertEquals(listOf("success default+"), calls)
    }

    @Test
    fun nonSuccessCodeTakesTheBusinessErrorPath() {
        assertEquals(listOf("loading", "hideLoading", "failed denied 30003", "complete"), run({ it.denied() }))
        assertEquals(listOf("data 30003", "business 30003"), handlerCalls)
    }

    @Test
    fun failedConnectionTakesTheExceptionPath() {
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        val calls = run({ it.ok() })
        assertEquals(listOf("loading", "hideLoading"), calls.take(2))
        assertTrue(calls[2], calls[2].startsWith("failed ") && calls[2].endsWith(" -1"))
        assertEquals("complete", calls[3])
        assertEquals(listOf("exception"), handlerCalls)
    }

    @Test
    fun eachHostKeyUsesItsOwnBaseUrl() {
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY + ".ZHW_HOST", startServer("zhw"))
        assertEquals("success zhw", run({ it.ok() }, "ZHW_HOST")[2])
        assertEquals("success default", run({ it.ok() })[2])
    }

    @Test
    fun repeatOperateStopsAtTheFirstAttemptThatIsDone() {
        val calls = mutableListOf<String>()
        var attempts = 0
        waitFor(ApiRequest.repeatOperate(5, 100) {
            onExecute { ++attempts == 2 }
            onComplete { calls.add("complete") }
            onEnd { count, isComplete -> calls.add("end $count $isComplete") }
        })
        assertEquals(listOf("complete", "end 2 true"), calls)
    }

    @Test
    fun awaitGivesTheBodyOnlyForASuccess() = runBlocking {
        val service = ApiRequest.getDefaultApiService(TestService::class.java)
        assertEquals("default", ApiRequest.safeApiRequestAwait { service.ok() })
        assertNull(ApiRequest.safeApiRequestAwait { service.denied() })
    }
}
