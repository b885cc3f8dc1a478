/*
 * Source of queued work that a worker polls and runs, keyed by a token.
 */
package app.net2;

public interface Dispatcher {
    boolean hasPending(Object obj);

    void runNext(Object obj);
}
