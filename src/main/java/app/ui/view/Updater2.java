/*
 * Contract for receiving position updates with orientation and animation flags, plus a state.
 */
package app.ui.view;

public
interface Updater2 {

	void update(int left, int top, boolean vertical, boolean animate);

	int getState();
}
