/*
 * Single-method callback that receives an int position to apply to an item.
 */
package app.list;

public interface ItemPositionSetter {

    void setItemPosition(int position);

}
