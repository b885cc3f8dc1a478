// Stand-in for the org.ox one-key-login SDK (not served on Maven Central): receives each action's result.
package org.ox.base;

public interface OxNotifier {
    void onActionResult(OxRequestResult result);
}
