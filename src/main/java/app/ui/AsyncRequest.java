package app.ui;

import app.callback.Callback;

/**
 * Contract for a request that can be updated, cleared and released, with a callback.
 */
public interface AsyncRequest {
	void clear();
	boolean isActive();
	void release();
	void setCallback(Callback update);
	void update();
}
