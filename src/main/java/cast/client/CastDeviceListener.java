/*
 * Receives callbacks from the remote cast device controller and forwards them to a
 * CastDeviceControllerClient held in an AtomicReference. Most callbacks read the reference first
 * and return when it is null. Once detachController has swapped in null, those callbacks no longer
 * reach the client. Work that ends in listener or callback code (disconnect, device status, text
 * messages, application status) is posted as a Runnable to a Handler on the client's looper.
 * Bookkeeping such as clearing session ids, removing requests or storing metadata runs directly on
 * the calling thread.
 */
package cast.client;

import android.os.Handler;

import app.gms.client.GmsClient;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.internal.cast.o00O0OO0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CastDeviceListener extends CoroutineExt {

    /**
     * The AtomicReference lets detachController clear the client with getAndSet, so exactly one
     * caller receives the non-null client and resets it.
     */
    public final AtomicReference controllerRef;
    public final Handler handler;

    public CastDeviceListener(CastDeviceControllerClient client) {
        this.controllerRef = new AtomicReference(client);
        // The handler is bound to the client's looper, so posted tasks run on that looper's thread
        // rather than on the thread that delivered the callback.
        this.handler = new o00O0OO0_2(client.getLooper());
    }

    @Override
    public final void onStatusChanged(int status) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        CastDeviceControllerClient.notifyStandbyChangedFor(client, status);
    }

    @Override
    public final void onDisconnectedWithError(int errorCode) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        // Clear session-related fields
        CastDeviceControllerClient.setLastApplicationId(client, null);
        CastDeviceControllerClient.setLastSessionId(client, null);

        // The standby notification receives the disconnect error code after the application and
        // session ids have been nulled.
        CastDeviceControllerClient.notifyStandbyChangedFor(client, errorCode);

        // The disconnect task is posted only when a cast listener is present; the task reads the
        // listener again when it runs on the looper.
        if (CastDeviceControllerClient.getCastListener(client) != null) {
            Runnable r = new DisconnectTask(this, client, errorCode);
            this.handler.post(r);
        }
    }

    @Override
    public final void onStatusUpdate(int status) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        CastDeviceControllerClient.notifyStandbyChangedFor(client, status);
    }

    @Override
    public final void onControllerDisconnected(int errorCode) {
        // detachController both takes and clears the reference. A repeated disconnect callback
        // therefore finds null and returns without logging or reporting a second time.
        GmsClient client = this.detachController();
        if (client == null) {
            return;
        }

        CastDeviceControllerClient.getLogger().log("ICastDeviceControllerListener.onDisconnected: %d", new Object[]{errorCode});
        // Zero is treated as a clean disconnect; any other code reports sendErrorMessage(2) to the
        // GMS client.
        if (errorCode != 0) {
            client.sendErrorMessage(2);
        }
    }

    public final CastDeviceControllerClient detachController() {
        // Because the swap is atomic, resetClient runs at most once for the lifetime of this
        // listener.
        CastDeviceControllerClient client = (CastDeviceControllerClient) this.controllerRef.getAndSet((Object)null);
        if (client == null) {
            return null;
        }

        CastDeviceControllerClient.resetClient(client);
        return client;
    }

    @Override
    public final void onMessageSent(String namespace, long requestId, int statusCode) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        // The pending request with this id is removed using the status code reported for the send.
        CastDeviceControllerClient.removeRequest(client, requestId, statusCode);
    }

    @Override
    public final void onRequestStatus(int status) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        client.notifyApplicationLock(status);
    }

    /**
     * Send status notifications are dropped without looking up the client.
     */
    @Override
    public final void onSendStatus(int status) {
    }

    @Override
    public final void onDeprecatedStatus(String statusText, double volume, boolean muted) {
        CastDeviceControllerClient.getLogger().log("Deprecated callback: \"onStatusreceived\"");
    }

    @Override
    public final void onDeviceStatus(zzab status) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        CastDeviceControllerClient.getLogger().log("onDeviceStatusChanged");
        Runnable r = new DeviceStatusTask(this, client, status);
        this.handler.post(r);
    }

    @Override
    public final void onRemoteStatus(int status) {
    }

    @Override
    public final void onBinaryMessage(String namespace, byte[] data) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        Logger2 logger = CastDeviceControllerClient.getLogger();
        // Only the namespace and payload length are logged; binary payloads are never dispatched
        // to any callback.
        Object[] args = new Object[]{namespace, data.length};
        logger.log("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", args);
    }

    @Override
    public final void onLongMessage(String namespace, long requestId) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        // A long-message notification removes the matching request with status 0.
        CastDeviceControllerClient.removeRequest(client, requestId, 0);
    }

    @Override
    public final void onTextMessage(String namespace, String message) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        CastDeviceControllerClient.getLogger().log("Receive (type=text, ns=%s) %s", namespace, message);
        // The namespace callback lookup and delivery happen later on the looper thread, inside
        // MessageDispatchTask.
        Runnable r = new MessageDispatchTask(this, client, namespace, message);
        this.handler.post(r);
    }

    @Override
    public final void onApplicationMetadataChanged(ApplicationMetadata metadata, String statusText, String sessionId, boolean relaunched) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        // Metadata, application id, session id and status text are all stored before
        // handleApplicationConnected runs under the application lock.
        CastDeviceControllerClient.setApplicationMetadata(client, metadata);
        // metadata must be non-null here, otherwise getApplicationId throws after the metadata
        // field has already been set.
        CastDeviceControllerClient.setLastApplicationId(client, metadata.getApplicationId());
        CastDeviceControllerClient.setLastSessionId(client, sessionId);
        CastDeviceControllerClient.setApplicationStatus(client, statusText);
        // The lock comes from the CastDeviceControllerClient class rather than from this client
        // instance.
        Object lock = CastDeviceControllerClient.getApplicationLock();
        synchronized (lock) {
            CastDeviceControllerClient.handleApplicationConnected(client);
        }
    }

    @Override
    public final void onApplicationStatus(zza status) {
        CastDeviceControllerClient client = (CastDeviceControllerClient)this.controllerRef.get();
        if (client == null) {
            return;
        }

        CastDeviceControllerClient.getLogger().log("onApplicationStatusChanged");
        Runnable r = new ApplicationStatusRunnable(this, client, status);
        this.handler.post(r);
    }

}
