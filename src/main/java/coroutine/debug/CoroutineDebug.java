/*
 * Builds a synthetic stack frame whose class name is the fixed tag plus a given suffix, and whose
 * file and line come from the throwable's top frame.
 */
package coroutine.debug;

public abstract class CoroutineDebug {
    public static final String COROUTINE_TAG = "_COROUTINE";

    public static final String getTag() {
        return COROUTINE_TAG;
    }

    public static final StackTraceElement createStackTraceElement(Throwable th, String str) {
        return createStackTrace(th, str);
    }

    public static final StackTraceElement createStackTrace(Throwable th, String str) {
        // The throwable needs a non-empty stack trace; if it has none, indexing element 0 throws.
        StackTraceElement stackTraceElement = th.getStackTrace()[0];
        return new StackTraceElement(COROUTINE_TAG + "." + str, "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
    }
}
