/*
 * Renders shared placeholder views: 40dp rows (an error message with a retry prompt, a spinner, a
 * notice text), full-area empty and system-error panels with an optional gradient retry button,
 * and a centered spinner. showStateSwitcher picks loading, error, empty or the caller's content
 * from a LoadState2 value, and hands the caller's onRetry to the error and empty slots. The Box
 * variants size themselves to their panel's content, so the fillMaxSize panels can sit inside a
 * parent that gives no fixed height. Two extensions map a Boolean to Content or Empty and test for
 * Refreshing.
 */
@file:JvmName("StateViewsKt")

package app.effects

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.PlainText
import app.util2.debouncedClickable
import me.ktx.helper.R

/**
 * Error row whose tap runs onRetry; when onRetry is null a tap does nothing rather than failing. A
 * null message falls back to the same default text, so passing null and omitting the argument look
 * alike.
 */
@Composable
fun showLoadError(
    onRetry: (() -> Unit)?,
    message: String? = "加载失败"
) {
    // Height is fixed at 40dp, and the 10dp vertical padding comes before clickable, so the tap
    // area is the inner 20dp band, not the padded edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()//填充当前项
            .height(40.dp)
            .padding(vertical = 10.dp)//竖直方向的填充
            .clickable(onClick = {
                onRetry?.invoke()
            }), //设置点击事件
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centered by fillMaxWidth plus TextAlign.Center, because the Column itself aligns its
        // children to Start.
        Text(
            text = message ?: "加载失败",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF9B9B9B),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The retry prompt is fixed text and is shown even when onRetry is null.
        Text(
            text = "点击重试",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF9B9B9B),
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Spinner-only row with the same fixed 40dp height and 10dp padding as the error and message rows,
 * so switching between these rows keeps the row height unchanged.
 */
@Composable
fun showLoading() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No progress value is passed, so the indicator spins indefinitely.
        CircularProgressIndicator(
            modifier = Modifier.size(25.dp),
            color = Color.Red,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Same 40dp row as showLoading; the default text is an end-of-data notice, and callers can pass
 * any other message.
 */
@Composable
fun showEmptyMessage(
    message: String = "没有更多数据了"
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center, // 确保内容居中
        verticalAlignment = Alignment.CenterVertically // 确保内容垂直居中
    ) {
        // The Row's Center arrangement does the centering, so textAlign only matters once a long
        // message wraps; the 5dp padding keeps it off the row edges.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 5.dp), // 添加一些内边距
            color = Color(0xFF9B9B9B),
            fontSize = 12.sp,
            textAlign = TextAlign.Center // 文本居中
        )
    }
}

/**
 * Wraps showEmptyState in a full-width box whose height is its content's maximum intrinsic height,
 * so the inner fillMaxSize column takes that height instead of all the height the parent allows.
 * onRetry defaults to null, so no retry button appears unless one is passed.
 */
@Composable
fun showEmptyStateBox(onRetry: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        showEmptyState(onRetry)
    }
}

/**
 * Full-area empty panel: picture, caption and, only when onRetry is non-null, a retry pill, all
 * centered both ways within whatever size the column is given.
 */
@Composable
fun showEmptyState(onRetry: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the width is fixed at 150dp; the height follows the image's own aspect ratio. A
        // null contentDescription marks it as decorative for accessibility services.
        Image(

            painter = painterResource(id = R.mipmap.img_companion_bear_3d),
            contentDescription = null,
            modifier = Modifier
                .width(150.dp),
        )
        Spacer(modifier = Modifier.size(size = 12.dp))
        PlainText(
            text = "空空如也~",
            color = Color(0xFF333333),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.size(size = 12.dp))
        // Compose clamps corner radii to half the shape's smaller side, so a button shorter than
        // 48dp gets fully rounded ends.
        val shape = RoundedCornerShape(24.dp)  // 设置圆角半径
        if (onRetry != null) {
            // The gradient background is on the modifier handed to debouncedClickable, and the 7dp
            // vertical padding is added to what it returns; that padding gives the button its
            // height around the text.
            Box(
                modifier = debouncedClickable(
                    modifier = Modifier
                        .width(100.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFAEB2F7)
                                )
                            ),
                            shape = shape
                        ),
                    onClick = { onRetry.invoke() }
                ).padding(vertical = 7.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "重试",
                    color = Color(0xFF986DD8),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Same intrinsic-height wrapper as showEmptyStateBox. Its onRetry default is null, while
 * showSystemErrorState called directly defaults to an empty lambda, so a direct call shows a retry
 * button that does nothing and this wrapper shows none unless given a callback.
 */
@Composable
fun showSystemErrorStateBox(onRetry: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        showSystemErrorState(onRetry)
    }
}

