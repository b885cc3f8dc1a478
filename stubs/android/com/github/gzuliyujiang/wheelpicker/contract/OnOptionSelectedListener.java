// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
