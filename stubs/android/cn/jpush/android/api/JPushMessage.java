// Stand-in for JPush (vendor repository only, not on Maven Central): the result of an alias/tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private int sequence;
    private int errorCode;
    private String mobileNumber;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() { return alias; }
    /**
     * Nothing here ever sets tags, so this gives null, unlike JPush, which fills them after a tag
     * operation.
     */
    public Set<String> getTags() { return tags; }
    public int getSequence() { return sequence; }
    public int getErrorCode() { return errorCode; }
    public String getMobileNumber() { return mobileNumber; }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
