// Stand-in for the org.ox one-key-login SDK (not served on Maven Central): an action's result; strData is JSON
// {actionType, code, msg, tel, ..., access_token}.
package org.ox.base;

public class OxRequestResult {
    private String actionType;
    private String strData;
    private OxRequestParam param;

    public String getActionType() { return actionType; }
    public void setActionType(String actionType) { this.actionType = actionType; }
    public String getStrData() { return strData; }
    public void setStrData(String strData) { this.strData = strData; }
    public OxRequestParam getParam() { return param; }
    public void setParam(OxRequestParam param) { this.param = param; }
}
