/*
 * Decodes a MediaStatus from a SafeParcel-encoded Parcel. The header read first gives the end
 * position. The loop then reads one tagged field at a time and routes it by field id, 2 to 22,
 * into a matching local. The locals are handed in a fixed order to the MediaStatus constructor.
 * Nested Cast types are rebuilt through their own CREATOR objects, so their wire formats are
 * handled by those creators.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // These are the defaults for fields the parcel omits: with no field 2, mediaInfo stays null,
      // and with no field 10, volume stays 0.0.
      MediaInfo mediaInfo = null;
      long streamPosition = 0;
      int playerState = 0;
      double playbackRate = 0D;
      int idleReason = 0;
      int extendedStatus = 0;
      long liveStreamStart = 0;
      long liveStreamEnd = 0;
      double volume = 0D;
      boolean isMuted = false;
      long[] activeTrackIds = null;
      int currentItemId = 0;
      int nextItemId = 0;
      String customData = null;
      int queueRepeatMode = 0;
      ArrayList<MediaQueueItem> queueItems = null;
      boolean isPlayingAd = false;
      AdBreakStatus adBreakStatus = null;
      VideoInfo videoInfo = null;
      MediaLiveSeekableRange liveSeekableRange = null;
      MediaQueueData queueData = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);

      // If a field id appears twice, the later value overwrites the earlier one, because each case
      // simply reassigns its local.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            mediaInfo = (MediaInfo)SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
            break;
         case 3:
            streamPosition = SafeParcelReader.readLong(parcel, header);
            break;
         case 4:
            playerState = SafeParcelReader.readInt(parcel, header);
            break;
         case 5:
            playbackRate = SafeParcelReader.readDouble(parcel, header);
            break;
         case 6:
            idleReason = SafeParcelReader.readInt(parcel, header);
            break;
         case 7:
            extendedStatus = SafeParcelReader.readInt(parcel, header);
            break;
         case 8:
            liveStreamStart = SafeParcelReader.readLong(parcel, header);
            break;
         case 9:
            liveStreamEnd = SafeParcelReader.readLong(parcel, header);
            break;
         case 10:
            volume = SafeParcelReader.readDouble(parcel, header);
            break;
         // The default label sits in the middle of the switch, but Java takes it only when no case
         // label matches, so ids 11 to 22 still reach their own cases. Its break is needed:
         // without it, an unknown field would fall through into case 11 and read a boolean after
         // the skip.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
            break;
         case 11:
            isMuted = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 12:
            activeTrackIds = SafeParcelReader.createLongArray(parcel, header);
            break;
         case 13:
            currentItemId = SafeParcelReader.readInt(parcel, header);
            break;
         case 14:
            nextItemId = SafeParcelReader.readInt(parcel, header);
            break;
         case 15:
            customData = SafeParcelReader.createString(parcel, header);
            break;
         case 16:
            queueRepeatMode = SafeParcelReader.readInt(parcel, header);
            break;
         case 17:
            // Builds an ArrayList of MediaQueueItem from the field, decoding each element with the
            // item CREATOR.
            queueItems = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
            break;
         case 18:
            isPlayingAd = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 19:
            adBreakStatus = (AdBreakStatus)SafeParcelReader.createParcelable(parcel, header, AdBreakStatus.CREATOR);
            break;
         case 20:
            videoInfo = (VideoInfo)SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR);
            break;
         case 21:
            liveSeekableRange = (MediaLiveSeekableRange)SafeParcelReader.createParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
            break;
         // Case 22 is the last label, so its missing break causes no fall-through.
         case 22:
            queueData = (MediaQueueData)SafeParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
         }
      }

      // Throws if reading stopped anywhere but the end position, which catches a field whose
      // declared size did not match what was read.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order must match the MediaStatus constructor exactly. Several neighbours share a
      // type, such as the three ints after playbackRate and the two live-stream longs, so a swap
      // would compile silently.
      return new MediaStatus(mediaInfo, streamPosition, playerState, playbackRate, idleReason, extendedStatus, liveStreamStart, liveStreamEnd, volume, isMuted, activeTrackIds, currentItemId, nextItemId, customData, queueRepeatMode, queueItems, isPlayingAd, adBreakStatus, videoInfo, liveSeekableRange, queueData);
   }

   /**
    * Supports Parcel array reads by allocating a MediaStatus array of the requested length.
    */
   @Override
   public final Object[] newArray(int i) {
      return new MediaStatus[i];
   }
}
