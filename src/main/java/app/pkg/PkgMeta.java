/*
 * A plain record for one package entry; strings start empty and numbers zero, so no field starts
 * null.
 */
package app.pkg;

/**
 * @ClassName: PkgMeta
 * @Description: 应用单个子连接方式 数据结构
 */
public class PkgMeta {
   
   public long size = 0L;
   public String name = "";
   public String path = "";
   public String md5 = "";
   public long timestamp = 0L;
   public long revision = 0L;
}
