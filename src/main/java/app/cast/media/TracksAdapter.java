/*
 * Backs a single-choice track list where each row shows a label and a radio button, and
 * selectedIndex marks the checked row. getView tags each row's radio button with its position,
 * onClick reads that tag back to move the selection and redraw, and getSelectedTrack returns the
 * track at selectedIndex.
 */
package app.cast.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TracksAdapter extends ArrayAdapter<MediaTrack> implements View.OnClickListener {
    public final Context context;
    /**
     * May hold any int from the caller; a value outside 0 to getCount()-1, such as -1, selects
     * nothing and getSelectedTrack returns null.
     */
    public int selectedIndex;

    public TracksAdapter(Context context, List<MediaTrack> list, int i) {
        // A null list becomes an empty ArrayList, so getCount() is 0 instead of failing.
        super(context, R.layout.cast_tracks_chooser_dialog_row_layout, list == null ? new ArrayList() : list);
        this.context = context;
        selectedIndex = i;
    }

    public final MediaTrack getSelectedTrack() {
        if (this.selectedIndex < 0 || this.selectedIndex >= getCount()) {
            return null;
        }
        return getItem(this.selectedIndex);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TrackViewHolder trackViewHolder;
        // A new row is inflated once and keeps its TrackViewHolder as the view tag; a recycled row
        // reuses that holder.
        if (view == null) {
            view = ((LayoutInflater) Preconditions.checkNotNull((LayoutInflater) this.context.getSystemService("layout_inflater"))).inflate(R.layout.cast_tracks_chooser_dialog_row_layout, viewGroup, false);
            trackViewHolder = new TrackViewHolder(this, (TextView) view.findViewById(R.id.text), (RadioButton) view.findViewById(R.id.radio), null);
            view.setTag(trackViewHolder);
        } else {
            trackViewHolder = (TrackViewHolder) Preconditions.checkNotNull((TrackViewHolder) view.getTag());
        }
        // Tagging the radio button with the current position lets onClick find the row even after
        // recycled views change position.
        trackViewHolder.radioButton.setTag(Integer.valueOf(i));
        RadioButton radioButton = trackViewHolder.radioButton;
        boolean z = false;
        if (this.selectedIndex == i) {
            z = true;
        }
        radioButton.setChecked(z);
        // The whole row handles clicks, and onClick reaches the radio button through the holder
        // stored as the row's tag.
        view.setOnClickListener(this);
        MediaTrack mediaTrack = (MediaTrack) Preconditions.checkNotNull((MediaTrack) getItem(i));
        String name = mediaTrack.o0OO00O();
        Locale locale = mediaTrack.getLanguageLocale();
        // Fall back to captions label, the locale's language, or a numbered default
        if (TextUtils.isEmpty(name)) {
            if (mediaTrack.o0O0O00() == 2) {
                name = this.context.getString(R.string.cast_tracks_chooser_dialog_closed_captions);
            } else if (locale == null || TextUtils.isEmpty(name = locale.getDisplayLanguage())) {
                name = this.context.getString(R.string.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
            }
        }
        trackViewHolder.label.setText(name);
        return view;
    }

    @Override
    public final void onClick(View view) {
        // After the new index is stored, notifyDataSetChanged redraws every row, so only the new
        // row stays checked.
        this.selectedIndex = ((Integer) Preconditions.checkNotNull(((TrackViewHolder) Preconditions.checkNotNull((TrackViewHolder) view.getTag())).radioButton.getTag())).intValue();
        notifyDataSetChanged();
    }
}
