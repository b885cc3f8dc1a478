package app.cache2;

/** 成功回调 */
public interface Callback {
  /** Called on success. */
  void onSuccess();
}
