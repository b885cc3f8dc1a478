// Stand-in for Agora RTC (its native engine cannot load here): options of a client role.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = 2;
}
