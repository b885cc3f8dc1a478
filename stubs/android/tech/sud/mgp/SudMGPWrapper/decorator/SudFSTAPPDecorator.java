// Stand-in for SudMGP's wrapper (not served on Maven Central): typed app-to-game states over ISudFSTAPP.
package tech.sud.mgp.SudMGPWrapper.decorator;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.mgp.core.ISudFSTAPP;

public class SudFSTAPPDecorator {
    public static final String APP_COMMON_SELF_IN = "app_common_self_in";
    public static final String APP_COMMON_SELF_END = "app_common_self_end";

    private ISudFSTAPP iSudFSTAPP;

    public void setISudFSTAPP(ISudFSTAPP app) { iSudFSTAPP = app; }

    public View getGameView() { return iSudFSTAPP == null ? null : iSudFSTAPP.getGameView(); }

    public void destroyMG() {
        if (iSudFSTAPP != null) iSudFSTAPP.destroyMG();
        iSudFSTAPP = null;
    }

    public void pauseMG() { if (iSudFSTAPP != null) iSudFSTAPP.pauseMG(); }

    public void playMG() { if (iSudFSTAPP != null) iSudFSTAPP.playMG(); }

    /** Ends the running round. */
    public void notifyAPPCommonSelfEnd() {
        if (iSudFSTAPP != null) iSudFSTAPP.notifyStateChange(APP_COMMON_SELF_END, "{}", null);
    }

    /** Joins (isIn) or leaves the game, on a seat (-1: any) of a team. */
    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        if (iSudFSTAPP == null) return;
        try {
            String data = new JSONObject().put("isIn", isIn).put("seatIndex", seatIndex).put("isSeatRandom", isSeatRandom)
                    .put("teamId", teamId).toString();
            iSudFSTAPP.notifyStateChange(APP_COMMON_SELF_IN, data, null);
        } catch (JSONException ignored) {
        }
    }
}
