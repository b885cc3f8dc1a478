/*
 * Lazy singleton created when the nested Holder class initializes, holding an untyped HashMap
 * cache.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class Registry {

    public static final int DEFAULT_ID = 0;
    public abstract static class Holder {
        public static final Registry instance = new Registry();
    }
    public Map cache = new HashMap();
}
