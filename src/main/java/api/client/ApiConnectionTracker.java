package api.client;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.collection.ArrayMap;

import app.gms.auth.AutoSignInClient;
import app.gms.checks.TypeChecks;
import app.gms.client.LogUtils2;
import app.gms.client.ObjectUtils;
import app.gms.util.ArrayUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Tracks one API client for the manager: queues calls until the client connects, defers calls that
 * need a missing feature, re-registers listeners after reconnecting and fails the queue when
 * connecting fails. The collections are plain unsynchronized types, and most methods assert they
 * run on the manager's handler thread.
 */
public final class ApiConnectionTracker implements com.google.android.gms.common.api.OooO0o_2.OooO00o_2,
        com.google.android.gms.common.api.OooO0o_2.OooO0O0_2 {
    public final int clientId;
    public final PendingResultTracker connectionHelper;
    /**
     * Set while waiting to reconnect and cleared only by cancelRetryMessages. While it is set,
     * maybeRetryFailedFeatures does nothing and resumeConnectionIfSuspended reconnects.
     */
    public boolean connectionSuspended;
    public final com.google.android.gms.common.api.Api.Client client;
    public final ApiManager manager;
    public final ApiKey apiKey;
    public final SignInCoordinator signInHelper;
    public final Queue pendingCalls;
    public final Map registrations;
    public int failureCount;
    /**
     * Stored only when a failure arrives with no calls queued. enqueueCall replays it as a failure
     * for the next call instead of reconnecting when o0OOO0o() is true.
     */
    public ConnectionResult lastConnectionResult;
    public final Set pendingListeners;
    /**
     * Keys with deferred calls waiting on a feature. It is a List so indexOf can return the stored
     * instance whose messages were queued.
     */
    public final List retryKeys = new ArrayList();

    public ApiConnectionTracker(ApiManager manager, com.google.android.gms.common.api.OooO0OO_2 builder) {
        this.manager = manager;
        pendingCalls = new LinkedList();
        pendingListeners = new HashSet();
        registrations = new HashMap();
        lastConnectionResult = null;
        failureCount = 0;

        // Built with the handler's looper and this tracker, which implements both callback
        // interfaces.
        client = builder.OooOo0(ApiManager.getHandler(manager).getLooper(), this);
        apiKey = builder.OooOO0();

        connectionHelper = new PendingResultTracker();
        clientId = builder.OooOo00();

        // A sign-in coordinator is only created when the client asks for one.
        if (client.OooO0o0()) {
            signInHelper = builder.OooOo0O(ApiManager.getContext(manager), ApiManager.getHandler(manager));
        } else {
            signInHelper = null;
        }
    }

    public static com.google.android.gms.common.api.Api.Client clientOf(ApiConnectionTracker tracker) {
        return tracker.client;
    }

    public static void dispatchFailAll(ApiConnectionTracker tracker, Status status) {
        tracker.failAllWithStatus(status);
    }

    public static ApiKey apiKeyOf(ApiConnectionTracker tracker) {
        return tracker.apiKey;
    }

    public static void dispatchSuspended(ApiConnectionTracker tracker, int cause) {
        tracker.handleSuspended(cause);
    }

    public static void dispatchConnected(ApiConnectionTracker tracker) {
        tracker.handleConnected();
    }

    /*
  * If the key is still waiting for a retry and the connection is not suspended, connects the
  * client when it is not connected, or else drains the pending calls.
  */
    public static void maybeRetryFailedFeatures(ApiConnectionTracker tracker, FeatureKey key) {
        if (tracker.retryKeys.contains(key) && !tracker.connectionSuspended) {
            if (!tracker.client.isConnected()) {
                tracker.connect();
            } else {
                tracker.drainPendingCalls();
            }
        }
    }

    public static void failPendingCallsForKey(ApiConnectionTracker tracker, FeatureKey featureLevelKey) {
        // Check whether the given featureLevelKey is in the retries list. If it is, then remove the
        // corresponding message(s). If it is not in the list, then this FeatureKey can be ignored, and
        // the method returns.
        if (tracker.retryKeys.remove(featureLevelKey)) {
            // Drops both messages queued for this key by executeOrDefer, the one after the initial
            // delay (15) and the one after the max delay (16), so neither fires once the key is
            // gone.
            ApiManager.getHandler(tracker.manager).removeMessages(15, featureLevelKey);
            ApiManager.getHandler(tracker.manager).removeMessages(16, featureLevelKey);

            // Collect the pending calls that need the unsupported feature.
            Feature missingFeature = FeatureKey.getFeatureOf(featureLevelKey);
            ArrayList toRemove = new ArrayList(tracker.pendingCalls.size());
            for (BaseApiCall queuedCall : (Queue<BaseApiCall>) tracker.pendingCalls) {
                if (!(queuedCall instanceof FeatureTask)) {
                    continue;
                }
                Feature[] requiredFeatures = ((FeatureTask) queuedCall).getRequiredFeatures(tracker);
                // Calls with null requirements, or requirements without this feature, stay queued.
                if (requiredFeatures == null || !ArrayUtils.contains(requiredFeatures, missingFeature)) {
                    continue;
                }
                // The calls are removed in a separate pass so that the queue is not modified while it is
                // being iterated.
                toRemove.add(queuedCall);
            }
            int numCallsToRemove = toRemove.size();
            for (int i = 0; i < numCallsToRemove; i++) {
                BaseApiCall callToRemove = (BaseApiCall) toRemove.get(i);
                tracker.pendingCalls.remove(callToRemove);
                // Fail calls that can no longer run with an UnsupportedApiCallException.
                callToRemove.fail(new UnsupportedApiCallException(missingFeature));
            }
        }
    }

    /*
 * Replaces any queued keep-alive message (12) for this tracker with a new delayed one.
 */
    public final void scheduleHeartbeat() {
        // Removing first keeps at most one message 12 per API key, so repeated calls push the
        // deadline back instead of stacking.
        ApiManager.getHandler(manager).removeMessages(12, apiKey);
        ApiManager.getHandler(manager)
                .sendMessageDelayed(
                        ApiManager.getHandler(manager).obtainMessage(12, apiKey), ApiManager.getKeepAliveMs(manager));
    }

    /** Runs the timeout check and reschedules the keep-alive message when results are pending. */
    public final boolean checkTimeoutAndReschedule() {
        return checkTimeout(true);
    }

    /**
     * Returns the {@link Feature} that is not present or does not have a high enough version on the
     * connected API service, or null if the service is ready for this API call object to execute.
     */
    public final Feature findMissingFeature(Feature[] requiredFeatures) {
        // Null or empty requirements never block a call.
        if (requiredFeatures != null && requiredFeatures.length != 0) {
            Feature[] availableFeatures = client.OooOO0o();
            if (availableFeatures == null) {
                availableFeatures = new Feature[0];
            }

            // Indexes available features by o0ooOO0() so each required feature takes one lookup.
            // If two entries share a key, the later one wins.
            Map map = new ArrayMap<>(availableFeatures.length);
            for (Feature feature : availableFeatures) {
                map.put(feature.o0ooOO0(), feature.o0ooOOo());
            }
            for (Feature requiredFeature : requiredFeatures) {
                Long requiredVersion = (Long) map.get(requiredFeature.o0ooOO0());
                // A feature is missing if it is absent or its available value is lower. For
                // example, available 3 and required 4 returns that feature, while 4 and 4 passes.
                // The first missing feature in array order is returned.
                if (requiredVersion == null || requiredVersion < requiredFeature.o0ooOOo()) {
                    return requiredFeature;
                }
            }
        }
        return null;
    }

    /**
     * Clears the pending listeners. A registered listener is checked against the result first.
     */
    public final void resolvePendingListeners(ConnectionResult connectionResult) {
        Iterator iterator = pendingListeners.iterator();
        if (iterator.hasNext()) {
            TypeChecks.checkCast(iterator.next());
            if (ObjectUtils.equal(connectionResult, ConnectionResult.OooO0oO)) {
                client.OooO0OO();
            }
            throw null;
        }
        pendingListeners.clear();
    }

    /**
     * Fails all pending API calls with the given status.
     */
    public final void failAllWithStatus(Status status) {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        failPendingCalls(status, null, false);
    }

    public final void drainPendingCalls() {
        // Fully drain (without blocking) the pending calls queue.
        ArrayList pendingCallsCopyToIterate = new ArrayList(pendingCalls);
        int numPendingCalls = pendingCallsCopyToIterate.size();
        for (int i = 0; i < numPendingCalls; i++) {
            BaseApiCall call = (BaseApiCall) pendingCallsCopyToIterate.get(i);
            // Stops as soon as the client disconnects, and the remaining calls stay queued for the
            // next connection.
            if (!client.isConnected()) {
                return;
            }

            // Deferred calls stay queued. Executed calls and calls failed in executeOrDefer leave
            // the queue.
            if (executeOrDefer(call)) {
                pendingCalls.remove(call);
            }
        }
    }

    /**
     * Fail any pending calls. Once failed, the calls are removed from the queue.
     *
     * @param errorStatus The status to fail with.
     * @param errorException The exception to fail with. Exactly one of errorStatus and errorException
     * must be non-null.
     * @param checkPermissions whether only calls of type 2 are failed.
     */
    public final void failPendingCalls(Status errorStatus, Exception errorException, boolean checkPermissions) {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        if ((errorStatus != null) == (errorException != null)) {
            throw new IllegalArgumentException("Status XOR exception should be null");
        }
        // Iterate over pending calls and fail the matching ones.
        Iterator itr = pendingCalls.iterator();
        while (itr.hasNext()) {
            BaseApiCall queuedCall = (BaseApiCall) itr.next();
            if (checkPermissions && queuedCall.featureId != 2) {
                continue;
            }
            if (errorStatus != null) {
                queuedCall.setFailedResult(errorStatus);
            } else {
                queuedCall.fail(errorException);
            }
            // Removing through the iterator allows removal while walking the live queue.
            itr.remove();
        }
    }

    /**
     * Handles a successful connection: re-registers the listeners, runs the pending calls and
     * schedules the keep-alive message.
     */
    public final void handleConnected() {
        clearLastResult();

        resolvePendingListeners(ConnectionResult.OooO0oO);

        // Connecting ends any suspension, so its queued retry and timeout messages are dropped
        // before work resumes.
        cancelRetryMessages();

        // Iterate over registered listeners, and check if they still hold.
        for (Iterator iterator = registrations.values().iterator();
             iterator.hasNext();
        ) {
            ExecutionRequest registration = (ExecutionRequest) iterator.next();
            // Registrations whose features the new connection lacks are dropped, not retried.
            Feature missingFeature = findMissingFeature(registration.task.getRequiredFeatures());
            if (missingFeature != null) {
                iterator.remove();
                continue;
            }

            // Re-register bound service listeners.
            try {
                registration.task.execute(client, new TaskCompletionSource());
            } catch (DeadObjectException e) {
                // A dead remote object is reported as a suspension with cause 3 and the client is
                // disconnected. Registrations not yet visited stay in the map.
                OooOo00(3);
                client.OooO00o("DeadObjectException thrown while calling register listener method.");
                break;
            } catch (RemoteException e) {
                // Any other remote failure drops only that registration.
                iterator.remove();
            }
        }

        // Queued calls run only after listeners are re-registered.
        drainPendingCalls();
        scheduleHeartbeat();
    }

    /**
     * Handles a suspended connection and schedules the messages that retry and time out the
     * reconnection.
     */
    public final void handleSuspended(int cause) {
        // Forget the last connection result.
        clearLastResult();

        // Mark this connection as suspended while we're waiting to reconnect.
        connectionSuspended = true;

        // Indicate that the connection to the service has been disrupted.
        connectionHelper.onConnectionLost(cause, client.OooOOO());

        // Each suspension queues message 9 after the initial delay and message 11 after the max
        // delay. cancelRetryMessages removes both.
        ApiManager.getHandler(manager)
                .sendMessageDelayed(
                        Message.obtain(ApiManager.getHandler(manager), 9, apiKey),
                        ApiManager.getInitialDelayMs(manager));
        ApiManager.getHandler(manager)
                .sendMessageDelayed(
                        Message.obtain(ApiManager.getHandler(manager), 11, apiKey),
                        ApiManager.getMaxDelayMs(manager));

        ApiManager.getAvailabilityChecker(manager).drainTelemetry();

        // Every registration's callback runs on each suspension.
        for (ExecutionRequest request : (Collection<ExecutionRequest>) registrations.values()) {
            request.callback.run();
        }
    }

    /**
     * Executes a call.
     */
    public final void executeCall(BaseApiCall call) {
        // The call receives the result helper and isServiceAvailable() before it runs.
        call.setTrackerResult(connectionHelper, isServiceAvailable());
        try {
            call.doExecute(this);
        } catch (DeadObjectException e) {
            // Reported as a suspension with cause 1 and the client is disconnected. The call is
            // neither failed nor requeued, and executeOrDefer still returns true for it.
            OooOo00(1);
            client.OooO00o("DeadObjectException thrown while running ApiCallRunner.");
        }
    }

    /**
     * Cancels the messages that retry (9) and time out (11) a suspended connection.
     */
    public final void cancelRetryMessages() {
        // Messages 9 and 11 are only sent while the flag is set, so the flag gates their removal.
        if (connectionSuspended) {
            ApiManager.getHandler(manager).removeMessages(11, apiKey);
            ApiManager.getHandler(manager).removeMessages(9, apiKey);
            connectionSuspended = false;
        }
    }

    /** Returns false if the call was deferred to wait for a missing feature, else true. */
    public final boolean executeOrDefer(BaseApiCall call) {
        // Call does not need special features, so execute.
        if (!(call instanceof FeatureTask)) {
            executeCall(call);
            return true;
        }

        FeatureTask featureCall = (FeatureTask) call;

        Feature missingFeature = findMissingFeature(featureCall.getRequiredFeatures(this));
        if (missingFeature == null) {
            executeCall(call);
            return true;
        }

        String clzName = client.getClass().getName();
        String missingFeatureName = missingFeature.o0ooOO0();
        long missingFeatureVersion = missingFeature.o0ooOOo();
        new StringBuilder(clzName.length() + 77 + String.valueOf(missingFeatureName).length())
                .append(clzName)
                .append(" could not execute call because it requires feature (")
                .append(missingFeatureName)
                .append(", ")
                .append(missingFeatureVersion)
                .append(").");

        // With the service unavailable on the manager, or a call that does not support waiting,
        // the call fails now. It counts as handled (true), so it leaves the queue.
        if (!ApiManager.isServiceAvailable(manager) || !featureCall.isSupported(this)) {
            featureCall.fail(new UnsupportedApiCallException(missingFeature));
            return true;
        }

        // Equality ignores the marker, so this key matches an earlier deferral for the same API
        // key and feature.
        FeatureKey featureKey = new FeatureKey(apiKey, missingFeature, null);
        int index = retryKeys.indexOf(featureKey);
        if (index >= 0) {
            // Handler.removeMessages compares obj by identity, so the stored key is needed to find
            // its queued message. Only message 15 is pushed back here. Message 16 keeps its first
            // deadline.
            FeatureKey existingFeatureKey = (FeatureKey) retryKeys.get(index);
            ApiManager.getHandler(manager).removeMessages(15, existingFeatureKey);
            ApiManager.getHandler(manager)
                    .sendMessageDelayed(
                            Message.obtain(ApiManager.getHandler(manager), 15, existingFeatureKey),
                            ApiManager.getInitialDelayMs(manager));
        } else {
            // First deferral for this feature: message 15 fires after the initial delay and
            // message 16 after the max delay.
            retryKeys.add(featureKey);
            ApiManager.getHandler(manager)
                    .sendMessageDelayed(
                            Message.obtain(ApiManager.getHandler(manager), 15, featureKey),
                            ApiManager.getInitialDelayMs(manager));
            ApiManager.getHandler(manager)
                    .sendMessageDelayed(
                            Message.obtain(ApiManager.getHandler(manager), 16, featureKey),
                            ApiManager.getMaxDelayMs(manager));

            // A result with code 2 goes to the manager's current group if that group tracks this
            // key, and to tryResolution otherwise.
            ConnectionResult connectionResult = new ConnectionResult(2, null);
            if (!notifyManagerOfResult(connectionResult)) {
                manager.tryResolution(connectionResult, clientId);
            }
        }

        // The call cannot execute right now because it's missing a feature, but should retry in a
        // bit.
        return false;
    }

    /**
     * Disconnects a connected client that has no registrations and no pending results.
     *
     * @return true if the client disconnected due to a timeout.
     */
    public final boolean checkTimeout(boolean ignoreActiveListeners) {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        // Only a connected client with no registrations can time out, and pending results hold it
        // off.
        if (client.isConnected() && registrations.size() == 0) {
            if (connectionHelper.hasPending()) {
                // When true, another keep-alive is queued so the check repeats later.
                if (ignoreActiveListeners) {
                    scheduleHeartbeat();
                }
                return false;
            }

            client.OooO00o("Timing out service connection.");
            return true;
        }
        return false;
    }

    /**
     * Reports the result to the manager's current group if that group tracks this API key.
     *
     * @return true if the result was reported.
     */
    public final boolean notifyManagerOfResult(ConnectionResult result) {
        // The group is checked and recorded to under the manager's lock, so it cannot change
        // between the check and the record.
        synchronized (ApiManager.getLock()) {
            if (ApiManager.getCurrentGroup(manager) == null
                    || !ApiManager.getActiveKeys(manager).contains(apiKey)) {
                return false;
            }
            ApiManager.getCurrentGroup(manager).recordResult(result, clientId);
        }
        return true;
    }

    public final int getClientId() {
        return clientId;
    }

    @Override
    public final void OooOOOo(Bundle bundle) {
        // Handle the connection on the manager's handler thread, posting to it if needed.
        if (Looper.myLooper() == ApiManager.getHandler(manager).getLooper()) {
            handleConnected();
            return;
        }

        ApiManager.getHandler(manager).post(new ConnectedRunnable(this));
    }

    public final int getFailureCount() {
        return failureCount;
    }

    public final com.google.android.gms.common.api.Api.Client getClient() {
        return client;
    }

    @Override
    public final void OooOo0(ConnectionResult connectionResult) {
        handleConnectionFailure(connectionResult, null);
    }

    @Override
    public final void OooOo00(int cause) {
        // The connection to the service has been disrupted. Handle it on the manager's handler thread.
        if (Looper.myLooper() == ApiManager.getHandler(manager).getLooper()) {
            handleSuspended(cause);
            return;
        }

        ApiManager.getHandler(manager).post(new SuspendedRunnable(this, cause));
    }

    public final Map getRegistrations() {
        return registrations;
    }

    public final void clearLastResult() {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        lastConnectionResult = null;
    }

    /**
     * Starts the client connection. Does nothing when the client is connected or connecting.
     */
    public final void connect() {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        if (client.isConnected() || client.OooO0O0()) {
            // Client is already connected or connecting, so do nothing.
            return;
        }

        try {
            int availabilityCode =
                    ApiManager.getAvailabilityChecker(manager)
                            .checkAvailability(ApiManager.getContext(manager), client);
            // A non-zero code fails with that code, and no connection is attempted.
            if (availabilityCode != 0) {
                ConnectionResult result = new ConnectionResult(availabilityCode, null);
                String clientClzName = client.getClass().getName();
                String result_ = result.toString();
                new StringBuilder(
                        clientClzName.length() + 35 + result_.length())
                        .append("The service for ")
                        .append(clientClzName)
                        .append(" is not available: ")
                        .append(result_);
                handleConnectionFailure(result, null);
                return;
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the check, or a SecurityException from connecting,
            // fails with code 10 and the exception. If calls are queued, every one of them is
            // failed with that exception.
            handleConnectionFailure(new ConnectionResult(10), e);
            return;
        }
        ClientConnection connection =
                new ClientConnection(manager, client, apiKey);
        // The constructor creates signInHelper under this same test, and checkNotNull asserts it
        // exists.
        if (client.OooO0o0()) {
            ((SignInCoordinator) LogUtils2.checkNotNull(signInHelper))
                    .startSignIn(connection);
        }
        try {
            client.OooO0oO(connection);
        } catch (SecurityException e) {
            handleConnectionFailure(new ConnectionResult(10), e);
        }
    }

    /**
     * Enqueues an operation on the common queue, and executes the operation when the client is
     * connected.
     */
    public final void enqueueCall(BaseApiCall apiCall) {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        // When connected, the call runs now and the keep-alive is refreshed. A deferred call is
        // queued to wait for its feature.
        if (client.isConnected()) {
            if (executeOrDefer(apiCall)) {
                scheduleHeartbeat();
                return;
            }
            pendingCalls.add(apiCall);
            return;
        }
        // The call is queued before any stored failure is handled, so that failure applies to it
        // too.
        pendingCalls.add(apiCall);
        if (lastConnectionResult != null && lastConnectionResult.o0OOO0o()) {
            // The last connection attempt has failed with a result. Handle that first.
            handleConnectionFailure(lastConnectionResult, null);
            return;
        }
        connect();
    }

    public final void resumeConnectionIfSuspended() {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        if (connectionSuspended) {
            connect();
        }
    }

    public final void incrementFailureCount() {
        ++failureCount;
    }

    /**
     * Handles a failed connection attempt.
     */
    public final void handleConnectionFailure(ConnectionResult result, Exception errorException) {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        // Sign-in is stopped and listeners are resolved before any calls are failed.
        if (signInHelper != null) {
            signInHelper.stopSignIn();
        }
        clearLastResult();
        ApiManager.getAvailabilityChecker(manager).drainTelemetry();
        resolvePendingListeners(result);
        // For an AutoSignInClient, any code except 24 disables telemetry and queues message 19
        // after 300000 ms (5 minutes).
        if (client instanceof AutoSignInClient) {
            if (result.o0ooOO0() != 24) {
                ApiManager.disableTelemetry(manager, true);
                ApiManager.getHandler(manager).sendMessageDelayed(
                        ApiManager.getHandler(manager).obtainMessage(19), 300000L
                );
            }
        }
        // Code 4 fails every queued call with the not-signed-in status and leaves
        // lastConnectionResult null.
        if (result.o0ooOO0() == 4) {
            failAllWithStatus(ApiManager.getNotSignedInStatus());
            return;
        }

        // If there are no pending calls, record the result to decide what to do next time.
        if (pendingCalls.isEmpty()) {
            lastConnectionResult = result;
            return;
        }

        // Fail the calls with the given exception.
        if (errorException != null) {
            LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
            failPendingCalls(null, errorException, false);
            return;
        }

        if (!ApiManager.isServiceAvailable(manager)) {
            failAllWithStatus(ApiManager.getUnavailableStatus(apiKey, result));
            return;
        }

        // With the service available, calls whose featureId is 2 fail first. The rest go on to
        // resolution.
        failPendingCalls(ApiManager.getUnavailableStatus(apiKey, result), null, true);
        if (pendingCalls.isEmpty()) {
            return;
        }

        // The order is the current group, then tryResolution, then a retry if suspended or code
        // 18, and otherwise fail all.
        if (notifyManagerOfResult(result)) {
            return;
        }

        if (manager.tryResolution(result, clientId)) {
            return;
        }

        if (result.o0ooOO0() == 18) {
            connectionSuspended = true;
        }

        if (connectionSuspended) {
            // Only message 9 is queued on this path. No message 11 is added.
            ApiManager.getHandler(manager)
                    .sendMessageDelayed(
                            Message.obtain(ApiManager.getHandler(manager), 9, apiKey),
                            ApiManager.getInitialDelayMs(manager));
            return;
        }

        failAllWithStatus(ApiManager.getUnavailableStatus(apiKey, result));
    }

    public final void onSignInFailed(ConnectionResult result) {
        // Disconnects the client with a message and handles the result as a failed connection.
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        String clientClzName = client.getClass().getName();
        String result_ = String.valueOf(result);
        client.OooO00o(
                new StringBuilder(clientClzName.length() + 25 + result_.length())
                        .append("onSignInFailed for ")
                        .append(clientClzName)
                        .append(" with ")
                        .append(result_).toString()
        );
        handleConnectionFailure(result, null);
    }

    /**
     * Fails the pending calls after sign-out, unregisters all listeners and signs the client out.
     */
    public final void disconnectAll() {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        // Calls queued before this point are failed. The unregister calls queued below are added
        // afterwards, so this does not fail them.
        failAllWithStatus(ApiManager.signOutStatus);
        connectionHelper.failAllPending();

        // Iterate over a copy of the keys.
        for (ApiRegistry.Registration registration :
                (ApiRegistry.Registration[]) registrations.keySet().toArray(new ApiRegistry.Registration[0])) {
            enqueueCall(
                    new UnregisterMethod(
                            registration,
                            new TaskCompletionSource()));
        }

        resolvePendingListeners(new ConnectionResult(4));

        // Only a connected client is signed out. ConnectionRelay carries the follow-up back to the
        // handler thread.
        if (client.isConnected()) {
            client.OooOO0(new ConnectionRelay(this));
        }
    }

    public final void onResumeTimeout() {
        LogUtils2.checkCurrentThread(ApiManager.getHandler(manager));
        // Acts only while still suspended, so a late message after a reconnect does nothing.
        if (connectionSuspended) {
            cancelRetryMessages();
            // Fails with status 21 when availability reports 18, and with status 22 otherwise.
            failAllWithStatus(
                    ApiManager.getAvailability(manager)
                            .OooO0o0(ApiManager.getContext(manager))
                            == 18
                            ? new Status(
                            21, "Connection timed out waiting for Google Play services update to complete.")
                            : new Status(
                            22, "API failed to connect while resuming due to an unknown error."));
            client.OooO00o("Timing out connection while resuming.");
        }
    }

    /**
     * This is the same test the constructor uses to decide whether to create signInHelper.
     */
    public final boolean isServiceAvailable() {
        return client.OooO0o0();
    }
}
