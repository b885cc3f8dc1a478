/*
 * Empty abstract type; TracksAdapter passes null where TrackViewHolder takes one.
 */
package app.cast.media;

public abstract class BaseTrackChooser {}
