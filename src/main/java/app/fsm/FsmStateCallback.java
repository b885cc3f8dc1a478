package app.fsm;

import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * FSM状态回调
 */
public interface FsmStateCallback {

    /**
     * @param handler 状态机句柄
     */
    void onStateChanged(ISudFSMStateHandle handler, String entity);
}
