/*
 * Declares an empty abstract base class without any members at all.
 */
package app.tree;

public abstract class TreeGraph {
   
}
