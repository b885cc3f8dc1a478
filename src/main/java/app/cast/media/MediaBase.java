/*
 * Empty abstract type taken by MediaEventDispatcher's constructor.
 */
package app.cast.media;

public abstract class MediaBase {}
