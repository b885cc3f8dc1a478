package app.state;

/**
 * The base of the screen-state results (app.ui.result: content, empty, error, loading, refreshing).
 */
public abstract class StateBase {
}
