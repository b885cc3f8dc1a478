/*
 * A plain record for a downloaded package: its source, size, digests, modification time and
 * version. formatVersion starts at 1.
 */
package app.pkg.model;

import common.core.data.pkg.type.GamePackageType;

public class PkgRecord {

    public String url;
    public long sizeBytes = 0L;
    public String md5;
    public String checksum;
    public long modifiedTime = 0L;
    public int formatVersion = 1;
    public GamePackageType packageType;
    public String version;
    public String hash;
}
