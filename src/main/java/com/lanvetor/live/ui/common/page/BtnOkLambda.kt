/*
 * Submits a guild settlement form as a suspend function run in a coroutine scope. It first turns
 * each of four image sources into a URL, one after another. It then picks the add or the edit
 * endpoint and posts every form field as one JSON body. After the post is awaited, it opens the
 * add-status page and finishes the host activity.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.app.config.UserConfig
import com.drake.net.Post
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.ui.common.PageRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import app.net.media.RequestBuilder2
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.util.StringJoiner

class BtnOkLambda(
    private val licenseSrc: String,
    private val streamSrc: String,
    private val wxGroupSrc: String,
    private val collectionSrc: String,
    private val fragment: GuildSettledFragment,
    private val guildName: String,
    private val mobile: String,
    private val wxNumber: String,
    private val platformName: String,
    private val remark: String,
    private val labels: StringJoiner,
    private val isCompany: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The four images are resolved in sequence before the request is built, so every URL is ready
     * when the JSON map is formed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Images that already point to a URL are sent as they are; local files are uploaded first, one after another.
        val licenseUrl =
            if (!licenseSrc.contains("http", true)) {
                UploadApi.uploadFile(licenseSrc)
            } else {
                licenseSrc
            }

        val streamUrl =
            if (!streamSrc.contains("http", true)) {
                UploadApi.uploadFile(streamSrc)
            } else {
                streamSrc
            }

        val wxGroupUrl =
            if (!wxGroupSrc.contains("http", true)) {
                UploadApi.uploadFile(wxGroupSrc)
            } else {
                wxGroupSrc
            }

        val collectionUrl =
            if (!collectionSrc.contains("http", true)) {
                UploadApi.uploadFile(collectionSrc)
            } else {
                collectionSrc
            }

        // A non-blank id in the fragment's loaded user info means a guild record already exists,
        // so it is edited rather than added.
        val postApi =
            if (fragment.userInfo.value.id.isNotBlank())
                "api/v1/guild/guild/edit"
            else "api/v1/guild/guild/add"

        // The label ids are sent as the joiner's single joined string, and isCompany is sent as
        // text, for example 1 becomes "1".
        val requestConfig: RequestBuilder2.() -> Unit = {
            json(
                mapOf(
                    "userId" to UserConfig.userModel.id,
                    "guildName" to guildName,
                    "mobile" to mobile,
                    "wxNumber" to wxNumber,
                    "currentPlatformName" to platformName,
                    "remark" to remark,
                    "applyLabelIds" to labels.toString(),
                    "license" to licenseUrl,
                    "isCompany" to isCompany.toString(),
                    "streamImg" to streamUrl,
                    "wxGroupImg" to wxGroupUrl,
                    "collectionImg" to collectionUrl,
                )
            )
        }

        // A new SupervisorJob in the context becomes the request coroutine's parent in place of
        // the scope's own Job.
        val deferred = DeferredWrapper(scope.async(Dispatchers.IO + SupervisorJob()) {
            Post<String>(postApi, null, requestConfig).await()
        })
        // Navigation comes after this await, so the status page opens only once it returns.
        deferred.await()
        val activity = fragment.requireActivity()
        activity.startCommonActivity(PageRoute.GuildAddStatusPage)
        // The form's activity is finished after the status page starts, so going back does not
        // return to the submitted form.
        fragment.requireActivity().finish()
    }
}
