/*
 * Declares an empty abstract base class without any members at all.
 */
package app.graph;

public abstract class BaseGraph {
   
}
