/*
 * Empty abstract StateBase subtype that serves only as a distinct content-result type.
 */
package app.ui.result;

import app.state.StateBase;

public abstract class ContentResult extends StateBase {
}
