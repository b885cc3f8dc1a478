/*
 * Mutable pair of flags, enabled and hidden, both starting false.
 */
package app.model;

public class ToggleState {
    public boolean enabled = false;
    public boolean hidden = false;
}
