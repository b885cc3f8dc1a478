/*
 * Holds the parsed reply to an online game list request: a status code, a message and a Detail.
 * Detail nests the package list, SDK, CDN, engine and app info, the display flags and the resource
 * URLs. Every class here is a plain field holder with no logic, so the reading code decides how
 * absent fields are handled.
 */
package app.manifest;

import common.core.data.url.UrlEntry;

import java.util.List;

import org.json.JSONArray;

/**
 * @ClassName: GameInfoResponse
 * @Description: 三方游戏拉取线上列表实体
 */
public class GameInfoResponse {
    public int code;
    public String message;
    public Detail data;

    public static class Detail {
        public boolean enabled;
        public String name;
        public String description;
        public int level;
        public PkgList pkgList;
        public SdkInfo sdkInfo;
        public CdnInfo cdnInfo;
        public EngineInfo engineInfo;
        /**
         * appInfo reuses the EngineInfo shape, so app data arrives under the same engine-prefixed
         * field names.
         */
        public EngineInfo appInfo;
        public Flags flags;
        public ResourceUrls resources;
    }

    public static class ResourceUrls {
        public UrlEntry urlBackup;
        public UrlEntry urlAssets;
        public UrlEntry urlExtra;
        public UrlEntry urlConfig;
        public UrlEntry urlCdn;
        public UrlEntry urlMain;
    }

    public static class Flags {
        /**
         * Starts true on construction and stays so unless something assigns it.
         */
        public boolean visible = true;
    }

    public static class SdkInfo {
        public String sdkName;
        public String sdkVersion;
    }

    public static class PkgList {
        public PkgHeader header;
        /**
         * A raw List whose element type is not fixed here.
         */
        public List items;

        public static class PkgHeader {
            public String id;
            public String title;
            /**
             * Tags and extras stay as org.json arrays rather than typed lists.
             */
            public JSONArray tags;
            public JSONArray extras;
        }
    }

    public static class CdnInfo {
        public String host;
        public String path;
        public String region;
        public String token;
    }

    public static class EngineInfo {
        public String engineUrl;
        public String engineHash;
        public String engineName;
        public String engineVersion;
        public String engineLabel;
        public String engineType;
    }
}
