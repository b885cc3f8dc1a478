/*
 * Single-method callback that supplies an untyped value on each call.
 */
package app.callback;

public interface ValueProvider {
    Object get();
}
