/*
 * Plain holder for a device token, identifiers, a timestamp and a checksum, filled in through
 * setters by DeviceInfoManager.buildInfo.
 */
package app.device;

/**
 * 设备信息类
 */
public class DeviceInfo {
    public String primaryId;
    public String secondaryId;
    public String deviceId;
    public String token;
    /**
     * buildInfo stores System.currentTimeMillis() here, and the value is part of the checksum
     * input.
     */
    public long timestamp;
    public long checksum;

    /**
     * Strings start empty and numbers at zero, so getters return non-null strings until a setter
     * is handed null.
     */
    public DeviceInfo() {
        this.primaryId = "";
        this.secondaryId = "";
        this.deviceId = "";
        this.token = "";
        this.checksum = 0;
        this.timestamp = 0;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The checksum can only be written; no getter in this class reads it back.
     */
    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecondaryId() {
        return secondaryId;
    }
}
