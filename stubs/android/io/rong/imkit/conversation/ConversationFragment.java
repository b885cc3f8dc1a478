// Stand-in for RongCloud IMKit (not served on Maven Central): a plain Fragment showing the stored messages of the
// conversation named by the host activity's intent ("targetId", "ConversationType"; private by default) or by
// initConversation, refreshed
// as messages arrive, above the input area (RongExtension) that the registered extension modules attach to; both
// from the kit's layout rc_conversation_fragment, which the app supplies.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public class ConversationFragment extends Fragment {
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    protected MessageListAdapter mAdapter = new MessageListAdapter();
    protected RongExtension mRongExtension;
    private RecyclerView mList;
    private final OnReceiveMessageWrapperListener receiveListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            if (mConversationType == message.getConversationType() && mTargetId != null && mTargetId.equals(message.getTargetId())) refresh();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.content.Intent intent = requireActivity().getIntent();
        mTargetId = intent.getStringExtra("targetId");
        String type = intent.getStringExtra("ConversationType");
        if (type != null) {
            for (Conversation.ConversationType value : Conversation.ConversationType.values()) {
                if (value.getName().equals(type.toLowerCase(Locale.ROOT))) mConversationType = value;
            }
        }
        View root = inflater.inflate(com.lanvetor.live.R.layout.rc_conversation_fragment, container, false);
        mList = root.findViewById(com.lanvetor.live.R.id.rc_message_list);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(mAdapter);
        mRongExtension = root.findViewById(com.lanvetor.live.R.id.rc_extension);
        mRongExtension.bindToConversation(mConversationType, mTargetId);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onAttachedToExtension(this, mRongExtension);
        RongCoreClient.addOnReceiveMessageListener(receiveListener);
        refresh();
        if (mTargetId != null) RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
    }

    @Override
    public void onDestroyView() {
        RongCoreClient.removeOnReceiveMessageListener(receiveListener);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onDetachedFromExtension();
        super.onDestroyView();
    }

    /** Shows the conversation with [targetId]: the kit's call for a conversation fragment the app places itself. */
    public void initConversation(String targetId, Conversation.ConversationType conversationType, Bundle bundle) {
        mTargetId = targetId;
        mConversationType = conversationType;
        if (mRongExtension != null) mRongExtension.bindToConversation(conversationType, targetId);
        refresh();
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    protected void refresh() {
        List<UiMessage> rows = new ArrayList<>();
        // Every refresh reloads all stored messages of the conversation at once, whereas IMKit
        // loads history in pages as the user scrolls up.
        for (Message message : RongCoreClient.getMessages(mConversationType, mTargetId)) rows.add(new UiMessage(message));
        mAdapter.setDataCollection(rows);
        if (mList != null && !rows.isEmpty()) mList.scrollToPosition(rows.size() - 1); // the latest message in view
    }
}
