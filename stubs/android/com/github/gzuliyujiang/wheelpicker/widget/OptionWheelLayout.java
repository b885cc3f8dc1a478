// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): one wheel.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.WheelView;

/**
 * Wraps one wheel and passes the position and item of each tapped row to the listener.
 */
public class OptionWheelLayout extends LinearLayout {
    private final WheelView wheelView;
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        super(context);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (220 * getResources().getDisplayMetrics().density)));
        wheelView.setOnWheelChangedListener((view, position) -> {
            if (listener != null) listener.onOptionSelected(position, view.getCurrentItem());
        });
    }

    public WheelView getWheelView() { return wheelView; }

    public void setOnOptionSelectedListener(OnOptionSelectedListener l) { listener = l; }
}
