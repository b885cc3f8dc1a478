// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a list popup's choice.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
