/*
 * An empty abstract base class that Equality extends without inheriting any members.
 */
package app.core;

public abstract class ElementBase {
}
