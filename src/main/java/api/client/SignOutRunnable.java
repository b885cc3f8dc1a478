/*
 * Runnable that disconnects the client held by the relay owner's tracker. The reason given is the
 * client's class name followed by a note that it was signed out.
 */
package api.client;

public final class SignOutRunnable implements Runnable {
  public final ConnectionRelay client;

  public SignOutRunnable(ConnectionRelay client) {
    this.client = client;
  }

  @Override
  public final void run() {
    ApiConnectionTracker connectionTracker = client.owner;
    ApiConnectionTracker.getClientOf(connectionTracker)
        .disconnect(ApiConnectionTracker.getClientOf(connectionTracker).getClass().getName().concat(" disconnecting because it was signed out."));
  }
}
