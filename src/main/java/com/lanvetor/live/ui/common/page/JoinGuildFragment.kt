/*
 * Shows a screen where the user enters an invite code, looks up one guild, ticks an agreement box
 * and applies to join either that guild or one from a paged recommendation list. getGuild writes
 * the looked-up guild into recommendInfo, and renderContent reads it through recommendInfoFlow.
 * The typed code and the agreement tick are local state inside renderContent. Every apply button
 * goes through addGuild, which posts the guild id and then finishes the host activity. The
 * agreement link builds a blocking GET by hand on the IO dispatcher to fetch a page address, then
 * opens that address in a web page fragment.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.net.Get
import com.drake.net.Post
import app.paging.PagingListWrapper
import kotlinx.coroutines.coroutineScope
import com.drake.net.utils.ScopeKt
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.QueryRecommendInfoModel
import com.lanvetor.live.models.base.BaseList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.image.PainterImage
import app.paging.GlobalPagingConfig
import app.paging.pager.pagingFlow
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import me.ktx.helper.components.pullrefresh.PullRefreshPagingContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import app.paging.lazy.addListLoadingItems
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.ext.openWebPageInFragment
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/**
 * Join guild page.
 */
class JoinGuildFragment : BaseComposeFragment() {

    /**
     * Guild looked up by invite code.
     */
    private val recommendInfo = MutableStateFlow(QueryRecommendInfoModel())
    /**
     * Read-only view handed to composition, so only this class's methods can replace the value
     * through recommendInfo. The UI treats a blank id in this value as "no guild found yet".
     */
    private val recommendInfoFlow: StateFlow<QueryRecommendInfoModel> = recommendInfo

    /**
     * Recommended guild list source.
     */
    private val userResultFlow = pagingFlow(
        GlobalPagingConfig(20),
    ) { page ->
        loadUserResultPaging(page)
    }

    /**
     * Nothing is loaded up front. The guild lookup starts only from the query button, and the
     * recommendation list comes from userResultFlow when renderContent collects it.
     */
    override fun initData() {}

