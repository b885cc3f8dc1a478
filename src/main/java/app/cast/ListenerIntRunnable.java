/*
 * Forwards a disconnect code to the client's CastListener through onApplicationDisconnected, so
 * the callback happens on whichever thread runs it.
 */
package app.cast;

public final class ListenerIntRunnable implements Runnable {

    public final CastCallbackAdapter adapter;
    public final int code;

    public ListenerIntRunnable(CastCallbackAdapter listener, int code) {
        this.adapter = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        CastCallbackAdapter adapter = this.adapter;
        int code = this.code;
        CastClient.getCastListener(adapter.client).onApplicationDisconnected(code);
    }
}
