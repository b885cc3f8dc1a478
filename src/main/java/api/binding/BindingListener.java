/*
 * Single callback receiving a RecyclerView, its BindingAdapter, the bound holder and viewType.
 */
package api.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

public interface BindingListener {
    void onBind(RecyclerView recyclerView, BindingAdapter adapter, BindingAdapter.BindingViewHolder holder, int viewType);
}
