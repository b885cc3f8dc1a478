/*
 * Tests SMS sign-in through the app's request stack: setUp starts a BackendServer and initializes
 * NetConfig against its URL with the signing and response-verifying interceptors, a body-swapping
 * network interceptor and the JSON envelope converter, and tearDown stops the server. The tamper
 * flag is shared between a test and that network interceptor. OkHttp runs network interceptors
 * inside application ones, so a forged body reaches ResponseVerifyInterceptor as if the server had
 * sent it.
 */
package com.lanvetor.live.net

import android.app.Application
import com.drake.net.NetConfig
import com.drake.net.exception.ResponseException
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.error.DecryptJsonException
import com.tencent.mmkv.MMKV
import http.setConverter
import json.JsonResponseConverter
import kotlinx.coroutines.runBlocking
import net.landevex.ResponseVerifyInterceptor
import net.landevex.SignInterceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/**
 * Signing in at the request layer: the app's signing and verifying interceptors and its envelope converter
 * (as ApplicationInitializer.initNetwork joins them) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInRequestTest {
    private val server = BackendServer()
    /**
     * Read on every response by the network interceptor; when true, each real body is replaced by
     * a forged envelope.
     */
    private var tamper = false

    @Before
    fun setUp() {
        // as HelperInitializer does at start
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val url = server.start()
        NetConfig.initialize(url, RuntimeEnvironment.getApplication()) {
            addInterceptor(SignInterceptor())
            addInterceptor(ResponseVerifyInterceptor())
            addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                if (!tamper) return@addNetworkInterceptor response
                val type = response.body!!.contentType()
                // The original response is closed before its body is replaced, so its connection
                // is not left open.
                response.close()
                response.newBuilder().body("""{"code":"1","msg":"","data":{"token":"forged"}}""".toResponseBody(type)).build()
            }
            setConverter(JsonResponseConverter())
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun smsLoginAcceptsOnlyTheSentCode() = runBlocking {
        GetApi.codeRequest("13800000001", "login")
        // The server keeps the last code it sent to each number; a null here means the code
        // request never reached it.
        val code = server.lastCode("13800000001")
        assertNotNull(code)
        code!!
        try {
            // Chooses a code that always differs from the sent one: a sent "000000" is answered
            // with "111111", anything else with "000000".
            GetApi.loginByCode("13800000001", if (code == "000000") "111111" else "000000")
            fail("a wrong code was accepted")
        } catch (e: ResponseException) {
            // refused by the server, surfaced through the envelope converter
        }
        val login = GetApi.loginByCode("13800000001", code)
        assertTrue(login.token.isNotBlank())
        assertEquals(0, login.isRegister)
        assertEquals("10001", login.userVo.id)
    }

    @Test
    fun aResponseWithABadSignatureIsRefused() = runBlocking {
        tamper = true
        try {
            GetApi.codeRequest("13800000002", "login")
            // fail throws an AssertionError, which the DecryptJsonException catch does not
            // swallow, so an accepted forgery fails the test.
            fail("a forged response was accepted")
        } catch (e: DecryptJsonException) {
        }
    }
}
