// Stand-in for RongCloud IMKit (not served on Maven Central): the app's source of user profiles.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
