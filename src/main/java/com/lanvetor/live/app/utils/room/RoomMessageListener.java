package com.lanvetor.live.app.utils.room;

import io.rong.imlib.model.Message;

import java.util.Map;

/**
 * 直播间专属监听器
 */
public interface RoomMessageListener
{
    /**
     * 消息回调
     *
     * @param message 消息
     */
    void onMessage(Message message);

    /**
     * 事件回调
     *
     * @param event 事件
     * @param data  数据
     */
    void onEvent(String event, Map<String, String> data);
}
