/*
 * Resizes an activity's content view when the visible window area shrinks, as when a soft keyboard
 * opens, and restores the view afterwards. init reads the status bar height, takes the first child
 * of the content frame, registers a global layout listener on it and caches its layout params.
 * While active is true, each layout pass records the view's height once and then calls resize,
 * which compares the visible height with the root view height.
 */
package com.lanvetor.live.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 根据软键盘弹出情况调整内容区域高度
 */
public class KeyboardResizeHelper
{
    public static volatile KeyboardResizeHelper instance;
    /**
     * 状态栏高度
     */
    public int statusBarHeight;
    /**
     * 是否初次布局
     */
    public boolean firstLayout = true;
    /**
     * 内容区域高度
     */
    public int contentHeight;
    /**
     * 屏幕上一次可见高度
     */
    public int previousVisibleHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * 是否生效
     */
    public boolean active = true;

    public KeyboardResizeHelper(Activity activity)
    {
        init(activity);
    }

    /**
     * 获取单例
     */
    public static KeyboardResizeHelper getInstance(Activity activity)
    {
        // Double-checked lazy creation; once an instance exists, the activity passed on later
        // calls is ignored.
        if (instance == null)
            synchronized (KeyboardResizeHelper.class)
            {
                if (instance == null)
                    instance = new KeyboardResizeHelper(activity);
            }
        return instance;
    }

    public final int getVisibleHeight()
    {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public void init(Activity activity)
    {
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                if (!active) return;
                // The height seen on the first layout pass is kept as the size to restore when the
                // shrink is over.
                if (firstLayout)
                {
                    contentHeight = contentView.getHeight();
                    firstLayout = false;
                }
                resize();
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final void resize()
    {
        int currentVisibleHeight = getVisibleHeight();
        // Returns early when the visible height is unchanged since the last resize, so a layout
        // pass with the same visible height, such as one following the requestLayout below, leaves
        // the params alone.
        if (currentVisibleHeight == previousVisibleHeight)
            return;

        int rootViewHeight = contentView.getRootView().getHeight();
        int heightDifference = rootViewHeight - currentVisibleHeight;
        // Example: root 2000 and visible 1200 give a difference of 800, above 500, so the height
        // becomes 1200 plus the status bar height; a difference of 400 restores contentHeight.
        if (heightDifference > (rootViewHeight / 4))
            contentLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight;
        else
            contentLayoutParams.height = contentHeight;

        contentView.requestLayout();
        previousVisibleHeight = currentVisibleHeight;
    }

}
