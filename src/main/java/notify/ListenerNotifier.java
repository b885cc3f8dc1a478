package notify;

/**
 * Hands a pending network-change task on: a Runnable is run.
 */
public final class ListenerNotifier {

    private ListenerNotifier() {
    }

    public static void dispatch(Object task) {
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
