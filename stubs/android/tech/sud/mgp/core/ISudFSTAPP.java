// Stand-in for the SudMGP game SDK (not served on Maven Central): the app's handle on a loaded game.
package tech.sud.mgp.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    boolean pauseMG();

    boolean playMG();

    boolean updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
