package me.ktx.helper.base.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Initial state is built lazily on first read, so createInitialUiState runs after subclass
 * properties are set rather than inside this constructor.
 */
abstract class BaseViewModel<S :IUiState, F : IUiEffect> : ViewModel() {
    /**
     * Initial state of the UI, initialized lazily.
     */
    private val initialState: S by lazy { createInitialUiState() }

    /**
     * MutableStateFlow to hold and emit the UI state.
     */
    private val mutableStateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(initialState) }

    /**
     * MutableSharedFlow to hold and emit UI effects.
     */
    private val effects: MutableSharedFlow<F> = MutableSharedFlow()

    /**
     * StateFlow exposed to consumers to observe UI state changes.
     */
    val stateFlow: StateFlow<*> by lazy { mutableStateFlow }

    /**
     * Flow exposed to consumers to observe UI effects.
     */
    val effectFlow: Flow<F> = effects


    /**
     * Retrieves the current state of the UI.
     *
     * @return The current UI state.
     */
    val state: S
        get() = stateFlow.value as S


    /**
     * Reduces the current state using a reducer function and updates the state.
     *
     * @param reduce Function to reduce the old state to a new state.
     */
    fun reduceState(reduce: (S) -> S) {
        val state = reduce(state)
        // StateFlow drops a value equal to the current one, so a reducer that returns an equal
        // state notifies no collector.
        mutableStateFlow.value = state
    }

    /** The current UI state, as [state]. */
    val currentState: S
        get() = state

    /** Sets the state to [reduce] applied to the current one (the reducer's receiver). */
    fun setState(reduce: S.() -> S) = reduceState { it.reduce() }

    /**
     * Sends a UI effect to the effects flow.
     *
     * @param effect The UI effect to emit.
     */
    fun sendEffect(effect: F) {
        // The flow has no replay or buffer, so an effect sent while nothing collects is lost. The
        // launch ends when the ViewModel is cleared.
        viewModelScope.launch { effects.emit(effect) }
    }

    /**
     * Abstract function to create the initial UI state, implementers must define this.
     *
     * @return The initial UI state.
     */
    abstract fun createInitialUiState(): S

}
