/*
 * Callback that receives a task's tag, its payload and the report time in milliseconds.
 */
package app.net2;

public interface ReportListener {
    void onReport(String tag, Object payload, long now);
}
