/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package player.listener;

public interface PlayerHook {
}
