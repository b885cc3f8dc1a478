package app.ui.view;

/**
 * Empty abstract base type with no members of its own.
 */
public abstract class ViewBase {
}
