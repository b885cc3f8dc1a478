/*
 * Runnable that applies one status code to the controller. Code 0 sets connection state 2, raises
 * the first-device and first-application flags and calls onStop on each listener. Any other code
 * sets connection state 1, passes the code to each listener's onError and then runs disconnect
 * cleanup.
 */
package app.cast;

import java.util.Iterator;
import java.util.List;

public final class StateChangeTask implements Runnable {
    public final CastCallbackAdapter owner;
    public final int state;
  
    public StateChangeTask(CastCallbackAdapter owner, int state) {
        this.owner = owner;
        this.state = state;
    }
  
    @Override
    public final void run() {
        int i = this.state;
        if (i == 0) {
            CastClient.setConnectionState(this.owner.controller, 2);
            CastClient.setFirstDeviceStatus(this.owner.controller, true);
            CastClient.setFirstApplicationStatus(this.owner.controller, true);
            
            synchronized (CastClient.getListeners(this.owner.controller)) {
                Iterator iterator = ((List) CastClient.getListeners(this.owner.controller)).iterator();
                
                while (iterator.hasNext()) {
                	((CastCallback)iterator.next()).onStop();
                }
            }
            
            // The 0 path returns here, so runDisconnectCleanup runs only for nonzero codes.
            return;
        } 
        CastClient.setConnectionState(this.owner.controller, 1);
        
        // As in the 0 path, listeners are notified while the listener list's monitor is held.
        synchronized (CastClient.getListeners(this.owner.controller)) {
            Iterator iterator = ((List) CastClient.getListeners(this.owner.controller)).iterator();
            
            while (iterator.hasNext()) {
            	((CastCallback)iterator.next()).onError(i);
            }
        }
        
        CastClient.runDisconnectCleanup(this.owner.controller);
    }
}
