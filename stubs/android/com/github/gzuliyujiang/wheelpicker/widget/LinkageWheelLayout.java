// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): three linked
// wheels side by side; choosing in one refills the ones after it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Lays out three equal-width wheels whose data comes from a Provider. A change in the first wheel
 * refills the second and third, a change in the second refills the third, and every change reports
 * all three current items to the listener.
 */
public class LinkageWheelLayout extends LinearLayout {
    /** Gives the children of a chosen item, for the next wheel. */
    public interface Provider {
        List<?> linkFirstData();
        List<?> linkSecondData(int firstIndex);
        List<?> linkThirdData(int firstIndex, int secondIndex);
        boolean thirdLevelVisible();
    }

    private final WheelView first, second, third;
    private Provider provider;
    private OnLinkageSelectedListener listener;

    public LinkageWheelLayout(Context context) {
        super(context);
        first = new WheelView(context);
        second = new WheelView(context);
        third = new WheelView(context);
        int h = (int) (220 * getResources().getDisplayMetrics().density);
        for (WheelView w : new WheelView[]{first, second, third}) addView(w, new LayoutParams(0, h, 1f));
        first.setOnWheelChangedListener((v, p) -> { fillSecond(); notifySelected(); });
        second.setOnWheelChangedListener((v, p) -> { fillThird(); notifySelected(); });
        third.setOnWheelChangedListener((v, p) -> notifySelected());
    }

    public void setData(Provider p) {
        provider = p;
        first.setData(p.linkFirstData());
        fillSecond();
        third.setVisibility(p.thirdLevelVisible() ? View.VISIBLE : View.GONE);
    }

    private void fillSecond() {
        second.setData(provider != null ? provider.linkSecondData(first.getCurrentPosition()) : Collections.emptyList());
        fillThird();
    }

    private void fillThird() {
        third.setData(provider != null ? provider.linkThirdData(first.getCurrentPosition(), second.getCurrentPosition()) : Collections.emptyList());
    }

    private void notifySelected() {
        if (listener != null) listener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(), third.getCurrentItem());
    }

    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue) {
        first.setDefaultValue(firstValue);
        fillSecond();
        second.setDefaultValue(secondValue);
        fillThird();
        third.setDefaultValue(thirdValue);
    }

    public WheelView getFirstWheelView() { return first; }
    public WheelView getSecondWheelView() { return second; }
    public WheelView getThirdWheelView() { return third; }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener l) { listener = l; }

    public void setTextSize(int px) { for (WheelView w : new WheelView[]{first, second, third}) w.setTextSize(px); }
    public void setSelectedTextSize(int px) { for (WheelView w : new WheelView[]{first, second, third}) w.setSelectedTextSize(px); }
    public void setTextColor(int color) { for (WheelView w : new WheelView[]{first, second, third}) w.setTextColor(color); }
    public void setSelectedTextColor(int color) { for (WheelView w : new WheelView[]{first, second, third}) w.setSelectedTextColor(color); }
}
