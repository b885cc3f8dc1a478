/*
 * Gives typed access to the fragment_black_list view tree: an EditText, an ImageView, a
 * RecyclerView, a PageRefreshLayout, a LinearLayout container and the nested title-bar binding.
 * inflate produces the tree and passes its root to bind, which looks up each child by ID and fails
 * on the first absent one.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lanvetor.live.R;

public final class FragmentBlackListBinding implements ViewBinding {

    public final FrameLayout root;

    public final ImageView clearSearch;

    public final RecyclerView list;

    public final LinearLayout main;

    /**
     * Typed as the BRV library's PageRefreshLayout, so the view under the page ID must be that
     * class or a subclass.
     */
    public final PageRefreshLayout page;

    public final EditText searchInput;

    /**
     * Bound through the title bar's own binding type rather than held as a plain View.
     */
    public final ViewTitleBarBinding titleBar;

    public FragmentBlackListBinding(FrameLayout root, ImageView clearSearch, RecyclerView list, LinearLayout main, PageRefreshLayout page, EditText searchInput, ViewTitleBarBinding titleBar) {
        this.root = root;
        this.clearSearch = clearSearch;
        this.list = list;
        this.main = main;
        this.page = page;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Looks up clearSearch, list, main, page, searchInput and title_bar in that order, and a null
     * at any step skips straight to the throw. Each result is assigned to a concretely typed
     * local, so a view of the wrong class under a matching ID fails with ClassCastException rather
     * than the missing-view error.
     */
    public static FragmentBlackListBinding bind(View view) {
        int id;
        id = R.id.clearSearch;
        ImageView clearSearch = ViewBindings.findChildViewById(view, id);
        if (clearSearch != null) {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.main;
                LinearLayout main = ViewBindings.findChildViewById(view, id);
                if (main != null) {
                    id = R.id.page;
                    PageRefreshLayout page = ViewBindings.findChildViewById(view, id);
                    if (page != null) {
                        id = R.id.searchInput;
                        EditText searchInput = ViewBindings.findChildViewById(view, id);
                        if (searchInput != null) {
                            id = R.id.title_bar;
                            View viewtitle_bar = ViewBindings.findChildViewById(view, id);
                            if (viewtitle_bar != null) {
                                ViewTitleBarBinding titleBar = ViewTitleBarBinding.bind(viewtitle_bar);
                                // Only reached once all six lookups succeeded, so every field of
                                // the new instance is non-null.
                                return new FragmentBlackListBinding((FrameLayout) view, clearSearch, list, main, page, searchInput, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the one that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with false makes the returned view the layout root that bind expects. A null root
     * combined with attachToRoot true throws NullPointerException at addView.
     */
    public static FragmentBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_black_list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
