/*
 * Holds one shared pool of up to 32 ConfigLoadStep objects built on LruCache2. obtain hands out a
 * pooled step, or a new one from ConfigLoadStep.create, and recycle puts a step back. Steps pushed
 * past the limit are released.
 */
package gltexture;

public class TexturePool {

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public abstract static class SingletonHolder {
        public static final TexturePool INSTANCE = new TexturePool(null);

        public static TexturePool getInstance() {
            return INSTANCE;
        }
    }

    public static TexturePool getInstance() {
        return SingletonHolder.getInstance();
    }


    public final LruCache2 pool = new LruCache2(32) {
        @Override
        public boolean matches(Object size, Object item) {
            return isMatch(size, (ConfigLoadStep) item);
        }

        @Override
        public ConfigLoadStep create(Object size) {
            return ConfigLoadStep.create();
        }

        @Override
        public void entryRemoved(Object value) {
            releaseEntry((ConfigLoadStep) value);
        }

        // Matches every item, so the key is ignored and obtain always takes the oldest pooled
        // step.
        public boolean isMatch(Object size, ConfigLoadStep item) {
            return true;
        }

        public void releaseEntry(ConfigLoadStep entry) {
            if (entry != null) {
                entry.release();
            }
        }
    };

    public TexturePool(TextureBase marker) {
        this();
    }

    public TexturePool() {
    }

    public ConfigLoadStep obtain() {
        return pool != null ? (ConfigLoadStep) pool.get(new Object()) : null;
    }

    public void recycle(ConfigLoadStep step) {
        if (step != null) {
            pool.put(step);
        }
    }
}
