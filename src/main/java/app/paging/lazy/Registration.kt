package app.paging.lazy

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * 分页列表容器，根据加载状态自动切换内容
 * 
 * 支持以下状态的自动切换：
 * - 加载状态: 首次加载且无数据时显示主内容
 * - 错误状态: 加载失败时显示
 * - 空状态: 加载完成且无数据时显示
 * - 内容状态: 其他情况显示主内容
 * 
 * @param pagingData 分页数据状态
 * @param errorContent 错误状态的内容，参数为重试回调；为 null 时不切换到错误状态
 * @param emptyContent 加载完成且无数据时的内容，参数为重试回调；为 null 时不切换到空状态
 * @param listContent 主内容
 */
@Composable
fun PagingContent(
    pagingData: LazyPagingItems<*>,
    errorContent: (@Composable (onRetry: () -> Unit) -> Unit)? = { onRetry -> },
    emptyContent: (@Composable (onRetry: () -> Unit) -> Unit)? = { onRetry -> },
    listContent: @Composable () -> Unit,
) {
    // 使用rememberSaveable保存当前状态，屏幕旋转时不丢失
    val currentState = rememberSaveable { mutableIntStateOf(0) }

    // 根据 PagingData 的加载状态判断当前应显示哪个内容区域
    // 显示逻辑：
    // 1. 刷新加载中且无数据 -> 显示 listContent
    // 2. 刷新出错 -> 显示 errorContent
    // 3. 刷新完成但无数据 -> 显示 emptyContent
    // 4. 其他情况 -> 显示 listContent（主列表）
    when {
        // Checked first: an initial refresh with no items still shows listContent, so its own
        // placeholders appear. A refresh that already has items falls through to the else branch.
        pagingData.loadState.refresh is LoadState.Loading && pagingData.itemCount == 0 -> {
            currentState.intValue = 0
        }

        // Runs before the empty check, so a failed refresh shows the error even with no items.
        // With errorContent null it falls through to listContent.
        pagingData.loadState.refresh is LoadState.Error && errorContent != null -> {
            currentState.intValue = 1
        }

        pagingData.loadState.refresh is LoadState.NotLoading
                && pagingData.itemCount == 0
                && emptyContent != null -> {
            currentState.intValue = 2
        }

        else -> {
            // 其他情况显示主内容
            currentState.intValue = 3
        }
    }

    // Crossfade 根据状态变化，自动淡入淡出显示不同的内容区域
    Crossfade(
        targetState = currentState.intValue,
        animationSpec = tween(durationMillis = 500, delayMillis = 0),
        label = "pagingListContainer"
    ) { state ->
        when (state) {
            // States 0 and 3 both render listContent and differ only as Crossfade targets.
            0 -> listContent()
            1 -> errorContent?.invoke { pagingData.refresh() }
            2 -> emptyContent?.invoke { pagingData.refresh() }
            else -> listContent()
        }
    }
}
