/*
 * log returns at once unless the static debugEnabled flag is set, and only then evaluates
 * message.toString().
 */
package app.dialog2;

/**
 * 调试日志
 *  
 */
public abstract class DebugLog {
    public static boolean debugEnabled = false;


    public static void log(Object message) {
        if (!debugEnabled) {
            return;
        }
        message.toString();
    }

}
