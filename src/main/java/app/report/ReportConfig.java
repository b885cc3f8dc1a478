/*
 * Reads report tuning values from SettingsStore using the shared application context. A stored
 * zero is treated as unset and replaced by a fixed default.
 */
package app.report;

import app.bytes.AppContextHolder;
import app.bytes.SettingsStore;

public abstract class ReportConfig
{
    public static int getRetryCount()
    {
        int i = SettingsStore.getSettings(AppContextHolder.getContext(), null).getInt("Common_HttpRetryCount");
        // A zero or missing retry count becomes 2 retries.
        return i == 0 ? 2 : i;
    }

    public static int getReportFrequency(String eventKey)
    {
        // With no context the settings are not read, and the default frequency of 100 is returned.
        if(AppContextHolder.getContext() == null) return 100;
        int i = SettingsStore.getSettings(AppContextHolder.getContext(), eventKey).getInt("Common_BusinessReportFrequency");
        return i == 0 ? 100 : i;
    }
}
