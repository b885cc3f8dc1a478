package app.callback;

/**
 * The callback set on an AsyncRequest; AsyncRequest calls no member of it.
 */
public interface Callback {
}
