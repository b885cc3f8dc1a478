/*
 * Contract for giving a text item a lane from placers.
 */
package app.text;

import app.danmaku.LanePlacer;
import app.danmaku.model.Callback;

public interface TextStyler {
    void apply(Callback text, LanePlacer[] placers);
}
