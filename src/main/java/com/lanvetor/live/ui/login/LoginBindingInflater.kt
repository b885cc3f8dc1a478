/*
 * Wraps ActivityLoginBinding.inflate as a reusable function object of type (LayoutInflater) ->
 * ActivityLoginBinding.
 */
package com.lanvetor.live.ui.login

import android.view.LayoutInflater
import com.lanvetor.live.databinding.ActivityLoginBinding

internal object LoginBindingInflater : (LayoutInflater) -> ActivityLoginBinding {
    override fun invoke(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }
}
