// Stand-in for SudMGP's wrapper (not served on Maven Central): turns the game's raw callbacks into the typed
// SudFSMMGListener calls, and keeps who is in the game.
package tech.sud.mgp.SudMGPWrapper.decorator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * Passes the game's raw callbacks on to the listener when one is set; when none is set, every
 * callback that carries a handle is answered with success "{}" here instead. Data that is null or
 * not valid JSON is read as an empty object, so missing fields take their opt defaults (seatIndex
 * -1, others 0 or false). The game state and the set of joined players are recorded before the
 * listener is called, and destroyMG resets both.
 */
public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;
    private final Set<String> playersIn = new HashSet<>();
    private int gameState = SudMGPMGState.MGCommonGameState.IDLE;

    public void setSudFSMMGListener(SudFSMMGListener listener) { this.listener = listener; }

    public boolean isPlayerIn(String userId) { return playersIn.contains(userId); }

    public int getPlayerInNumber() { return playersIn.size(); }

    public int getGameState() { return gameState; }

    public void destroyMG() {
        playersIn.clear();
        gameState = SudMGPMGState.MGCommonGameState.IDLE;
    }

    private static JSONObject parse(String dataJson) {
        try {
            return new JSONObject(dataJson == null ? "{}" : dataJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void onGameLog(String dataJson) { if (listener != null) listener.onGameLog(dataJson); }

    @Override
    public void onGameStarted() { if (listener != null) listener.onGameStarted(); }

    @Override
    public void onGameDestroyed() { if (listener != null) listener.onGameDestroyed(); }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onExpireCode(handle, dataJson);
        else handle.success("{}");
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
        else handle.success("{}");
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
        else handle.success("{}");
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        JSONObject data = parse(dataJson);
        switch (state) {
            case SudMGPMGState.MG_COMMON_GAME_STATE: {
                SudMGPMGState.MGCommonGameState model = new SudMGPMGState.MGCommonGameState();
                model.gameState = data.optInt("gameState");
                gameState = model.gameState;
                if (listener != null) listener.onGameMGCommonGameState(handle, model);
                else handle.success("{}");
                break;
            }
            case SudMGPMGState.MG_COMMON_SELF_CLICK_JOIN_BTN: {
                SudMGPMGState.MGCommonSelfClickJoinBtn model = new SudMGPMGState.MGCommonSelfClickJoinBtn();
                model.seatIndex = data.optInt("seatIndex", -1);
                if (listener != null) listener.onGameMGCommonSelfClickJoinBtn(handle, model);
                else handle.success("{}");
                break;
            }
            case SudMGPMGState.MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN:
                if (listener != null) listener.onGameMGCommonSelfClickCancelJoinBtn(handle, new SudMGPMGState.MGCommonSelfClickCancelJoinBtn());
                else handle.success("{}");
                break;
            default:
                handle.success("{}");
                break;
        }
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        if (SudMGPMGState.MG_COMMON_PLAYER_IN.equals(state)) {
            JSONObject data = parse(dataJson);
            SudMGPMGState.MGCommonPlayerIn model = new SudMGPMGState.MGCommonPlayerIn();
            model.isIn = data.optBoolean("isIn");
            model.teamId = data.optInt("teamId");
            model.reason = data.optInt("reason");
            model.kickUID = data.optString("kickUID", null);
            if (model.isIn) playersIn.add(userId);
            else playersIn.remove(userId);
            if (listener != null) listener.onPlayerMGCommonPlayerIn(handle, userId, model);
            else handle.success("{}");
        } else {
            handle.success("{}");
        }
    }
}
