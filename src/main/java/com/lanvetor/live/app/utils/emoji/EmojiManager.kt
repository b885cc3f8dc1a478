/*
 * Keeps the emoji state for chat: it fetches emote categories from the listEmote endpoint and
 * fills tab lists and per-category emote maps. Type 1 feeds the regular or group tabs, and type 2
 * feeds the magic tabs. For group tabs, each category's selected icon is downloaded once and
 * cached as a PNG under the app files directory. The lists and maps are plain mutable collections
 * shared by every caller. setTarget must run before sendMessage, which posts a chat image event to
 * that target.
 */
package com.lanvetor.live.app.utils.emoji

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.withIO
import com.lanvetor.live.app.third.rongcloud.event.ChatImageEvent
import com.lanvetor.live.app.third.rongcloud.event.ChatImageEventMsg
import com.lanvetor.live.models.EmojiTabModel
import com.lanvetor.live.models.Emote
import com.lanvetor.live.models.EmoteListEmoteModel
import app.clip.FileUtils
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.util2.AppGlobals
import app.util2.logTrace

/**
 * Emoji管理器
 */
object EmojiManager {

    /**
     * Read by sendMessage; stays empty until setTarget is called.
     */
    var targetId = ""

    /**
     * Null until setTarget runs; sendMessage passes it to Message.obtain as it is.
     */
    var conversationType : Conversation.ConversationType? = null

    // 表情的分类
    val tabs =  mutableListOf<EmojiTabModel>()
    // 具体每类表情
    val emotesByGroup = mutableMapOf<String, List<Emote>>()

// 专门用来装公屏表情的
    val groupTabs = mutableListOf<EmojiTabModel>()
    /**
     * Filled only by getTabModels(group = true) and keyed by category id, with "" standing for a
     * null id.
     */
    val groupEmotes = mutableMapOf<String, List<Emote>>()

    // 魔法表情
    val magicTabs =  mutableListOf<EmojiTabModel>()
    // 具体每类魔法表情
    val magicEmotesByGroup = mutableMapOf<String, List<Emote>>()


    /**
     * Overwrites both fields together, so later sendMessage calls go to this conversation.
     */
    fun setTarget(targetId : String,type: Conversation.ConversationType?){
        this.targetId = targetId
        this.conversationType = type
    }

    /**
     * 检查当前目录是否存在，如果存在则直接返回，如果不存在则创建目录
     * @param path 目录路径
     * @return true: 存在或创建成功， false: 创建失败
     */
    private fun ensureDirectory(path: String): Boolean {
        val dir = File(path)
        if (dir.exists()) {
            return true
        }
        // mkdirs also creates missing parent directories and returns false if creation fails.
        return dir.mkdirs()
    }


    /**
     * 异步加载 Drawable 的函数
     * @param context 上下文
     * @param url 图片链接
     * @return 图片Drawable
     */
    private suspend fun loadDrawable(context: Context, url: String): Drawable {
        // Hardware bitmaps are disabled so the result can be turned into a software bitmap and
        // compressed to a file in saveEmojiImage.
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val loader = Coil.imageLoader(context)
        // A failed load yields an ErrorResult, so this cast throws; saveEmojiImage catches that
        // and returns "".
        val drawable = (loader.execute(request) as SuccessResult).drawable
        return drawable
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getMagicTabModels(): EmoteListEmoteModel? {
        return coroutineScope {
            // Cleared before the request, so magicTabs stays empty if the call fails or returns
            // null, while magicEmotesByGroup keeps its old entries.
            magicTabs.clear()
            // The request is built by hand and run on the IO dispatcher; await rethrows any
            // failure to the caller of this suspend function.
            DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = RequestBuilder2()
                request.setPath("api/v2/emote/listEmote")
                request.setMethod(Method.POST)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.param("type", 2)
                // The global interceptor may still change the request before the expected type is
                // bound and the call is built.
                NetConfig.requestInterceptor?.accept(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<EmoteListEmoteModel?>())
                val okHttpRequest = request.buildRequest()
                // Blocking OkHttp call, acceptable because this block runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                // Cancellation and NetException pass through unchanged; any other converter error
                // is wrapped in a ConvertException that carries the response.
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<EmoteListEmoteModel?>().javaType, response) as EmoteListEmoteModel?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()?.apply {
                magicEmotesByGroup.clear()
                // Categories with a null id all map to the key "", so the last one wins in the map
                // while each still adds a tab.
                list.forEach { category ->
                    magicTabs += EmojiTabModel(
                        id = category.id ?: "",
                        normalImg = category.initialImg ?: "",
                        selectImg = category.selectedImg ?: "",
                        isChecked = false,
                        isMagic = true
                    )

                    magicEmotesByGroup[category.id ?: ""] = category.emoteList ?: emptyList()
                }
            }
        }
    }

