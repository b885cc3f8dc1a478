// Stand-in for the Tencent QQ open SDK (not served on Maven Central): an error handed to a login/share listener.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() { return "UiError{code=" + errorCode + ", msg='" + errorMessage + "', detail='" + errorDetail + "'}"; }
}
