/*
 * Thread-local flag that reads FALSE on each thread until that thread sets it.
 */
package api.client;

public final class BooleanThreadLocal extends ThreadLocal {
  @Override
  public final Object initialValue() {
    return Boolean.FALSE;
  }
}
