// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
