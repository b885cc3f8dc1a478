/*
 * Declares a binder interface with an init call taking an ObjectWrapper and four typed flag
 * lookups; each lookup takes a String, a value of its own type and an int.
 */
package app.flags;

import android.os.IInterface;

import app.dynamic.ObjectWrapper;

public interface FlagProvider extends IInterface
{
    public abstract void init(ObjectWrapper objectWrapper);

    public abstract int getIntFlagValue(String param, int value,
            int default_value);

    public abstract long getLongFlagValue(String param, long value,
            int default_value);

    public abstract boolean getBooleanFlagValue(String param,
            boolean value, int default_value);

    public abstract String getStringFlagValue(String param, String value,
            int default_value);

}
