/*
 * Carries one game state request's context id and state name so the answer can be passed back
 * through DorveBexManager.sendGameCustomCommandResult. success and failure differ only in the
 * boolean flag they send; each writes the call to the file log first, then catches any exception
 * from the send and logs it instead of passing it on.
 */
package sud.unity.bridge;

import app.dorvebex.DorveBexManager;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;

public class UnityFsmStateHandle implements ISudFSMStateHandle {

    /**
     * Forwarded unchanged with the result, together with state, so the two stay paired with the
     * original request.
     */
    public long ctxId;

    public String state;

    public UnityFsmStateHandle(long _ctxId, String _state) {
        ctxId = _ctxId;
        state = _state;
    }

    @Override
    public void failure(String dataJson) {
        LogUtils.file("UnitySudFSMStateHandleImpl", "failure _ctxId:" + ctxId + "  state:" + state + "  dataJson:" + dataJson);
        try {
            DorveBexManager.INSTANCE.sendGameCustomCommandResult(ctxId, false, state, dataJson);
        } catch (Exception e) {
            LogUtils.file("UnitySudFSMStateHandleImpl", "failure _ctxId:" + ctxId + "  state:" + state + "  发生异常:" + LogUtils.getErrorInfo(e));
        }
    }

    @Override
    public void success(String dataJson) {
        LogUtils.file("UnitySudFSMStateHandleImpl", "success _ctxId:" + ctxId + "  state:" + state + "  dataJson:" + dataJson);
        try {
            DorveBexManager.INSTANCE.sendGameCustomCommandResult(ctxId, true, state, dataJson);
        } catch (Exception e) {
            LogUtils.file("UnitySudFSMStateHandleImpl", "success _ctxId:" + ctxId + "  state:" + state + "  发生异常:" + LogUtils.getErrorInfo(e));
        }
    }
}
