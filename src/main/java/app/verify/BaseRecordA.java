package app.verify;

/**
 * Empty abstract class with no members, usable only as a base.
 */
public abstract class BaseRecordA {
}
