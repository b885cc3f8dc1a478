/*
 * Callback that takes the target client and a completion source, both untyped.
 */
package api.client;

public interface ResultConsumer {
  void accept(Object target, Object completionSource);
}
