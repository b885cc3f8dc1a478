/*
 * Contract for a cancellable load step started with a game's info.
 */
package app.loading;

import tech.sud.mgp.core.GameInfo;

public interface LoadTask {
    void start(GameInfo gameInfo, int engine, String nodeName);

    void cancel();
}
