// Stand-in for SudMGP's wrapper (not served on Maven Central): the game's UI settings (which built-in buttons the
// app draws itself or hides), sent to the game.
package tech.sud.mgp.SudMGPWrapper.model;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConfigModel {
    public GameUi ui = new GameUi();

    public static class GameUiItem {
        public boolean hide;
        public boolean custom;

        JSONObject toJson() throws JSONException { return new JSONObject().put("hide", hide).put("custom", custom); }
    }

    public static class GameUi {
        public GameUiItem join_btn = new GameUiItem();
        public GameUiItem cancel_join_btn = new GameUiItem();
        public GameUiItem lobby_players = new GameUiItem();
        public GameUiItem version = new GameUiItem();
    }

    public String toJson() {
        try {
            return new JSONObject().put("ui", new JSONObject().put("join_btn", ui.join_btn.toJson())
                    .put("cancel_join_btn", ui.cancel_join_btn.toJson()).put("lobby_players", ui.lobby_players.toJson())
                    .put("version", ui.version.toJson())).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
