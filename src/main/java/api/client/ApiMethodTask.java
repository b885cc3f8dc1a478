/*
 * Runs an API call that depends on optional features and reports the outcome through a
 * TaskCompletionSource. Subclasses put the remote call in doExecute2, and doExecute wraps it so
 * each exception it catches ends the task. Remote failures become an ApiException built from a
 * status, and runtime failures are set as they are. Because trySetException is used, a task that
 * is already complete keeps its first result.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Api方法实现，结果写入 TaskCompletionSource
 */
public abstract class ApiMethodTask extends FeatureTask {

    public final TaskCompletionSource completionSource;

    public ApiMethodTask(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }

    /**
     * 在连接上执行实际的调用
     * @param apiConnectionTracker 连接跟踪器
     */
    public abstract void doExecute2(ApiConnectionTracker apiConnectionTracker) throws RemoteException;

    @Override
    public final void setFailedResult(Status connectionStatus) {
        this.completionSource.trySetException(new ApiException(connectionStatus));
    }

    @Override
    public final void fail(Exception runtimeException) {
        this.completionSource.trySetException(runtimeException);
    }

    @Override
    public final void doExecute(ApiConnectionTracker apiConnectionTracker) throws DeadObjectException {
        try {
            doExecute2(apiConnectionTracker);
        } catch(DeadObjectException ex) {
            this.setFailedResult(fromRemoteException(ex));
            // The task is failed first, then the dead-binder error is rethrown so the caller of
            // doExecute also sees it.
            throw ex;
        }
        catch(RemoteException ex) {
            this.setFailedResult(fromRemoteException(ex));
        }
        catch(RuntimeException ex) {
            this.completionSource.trySetException(ex);
        }
    }

}
