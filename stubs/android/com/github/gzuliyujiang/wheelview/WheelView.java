// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): a list of
// choices, one row each; a tap selects a row. Obfuscated names used by the app:
// OooOo0(item) = formatItem(item), OooOo00(position) = formatItem(position).
package com.github.gzuliyujiang.wheelview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical ScrollView of text rows, one per item, rebuilt by render() after each data or style
 * change. Tapping a row makes it current and calls the listener, unlike the library's wheel, which
 * scrolls and snaps to a row.
 */
public class WheelView extends ScrollView {
    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private final LinearLayout rows;
    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private int textSize = 0;
    private int selectedTextSize = 0;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;
    private boolean selectedTextBold;
    private int indicatorSize;
    private int indicatorColor;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    /** The form a layout inflates. */
    public WheelView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
        currentPosition = 0;
        render();
    }

    public List<?> getData() { return data; }

    public int getCurrentPosition() { return currentPosition; }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() { return data.isEmpty() ? null : (T) data.get(currentPosition); }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) { currentPosition = position; render(); }
    }

    public void setDefaultValue(Object value) {
        int i = data.indexOf(value);
        if (i < 0) for (int k = 0; k < data.size(); k++) if (formatItem(data.get(k)).equals(String.valueOf(value))) i = k;
        setDefaultPosition(i);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener l) { listener = l; }

    public String formatItem(int position) {
        return position >= 0 && position < data.size() ? formatItem(data.get(position)) : "";
    }

    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }

    public String OooOo00(int position) { return formatItem(position); }

    public String OooOo0(Object item) { return formatItem(item); }

    public void setTextSize(int px) { textSize = px; render(); }
    public void setSelectedTextSize(int px) { selectedTextSize = px; render(); }
    public void setTextColor(int color) { textColor = color; render(); }
    public void setSelectedTextColor(int color) { selectedTextColor = color; render(); }
    public void setSelectedTextBold(boolean bold) { selectedTextBold = bold; render(); }
    /**
     * The indicator size and colour are stored but never drawn in this stub, whereas the library's
     * wheel draws indicator lines around the selected row.
     */
    public void setIndicatorSize(int px) { indicatorSize = px; }
    public void setIndicatorColor(int color) { indicatorColor = color; }

    private void render() {
        rows.removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            boolean selected = i == currentPosition;
            TextView t = new TextView(getContext());
            t.setText(formatItem(data.get(i)));
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, pad);
            t.setSelected(selected);
            t.setTextColor(selected ? selectedTextColor : textColor);
            int size = selected && selectedTextSize > 0 ? selectedTextSize : textSize;
            if (size > 0) t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
            if (selected && selectedTextBold) t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setOnClickListener(v -> {
                currentPosition = position;
                render();
                if (listener != null) listener.onWheelSelected(this, position);
            });
            rows.addView(t);
        }
    }
}
