// Stand-in for SudMGP's wrapper (not served on Maven Central): the game states the app handles, with their names.
package tech.sud.mgp.SudMGPWrapper.state;

public class SudMGPMGState {
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    public static final String MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn";
    public static final String MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN = "mg_common_self_click_cancel_join_btn";
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";

    /** gameState: 0 idle, 1 loading, 2 playing. */
    public static class MGCommonGameState {
        public static final int IDLE = 0;
        public static final int LOADING = 1;
        public static final int PLAYING = 2;
        public int gameState;
    }

    public static class MGCommonSelfClickJoinBtn {
        public int seatIndex;
    }

    public static class MGCommonSelfClickCancelJoinBtn {
    }

    public static class MGCommonPlayerIn {
        public boolean isIn;
        public int teamId;
        public int reason;
        public String kickUID;
    }
}
