/*
 * Holds a process-wide singleton that sets up the verification client and queues its network
 * requests. init checks its arguments, stores the notifier and application context, loads the
 * cache and service modules and schedules a log upload task. It then submits an InitTask to
 * SessionEventHandler, whose callback sets the ready, initializing and initState fields.
 * sendRequest proceeds only once ready or initializing is set: it caches each request's params
 * under a new id and submits a RequestTask. notifyResult later pairs that id's params with its
 * cached JSON result for the notifier, while API paths come from an embedded Base64 JSON map
 * merged with any config map.
 */
package org.ox.verify;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.net2.RequestIdGenerator;
import app.net2.ScheduledTask;
import dispatch.SessionEventHandler;
import app.net2.TaskScheduler;

import org.json.JSONObject;
import org.ox.verify.core.task.InitTask;
import org.ox.verify.core.task.RequestTask;
import org.ox.verify.core.service.ServiceManager;
import org.ox.verify.core.log.LogUploader;
import org.ox.verify.logging.Logger2;
import org.ox.verify.cache.CacheStore;
import org.ox.verify.cache.PrefUtil;
import org.ox.verify.util.code.TempCodeUtil;
import org.ox.http.JsonUtil;
import org.ox.http.NetworkInfoUtil;
import org.ox.http.NetworkUtil;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;

public class VerifyClient {
    /**
     * Created lazily by getInstance; addCommonParams reads its context statically, so getInstance
     * and init must have run before it is called.
     */
    private static VerifyClient instance;
    /**
     * Stays null until the first enqueueTask, which is why reset checks for null before stopping
     * it.
     */
    private TaskScheduler taskQueue;
    /**
     * Set true only by the init callback on code "00000"; init then answers 1, and sendRequest
     * accepts work.
     */
    private boolean ready;
    /**
     * Values written here: 0 at construction, 2 while the init task runs, 1 after success, 3 after
     * any other reply code.
     */
    private int initState;

    /**
     * Holds the application context once init accepts its arguments, so an Activity passed to init
     * is not kept.
     */
    private Context context;
    /**
     * Receives both the init result and each notifyResult delivery; after reset sets it to null,
     * notifyResult delivers nothing.
     */
    private OxNotifier notifier;
    /**
     * Maps API keys to path strings; filled by loadApiPaths and loadApiMap, read by getApiUrl,
     * emptied by reset.
     */
    private HashMap<String, Object> urlMap;
    /**
     * In milliseconds; sendRequest falls back to it when a request's own timeout is under 1000 ms
     * after conversion.
     */
    private int timeout = 3000; //超时时间
    /**
     * Empty until setBaseUrl is called, so buildUrl then returns only the path and the version
     * query.
     */
    private String baseUrl = "";
    /**
     * Makes a second init answer -45041 while the init task is pending, and lets sendRequest queue
     * work before ready is set.
     */
    private boolean initializing; //初始化正在进行中
    private String serverTag = "";

    /**
     * Removes only the oxPhoneScript entry; reset calls this before clearing the whole CacheStore.
     */
    public void clearPhoneScript() {
        CacheStore.getInstance().removeValue("oxPhoneScript");
    }

    /**
     * Returns whatever is cached under aes_key, or null if nothing is; a non-String value makes
     * the cast throw ClassCastException.
     */
    public String getAesKey() {
        return (String) CacheStore.getInstance().getValue("aes_key");
    }

    public boolean isReady() {
        return this.ready;
    }

    public Context getContext() {
        return this.context;
    }

    public String getDeviceInfo() {
        return NetworkUtil.getNetworkJson(this.context);
    }

    public int getInitState() {
        return this.initState;
    }

    public JSONObject getNetworkInfo() {
        return NetworkInfoUtil.getNetworkInfo(this.context);
    }

    /**
     * Returns the client to a state where init can run again: it drops the notifier, empties the
     * caches and URL map, stops both workers and clears the ready and initializing flags.
     * initState keeps its last value, and runInit restarts SessionEventHandler on the next init.
     */
    public void reset() {
        this.notifier = null;
        this.clearPhoneScript();
        CacheStore.getInstance().clear();
        this.urlMap.clear();
        if (SessionEventHandler.getInstance().isRunning()) {
            SessionEventHandler.getInstance().stop();
        }
        if (this.taskQueue != null && this.taskQueue.isRunning()) {
            this.taskQueue.stop();
        }
        this.ready = false;
        this.initializing = false;
    }

    /**
     * Generates a UUID once and stores it in preferences, so later calls return the same value; an
     * empty stored string counts as missing and is replaced.
     */
    public String getDevUuid() {
        String uuidStr = PrefUtil.getString("dev_uuid", null);
        if (TextUtils.isEmpty(uuidStr)) {
            uuidStr = TempCodeUtil.generateUuid();
            PrefUtil.putString("dev_uuid", uuidStr);
        }
        return uuidStr;
    }

