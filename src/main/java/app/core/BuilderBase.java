/*
 * An empty abstract base class that ArrayBuilder extends without inheriting any members.
 */
package app.core;

public abstract class BuilderBase {
}
