/*
 * Holds a track row's label and radio button so TracksAdapter can reuse them through the row
 * view's tag.
 */
package app.cast.media;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
    public final TextView label;
    public final RadioButton radioButton;

    public TrackViewHolder(TracksAdapter tracksAdapter, TextView textView, RadioButton radioButton, BaseTrackChooser marker) {
        label = textView;
        this.radioButton = radioButton;
    }
}
