// Stand-in for RongCloud IMKit (not served on Maven Central): an in-memory user cache, filled by
// refreshUserInfoCache or, on a miss, by the app's provider; observers hear of each refreshed user.
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProvided;
    private final java.util.List<UserDataObserver> observers = new CopyOnWriteArrayList<>();

    public interface UserDataObserver { void onUserUpdate(UserInfo info); }

    public void addUserDataObserver(UserDataObserver observer) { observers.add(observer); }

    public void removeUserDataObserver(UserDataObserver observer) { observers.remove(observer); }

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
        if (userInfo == null || userInfo.getUserId() == null) return;
        cache.put(userInfo.getUserId(), userInfo);
        for (UserDataObserver o : observers) o.onUserUpdate(userInfo);
    }
}
