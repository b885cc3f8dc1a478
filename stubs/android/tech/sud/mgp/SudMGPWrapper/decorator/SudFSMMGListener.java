// Stand-in for SudMGP's wrapper (not served on Maven Central): typed game callbacks; each default answers success.
package tech.sud.mgp.SudMGPWrapper.decorator;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * Implementers override only the callbacks they handle; an override that takes a handle must
 * answer it itself, because the default answer no longer runs.
 */
public interface SudFSMMGListener {
    default void onGameLog(String str) {
    }

    default void onGameStarted() {
    }

    default void onGameDestroyed() {
    }

    default void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        handle.success("{}");
    }

    default void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        handle.success("{}");
    }

    default void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        handle.success("{}");
    }

    default void onGameMGCommonGameState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState model) {
        handle.success("{}");
    }

    default void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickJoinBtn model) {
        handle.success("{}");
    }

    default void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn model) {
        handle.success("{}");
    }

    default void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn model) {
        handle.success("{}");
    }
}