    /**
     * Renders the compose-backed join guild page.
     */
    @Composable
    override fun renderContent() {
        // Holds the invite code being typed. It lives in remember, so it survives recomposition
        // but is kept apart from recommendInfo. Editing the code after a lookup therefore leaves
        // the found guild in place as the apply target.
        var text by remember { mutableStateOf("") }
        // Agreement tick, starting unticked. Every apply button on this page reads it before
        // calling addGuild.
        var checked by remember { mutableStateOf(false) }
        // Lifecycle-aware collection, so a new value written by getGuild recomposes the apply
        // button and the guild name line.
        val recommendInfoModel by recommendInfoFlow.collectAsStateWithLifecycle()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first inside the Box, so the Column declared after it is stacked above this
            // header image.
            PainterImage(
                Modifier.fillMaxWidth(),
                painterResource(R.mipmap.img_main_title_bg),
            )

            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Back finishes the whole host activity rather than popping this fragment.
                TopBar(
                    title = "加入公会",
                    onBack = { requireActivity().finish() },
                )

                Spacer(modifier = Modifier.height(20.dp))

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .background(Color.White, RoundedCornerShape(16.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both indicator colours have zero alpha, so no outline is drawn and
                            // only the white rounded background of the enclosing Row frames the
                            // field.
                            OutlinedTextField(
                                value = text,
                                onValueChange = { text = it },
                                modifier = Modifier.weight(1f),
                                placeholder = {
                                    PlainText(text = "请输入邀请码")
                                },
                                textStyle = TextStyle(
                                    color = Color(0xFF2B2B2B),
                                    fontSize = 14.sp,
                                ),
                                colors = OutlinedTextFieldDefaults.colors().copy(
                                    focusedIndicatorColor = Color(0x00FFFFFF),
                                    unfocusedIndicatorColor = Color(0x00FFFFFF),
                                ),
                            )

                            // This text acts as the search button. Input that is blank or only
                            // whitespace, for example three spaces, shows a warning and sends no
                            // request. Any other input is passed to getGuild as typed, without
                            // trimming.
                            PlainText(
                                text = "查询",
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .debouncedClickable(
                                        onClick = {
                                            if (text.isNotBlank()) {
                                                getGuild(text)
                                            } else {
                                                ToastUtils.showWarning("请输入邀请码")
                                            }
                                        },
                                    ),
                                color = Color(0xFF6416BE),
                                fontSize = 14.sp,
                            )
                        }

                        Spacer(modifier = Modifier.width(12.dp))

                        // Apply button for the looked-up guild; its click handler has three
                        // outcomes.
                        Box(
                            modifier = Modifier
                                .background(
                                    Brush.linearGradient(
                                        colors = listOf(
                                            Color(0xFFE9D5F8),
                                            Color(0xFFB2B4F7),
                                        ),
                                    ),
                                    RoundedCornerShape(28.dp),
                                )
                                .debouncedClickable(
                                    onClick = {
                                        if (checked && recommendInfoModel.id.isNotBlank()) {
                                            // With id "g1" and the box ticked, this applies. With
                                            // a blank id, the next branch asks for an invite code
                                            // even if the box is ticked. With an id but no tick,
                                            // the last branch asks the user to accept the
                                            // agreement first.
                                            addGuild(recommendInfoModel.id)
                                        } else if (recommendInfoModel.id.isBlank()) {
                                            ToastUtils.showWarning("请输入邀请码")
                                        } else {
                                            ToastUtils.showWarning("请先阅读并同意协议")
                                        }
                                    },
                                )
                                .padding(horizontal = 20.dp, vertical = 12.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            PlainText(
                                text = "申请加入",
                                color = Color(0xFF6416BE),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // Falls back to "--" while no guild has been found, or after a failed lookup
                    // has reset recommendInfo.
                    PlainText(
                        text = "加入公会：${recommendInfoModel.guildName.ifBlank { "--" }}",
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Checkbox drawn as an image. The painter resource switches with checked,
                        // and a click flips the flag, which recomposes the image.
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .paint(
                                    painter = painterResource(
                                        if (checked) {
                                            R.mipmap.icon_login_checked
                                        } else {
                                            R.mipmap.icon_login_check
                                        },
                                    ),
                                )
                                .debouncedClickable(onClick = { checked = !checked }),
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        // The click area is the whole text, not only the styled span. The click
                        // runs showGuildAgreement inside the block given to ScopeKt.OooO, which
                        // must supply the CoroutineScope receiver that function needs.
                        AnnotatedText(
                            text = buildAnnotatedString {
                                append("请阅读并同意")
                                withStyle(
                                    SpanStyle(color = Color(0xFFB2B4F7)),
                                ) {
                                    append("《公会签约说明》")
                                }
                            },
                            modifier = Modifier.debouncedClickable(
                                onClick = {
                                    ScopeKt.OooO(this@JoinGuildFragment) { showGuildAgreement() }
                                },
                            ),
                            color = Color(0xFF999999),
                            fontSize = 12.sp,
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    PlainText(
                        text = "推荐公会",
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // userResultFlow is a field of the fragment, so every recomposition collects
                    // the same flow instead of creating a new pager.
                    val items = userResultFlow.collectAsLazyPagingItems()

                    PullRefreshPagingContent(
                        pagingData = items,
                    ) {
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // A slot whose value is null or not a QueryRecommendInfoModel produces
                            // no row at all, so no placeholder appears for it.
                            items(count = items.itemCount) { index ->
                                (items[index] as? QueryRecommendInfoModel)?.let { item ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 6.dp)
                                            .background(Color.White, RoundedCornerShape(8.dp))
                                            .padding(horizontal = 8.dp, vertical = 8.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        PlainText(
                                            text = item.guildName,
                                            modifier = Modifier.weight(1f),
                                            color = Color(0xFF333333),
                                            fontSize = 13.sp,
                                        )

                                        // The per-row apply button checks only the tick, because
                                        // each item already carries its own id. This differs from
                                        // the top apply button, which also checks for a blank id.
                                        PlainText(
                                            text = "申请加入",
                                            modifier = Modifier
                                                .background(
                                                    Brush.linearGradient(
                                                        colors = listOf(
                                                            Color(0xFFE9D5F8),
                                                            Color(0xFFB2B4F7),
                                                        ),
                                                    ),
                                                    RoundedCornerShape(18.dp),
                                                )
                                                .debouncedClickable(
                                                    onClick = {
                                                        if (checked) {
                                                            addGuild(item.id)
                                                        } else {
                                                            ToastUtils.showWarning("请先阅读并同意协议")
                                                        }
                                                    },
                                                )
                                                .padding(horizontal = 12.dp, vertical = 6.dp),
                                            color = Color(0xFF6416BE),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Page loader for [userResultFlow].
     */
    private suspend fun loadUserResultPaging(page: Int): PagingListWrapper = coroutineScope {
        // Passes the page index from pagingFlow straight through. coroutineScope makes the result
        // wait for any child coroutines started inside it.
        loadRecommendPage(page)
    }

    /**
     * Searches one guild by invite code through `api/v1/guild/guild/queryRecommendInfo`.
     */
    fun getGuild(inviteCode: String) {
        // Requests up to 100 rows but keeps only the first. The body runs in the block passed to
        // ScopeKt.OooO, which lets it call await.
        ScopeKt.OooO(this) {
            val response = Get<BaseList<QueryRecommendInfoModel>>("api/v1/guild/guild/queryRecommendInfo") {
                param("inviteCode", inviteCode)
                param("pageNum", 1)
                param("pageSize", 100)
            }.await()

            // An empty result shows a warning and resets recommendInfo. This stops a guild from an
            // earlier successful search from remaining the target of the apply button.
            if (response.rows.isNotEmpty()) {
                recommendInfo.value = response.rows.first()
            } else {
                ToastUtils.showWarning("公会不存在，请检查邀请码是否正确")
                recommendInfo.value = QueryRecommendInfoModel()
            }
        }
    }

    /**
     * Applies to join one guild through `api/v1/guild/guildUserApply/add`.
     */
    fun addGuild(guildId: String) {
        ScopeKt.OooO(this) {
            // The String body is awaited but never inspected. Reaching the success toast depends
            // only on await returning without throwing.
            Post<String>("api/v1/guild/guildUserApply/add") {
                json("guildId" to guildId)
            }.await()
            ToastUtils.showSuccess("申请成功，等待审核")
            // Finishing the activity closes the page once the application has been sent, so the
            // user cannot apply twice from this screen.
            requireActivity().finish()
        }
    }

    // Loads the guild agreement page address and opens it.
    private suspend fun CoroutineScope.showGuildAgreement() {
        // Builds the GET by hand in a fixed order: path, method, the exception handler found in
        // the context, a null tag, then the configName parameter. The global interceptor runs
        // after that, followed by type binding and a synchronous OkHttp call. The async block is
        // wrapped in DeferredWrapper and awaited, so the web page opens only after the address
        // arrives.
        val agreementUrl = DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Checks for cancellation before any request is built, so a caller that is already
                // cancelled sends nothing.
                coroutineContext.ensureActive()
                val request = RequestBuilder()
                request.setPath("api/v1/config/getAgreement")
                request.setMethod(Method.GET)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                // Adds the configName parameter before the interceptor runs, so the interceptor
                // sees the complete request.
                configureRequest(request)
                // The shared request interceptor from NetConfig is optional. When it is null the
                // request goes out exactly as built here.
                NetConfig.requestInterceptor?.accept(request)
                // Binds the expected result type, nullable String, to the OkHttp request before it
                // is built and sent.
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                // execute blocks the current thread, which is why this block runs on
                // Dispatchers.IO rather than the caller's dispatcher.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // Error mapping: cancellation and NetException are rethrown unchanged. Any other
                // converter failure is wrapped in a ConvertException that carries the response.
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<String?>().javaType, response) as String?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()
        // A null body turns into an empty string before opening. The page is opened from the
        // fragment, with a fixed title.
        this@JoinGuildFragment.openWebPageInFragment(agreementUrl ?: "", title = "公会签约说明")
    }

    /**
     * The only customisation applied to the agreement request: it selects which configuration
     * entry the server returns.
     */
    private fun configureRequest(block: RequestBuilder) {
        block.param("configName", "guildCsp")
    }

    // Runs a POST request synchronously and converts the body to a String.
    private suspend fun CoroutineScope.addGuildRequest(
        url: String,
        tag: Any?,
        configure: (RequestBuilder2.() -> Unit)?
    ): String {
        // Same cancellation check as the agreement request, run before the POST is built.
        coroutineContext.ensureActive()
        val request = RequestBuilder2()
        request.setPath(url)
        request.setMethod(Method.POST)
        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        // configure is optional. When it is null the request carries only the path, the method,
        // the handler and the given tag.
        configure?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        // Binds a non-null String as the result type. The cast after conversion therefore expects
        // a non-null body.
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String>())
        // A blocking call. It holds whatever thread runs this function until the server responds.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        // Uses the same exception mapping as the agreement request: cancellation and NetException
        // pass through, and anything else becomes a ConvertException.
        try {
            return ConverterProvider.converterOf(response.request)
                .convert(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    // Runs a GET request synchronously and converts the body to a guild list.
    private suspend fun CoroutineScope.getGuildRequest(
        url: String,
        tag: Any?,
        configure: (RequestBuilder.() -> Unit)?
    ): BaseList<QueryRecommendInfoModel> {
        // Checks for cancellation first, so no GET is built or sent for a caller that is already
        // cancelled.
        coroutineContext.ensureActive()
        val request = RequestBuilder()
        request.setPath(url)
        request.setMethod(Method.GET)
        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        request.setTag(tag)
        // The caller's configure block adds parameters before the global interceptor sees the
        // request.
        configure?.invoke(request)
        NetConfig.requestInterceptor?.accept(request)
        // The bound type is BaseList of QueryRecommendInfoModel, and it matches the type the
        // converter is asked to produce below.
        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<BaseList<QueryRecommendInfoModel>>())
        // A synchronous execute, so this must not run on the main thread.
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            return ConverterProvider.converterOf(response.request)
                .convert(typeOf<BaseList<QueryRecommendInfoModel>>().javaType, response) as BaseList<QueryRecommendInfoModel>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    /**
     * Renders paged guilds as GuildCard items followed by loading placeholders. checked is held as
     * a MutableState rather than a plain Boolean, so each click reads the tick as it is at that
     * moment, not as it was when this object was created.
     */
    class ResultListContent(
        private val items: LazyPagingItems<QueryRecommendInfoModel>,
        private val fragment: JoinGuildFragment,
        private val checked: MutableState<Boolean>
    ) {
        @Composable
        fun Content() {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Passes the LazyColumn's LazyListScope receiver into buildList, which adds items
                // to that scope.
                buildList(items, fragment, checked, this)
            }
        }

        private fun buildList(
            resultPaging: LazyPagingItems<QueryRecommendInfoModel>,
            fragment: JoinGuildFragment,
            checked: MutableState<Boolean>,
            scope: LazyListScope
        ) {
            with(scope) {
                // Null entries, such as pages not yet loaded, render nothing. Each GuildCard click
                // hands its guild id to joinGuildIfAgreed.
                items(resultPaging.itemCount) { index ->
                    resultPaging[index]?.let { item ->
                        GuildCard(item) { guildId ->
                            joinGuildIfAgreed(fragment, checked, guildId)
                        }
                    }
                }
                // Appends loading items for resultPaging after the real items, passing the count
                // argument 10 and an empty GuildCard() as the item content.
                addListLoadingItems(
                    resultPaging,
                    10,
                    { GuildCard() },
                )
            }
        }

        /**
         * Reads checked.value when the click happens, so the result follows the latest state of
         * the agreement box.
         */
        private fun joinGuildIfAgreed(
            fragment: JoinGuildFragment,
            checked: MutableState<Boolean>,
            guildId: String
        ) {
            // Only a ticked agreement reaches addGuild, which posts the application and then
            // finishes the activity.
            if (checked.value) {
                fragment.addGuild(guildId)
            } else {
                // Without the tick no request is sent; the user gets a warning asking them to
                // accept the agreement.
                ToastUtils.showWarning("请同意《公会签约说明》")
            }
        }
    }
}
