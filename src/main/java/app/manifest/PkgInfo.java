package app.manifest;

/**
 * @ClassName: PkgInfo
 * @Description: 应用本地包子连接数
 */
public class PkgInfo {
    /**
     * versionCode is an int, while PkgMeta holds its revision as a long.
     */
    public String name;
    public int versionCode;
    public String path;
}
