/*
 * Declares an empty abstract base class without any members at all.
 */
package app.base;

public abstract class BaseIndex {
  
}
