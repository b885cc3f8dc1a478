/*
 * Routes API calls, listener registrations and telemetry through one handler. Public methods post
 * numbered messages, and handleMessage, running on the handler's looper, finds or creates an
 * ApiConnectionTracker for each ApiKey in apiClients and gives it the work. One instance is built
 * lazily under lock on the connection handler thread's looper. Its constructor queues message 6 to
 * subscribe to sign-in state. Each queued call records requestIdGenerator, and the value is
 * compared when the call runs. Telemetry invocations collect in pendingTelemetry until message 17
 * fires or a new event can't join the batch.
 */
package api.client;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import availability.AvailabilityHelper;
import gms.AvailabilityChecker;
import app.gms.client.ConnectionManager;
import gms.Telemetry;
import gms.TelemetryLogger;
import gms.TelemetryLoggerFactory;
import common.ipc.LooperHandler;
import listener.ListenerNotifier;
import com.google.android.gms.tasks.TaskCompletionSource;
import util.InstantAppChecker;

public class ApiManager implements Handler.Callback {
   /**
    * Set as the failed result of a queued call whose recorded requestId no longer equals
    * requestIdGenerator when handleMessage runs it.
    */
   public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
   public static final Status notSignedInStatus = new Status(4, "The user must be signed in to make this API call.");
   /**
    * Guards creation of instance and every change to currentGroup and activeKeys.
    */
   public static final Object lock = new Object();
   public static ApiManager instance;
   public final Context context;
   public final Handler handler;
   public final AvailabilityHelper availability;
   public final AvailabilityChecker availabilityChecker;
   /**
    * Starts at 1, so the first getNextRequestId call returns 1, then 2, and so on.
    */
   public final AtomicInteger sequenceGenerator = new AtomicInteger(1);
   /**
    * Read when a call is queued and read again when it runs; if the two values differ, cases 4, 8
    * and 13 may fail the call.
    */
   public final AtomicInteger requestIdGenerator = new AtomicInteger(0);
   /**
    * Maps ApiKey to ApiConnectionTracker (initial capacity 5, concurrency level 1), so getClient
    * can read it from any thread while the handler thread writes it.
    */
   public final Map apiClients = new ConcurrentHashMap(5, 0.75F, 1);
   public ConnectionlessLifecycleHelper currentGroup = null;
   /**
    * Holds the ApiKeys of currentGroup; only changed while holding lock.
    */
   public final Set activeKeys = new ArraySet();
   /**
    * Keys whose tracker reported isServiceAvailable when registered; message 10 removes and
    * disconnects exactly these.
    */
   public final Set pendingKeys = new ArraySet();
   public long initialDelayMs = 5000L;
   public long maxDelayMs = 120000L;
   /**
    * Delay before message 12 checks a tracker; message 1 sets it to 10000 or 300000, and message 6
    * sets it to 300000.
    */
   public long keepAliveMs = 10000L;
   /**
    * Becomes false for instant apps.
    */
   public volatile boolean enabled;
   public TelemetryLogger telemetryLogger;
   public boolean telemetryDisabled;
   /**
    * The telemetry batch now being built; null when no batch is open.
    */
   public TelemetryData pendingTelemetry;


