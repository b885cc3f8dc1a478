/*
 * Collects a view model's effect flow from a composable only while the lifecycle is at least
 * lifecycleState, and restarts collection each time it comes back to that state.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.IUiState

@Composable
fun <S : IUiState, I : IUiEffect> BaseViewModel<S, I>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (sideEffect: I) -> Unit
) {
    val localFlow = this.effectFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    // The keys restart collection if the flow or the lifecycle owner changes.
    LaunchedEffect(localFlow, lifecycleOwner) {
        // Dropping below lifecycleState cancels the collect, and reaching that state again starts
        // it anew.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            localFlow.collect(sideEffect)
        }
    }
}
