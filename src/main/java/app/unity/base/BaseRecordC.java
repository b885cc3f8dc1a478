/*
 * Declares an abstract subtype of BaseRecord that adds no members.
 */
package app.unity.base;

public abstract class BaseRecordC extends BaseRecord {
}
