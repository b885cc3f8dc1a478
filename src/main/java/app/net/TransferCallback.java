/*
 * Single-method callback that receives an ApiRequest, so it can be passed as a lambda.
 */
package app.net;

import app.net.media.ApiRequest;

public interface TransferCallback {
    void accept(ApiRequest request);
}
