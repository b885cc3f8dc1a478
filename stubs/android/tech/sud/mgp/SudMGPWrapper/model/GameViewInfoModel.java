// Stand-in for SudMGP's wrapper (not served on Maven Central): the game view's size and safe area, sent to the game.
package tech.sud.mgp.SudMGPWrapper.model;

import org.json.JSONException;
import org.json.JSONObject;

public class GameViewInfoModel {
    public int ret_code;
    public String ret_msg = "success";
    public GameViewSizeModel view_size = new GameViewSizeModel();
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }

    /** Distances from the view's edges the game keeps clear. */
    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public String toJson() {
        try {
            return new JSONObject().put("ret_code", ret_code).put("ret_msg", ret_msg)
                    .put("view_size", new JSONObject().put("width", view_size.width).put("height", view_size.height))
                    .put("view_game_rect", new JSONObject().put("left", view_game_rect.left).put("top", view_game_rect.top)
                            .put("right", view_game_rect.right).put("bottom", view_game_rect.bottom))
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