    /**
     * 获取表情列表
     * group 群组消息
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun getTabModels(group : Boolean = false): EmoteListEmoteModel? {
        // 清空之前的数据
        if (group){
            groupTabs.clear()
        }else {
            tabs.clear()
            tabs.add(
                EmojiTabModel("1", "emoji", "emoji", "emoji", false)
            )
        }
        // 获取表情列表

        return coroutineScope {
            DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = RequestBuilder2()
                request.setPath("api/v2/emote/listEmote")
                request.setMethod(Method.POST)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                // Type 1 selects the regular emote list; getMagicTabModels asks for type 2
                // instead.
                request.param("type", 1)
                NetConfig.requestInterceptor?.accept(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<EmoteListEmoteModel?>())
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<EmoteListEmoteModel?>().javaType, response) as EmoteListEmoteModel?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()?.apply {
                // 转换 list 到 tabs
                if (group){
                    // Only the map matching the mode is cleared, so regular and group data can be
                    // loaded side by side.
                    groupEmotes.clear()
                }else{
                    emotesByGroup.clear()
                }

                list.forEach { category ->
                    if (group){
                        //添加缓存的方法
                        val selectUrl = category.selectedImg ?: ""
                        // Runs once per category in sequence, so each uncached icon adds a
                        // download before the next tab; a null id produces the file name
                        // "null.png".
                        val path = saveEmojiImage(selectUrl,"${category.id}.png")
                        // selectImg is a local file path here, or "" when caching failed, while
                        // the normal tabs keep the remote URL.
                        groupTabs += EmojiTabModel(
                            id = category.id ?: "",
                            name = category.groupName ?: "",
                            normalImg = category.initialImg ?: "",
                            selectImg = path,
                            isChecked = false
                        )
                        groupEmotes[category.id ?: ""] = category.emoteList ?: emptyList()
                    }else{
                        tabs += EmojiTabModel(
                            id = category.id ?: "",
                            name = category.groupName ?: "",
                            normalImg = category.initialImg ?: "",
                            selectImg = category.selectedImg ?: "",
                            isChecked = false
                        )

                        emotesByGroup[category.id ?: ""] = category.emoteList ?: emptyList()
                    }
                }
            }
        }
    }

    private suspend fun saveEmojiImage(selectUrl: String,name : String): String {
        // Cached icons live under filesDir/images/, and the file name is the category id plus
        // ".png".
        val path = AppGlobals.getApp().filesDir.toString() + "/images/"
        // 判读是否存在
        if (FileUtils.exists("$path$name")) {
            "已存在=$path".logTrace("Save Bitmap")
            return "$path$name"
        }else{
            // Cancellation is rethrown so the caller's scope stops; any other load failure ends
            // with "".
            val drawable = try {
                loadDrawable(AppGlobals.getApp(),selectUrl)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return ""
            }
            // 保存到本地
            "Save Path=$path".logTrace("Save Bitmap")
            // 如果目录不存在，创建目录
            if (!ensureDirectory(path)) {
                // If the directory cannot be created, the empty string tells getTabModels there is
                // no cached image.
                return ""
            }
            // File writing is moved to the IO dispatcher because compression and disk output
            // block.
            return withIO {
                val file = File(path, name)
                try {
                    // 保存图片到本地
                    java.io.FileOutputStream(file).use { fos ->
                        drawable.toBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 80, fos)
                        fos.flush()
                    }
                    "======${file.absolutePath}".logTrace("Save Bitmap")
                    return@withIO file.absolutePath
                } catch (e: Exception) {
                    // 保存失败，返回空字符串
                    file.delete()
                }
                return@withIO ""
            }
        }
    }

    /**
     * 发送表情消息
     */
    fun sendMessage(chatImageEvent: ChatImageEvent) {
        // Uses whatever target and type setTarget last stored, so with no earlier call the target
        // id is empty and the type is null.
        val message = Message.obtain(
            targetId, conversationType,
            ChatImageEventMsg.fromEvent(chatImageEvent)
        )

        // Passes null for the remaining arguments, so this method does not observe whether the
        // send succeeds.
        IMCenter.getInstance().sendMessage(
            message, null, null,
            null
        )
    }
}
