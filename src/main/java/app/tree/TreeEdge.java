/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.tree;

public abstract class TreeEdge {
    
}
