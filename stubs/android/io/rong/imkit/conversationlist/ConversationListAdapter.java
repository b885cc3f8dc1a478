// Stand-in for RongCloud IMKit (not served on Maven Central): the conversation list's adapter; rows come from the
// configured row providers, and an empty list shows the empty layout when one is set.
package io.rong.imkit.conversationlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.ProviderManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private static final int EMPTY = -1;

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, ViewHolder holder, int position);
    }

    private final List<BaseUiConversation> data = new ArrayList<>();
    private int emptyLayoutId;
    private OnItemClickListener itemClickListener;
    private final IViewProviderListener<BaseUiConversation> providerListener = new IViewProviderListener<BaseUiConversation>() {
        @Override
        public void onViewClick(int clickType, BaseUiConversation item) {
        }

        @Override
        public boolean onViewLongClick(int clickType, BaseUiConversation item) { return false; }
    };

    private ProviderManager providers() { return RongConfigCenter.conversationListConfig().getProviderManager(); }

    public List<BaseUiConversation> getData() { return data; }

    public BaseUiConversation getItem(int position) { return position >= 0 && position < data.size() ? data.get(position) : null; }

    public void setDataCollection(List<BaseUiConversation> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutId) {
        emptyLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }

    @Override
    public int getItemCount() { return data.isEmpty() && emptyLayoutId != 0 ? 1 : data.size(); }

    @Override
    public int getItemViewType(int position) { return data.isEmpty() ? EMPTY : providers().getProviderIndex(data.get(position)); }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false));
        }
        return providers().getProviderByIndex(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data.isEmpty()) return;
        BaseUiConversation item = data.get(position);
        providers().getProvider(item).bindViewHolder(holder, item, position, data, providerListener);
        holder.getConvertView().setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder, holder.getBindingAdapterPosition());
        });
    }
}
