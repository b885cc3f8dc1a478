package com.lanvetor.live.app.utils

/**
 * Outcome of a connect or fetch step: [Success] without data, [SuccessData] with its [SuccessData.text],
 * or [Error] with a code and message.
 */
sealed class Result2<out T> {
    object Success : Result2<Nothing>()

    data class SuccessData<out T>(val text: T) : Result2<T>()

    data class Error(val code: Int = 0, val message: String = "") : Result2<Nothing>()
}
