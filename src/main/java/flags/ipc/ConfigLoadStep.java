package flags.ipc;

import java.util.concurrent.Callable;

/**
 * Runs one loading step and hands back what it loaded.
 */
public final class ConfigLoadStep {

    private ConfigLoadStep() {
    }

    public static Object execute(Callable step) throws Exception {
        return step.call();
    }
}
