// Stand-in for the org.ox one-key-login SDK (not served on Maven Central): one request (init, pre-login, login).
package org.ox.base;

public class OxRequestParam {
    private String actionType;
    private String appId;

    public String getActionType() { return actionType; }
    public void setActionType(String actionType) { this.actionType = actionType; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
}
