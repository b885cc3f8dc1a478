/*
 * Mutable record pairing a label with a long timestamp, starting empty and zero.
 */
package app.model;

public class LabeledValue {
    public String label = "";
    public long timestamp = 0L;
}
