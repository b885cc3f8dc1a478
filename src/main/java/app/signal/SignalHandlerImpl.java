/*
 * Implements a signal handler whose handle method ignores every received signal.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerImpl implements SignalHandler {

    @Override
    public void handle(Signal signal) {
    }
}
