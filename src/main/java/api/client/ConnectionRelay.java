package api.client;

import app.gms.client.GmsClient;

/** Posts a SignOutRunnable on the manager's handler when the client calls back after sign-out. */
public final class ConnectionRelay implements GmsClient.SignOutCallback {

    public final ApiConnectionTracker owner;

    public ConnectionRelay(ApiConnectionTracker owner) {
        this.owner = owner;
    }

    /**
     * Posts the follow-up onto the manager's handler thread, where the tracker's state is read and
     * changed.
     */
    @Override
    public final void run() {
        ApiManager.getHandler(owner.manager).post(new SignOutRunnable(this));
    }
}
