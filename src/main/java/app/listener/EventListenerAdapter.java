package app.listener;

import java.util.Map;

import app.core2.MessageEvent;

import event.EventListener;

/**
 * SDK 事件回调
 */
public abstract class EventListenerAdapter extends EventListener {

    /**
     * 事件分发
     *
     * @param appId      标记是哪个应用收到消息
     * @param event      事件类型
     * @param customData 扩展数据
     */
    @Override
    public void onEvent(MessageEvent appId, int event, Map customData) {
    }

    /**
     * 事件分发（状态码）
     */
    @Override
    public void onEventCode(MessageEvent appId, int code, int event, Map customData) {
    }
}
