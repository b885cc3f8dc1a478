// Stand-in for RongCloud IMKit (not served on Maven Central): the chat page's adapter; a message with a registered
// provider is drawn by it, any other as a line of text.
package io.rong.imkit.conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<UiMessage> data = new ArrayList<>();
    /**
     * Clicks and long clicks that providers report go nowhere here, whereas in IMKit a long click
     * on a message opens its option menu.
     */
    private final IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {
        @Override
        public void onViewClick(int clickType, UiMessage item) {
        }

        @Override
        public boolean onViewLongClick(int clickType, UiMessage item) { return false; }
    };

    private List<BaseMessageItemProvider<?>> providers() { return RongConfigCenter.conversationConfig().getMessageListProvider(); }

    public List<UiMessage> getData() { return data; }

    public void setDataCollection(List<UiMessage> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return data.size(); }

    @Override
    public int getItemViewType(int position) {
        BaseMessageItemProvider<?> provider = BaseMessageItemProvider.providerOf(data.get(position).getContent());
        return provider == null ? 0 : providers().indexOf(provider) + 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > 0) return providers().get(viewType - 1).onCreateViewHolder(parent, viewType);
        TextView text = new TextView(parent.getContext());
        text.setPadding(16, 8, 16, 8);
        return new ViewHolder(parent.getContext(), text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UiMessage item = data.get(position);
        int viewType = getItemViewType(position);
        if (viewType > 0) {
            BaseMessageItemProvider<?> provider = providers().get(viewType - 1);
            provider.bindViewHolder(holder, item, position, data, listener);
            holder.getConvertView().setOnClickListener(v -> provider.onItemClick(holder, item, holder.getBindingAdapterPosition(), data, listener));
        } else {
            ((TextView) holder.getConvertView()).setText(BaseMessageItemProvider.summaryOf(holder.getContext(), item.getContent()));
        }
    }
}
