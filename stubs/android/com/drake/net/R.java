// Stand-in for drake Net's resource ids (not served on Maven Central): its strings live in the
// app's res/values/strings.xml, so these ids are the app's.
package com.drake.net;

public final class R {
    public static final class string {
        public static final int no_error_message = com.lanvetor.live.R.string.no_error_message;
        public static final int net_gardanex = com.lanvetor.live.R.string.net_gardanex;
        public static final int net_connect_error = com.lanvetor.live.R.string.net_connect_error;
        public static final int net_connect_timeout_error = com.lanvetor.live.R.string.net_connect_timeout_error;
        public static final int net_download_error = com.lanvetor.live.R.string.net_download_error;
        public static final int net_host_error = com.lanvetor.live.R.string.net_host_error;
        public static final int net_no_cache_error = com.lanvetor.live.R.string.net_no_cache_error;
        public static final int net_null_error = com.lanvetor.live.R.string.net_null_error;
        public static final int net_parse_error = com.lanvetor.live.R.string.net_parse_error;
        public static final int net_server_error = com.lanvetor.live.R.string.net_server_error;
        public static final int net_url_error = com.lanvetor.live.R.string.net_url_error;
        public static final int request_failure = com.lanvetor.live.R.string.request_failure;
    }
}
