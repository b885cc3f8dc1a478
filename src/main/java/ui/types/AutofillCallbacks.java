/*
 * Casts any object to an AutofillCallback without checking it; a wrong type throws
 * ClassCastException, and null passes through.
 */
package ui.types;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbacks {
    public static AutofillManager.AutofillCallback toAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }
}
