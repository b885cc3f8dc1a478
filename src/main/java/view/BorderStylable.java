/*
 * Contract for objects whose border color can be set as an int.
 */
package view;

public interface BorderStylable {
    public void setBorderColor(int color);
}
