// Stand-in for the SudMGP game SDK (not served on Maven Central): the app's answer to a game callback.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String dataJson);

    void failure(String dataJson);
}
