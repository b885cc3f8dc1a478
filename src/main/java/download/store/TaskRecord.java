/*
 * Holds one task row read from a database Cursor, looking up each column by name. The two flag
 * fields are true only when their integer column equals 1, and any other value reads as false.
 */
package download.store;

import android.database.Cursor;

public class TaskRecord {
    public final int taskId;
    public final String url;
    public final String etag;
    public final String parentPath;
    public final String fileName;
    public final boolean taskOnlyParentPath;
    public final boolean chunked;

    public TaskRecord(Cursor c) {
        this.taskId = c.getInt(c.getColumnIndex("id"));
        this.url = c.getString(c.getColumnIndex("url"));
        this.etag = c.getString(c.getColumnIndex("etag"));
        this.parentPath = c.getString(c.getColumnIndex("parent_path"));
        this.fileName = c.getString(c.getColumnIndex("filename"));
        this.taskOnlyParentPath = c.getInt(c.getColumnIndex("task_only_parent_path")) == 1;
        this.chunked = c.getInt(c.getColumnIndex("chunked")) == 1;
    }
}
