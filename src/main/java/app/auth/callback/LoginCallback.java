/*
 * Callbacks reporting a login's failure with a code and message, cancellation or success.
 */
package app.auth.callback;

/**
 * 登录回调
 *
 */
public interface LoginCallback {

    void onError(int errorCode, String em);

    void cancel();

    void success();

}
