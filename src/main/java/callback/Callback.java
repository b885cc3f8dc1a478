package callback;

/**
 * The callback a layout Binding holds; Binding calls no member of it.
 */
public interface Callback {
}
