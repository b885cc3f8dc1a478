// Stand-in for RongCloud IMKit (not served on Maven Central): row view events handed back to the list.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
