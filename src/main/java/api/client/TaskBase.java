/*
 * Empty abstract base type with no state or behavior.
 */
package api.client;

public abstract class TaskBase {
}
