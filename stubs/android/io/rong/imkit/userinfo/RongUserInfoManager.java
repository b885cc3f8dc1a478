// Stand-in for RongCloud IMKit (not served on Maven Central): an in-memory user cache, filled by
// refreshUserInfoCache or, on a miss, by the app's provider.
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo user = cache.get(userId);
        if (user == null && provider != null) {
            user = provider.getUserInfo(userId);
            if (user != null && cacheProvided) cache.put(userId, user);
        }
        return user;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) cache.put(userInfo.getUserId(), userInfo);
    }
}
