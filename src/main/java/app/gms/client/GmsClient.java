/*
 * Manages one client's connection to a remote bound service through a small state machine:
 * connect2 or setState moves to a connecting state, which builds a lookup key and binds through
 * the ConnectionManager, while setState to idle unbinds. The service reference is held only in the
 * connected state, guarded by stateLock, and the requester used by getRemoteService is guarded by
 * serviceLock. Results and errors are not handled inline but posted as messages to a ClientHandler
 * on the given looper, tagged with the current lookupCounter value. disconnect bumps that counter,
 * detaches listeners, drops the requester and returns to idle.
 */
package app.gms.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.zzj;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import apiavailability.ApiAvailability;

public abstract class GmsClient {

    /**
     * State codes kept in state; connecting has a remote form (2) and a local form (3) that
     * setState binds differently, and only STATE_CONNECTED may carry a non-null service.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_LOCAL_CONNECTING = 3;
    private static final int STATE_CONNECTED = 4;
    private static final int STATE_DISCONNECTING = 5;

    public static final String[] KNOWN_SERVICES = {
        "service_esmobile",
        "service_googleme"
    };

    /**
     * Shared zero-length array returned by getRequiredFeatures by default and also assigned to one
     * of the request's feature fields in getRemoteService.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    /** Lock used to ensure mutual exclusion of operations on the client state. */
    public final Object stateLock = new Object();

    /** Lock used to ensure mutual exclusion of operations on the service interface. */
    public final Object serviceLock = new Object();

    /**
     * Assigned through setServiceRequester and nulled by disconnect; getRemoteService and
     * disconnect read or clear it only while holding serviceLock.
     */
    public IServiceRequester serviceRequester;

    /**
     * Written only by setState, so it is non-null exactly when state is STATE_CONNECTED.
     */
    public IInterface service;

    /**
     * Raw list of CallbackRegistration entries; disconnect detaches each one and then empties it
     * while holding the list's own monitor.
     */
    public final ArrayList listeners = new ArrayList<>();

    public int state = STATE_IDLE;

    /**
     * Set by onServiceDied when the service dies during a local connect; while true,
     * canStartLocally returns false.
     */
    public boolean retryPending = false;
    public OnConnectionFailedListener connectionProgressCallbacks;

    public BrokerServiceConnection currentConnection;

    public final ApiAvailability apiAvailability;

    public final Handler handler;

    public int lastErrorCode;

    public long lastConnectTime;
    public long lastConnectionResultTime;
    public long lastErrorTime;

    public int lastConnectionResultCode;
    /**
     * Package, action, version and lookup flag of the current bind, chosen by setState and reused
     * later to unbind the same target.
     */
    public ServiceLookupKey currentLookup;

    public final Context context;

    public final Looper looper;

    public final ConnectionManager connectionManager;

    public volatile String endpointName;
    /**
     * Generation number handed to connections, callback stubs and handler messages; disconnect and
     * a rebind over a live connection increment it, so work begun earlier carries an older value.
     */
    public AtomicInteger lookupCounter = new AtomicInteger(0);
    public final int clientId;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionResultCallback connectionFailedListener;
    public final String logTag;
    /**
     * Holds the reason passed to requestDisconnect and is returned by getServiceName.
     */
    public volatile String serviceName = null;
    public ConnectionResult connectionResult = null;
    public volatile zzj connectionInfo = null;

    public abstract String getServiceDescriptor();

    public abstract String getServiceAction();

    public abstract IInterface createServiceInterface(IBinder service);

    public abstract int getMinApkVersion();

    public abstract Executor getExecutor();

    public abstract Set getScopes();

    public int getClientId() {
        return clientId;
    }

