/*
 * Sends the result of a game state request back through the bridge. Each handle keeps the context
 * id and state it was built with, and success or failure forwards the result JSON to
 * sendGameCustomCommandCallback with a true or false flag. Any exception from the bridge is
 * written to the file log and swallowed, so the caller never sees it.
 */
package app.sud.unity;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;
import galretra.bridge.DorveBexManager;

public class FsmStateHandleImpl implements ISudFSMStateHandle {
    public DorveBexManager bridge;
    public long ctxId;
    public String state;

    /**
     * ctxId and state are passed back unchanged with every result, whether the result is success
     * or failure.
     */
    public FsmStateHandleImpl(long ctxId, String state, DorveBexManager bridge) {
        this.ctxId = ctxId;
        this.state = state;
        this.bridge = bridge;
    }

    @Override // tech.sud.mgp.core.ISudFSMStateHandle
    public void success(String dataJson) {
        LogUtils.file("UnityMPSudFSMStateHandleImpl", "success _ctxId:" + this.ctxId + "  state:" + this.state + "  dataJson:" + dataJson);
        try {
            this.bridge.sendGameCustomCommandCallback(this.ctxId, true, this.state, dataJson);
        } catch (Exception e) {
            LogUtils.file("UnityMPSudFSMStateHandleImpl", "success _ctxId:" + this.ctxId + "  state:" + this.state + "  发生异常:" + LogUtils.getErrorInfo(e));
        }
    }

    @Override // tech.sud.mgp.core.ISudFSMStateHandle
    public void failure(String dataJson) {
        LogUtils.file("UnityMPSudFSMStateHandleImpl", "failure _ctxId:" + this.ctxId + "  state:" + this.state + "  dataJson:" + dataJson);
        try {
            this.bridge.sendGameCustomCommandCallback(this.ctxId, false, this.state, dataJson);
        } catch (Exception e) {
            LogUtils.file("UnityMPSudFSMStateHandleImpl", "failure _ctxId:" + this.ctxId + "  state:" + this.state + "  发生异常:" + LogUtils.getErrorInfo(e));
        }
    }
}
