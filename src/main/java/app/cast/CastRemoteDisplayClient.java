/*
 * Wraps a remote-display API. A static API object, built from the client factory and
 * CastConstants.volumeKey, is handed to the base class, and each instance holds its own logger and
 * at most one VirtualDisplay. startRemoteDisplaySession wraps a RemoteDisplayCall in an ApiMethod2
 * and returns the Task from the inherited OooOOOo. The static helpers expose the logger and
 * release the held display.
 */
package app.cast;

import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.view.Display;

import com.google.android.gms.common.api.OooO00o_2;
import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.tasks.Task;

import api.client.ApiMethod2;
import cast.client.CastConstants;
import cast.client.Logger2;

public class CastRemoteDisplayClient extends OooO0OO_2 {
    
    public static final OooO00o_2.OooO00o_3 CLIENT_BUILDER = new CastClientFactory();
    public static final OooO00o_2 castRemoteDisplayApi;
    public final Logger2 logger;
    public VirtualDisplay virtualDisplay;
    
    static {
        OooO00o_2.OooOO0O_2 clientKey = CastConstants.volumeKey;
        // Runs after CLIENT_BUILDER is assigned, because static initializers execute in textual
        // order.
        castRemoteDisplayApi = new OooO00o_2("CastRemoteDisplay.API", CLIENT_BUILDER, clientKey);
    }
    
    public CastRemoteDisplayClient(Context context) {
        super(context, castRemoteDisplayApi, OooO00o_2.OooO0o_2.OooO00o, OooO0OO_2.OooO00o_2.OooO0OO);
        this.logger = new Logger2("CastRemoteDisplay");
    }

    public static Logger2 getLogger(CastRemoteDisplayClient client) {
        return client.logger;
    }
    
    public static void releaseVirtualDisplay(CastRemoteDisplayClient client) {
        VirtualDisplay display = client.virtualDisplay;
        
        if (display != null) {
            Display realDisplay = display.getDisplay();
            if (realDisplay != null) {
                Logger2 logger = client.logger;
                // The id is read only after getDisplay() returned non-null, so the log line is
                // skipped rather than failing.
                int displayId = client.virtualDisplay.getDisplay().getDisplayId();
                StringBuilder sb = new StringBuilder();
                sb.append("releasing virtual display: ");
                sb.append(displayId);
                logger.debug(sb.toString());
            }
            
            VirtualDisplay current = client.virtualDisplay;
            if (current != null) {
                current.release();
                // Release happens even when no Display was logged, and clearing the field makes a
                // repeat call a no-op.
                client.virtualDisplay = null;
            }
        }
    }
    
    public Task startRemoteDisplaySession() {
        ApiMethod2 method = ApiMethod2.newBuilder()
                .setMethodKey(8402)
                .setCall(new RemoteDisplayCall(this))
                .build();
        
        return OooOOOo(method);
    } 
}
