// Stand-in for RongCloud IMKit's resource table (not served on Maven Central): the kit resources the app names,
// defined in res/values/colors_sdkstubs.xml.
package io.rong.imkit;

public final class R {
    public static final class color {
        public static int rc_item_top_color = com.lanvetor.live.R.color.rc_item_top_color;
    }
}
