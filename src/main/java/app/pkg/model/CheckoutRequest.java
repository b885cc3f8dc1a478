/*
 * Describes one package download; GamePkgPreloadTask fills it from a GameInfo and passes it to
 * PkgManager.download.
 */
package app.pkg.model;

import common.core.data.pkg.type.GamePackageType;

public class CheckoutRequest {
    public int engine;
    public long mgId;
    public GamePackageType packageType;
    public String version;
    public String url;
    public String hash;
    public Object payload;
}
