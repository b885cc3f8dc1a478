/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.graph;

public abstract class BaseNode {
    
}
