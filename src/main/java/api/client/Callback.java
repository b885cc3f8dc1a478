/*
 * Abstract base for work that subclasses perform in dispatch().
 */
package api.client;

public abstract class Callback {

    public Callback() {
    }

    public abstract void dispatch();
}