    /**
     * Rejects a null context, looper, manager or availability object up front and creates the
     * ClientHandler on the given looper, so every posted message runs on that looper's thread; the
     * two callback objects and logTag are not checked and may be null.
     */
    public GmsClient(Context context, Looper looper, ConnectionManager connectionManager, ApiAvailability apiAvailability,
            int clientId, ConnectionCallbacks connectionCallbacks, ConnectionResultCallback connectionFailedListener, String logTag) {
            LogUtils2.checkNotNull(context, "Context must not be null");
            this.context = context;
            LogUtils2.checkNotNull(looper, "Looper must not be null");
            this.looper = looper;
            LogUtils2.checkNotNull(connectionManager, "Supervisor must not be null");
            this.connectionManager = connectionManager;
            LogUtils2.checkNotNull(apiAvailability, "API availability must not be null");
            this.apiAvailability = apiAvailability;
            this.handler = new ClientHandler(this, looper);
            this.clientId = clientId;
            this.connectionCallbacks = connectionCallbacks;
            this.connectionFailedListener = connectionFailedListener;
            this.logTag = logTag;
    }

    public static Object getServiceLock(GmsClient client) {
        return client.serviceLock;
    }

    public static ConnectionCallbacks getConnectionCallbacks(GmsClient client) {
        return client.connectionCallbacks;
    }

    public static ConnectionResult getConnectionResult(GmsClient client) {
        return client.connectionResult;
    }

    public static ConnectionResultCallback getConnectionFailedListener(GmsClient client) {
        return client.connectionFailedListener;
    }

    public static void setConnectionResult(GmsClient client, ConnectionResult result) {
        client.connectionResult = result;
    }

    public static void setServiceRequester(GmsClient client, IServiceRequester requester) {
        client.serviceRequester = requester;
    }

    /**
     * Always passes a null service, so newState must not be STATE_CONNECTED or setState's argument
     * check fails.
     */
    public static void resetState(GmsClient client, int newState, IInterface newService) {
        client.setState(newState, null);
    }

    /**
     * Stores the info first; when usesRemoteTelemetry is true, the info's configuration, or null
     * if it has none, is then pushed to the shared TelemetryConfigManager.
     */
    public static void setConnectionInfo(GmsClient client, zzj connectionInfo) {
        client.connectionInfo = connectionInfo;
        if (client.usesRemoteTelemetry()) {
            ConnectionTelemetryConfiguration configuration = connectionInfo.OooO0o;
            TelemetryConfigManager.getInstance().updateConfig(configuration == null ? null : configuration.o0OO00O());
        }
    }

