// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): a dialog to
// pick one item of a list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelview.WheelView;

import java.util.List;

/**
 * Shows one wheel of items and hands the current position and item to the listener when OK is
 * pressed.
 */
public class OptionPicker extends ModalDialog {
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener pickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelLayout = new OptionWheelLayout(activity);
    }

    @Override
    protected View createBodyView() { return wheelLayout; }

    public void setData(List<?> data) { wheelLayout.getWheelView().setData(data); }
    public void setDefaultPosition(int position) { wheelLayout.getWheelView().setDefaultPosition(position); }
    public OptionWheelLayout getWheelLayout() { return wheelLayout; }
    public WheelView getWheelView() { return wheelLayout.getWheelView(); }

    public void setOnOptionPickedListener(OnOptionPickedListener l) { pickedListener = l; }

    @Override
    protected void onOk() {
        if (pickedListener != null) {
            WheelView w = getWheelView();
            pickedListener.onOptionPicked(w.getCurrentPosition(), w.getCurrentItem());
        }
    }
}
