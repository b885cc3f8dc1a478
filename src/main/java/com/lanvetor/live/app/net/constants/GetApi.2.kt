package com.lanvetor.live.app.net.constants

import com.drake.net.Get
import com.drake.net.Post
import com.lanvetor.live.app.ext.CoroutineExt
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.models.RongTokenModel
import kotlinx.coroutines.coroutineScope

/**
 * Every call wraps its request in coroutineScope, which supplies the scope the request runs in.
 * The function returns only once await yields the response, and a failed request throws to the
 * caller.
 */
object GetApi {

    suspend fun codeRequest(mobile: String, event: String) = coroutineScope {
        Post<String?>("api/v1/sms/aliSend") {
            param("mobile", mobile)
            param("event", event)
        }.await()
    }

    suspend fun loginByPassword(account: String, password: String) = coroutineScope {
        Post<String?>("api/v1/user/authorizeAndLoginByOneKeyToken") {
            CoroutineExt.setJsonBody(
                this, mapOf(
                    "account" to account,
                    "password" to password
                )
            )
        }.await()
    }

    suspend fun loginByCode(mobile: String, code: String) = coroutineScope {
        // This shares its endpoint with password login. The SMS code goes under the "password" key
        // and the mobile under "account", so these keys must match that call.
        Post<String?>("api/v1/user/authorizeAndLoginByOneKeyToken") {
            CoroutineExt.setJsonBody(
                this, mapOf(
                    "account" to mobile,
                    "password" to code
                )
            )
        }.await()
    }

    suspend fun oneKeyLogin(token: String) = coroutineScope {
        // This is the third use of this endpoint. Only the one-key token is sent, with no account
        // or password.
        Post<String?>("api/v1/user/authorizeAndLoginByOneKeyToken") {
            CoroutineExt.setJsonBody(this, mapOf("phoneOneKeyToken" to token))
        }.await()
    }

    suspend fun mobileThirdLogin(
        mobile: String,
        thirdPartyId: String,
        thirdType: String
    ) = coroutineScope {
        Post<String?>("api/v1/user/mobileThirdLogin") {
            CoroutineExt.setJsonBody(
                this, mapOf(
                    "mobile" to mobile,
                    "thirdPartyId" to thirdPartyId,
                    "thirdType" to thirdType
                )
            )
        }.await()
    }

    suspend fun modeSwitch(
        userId: String,
        mode: Int,
        token: String
    ) = coroutineScope {
        Post<String?>("api/v1/user/user/switchUserIdentity") {
            // The token travels in the "token" header, not in the JSON body with mode and userId.
            setHeader("token", token)
            CoroutineExt.setJsonBody(
                this, mapOf(
                    "mode" to mode,
                    "userId" to userId
                )
            )
        }.await()
    }

    /**
     * discountType is sent even when left at its default of -1.
     */
    suspend fun getPersonalInfo(otherUserId: String, discountType: Int = -1) = coroutineScope {
        Get<PersonInfoModel>("api/v1/user/personMainPageInfo") {
            CoroutineExt.setJsonBody(
                this, mapOf(
                    "otherUserId" to otherUserId,
                    "discountType" to discountType
                )
            )
        }.await()
    }

    suspend fun getUserInfo() = coroutineScope {
        Get<String?>("api/v1/user/userInfo").await()
    }

    suspend fun savePersonalInfo(
        params: Map<String, @JvmSuppressWildcards Any?>
    ) = coroutineScope {
        Post<String?>("/api/v1/user/saveUserInfo") {
            CoroutineExt.setJsonBody(this, params)
        }.await()
    }

    suspend fun getRongUserInfo(
        userIds: List<String>,
        refresh: Boolean = true
    ) = coroutineScope {
        Post<String?>("api/v1/user/getRongYunUserInfo") {
            param("refresh", refresh)
            // The body is the bare list of ids, a JSON array rather than an object, while refresh
            // goes as a separate parameter.
            CoroutineExt.setJsonBody(this, userIds)
        }.await()
    }

    suspend fun getRongToken() = coroutineScope {
        Get<RongTokenModel>("api/v1/user/getRongyunToken").await()
    }

}