    /**
     * Runs only through getInstance, so SessionEventHandler's concurrency is set to 1 and the
     * handler started once per process.
     */
    private VerifyClient() {
        this.initState = 0;
        this.ready = false;
        this.context = null;
        this.initializing = false;
        this.notifier = null;
        this.serverTag = "";
        this.urlMap = new HashMap<String, Object>();
        SessionEventHandler.setConcurrency(1);
        SessionEventHandler.getInstance().start();
    }

    /**
     * These three static setters let the anonymous callback in runInit update the private fields;
     * each writes its field and returns the written value.
     */
    public static int setInitState(VerifyClient client, int initState) {
        client.initState = initState;
        return initState;
    }

    public static boolean setReadyState(VerifyClient client, boolean ready) {
        client.ready = ready;
        return ready;
    }

    public static boolean setInitializingState(VerifyClient client, boolean initializing) {
        client.initializing = initializing;
        return initializing;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Plain concatenation with no separator handling: base B and path /a give B/a?version=2.3.8.
     */
    public String buildUrl(String paramString) {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(this.baseUrl);
        localStringBuilder.append(paramString);
        localStringBuilder.append("?version=");
        localStringBuilder.append("2.3.8");
        return localStringBuilder.toString();
    }

    /**
     * synchronized ensures concurrent first callers still create only one instance.
     */
    public static synchronized VerifyClient getInstance() {
        if (instance == null) {
            instance = new VerifyClient();
        }
        return instance;
    }

    public void setInitializing(boolean initializing) {
        this.initializing = initializing;
    }

    /**
     * Looks up the params and JSON result cached under requestId, wraps them with the action type
     * into an OxRequestResult and calls the notifier. The cache entries are removed only after a
     * delivery returns, so they stay cached when the notifier is null, either entry is missing, or
     * the notifier throws. Any exception is logged and swallowed.
     */
    public void notifyResult(String requestId) {
        try {
            OxRequestParam requestParam = CacheStore.getInstance().getParam(requestId);
            JSONObject result = CacheStore.getInstance().getResult(requestId);
            if (this.notifier != null && requestParam != null && result != null) {
                OxRequestResult requestResult = new OxRequestResult();
                requestResult.setActionType(requestParam.getActionType());
                requestResult.setStrData(result.toString());
                requestResult.setParam(requestParam);

                this.notifier.onActionResult(requestResult);
                CacheStore.getInstance().removeParam(requestId);
                CacheStore.getInstance().removeResult(requestId);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            Logger2.error("notifyResult", "Exception", localException);
        }
    }

    /**
     * For an unknown key this logs a warning and returns null rather than throwing.
     */
    public String getApiUrl(String api) {
        String path = (String) urlMap.get(api);
        if (TextUtils.isEmpty(path)) {
            Logger2.warn("url services", api + " : Non-existent network services");
        }
        return path;
    }

    //设置服务器地址域名
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * @param timeout 小于100时按秒计算, 否则按毫秒; 不足1000毫秒时使用3000
     */
    public void setTimeout(int timeout) {
        // For example, 5 becomes 5000 ms and 8000 is kept, while 500 falls back to 3000; 0 and
        // negative values also end at 3000, and 99 becomes 99000.
        if (timeout < 100) {
            timeout *= 1000;
        }
        if (timeout < 1000) {
            this.timeout = 3000;
        } else {
            this.timeout = (timeout);
        }
    }

    /**
     * Passes the same flag to both Logger2 and ServiceManager.
     */
    public void setDebug(boolean paramBoolean) {
        Logger2.setDebug(paramBoolean);
        ServiceManager.getInstance().setDebug(paramBoolean);
    }

    /**
     * Parses the embedded Base64 JSON only while the map is empty, so entries already present are
     * never overwritten here; a null parse result leaves the map unchanged.
     */
    private void loadApiPaths() {
        if (this.urlMap.isEmpty()) {
            String str = "eyJwYXRoX3ZlcmlmeV9ieV9zYWkiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlTYWkiLCJwYXRoX3ZlcmlmeV9ieV9zbXNfc3RhcnQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlTbXNTdGFydCIsInBhdGhfY2xpZW50X2xvZyI6IlwvcmVxXC9hcGlcL2NsaWVudFwvTG9nXC91cGxvYWRMb2ciLCJwYXRoX3JlZyI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9yZWciLCJwYXRoX2ZldGNoX2NvbmZpZyI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9mZXRjaENvbmZpZyIsInBhdGhfc2Vjb25kX251bWJlcl9jaGVjayI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9zZWNvbmROdW1iZXJDaGVjayIsInBhdGhfY3JlYXRlX2FjY2Vzc190b2tlbiI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9jcmVhdGVBY2Nlc3NUb2tlbiIsInBhdGhfdmVyaWZ5X2J5X3ZvaWNlX2NoZWNrIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3ZlcmlmeUJ5Vm9pY2VDaGVjayIsInBhdGhfZmV0Y2hfb25lX2tleV9jb25maWciOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvZmV0Y2hPbmVLZXlDb25maWciLCJwYXRoX3ZlcmlmeV9ieV9vbmVfa2V5IjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3ZlcmlmeUJ5T25lS2V5IiwicGF0aF92ZXJpZnlfYnlfbmFtZV9pZF9tb2IiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlOYW1lSWROb01vYmlsZSIsInBhdGhfdmVyaWZ5X2J5X25hbWVfaWQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlOYW1lSWRObyIsInBhdGhfZ2V0X3RlbF9ieV9vcGVyYXRvciI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9nZXRUZWxCeU9wZXJhdG9yIiwicGF0aF91cGxvYWRfbG9nX2ZpbGUiOiJcL3JlcVwvYXBpXC9jbGllbnRcL0xvZ1wvdXBsb2FkTG9nIiwicGF0aF9iaW5kX3RlbCI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC9iaW5kVGVsIiwicGF0aF9uZXR3b3JrX2NoZWNrIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9OZXR3b3JrXC9jaGVjayIsInBhdGhfY2hlY2tfZmFjdG9yM19uYW1lX2lkX21vYiI6IlwvcmVxXC9hcGlcL2NsaWVudFwvU2RrXC92ZXJpZnlCeU5hbWVJZE5vTW9iaWxlIiwicGF0aF9jaGVja19mYWN0b3IyX25hbWVfaWQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlOYW1lSWRObyIsInBhdGhfc2RrX2luaXQiOiJcL3JlcVwvYXBpXC9jbGllbnRcL0RldmVsb3BlclwvaW5pdCIsInBhdGhfdmVyaWZ5X2J5X3ZvaWNlX3N0YXJ0IjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3ZlcmlmeUJ5Vm9pY2VDb2RlU3RhcnQiLCJwYXRoX3ZlcmlmeV9ieV9zbXNfY2hlY2siOiJcL3JlcVwvYXBpXC9jbGllbnRcL1Nka1wvdmVyaWZ5QnlTbXNDaGVjayIsInBhdGhfY29tbWFuZF9wdXNoIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9Db21tYW5kXC9jb21tYW5kUHVzaCIsInBhdGhfdmVyaWZ5X2RldmVsb3BlciI6IlwvcmVxXC9hcGlcL2NsaWVudFwvRGV2ZWxvcGVyXC92ZXJpZnkiLCJwYXRoX3ZlcmlmeV9ieV9zZWNvbmRfbnVtYmVyX2NoZWNrIjoiXC9yZXFcL2FwaVwvY2xpZW50XC9TZGtcL3NlY29uZE51bWJlckNoZWNrIn0=";
            Map<String, Object> paths = JsonUtil.parseToMap(new String(Base64.decode(str, Base64.NO_WRAP)));
            if (paths != null) {
                this.urlMap.putAll(paths);
            }
        }
    }

    /**
     * 初始化
     *
     * @param context       上下文 ( application or activity)
     * @param requestParams 请求参数
     * @return 请求是否成功 参照返回码表
     */
    public int init(Context context, OxRequestParam requestParams, OxNotifier resultNotifier) {
        // Any of these failures returns -45040 before anything is stored.
        if ((!(context instanceof Activity) && !(context instanceof Application)) || resultNotifier == null || requestParams == null || requestParams.getStrData() == null) {
            return Integer.valueOf("-45040");
        }
        // The notifier and context are replaced before the busy and ready checks, so even a call
        // answered with -45041 or 1 sends later results to the new notifier.
        this.notifier = resultNotifier;
        this.context = context.getApplicationContext();
        if (this.initializing) {
            return Integer.valueOf("-45041");
        }
        if (this.ready) {
            return 1;
        }
        // Runs on every accepted call, including the first one after reset; the result of runInit
        // arrives asynchronously, and 0 only means the task was submitted.
        initModules();
        runInit(requestParams, this.notifier);
        return 0;
    }

    private void runInit(OxRequestParam request, OxNotifier resultNotifier) {
        // The busy state is set before submission so a concurrent init sees initializing; the
        // params are cached under app_init_params.
        initializing = true;
        ready = false;
        initState = 2;
        CacheStore.getInstance().putParam("app_init_params", request);
        InitTask initTask = new InitTask(request, new OxNotifier() {
            @Override
            public void onActionResult(OxRequestResult result) {
                // Clears initializing first. Only code "00000" sets ready, sets initState to 1 and
                // calls ServiceManager.onInitSuccess; any other code sets initState to 3. The
                // caller's notifier is called in both cases.
                VerifyClient.setInitializingState(VerifyClient.this, false);
                JSONObject returnObj = JsonUtil.toJson(result.getStrData());
                if ("00000".equals(returnObj.optString("code"))) {
                    VerifyClient.setReadyState(VerifyClient.this, true);
                    VerifyClient.setInitState(VerifyClient.this, 1);
                    ServiceManager.getInstance().onInitSuccess();
                } else {
                    VerifyClient.setInitState(VerifyClient.this, 3);
                }
                resultNotifier.onActionResult(result);
            }
        });
        // Restarts the handler if reset stopped it, since the constructor's start runs only once.
        if (!SessionEventHandler.getInstance().isRunning()) {
            SessionEventHandler.getInstance().start();
        }
        SessionEventHandler.getInstance().submit(initTask);
    }

    /**
     * 发送网络请求
     *
     * @param requestParams 请求参数
     * @return 返回是否请求成功
     */
    public int sendRequest(OxRequestParam requestParams) {
        // Without ready or initializing this returns -45042. A null action type gives -45040, and
        // more than one pending task gives -45043, so a task is submitted only when at most one is
        // pending.
        if (this.ready || this.initializing) {
            if (requestParams.getActionType() != null) {
                if (SessionEventHandler.getInstance().getPendingCount() <= 1) {
                    // The id keys the cached params; notifyResult later reads and removes them by
                    // the same id.
                    String requestId = "" + RequestIdGenerator.createRequestId();
                    CacheStore.getInstance().putParam(requestId, requestParams);
                    int proTimeout = requestParams.getTimeout();
                    // Same unit rule as setTimeout, but anything under 1000 ms falls back to
                    // this.timeout instead of 3000; for example, 10 gives 10000 and 0 gives
                    // this.timeout.
                    if (proTimeout < 100) {
                        proTimeout *= 1000;
                    }
                    int timeout = proTimeout < 1000 ? this.timeout : proTimeout;
                    RequestTask task = new RequestTask(requestId, timeout);
                    SessionEventHandler.getInstance().submit(task);
                    return 0;
                } else {
                    return Integer.valueOf("-45043");
                }
            }
            return Integer.valueOf("-45040");
        }
        return Integer.valueOf("-45042");
    }

    /**
     * Loads the built-in paths first, then overlays the config entries so that matching keys
     * replace built-in ones; on an exception it logs a warning and keeps whatever was already
     * added.
     */
    public void loadApiMap(JSONObject config) {
        try {
            this.loadApiPaths();
            if (config != null) {
                Map<String, Object> paths = JsonUtil.toMap(config);
                this.urlMap.putAll(paths);
            }
        } catch (Exception e) {
            Logger2.warn("apiMap", "", e);
        }
    }

    /**
     * Runs before runInit so the cache is initialized when runInit writes app_init_params.
     */
    private void initModules() {
        //加载缓存
        CacheStore.getInstance().init(this.context);
        //初始化服务管理器
        ServiceManager.getInstance().init(this.context);
        //加载客户端日志上传计划任务
        enqueueTask(new ScheduledTask(new LogUploader(), "debug_log", null, 5 * 60 * 1000L));
    }

    /**
     * Creates the scheduler lazily and starts it only when it is not running, so after reset stops
     * it, the next init restarts the same instance.
     */
    private void enqueueTask(ScheduledTask task) {
        if (this.taskQueue == null) {
            this.taskQueue = new TaskScheduler();
        }
        taskQueue.addTask(task);
        if (!taskQueue.isRunning()) {
            taskQueue.start();
        }
    }

    /**
     * Fills the map with network info, the cached app token, uid and app id, a fixed version and
     * OS marker, and a temp code built from the version, app id and time_diff. It unboxes
     * time_diff to long, so time_diff must already be cached.
     */
    public static void addCommonParams(Map<String, Object> goalMap) {
        goalMap.put("extra", NetworkInfoUtil.getNetworkInfo(instance.context));
        goalMap.put("app_token", CacheStore.getInstance().getValue("appToken"));
        goalMap.put("uid", CacheStore.getInstance().getValue("uid"));
        goalMap.put("app_id", CacheStore.getInstance().getValue("app_id"));
        goalMap.put("version", "2.3.8");
        goalMap.put("os_type", "a");
        goalMap.put("temp_code", TempCodeUtil.createTempCode("2.3.8", String.valueOf(CacheStore.getInstance().getValue("app_id")), (long) CacheStore.getInstance().getValue("time_diff")));
    }

}
