// Stand-in for the SudMGP game SDK (not served on Maven Central): the answer of SudMGP.initSDK.
package tech.sud.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int code, String errInfo);
}
