/*
 * Holds static state for game loading: a store of random encoded tokens keyed by timestamp, a
 * fixed table from API names to identifier strings, and an app id. It also has a helper that turns
 * a stats bean into a posted report task. None of these maps is synchronized here, so callers that
 * share them across threads must coordinate.
 */
package app.game.loader;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import report.ReportStatsBean;
import report.ReportStatsTask;

import util.PackageNameUtils;

import tech.sud.mgp.base.ThreadUtils;
import tech.sud.mgp.core.ISudListenerReportStatsEvent;

public abstract class GameLoadHelper {
    // 统计监听
    public static ISudListenerReportStatsEvent statsListener = null;

    // 以时间戳为键保存生成的令牌
    public static Map<String, String> pendingTokens = new HashMap<>();

    // 接口名与其标识的对照表
    public static Map<String, String> apiHashes = new HashMap<String, String>() {{
        put("getFQSInfo", "1d12a87cbee567f5764efeea2bc240dc");
        put("getSDKToken", "8ae34dba26951ae65f9d0a0559debc10");
        put("getMGInfo", "b7743119f3b53930606d342105bf928d");
        put("getAuthMGInfo", "0fd2883dc4033c0dfe50e3fd9a6770e5");
        put("getMGList", "53e30b7d1de26629170dfe2ff82272b8");
        put("checkoutGameRuntime", "efe18913246663006e71b97c7f6b8f5d");
        put("checkoutGamePkg", "0386896a3155b50ca86f8e7a5d6f7af2");
        put("loadGameFinished", "bf55eb46d866f04e98c2da2e4984b015");
        put("matchASRInfo", "378ee04c16891a9016931fdda9bedabd");
        put("loadGameTimeout", "0550fa93143b0bb01c512435af4b6e3c");
    }};

    public static String appId = "";

    // 生成随机令牌并按时间戳保存
    public static void putToken(long timestamp) {
        String str = java.util.UUID.randomUUID().toString();
        String token = PackageNameUtils.encode(str);
        // The key is the timestamp as a decimal string, so a second call with the same timestamp
        // replaces the earlier token.
        pendingTokens.put(String.valueOf(timestamp), token);
    }

    // 上报
    public static void reportStats(final ReportStatsBean bean) {
        final String MGID = bean.mgId;
        final int result = bean.label;
        final String json = bean.toString();
        // The id, label and JSON are read from the bean now and handed to the task, so the report
        // carries the bean's state at call time.
        ThreadUtils.postUITask(new ReportStatsTask(json, MGID, result));
    }
}
