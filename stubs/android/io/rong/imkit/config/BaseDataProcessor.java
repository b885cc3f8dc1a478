// Stand-in for RongCloud IMKit (not served on Maven Central): filters the conversation list by type.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class BaseDataProcessor<T> {
    /** The types the list shows; null shows all. */
    public Conversation.ConversationType[] supportedTypes() { return null; }

    public List<T> filtered(List<T> data) { return data == null ? new ArrayList<>() : data; }
}
