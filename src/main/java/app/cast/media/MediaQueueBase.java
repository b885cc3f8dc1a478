/*
 * Abstract class with no members; it adds neither state nor behaviour.
 */
package app.cast.media;

public abstract class MediaQueueBase
{

}