    /**
     * Reads state under the lock but posts after releasing it; a death during a local connect
     * marks retryPending and uses message code 5, any other state code 4, both carrying the
     * current lookupCounter and 16 as arguments.
     */
    public static void onServiceDied(GmsClient client, int cause) {
        int currentState;
        synchronized (client.stateLock) {
            currentState = client.state;
        }
        int what;
        if (currentState == STATE_LOCAL_CONNECTING) {
            client.retryPending = true;
            what = 5;
        } else {
            what = 4;
        }
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(what, client.lookupCounter.get(), 16));
    }

    public static boolean isRetryPending(GmsClient client) {
        return client.retryPending;
    }

    /** Moves to {@code newState} only while the client is still in {@code expectedState}. */
    public static boolean replaceState(GmsClient client, int expectedState, int newState, IInterface newService) {
        // The compare and the write share one stateLock hold, so a concurrent setState cannot land
        // between them; for example expecting 2 while state is 5 returns false and leaves state at
        // 5.
        synchronized (client.stateLock) {
            if (client.state != expectedState) {
                return false;
            }
            client.setState(newState, newService);
            return true;
        }
    }

    /**
     * Local start needs no pending retry, a non-empty descriptor and start action, and a
     * descriptor naming a class loadable here; since the base getStartServiceAction returns null,
     * the answer is false unless a subclass overrides it.
     */
    public static boolean canStartLocally(GmsClient client) {
        if (client.retryPending || TextUtils.isEmpty(client.getServiceDescriptor())
                || TextUtils.isEmpty(client.getStartServiceAction())) {
            return false;
        }
        try {
            Class.forName(client.getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException e) {
            // the service interface is not bundled with the app
            return false;
        }
    }

    public static ArrayList getListeners(GmsClient client) {
        return client.listeners;
    }

    public boolean requiresGooglePlayServices() {
        return true;
    }

    public boolean usesSharedSettings() {
        return false;
    }

    public Feature[] getRequiredFeatures() {
        return EMPTY_FEATURES;
    }

    public Bundle createServiceBundle() {
        return new Bundle();
    }

    public final Context getContext() {
        return this.context;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    /**
     * Null by default; a non-null value lets setState bind to this app's own package in the local
     * connecting state.
     */
    public String getStartServiceAction() {
        return null;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean attachesAccount() {
        return false;
    }

    public Bundle getConnectionHints() {
        return null;
    }

    public abstract Account getAccount();

    /**
     * The progress callbacks are stored before entering STATE_CONNECTING, so they are in place by
     * the time setState starts the bind.
     */
    public void connect2(OnConnectionFailedListener connectionCallbacks) {
        LogUtils2.checkNotNull(connectionCallbacks, "Connection progress callbacks cannot be null.");
        this.connectionProgressCallbacks = connectionCallbacks;
        setState(STATE_CONNECTING, null);
    }

    public void invokeCallback(SignOutCallback callback) {
        callback.run();
    }

    /**
     * Posts message code 6 with the current lookupCounter as arg1 and the error code as arg2.
     */
    public void sendErrorMessage(int errorCode) {
        handler.sendMessage(handler.obtainMessage(6, lookupCounter.get(), errorCode));
    }

    public final String getLogTag() {
        // Falls back to the context's class name when no tag was supplied.
        return logTag == null ? this.context.getClass().getName() : logTag;
    }

    /**
     * Checks and reads under stateLock so the returned service belongs to a connected state; a
     * disconnecting client raises DeadObjectException unchecked through sneakyThrow, and any other
     * non-connected state raises IllegalStateException from checkConnected.
     */
    public final IInterface getServiceOrThrow() {
        IInterface service;
        synchronized (stateLock) {
            if (state == STATE_DISCONNECTING) {
                throw sneakyThrow(new DeadObjectException());
            }
            checkConnected();
            service = this.service;
            LogUtils2.checkNotNull(service, "Client is connected but service is null");
        }
        return service;
    }

    public String getServicePackageName() {
        return "com.google.android.gms";
    }

    public boolean usesRemoteTelemetry() {
        return false;
    }

    public ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        zzj connectionInfo = this.connectionInfo;
        if (connectionInfo == null) return null;
        return connectionInfo.OooO0o;
    }

    public boolean hasConnectionInfo() {
        return this.connectionInfo != null;
    }

    public void recordConnectTime(IInterface service) {
        lastConnectTime = System.currentTimeMillis();
    }

    /**
     * Keeps the code and wall-clock time of the latest connection result; a null result throws
     * NullPointerException.
     */
    public void recordConnectionResult(ConnectionResult result) {
        lastConnectionResultCode = result.o0ooOO0();
        lastConnectionResultTime = System.currentTimeMillis();
    }

    public void recordSuspendedCause(int cause) {
        lastErrorCode = cause;
        lastErrorTime = System.currentTimeMillis();
    }

    /**
     * Wraps the arguments in a CallbackMessage and posts it as message code 1 with the clientId
     * parameter as arg1; getRemoteService passes the current lookupCounter value there.
     */
    public void notifyServiceCallback(int what, IBinder service, Bundle extras, int clientId) {
        handler.sendMessage(handler.obtainMessage(1, clientId, -1, new CallbackMessage(this, what, service, extras)));
    }

    public boolean supportsConnectionInfo() {
        // True when getMinApkVersion() is at least 211700000; setState feeds this into the remote
        // lookup key.
        return getMinApkVersion() >= 211700000;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    public final void setState(int newState, IInterface newService) {
        // A service must be supplied exactly for STATE_CONNECTED: (4, svc) and (1, null) pass,
        // while (4, null) or (2, svc) fail checkArgument before any field changes.
        boolean z = (newState == STATE_CONNECTED) == (newService == null ? false : true);
        LogUtils2.checkArgument(z);
        synchronized (stateLock) {
            this.state = newState;
            this.service = newService;
            // Idle takes the else branch that unbinds, the two connecting states rebind,
            // STATE_CONNECTED records the connect time, and STATE_DISCONNECTING only updates the
            // fields.
            if (newState != STATE_IDLE) {
                if (newState == STATE_CONNECTING || newState == STATE_LOCAL_CONNECTING) {
                    // A previous bind still held is unbound first and the counter bumped, so the
                    // new BrokerServiceConnection gets a fresh generation number.
                    if (this.currentConnection != null && this.currentLookup != null) {
                        String action = this.currentLookup.getAction();
                        String packageName = this.currentLookup.getPackageName();
                        new StringBuilder(String.valueOf(action).length() + 70 + String.valueOf(packageName).length())
                            .append("Calling connect() while still connected, missing disconnect() for ")
                            .append(action).append(" on ").append(packageName);
                        String previousAction = this.currentLookup.getAction();
                        LogUtils2.checkPresent(previousAction);
                        this.connectionManager.unbindService(previousAction, this.currentLookup.getPackageName(), this.currentLookup.getVersion(), this.currentConnection, getLogTag(), this.currentLookup.usesDynamicLookup());
                        this.lookupCounter.incrementAndGet();
                    }
                    BrokerServiceConnection connection = new BrokerServiceConnection(this, this.lookupCounter.get());
                    this.currentConnection = connection;
                    // Tests the field just written, so the local key (own package, start action)
                    // is used only for STATE_LOCAL_CONNECTING with a non-null start action;
                    // otherwise the service package and getServiceAction form the key.
                    if (this.state == STATE_LOCAL_CONNECTING && getStartServiceAction() != null) {
                        this.currentLookup = new ServiceLookupKey(getContext().getPackageName(), getStartServiceAction(), true, ConnectionManager.getGmsVersion(), false);
                    } else {
                        this.currentLookup = new ServiceLookupKey(getServicePackageName(), getServiceAction(), false, ConnectionManager.getGmsVersion(), supportsConnectionInfo());
                    }
                    // A key reporting dynamic lookup is refused with an IllegalStateException when
                    // getMinApkVersion() is below 17895000.
                    if (this.currentLookup.usesDynamicLookup() && getMinApkVersion() < 17895000) {
                        throw new IllegalStateException(
                                new StringBuilder(String.valueOf(this.currentLookup.getAction()).length() + 136)
                                        .append("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ")
                                        .append(this.currentLookup.getAction())
                                        .toString());
                    }
                    String bindAction = this.currentLookup.getAction();
                    LogUtils2.checkPresent(bindAction);
                    // A false result from the manager does not throw; it posts message code 7
                    // holding code 16 and the current counter, and state stays at the connecting
                    // value.
                    if (!this.connectionManager.bindServiceImpl(new ConnectionKey(bindAction, this.currentLookup.getPackageName(), this.currentLookup.getVersion(), this.currentLookup.usesDynamicLookup()), connection, getLogTag(), getExecutor())) {
                        String failedAction = this.currentLookup.getAction();
                        String failedPackageName = this.currentLookup.getPackageName();
                        new StringBuilder(String.valueOf(failedAction).length() + 34 + String.valueOf(failedPackageName).length())
                            .append("unable to connect to service: ").append(failedAction).append(" on ").append(failedPackageName);
                        sendErrorMessageForCode(16, null, this.lookupCounter.get());
                    }
                } else if (newState == STATE_CONNECTED) {
                    LogUtils2.checkPresent(newService);
                    recordConnectTime(newService);
                }
            } else if (this.currentConnection != null) {
                String action = this.currentLookup.getAction();
                LogUtils2.checkPresent(action);
                this.connectionManager.unbindService(action, this.currentLookup.getPackageName(), this.currentLookup.getVersion(), this.currentConnection, getLogTag(), this.currentLookup.usesDynamicLookup());
                this.currentConnection = null;
            }
        }
    }

    /**
     * Posts message code 7 with clientId as arg1 and a ClientStateMessage carrying the error code.
     */
    public final void sendErrorMessageForCode(int errorCode, Bundle extras, int clientId) {
        handler.sendMessage(handler.obtainMessage(7, clientId, -1, new ClientStateMessage(this, errorCode, null)));
    }

    /**
     * Builds a GetServiceRequest from clientId, endpointName, this package, the service bundle,
     * the scopes and the account, then sends it through serviceRequester with a ClientCallbackStub
     * tagged by the current counter.
     */
    public void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor callbacks, Set scopes) {
        Bundle connectionHints = createServiceBundle();
        GetServiceRequest GetServiceRequest = new GetServiceRequest(this.clientId, this.endpointName);
        GetServiceRequest.OooO0o = this.context.getPackageName();
        GetServiceRequest.OooO = connectionHints;
        if (scopes != null) {
            GetServiceRequest.OooO0oo = (Scope[]) scopes.toArray(new Scope[scopes.size()]);
        }
        // When an account is required and getAccount returns null, a placeholder named <<default
        // account>> of type com.google is sent, and the callbacks binder is attached only in this
        // branch; attachesAccount alone passes getAccount's value even if null.
        if (requiresAccount()) {
            Account account = getAccount();
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            GetServiceRequest.OooOO0 = account;
            if (callbacks != null) {
                GetServiceRequest.OooO0oO = callbacks.asBinder();
            }
        } else if (attachesAccount()) {
            GetServiceRequest.OooOO0 = getAccount();
        }
        GetServiceRequest.OooOO0O = EMPTY_FEATURES;
        GetServiceRequest.OooOO0o = getRequiredFeatures();
        if (usesRemoteTelemetry()) {
            GetServiceRequest.OooOOOO = true;
        }
        try {
            // lets the compiler accept the DeadObjectException handler below
            if (false) {
                throw (DeadObjectException) null;
            }
            // Holding serviceLock keeps disconnect from clearing the requester mid-call; a null
            // requester means the request is skipped without any message.
            synchronized (serviceLock) {
                if (serviceRequester != null) {
                    serviceRequester.getService(new ClientCallbackStub(this, lookupCounter.get()), GetServiceRequest);
                }
            }
        } catch (DeadObjectException e) {
            sendErrorMessage(3);
        } catch (SecurityException e3) {
            throw e3;
        } catch (RemoteException | RuntimeException e2) {
            notifyServiceCallback(8, null, null, lookupCounter.get());
        }
    }

    public void requestDisconnect(String reason) {
        this.serviceName = reason;
        disconnect();
    }

    public void disconnect() {
        // Bumping the counter first gives every later binding and message a new value before
        // listeners are detached and the connection is torn down.
        this.lookupCounter.incrementAndGet();
        synchronized (listeners) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((CallbackRegistration) listeners.get(i)).detach();
            }
            listeners.clear();
        }
        synchronized (serviceLock) {
            this.serviceRequester = null;
        }
        // Unbinds the current connection through setState's idle branch.
        setState(STATE_IDLE, null);
    }

    public boolean isConnected() {
        boolean z;
        synchronized (stateLock) {
            z = this.state == STATE_CONNECTED;
        }
        return z;
    }

    public boolean isConnecting() {
        boolean z;
        synchronized (stateLock) {
            // Both the remote and the local connecting states count as connecting.
            z = this.state == STATE_CONNECTING || this.state == STATE_LOCAL_CONNECTING;
        }
        return z;
    }

    public String getRemotePackageName() {
        if (isConnected() && this.currentLookup != null) {
            return this.currentLookup.getPackageName();
        }
        // Throws unless the client is connected and a lookup has been recorded.
        throw new RuntimeException("Failed to connect when checking package");
    }

    public final Feature[] getAvailableFeatures() {
        zzj connectionInfo = this.connectionInfo;
        // Null until setConnectionInfo has stored info.
        if (connectionInfo == null) {
            return null;
        }
        return connectionInfo.OooO0Oo;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    /** Throws a checked exception without declaring it. */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public interface SignOutCallback {
        void run();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionResultCallback {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionCallbacks {
        void onConnected2(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public class ConnectionFailureListener implements OnConnectionFailedListener {
        @Override
        public final void onConnectionFailed(ConnectionResult connectionResult) {
            // A result for which o0Oo0oo() is true leads to a service request with null callbacks
            // and getScopes(); otherwise the failure goes to connectionFailedListener when one was
            // given.
            if (connectionResult.o0Oo0oo()) {
                getRemoteService(null, getScopes());
            } else if (GmsClient.this.connectionFailedListener != null) {
                GmsClient.this.connectionFailedListener.onConnectionFailed(connectionResult);
            }
        }
    }
}
