// Stand-in for ShareTrace (not served on Maven Central): the parameters an install was shared with.
package cn.net.shoot.sharetracesdk;

public class AppData {
    public String paramsData;
    public String channel;


    @Override
    public String toString() { return "AppData{paramsData='" + paramsData + "', channel='" + channel + "'}"; }
}
