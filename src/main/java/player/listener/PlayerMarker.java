/*
 * Empty interface with no methods, usable only as a type tag.
 */
package player.listener;

public interface PlayerMarker {
}
