/*
 * Creates in-memory report lists and deletes the on-disk report database through the application
 * context.
 */
package app.report;

import android.content.Context;

import app.bytes.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ReportStorage
{
    /**
     * The productVersion argument is ignored. Each call returns a new, empty synchronized list
     * that is safe to add to from several threads.
     */
    public static List createReportList(String productVersion)
    {
        return Collections.synchronizedList(new ArrayList());
    }


    public static void deleteReportDatabase()
    {
        Context ctx = AppContextHolder.getContext();
        // Without an application context nothing is deleted.
        if(ctx==null) return;
        ctx.deleteDatabase("sdk_report.db");
    }

    public static void clearReports(String reason) { }

    public static void saveReports(String reason, List reports) { }
}
