/*
 * Relays SignInClient state changes to the owning ApiManager's Handler as message 1 carrying the
 * boolean, so handling runs on that Handler's thread.
 */
package api.client;

import android.os.Handler;

public final class BooleanCallbackForwarder implements SignInClient.Listener {

    public final ApiManager owner;

    public BooleanCallbackForwarder(ApiManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean currentThread) {
        Handler handler = ApiManager.getHandler(owner);
        ApiManager.getHandler(owner).sendMessage(handler.obtainMessage(1, currentThread));
    }
}
