/*
 * Annotation with a required mmapID and optional cryptKey and mode.
 */
package app.storage;

public @interface MmapStorage {
    String cryptKey() default "";

    String mmapID();

    int mode() default 1;
}
