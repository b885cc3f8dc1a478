package app.fsm;

/**
 * 标记接口
 */
public interface FsmStateMarker {
}
