// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): SmartGlideImageLoader under
// its obfuscated name.
package com.lxj.xpopup.util;

public class OooO_2 extends SmartGlideImageLoader {
}
