// Stand-in for RongCloud IMKit (not served on Maven Central): one tab of the chat input's emoticon board.
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

public interface IEmoticonTab {
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context, ViewGroup parent);

    void onTableSelected(int position);

    LiveData<String> getEditInfo();
}
