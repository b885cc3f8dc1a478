// Stand-in for RongCloud IMKit (not served on Maven Central): a plain Fragment listing the conversations held by the
// in-process IM store (filtered by the configured data processor), refreshed as messages arrive. A tap opens the
// chat page registered with RouteUtils.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imkit.userinfo.RongUserInfoManager;

public class ConversationListFragment extends Fragment {
    protected ConversationListAdapter mAdapter = new ConversationListAdapter();
    protected RecyclerView mList;
    private final OnReceiveMessageWrapperListener receiveListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) { refresh(); }
    };
    // a row's title and portrait come from the user cache, which the app's provider fills later
    private final RongUserInfoManager.UserDataObserver userObserver = info -> { if (mList != null) mList.post(this::refresh); };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        mList.setId(com.lanvetor.live.R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(mAdapter);
        root.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter.setItemClickListener(this::onItemClick);
        RongCoreClient.addOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongCoreClient.removeOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    protected void refresh() {
        BaseDataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> conversations = processor.filtered(RongCoreClient.getConversations(processor.supportedTypes()));
        List<BaseUiConversation> rows = new ArrayList<>();
        for (Conversation conversation : conversations) rows.add(new BaseUiConversation(conversation));
        mAdapter.setDataCollection(rows);
    }

    public void setEmptyView(View view) {
    }

    public void onItemClick(View view, ViewHolder holder, int position) {
        BaseUiConversation item = mAdapter.getItem(position);
        if (item == null) return;
        RouteUtils.routeToConversationActivity(view.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId());
    }
}
