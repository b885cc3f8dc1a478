/*
 * Empty abstract base type with no members that model classes can extend.
 */
package model.base;

public abstract class BaseModel {
}
