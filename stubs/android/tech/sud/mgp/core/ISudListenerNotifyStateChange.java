// Stand-in for the SudMGP game SDK (not served on Maven Central): the game's answer to an app state.
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int code, String msg);
}
