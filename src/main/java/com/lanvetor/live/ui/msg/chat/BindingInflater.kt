/*
 * Keeps the chat screen binding's inflate function as a function value.
 */
package com.lanvetor.live.ui.msg.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvetor.live.databinding.FragmentChatMainBinding

/**
 * Boolean tells inflate whether to attach the root to the parent.
 */
val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatMainBinding =
    FragmentChatMainBinding::inflate
