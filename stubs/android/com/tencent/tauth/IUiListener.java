// Stand-in for the Tencent QQ open SDK (not served on Maven Central): the result of a QQ login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
