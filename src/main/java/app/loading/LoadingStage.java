/*
 * Base for a loading stage that listens to GameLoader, builds its own view and tracks a stage
 * number, with extras, message and host held for subclasses.
 */
package app.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class LoadingStage implements GameLoader.LoaderListener {
    public static final String TAG = "SudMGP " + LoadingStage.class.getSimpleName();
    public Bundle extras = new Bundle();
    public String message = "";
    public StageHost host;

    /**
     * The context argument is not stored.
     */
    public LoadingStage(Context context) {
    }

    public abstract View createView();

    public abstract int getStage();

    public abstract void setStage(int stage);

    public abstract void release();

    public interface StageHost {
    }
}
