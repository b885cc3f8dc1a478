/*
 * Runnable that resets the controller's state and sets its connection state to 1. It then passes
 * the stored int to each listener's onVolumeChanged, runs disconnect cleanup and sets the
 * controller's logger again.
 */
package app.cast;

import java.util.Iterator;
import java.util.List;

public final class ListenersNotifyTask implements Runnable {
    public final CastCallbackAdapter owner;
    public final int state;
  
    public ListenersNotifyTask(CastCallbackAdapter owner, int state) {
        this.owner = owner;
        this.state = state;
    }
  
    @Override
    public final void run() {
        CastClient.resetState(this.owner.controller);
        CastClient.setConnectionState(this.owner.controller, 1);
        
        // The loop holds the listener list's monitor, so other code locking that list cannot
        // change it mid-iteration, and each listener runs inside the lock.
        synchronized (CastClient.getListeners(this.owner.controller)) {
            Iterator iterator = ((List) CastClient.getListeners(this.owner.controller)).iterator();
            
            while (iterator.hasNext()) {
            	((CastCallback)iterator.next()).onVolumeChanged(this.state);
            }
        }
        
        CastClient.runDisconnectCleanup(this.owner.controller);
        CastClient controller = this.owner.controller;
        CastClient.setLogger(controller, controller.logger);
    }
}