/**
 * 显示系统错误状态的composable函数
 * @param onRetry: 重试回调，默认为空操作。不为null时显示重试按钮
 * 有以下功能：
 * 1. 如果提供了onRetry参数，则显示重试按钮，并且可以处理点击事件
 * 2. 重试按钮的背景是渐变色，并且有圆角
 * 3. 有一个错误提示图片和文字
 */
@Composable
fun showSystemErrorState(onRetry: (() -> Unit)? = { }) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.img_companion_bear_3d),
            contentDescription = null,
            modifier = Modifier
                .width(150.dp),
        )
        Spacer(modifier = Modifier.size(size = 12.dp))
        PlainText(
            text = "系统发生错误~",
            color = Color(0xFF333333),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.size(size = 12.dp))
        val shape = RoundedCornerShape(24.dp)  // 设置圆角半径
        // Visibility depends on null, not on the lambda's body: the default { } is non-null, so
        // the button appears unless null is passed explicitly.
        if (onRetry != null) {
            Box(
                modifier = debouncedClickable(
                    modifier = Modifier
                        .width(100.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFAEB2F7)
                                )
                            ),
                            shape = shape
                        ),
                    onClick = { onRetry.invoke() }
                ).padding(vertical = 7.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "重试",
                    color = Color(0xFF986DD8),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Default loading slot of showStateSwitcher. A caller's modifier replaces the fillMaxSize default,
 * so a Modifier without a size lets the column shrink to the 40dp row.
 */
@Composable
fun showCenteredLoading(modifier: Modifier = Modifier.fillMaxSize()) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 40dp row matches the height of the rows above and is centered vertically by the
        // outer column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses a different color from showLoading's red indicator, again with no progress
            // value, so it spins indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.size(25.dp),
                color = Color(0xFFF8C2C2),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * 显示状态切换器的composable函数。
 *
 * @param modifier 用于应用于根Box的Modifier。
 * @param state 当前加载状态。
 * @param loading 当状态为Loading时显示的内容。
 * @param error 当状态为Error时显示的内容接受一个重试函数。
 * @param empty 当状态为Empty时显示的内容接受一个重试函数。
 * @param onRetry 传给 error 和 empty 的可选重试回调。
 * @param content 默认/主要内容（当状态并非 Loading/Error/Empty 时显示）。
 */
@Composable
fun showStateSwitcher(
    modifier: Modifier = Modifier, // 接收 modifier 参数
    state: LoadState2 = LoadState2.Content,
    loading: @Composable () -> Unit = { showCenteredLoading() },
    error: @Composable (onRetry: (() -> Unit)?) -> Unit = { showLoadError(onRetry = it) },
    empty: @Composable (onRetry: (() -> Unit)?) -> Unit = { showEmptyState(onRetry = it) },
    onRetry: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // 使用Box作为容器
    Box(
        modifier = modifier, // 应用 modifier 参数到根Box
        contentAlignment = Alignment.TopStart
    ) {
        // Exactly one branch is drawn. Error and Empty receive onRetry unchanged, so with a null
        // onRetry the default empty slot hides its button and a tap on the default error row does
        // nothing. Every other state, including Content and Refreshing, falls to else and shows
        // content; for example, state = Refreshing renders content(), not the loading spinner, so
        // a refresh keeps the current content on screen.
        when (state) {
            // 检查状态是否为“加载中”
            LoadState2.Loading -> loading()
            // 检查状态是为“出错”
            LoadState2.Error -> error.invoke(onRetry)
            // 检查状态是否为“为空”
            LoadState2.Empty -> empty.invoke(onRetry)
            // 如果没有任何匹配的状态则显示主要内容
            else -> content()

        }
    }
}

/**
 * 将 Boolean 转换为加载状态：true 为 Content，false 为 Empty
 */
val Boolean.toStateValue: LoadState2
    get() = if (this) LoadState2.Content else LoadState2.Empty

// 判断状态是否为 Refreshing
val LoadState2.isRefreshingState: Boolean
    get() = this == LoadState2.Refreshing