   public ApiManager(Context context, Looper looper, AvailabilityHelper availability) {
      this.enabled = true;
      this.telemetryDisabled = false;
      this.context = context;
      this.handler = new LooperHandler(looper, this);
      this.availability = availability;
      this.availabilityChecker = new AvailabilityChecker(availability);
      if(InstantAppChecker.isInstantApp(context)) {
         this.enabled = false;
      }

      // Message 6 runs later on the looper thread, so sign-in setup never blocks the caller.
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(6));
   }

   public static ApiManager getInstance(Context context) {
      synchronized(lock) {
         if(instance == null) {
            // Stores the application context rather than the caller's, so a short-lived context
            // passed by the first caller is not held by the singleton.
            instance = new ApiManager(context.getApplicationContext(), ConnectionManager.getHandlerThread().getLooper(), AvailabilityHelper.createDefault());
         }

         return instance;
      }
   }

   public static boolean isEnabled(ApiManager manager) {
      return manager.enabled;
   }

   public static Status buildUnavailableStatus(ApiKey apiKey, ConnectionResult connectionResult) {
      String name = apiKey.getName();
      String result = String.valueOf(connectionResult);
      // The capacity is only a size hint: 63 is the length of the two fixed pieces ("API: " is 5
      // and the rest is 58). String.valueOf turns a null name into "null".
      StringBuilder builder = new StringBuilder(String.valueOf(name).length() + 63 + result.length());
      builder.append("API: ");
      builder.append(name);
      builder.append(" is not available on this device. Connection failed with: ");
      builder.append(result);
      return new Status(connectionResult, builder.toString());
   }

   public static long getInitialDelayMs(ApiManager manager) {
      return manager.initialDelayMs;
   }

   public static long getMaxDelayMs(ApiManager manager) {
      return manager.maxDelayMs;
   }

   public static long getKeepAliveMs(ApiManager manager) {
      return manager.keepAliveMs;
   }

   public static Handler getHandler(ApiManager manager) {
      return manager.handler;
   }

   public static Context getContext(ApiManager manager) {
      return manager.context;
   }

   public static AvailabilityHelper getAvailability(ApiManager manager) {
      return manager.availability;
   }

   public static Status unavailableStatus(ApiKey apiKey, ConnectionResult connectionResult) {
      return buildUnavailableStatus(apiKey, connectionResult);
   }

   public static Status getNotSignedInStatus() {
      return notSignedInStatus;
   }

   public static ConnectionlessLifecycleHelper getCurrentGroup(ApiManager manager) {
      return manager.currentGroup;
   }

   public static AvailabilityChecker getAvailabilityChecker(ApiManager manager) {
      return manager.availabilityChecker;
   }

   public static Map getApiClients(ApiManager manager) {
      return manager.apiClients;
   }

   public static Object getLock() {
      return lock;
   }

   public static Set getActiveKeys(ApiManager manager) {
      return manager.activeKeys;
   }

   // Always disables telemetry; the flag argument is not consulted.
   public static void disableTelemetry(ApiManager manager, boolean disabled) {
      manager.telemetryDisabled = true;
   }

   /**
    * Reuses the tracker already mapped to the API's key or creates and stores one. It then calls
    * connect every time, including on reuse.
    */
   public final ApiConnectionTracker registerClient(com.google.android.gms.common.api.OooO0OO_2 api) {
      ApiKey key = api.OooOO0();
      ApiConnectionTracker tracker = (ApiConnectionTracker)this.apiClients.get(key);
      if(tracker == null) {
         tracker = new ApiConnectionTracker(this, api);
         this.apiClients.put(key, tracker);
      }

      if(tracker.isServiceAvailable()) {
         this.pendingKeys.add(key);
      }

      tracker.connect();
      return tracker;
   }

   /**
    * Message 3 clears each tracker's last result and reconnects it.
    */
   public final void refreshAllClients() {
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(3));
   }

   public final void queueClientRegistration(com.google.android.gms.common.api.OooO0OO_2 api) {
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(7, api));
   }

   /**
    * Switching to a different group drops the old keys first; registering the same group again
    * only adds its keys to those already held.
    */
   public final void setCurrentGroup(ConnectionlessLifecycleHelper group) {
      synchronized(lock) {
         if(this.currentGroup != group) {
            this.currentGroup = group;
            this.activeKeys.clear();
         }

         this.activeKeys.addAll(group.getApiKeys());
      }
   }

   /**
    * Does nothing unless the group passed in is the current one, so a stale group can't clear a
    * newer group's keys.
    */
   public final void clearCurrentGroup(ConnectionlessLifecycleHelper group) {
      synchronized(lock) {
         if(this.currentGroup == group) {
            this.currentGroup = null;
            this.activeKeys.clear();
         }
      }
   }

   /**
    * Returns false when telemetry is disabled, or when a root config exists and its o0ooOoO() is
    * false. Otherwise it passes 203400000 to checkAvailability and accepts only a result of -1 or
    * 0.
    */
   public final boolean isAvailableForTelemetry() {
      if(this.telemetryDisabled) {
         return false;
      } else {
         RootTelemetryConfiguration config = Telemetry.getInstance().getConfig();
         if(config != null && !config.o0ooOoO()) {
            return false;
         } else {
            int version = this.availabilityChecker.checkAvailability(this.context, 203400000);
            return version == -1 || version == 0;
         }
      }
   }

   public final boolean tryResolution(ConnectionResult connectionResult, int requestId) {
      return this.availability.startResolution(this.context, connectionResult, requestId);
   }

   public final TelemetryLogger getTelemetryLogger() {
      // Created on first use and then reused.
      if(this.telemetryLogger == null) {
         this.telemetryLogger = TelemetryLoggerFactory.create(this.context);
      }

      return this.telemetryLogger;
   }

   /**
    * The batch is logged when its o0ooOO0() is above 0 or telemetry is available. It is cleared in
    * both cases, so a batch that can't be logged is dropped, not kept for later.
    */
   public final void flushTelemetry() {
      TelemetryData pending = this.pendingTelemetry;
      if(pending != null) {
         if(pending.o0ooOO0() > 0 || this.isAvailableForTelemetry()) {
            this.getTelemetryLogger().log(pending);
         }

         this.pendingTelemetry = null;
      }

   }

   /**
    * A feature of 0 attaches nothing, and so does a null result from FailureCallback.create.
    * Otherwise the callback is handed to the task together with handler::post as its executor.
    */
   public final void attachErrorCallback(TaskCompletionSource source, int feature, com.google.android.gms.common.api.OooO0OO_2 api) {
      if(feature != 0) {
         FailureCallback callback = FailureCallback.create(this, feature, api.OooOO0());
         if(callback != null) {
            Task task = source.getTask();
            Handler handler = this.handler;
            task.OooO00o(handler::post, callback);
         }
      }

   }

   public final int getNextRequestId() {
      return this.sequenceGenerator.getAndIncrement();
   }

   public final ApiConnectionTracker getClient(ApiKey apiKey) {
      return (ApiConnectionTracker)this.apiClients.get(apiKey);
   }

   /**
    * Returns the task at once; message 8 later enqueues the RegisterMethod on the API's tracker,
    * and the method's requestId is passed as the feature to attachErrorCallback.
    */
   public final Task executeRegisterTask(com.google.android.gms.common.api.OooO0OO_2 api, ApiMethod method, RegistrationMethod registration, Runnable unregister) {
      TaskCompletionSource source = new TaskCompletionSource();
      this.attachErrorCallback(source, method.getRequestId(), api);
      RegisterMethod registerMethod = new RegisterMethod(new ExecutionRequest(method, registration, unregister), source);
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(8, new TaskHolder(registerMethod, this.requestIdGenerator.get(), api)));
      return source.getTask();
   }

   /**
    * Same flow as executeRegisterTask, but it posts message 13 with an UnregisterMethod for the
    * given registration.
    */
   public final Task executeUnregisterTask(com.google.android.gms.common.api.OooO0OO_2 api, ApiRegistry.Registration key, int feature) {
      TaskCompletionSource source = new TaskCompletionSource();
      this.attachErrorCallback(source, feature, api);
      UnregisterMethod unregisterMethod = new UnregisterMethod(key, source);
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(13, new TaskHolder(unregisterMethod, this.requestIdGenerator.get(), api)));
      return source.getTask();
   }

   /**
    * The caller supplies and keeps the TaskCompletionSource; message 4 carries the ApiCall to the
    * tracker.
    */
   public final void executeApiCall(com.google.android.gms.common.api.OooO0OO_2 api, int type, ApiMethod2 apiCall, TaskCompletionSource source, StatusExceptionFactory factory) {
      this.attachErrorCallback(source, apiCall.getFeatureId(), api);
      ApiCall message = new ApiCall(type, apiCall, source, factory);
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(4, new TaskHolder(message, this.requestIdGenerator.get(), api)));
   }

   public final void sendTelemetryEvent(MethodInvocation methodInvocation, int timeoutMs, long delayMs, int priority) {
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(18, new TelemetryEvent(methodInvocation, timeoutMs, delayMs, priority)));
   }

   /**
    * A resolution that starts is left to finish without further action here. If none can start,
    * message 5 carries requestId in arg1 so the tracker with that client id fails its calls.
    */
   public final void handleConnectionFailure(ConnectionResult connectionResult, int requestId) {
      if(!this.tryResolution(connectionResult, requestId)) {
         Handler handler = this.handler;
         handler.sendMessage(handler.obtainMessage(5, requestId, 0, connectionResult));
      }
   }

   @Override
   public final boolean handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         // True selects 10000 ms and false selects 300000 ms. Pending message 12s are removed
         // first, so each key then has exactly one check scheduled with the new delay.
         long keepAlive = ((Boolean)msg.obj).booleanValue()?10000L:300000L;
         this.keepAliveMs = keepAlive;
         this.handler.removeMessages(12);
         Iterator registrations = this.apiClients.keySet().iterator();

         while(true) {
            while(registrations.hasNext()) {
               ApiKey apiKey = (ApiKey)registrations.next();
               Handler handler = this.handler;
               handler.sendMessageDelayed(handler.obtainMessage(12, apiKey), this.keepAliveMs);
            }

            return true;
         }
      case 2:
         ListenerNotifier.process(msg.obj);
         throw null;
      case 3:
         // Reconnects every known tracker after clearing its stored result.
         Iterator connectionResult = this.apiClients.values().iterator();

         while(connectionResult.hasNext()) {
            ApiConnectionTracker tracker2 = (ApiConnectionTracker)((ApiConnectionTracker)connectionResult.next());
            tracker2.clearLastResult();
            tracker2.connect();
         }
         break;
      case 4:
      case 8:
      case 13:
         TaskHolder message = (TaskHolder)msg.obj;
         // A call can arrive before its API is registered; registerClient then creates the tracker
         // and starts connecting.
         ApiConnectionTracker tracker = (ApiConnectionTracker)this.apiClients.get(message.api.OooOO0());
         if(tracker == null) {
            tracker = this.registerClient(message.api);
         }

         // Fails the call only when the service is available and the request counter has moved
         // since the call was queued; the tracker is then fully disconnected.
         if(tracker.isServiceAvailable() && this.requestIdGenerator.get() != message.requestId) {
            message.task.setFailedResult(signOutStatus);
            tracker.disconnectAll();
            break;
         }

         // Hands the call to the tracker, which runs it once connected.
         tracker.enqueueCall(message.task);
         break;
      case 5:
         int client = msg.arg1;
         ConnectionResult connection = (ConnectionResult)msg.obj;
         // Finds the tracker whose getClientId matches arg1 by linear search; tracker1 stays null
         // when no tracker matches.
         Iterator iterator = this.apiClients.values().iterator();

         ApiConnectionTracker tracker1;
         while(true) {
            if(iterator.hasNext()) {
               tracker1 = (ApiConnectionTracker)iterator.next();
               if(tracker1.getClientId() != client) {
                  continue;
               }
               break;
            }

            tracker1 = null;
            break;
         }

         if(tracker1 != null) {
            // When the result code is 13, the tracker fails with status 17 and text saying
            // resolution was canceled. Any other code fails it with buildUnavailableStatus.
            if(connection.o0ooOO0() == 13) {
               String status1 = this.availability.getErrorString(connection.o0ooOO0());
               String detail = connection.o0ooOOo();
               StringBuilder builder = new StringBuilder(69 + String.valueOf(status1).length() + String.valueOf(detail).length());
               builder.append("Error resolution was canceled by the user, original error message: ");
               builder.append(status1);
               builder.append(": ");
               builder.append(detail);
               ApiConnectionTracker.failWithStatus(tracker1, new Status(17, builder.toString()));
            } else {
               ApiConnectionTracker.failWithStatus(tracker1, buildUnavailableStatus(ApiConnectionTracker.getApiKeyOf(tracker1), connection));
            }
         } else {
            StringBuilder builder1 = new StringBuilder(76);
            builder1.append("Could not find API instance ");
            builder1.append(client);
            builder1.append(" while trying to fail enqueued calls.");
            // The new Exception only supplies a stack trace for the log entry.
            Exception exception = new Exception();
            Log.wtf("GoogleApiManager", builder1.toString(), exception);
         }
         break;
      case 6:
         // Sign-in tracking is set up only when the application context is an Application. If
         // readCurrentState(true) returns false, keepAliveMs starts at 300000.
         if(this.context.getApplicationContext() instanceof Application) {
            SignInClient.initialize((Application)this.context.getApplicationContext());
            SignInClient.getInstance().addListener(new BooleanCallbackForwarder(this));
            if(!SignInClient.getInstance().readCurrentState(true)) {
               this.keepAliveMs = 300000L;
            }
         }
         break;
      case 7:
         this.registerClient((com.google.android.gms.common.api.OooO0OO_2)msg.obj);
         break;
      case 9:
         // Messages 9, 11 and 12 ignore keys that are no longer mapped, for example keys removed
         // by message 10.
         if(this.apiClients.containsKey(msg.obj)) {
            ((ApiConnectionTracker)this.apiClients.get(msg.obj)).resumeConnectionIfSuspended();
         }
         break;
      case 10:
         // Removes each pending key from apiClients, disconnects its tracker if one was mapped,
         // then empties the set.
         Iterator clear = this.pendingKeys.iterator();

         while(clear.hasNext()) {
            ApiConnectionTracker removed = (ApiConnectionTracker)this.apiClients.remove(clear.next());
            if(removed != null) {
               removed.disconnectAll();
            }
         }

         this.pendingKeys.clear();
         break;
      case 11:
         if(this.apiClients.containsKey(msg.obj)) {
            ((ApiConnectionTracker)this.apiClients.get(msg.obj)).onResumeTimeout();
         }
         break;
      case 12:
         if(this.apiClients.containsKey(msg.obj)) {
            ((ApiConnectionTracker)this.apiClients.get(msg.obj)).hasTimedOut();
         }
         break;
      case 14:
         ListenerNotifier.process(msg.obj);
         throw null;
      case 15:
         // Messages 15 and 16 find their tracker through the FeatureKey's ApiKey and do nothing
         // when it is not mapped.
         FeatureKey feature = (FeatureKey)msg.obj;
         if(this.apiClients.containsKey(FeatureKey.getApiKeyOf(feature))) {
            ApiConnectionTracker.handleFeatureKeyRetry((ApiConnectionTracker)this.apiClients.get(FeatureKey.getApiKeyOf(feature)), feature);
         }
         break;
      case 16:
         FeatureKey feature1 = (FeatureKey)msg.obj;
         if(this.apiClients.containsKey(FeatureKey.getApiKeyOf(feature1))) {
            ApiConnectionTracker.failPendingCallsForKey((ApiConnectionTracker)this.apiClients.get(FeatureKey.getApiKeyOf(feature1)), feature1);
         }
         break;
      case 17:
         // Fires when a batch's delay ends.
         this.flushTelemetry();
         break;
      case 18:
         TelemetryEvent telemetry = (TelemetryEvent)msg.obj;
         // A timestampMillis of 0 logs a batch of this single invocation at once and leaves
         // pendingTelemetry untouched.
         if(telemetry.timestampMillis == 0L) {
            MethodInvocation[] telemetry2 = new MethodInvocation[]{telemetry.invocation};
            List pending1 = Arrays.asList(telemetry2);
            TelemetryData info1 = new TelemetryData(telemetry.sequence, pending1);
            this.getTelemetryLogger().log(info1);
            break;
         }

         TelemetryData pending = this.pendingTelemetry;
         if(pending != null) {
            List methods = pending.o0ooOOo();
            // Example: the open batch has sequence 7 and 2 methods, and an event arrives with
            // sequence 7 and priority 3, so it is appended. If 3 methods were already held, or the
            // sequence differed, the timer is cancelled, the batch is flushed, and the block below
            // opens a new batch.
            if(pending.o0ooOO0() != telemetry.sequence || methods != null && methods.size() >= telemetry.priority) {
               this.handler.removeMessages(17);
               this.flushTelemetry();
            } else {
               this.pendingTelemetry.o0ooOoO(telemetry.invocation);
            }
         }

         // Opens a new batch holding this invocation and schedules message 17 after
         // timestampMillis.
         if(this.pendingTelemetry == null) {
            ArrayList info = new ArrayList();
            info.add(telemetry.invocation);
            this.pendingTelemetry = new TelemetryData(telemetry.sequence, info);
            Handler timeout = this.handler;
            timeout.sendMessageDelayed(timeout.obtainMessage(17), telemetry.timestampMillis);
         }
         break;
      case 19:
         // Clears the flag that disableTelemetry sets.
         this.telemetryDisabled = false;
         break;
      default:
         StringBuilder builder2 = new StringBuilder(31);
         builder2.append("Unknown message id: ");
         builder2.append(msg.what);
         // Returning false lets the Handler run its own handleMessage for ids this switch does not
         // know.
         return false;
      }

      return true;
   }
}
