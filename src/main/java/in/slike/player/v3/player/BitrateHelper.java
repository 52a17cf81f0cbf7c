/*
 * Groups the video tracks that one renderer can handle into LOW, MEDIUM and HIGH quality buckets,
 * and applies a chosen bucket to a DefaultTrackSelector as a selection override. calcBitrates
 * reads the current mapped track info into btrList and then calls bucketing, which builds sorMap.
 * getAvailableBitrates, getSorMap and setBucket all go through calcBitrates first, and it rescans
 * only after setBucket or clearBitrates has emptied btrList. setBucket either clears every
 * override ("AUTO") or passes the chosen bucket's override to updateBitrate. hasCaptionsAvailable
 * separately scans renderers for a text track and caches what it finds in nTextType.
 */
package in.slike.player.v3.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import in.slike.player.v3.R;
import in.slike.player.v3.SlikePlayer2;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class BitrateHelper {

  private final DefaultTrackSelector selector;
  /**
   * Tracks found by calcBitrates; while this list is non-empty calcBitrates does not rescan, so
   * emptying it is what forces a fresh read.
   */
  private ArrayList<BitrateData> btrList;
  /**
   * Override that updateBitrate last sent to the selector; an equal override is not sent again.
   * AUTO sets it back to null.
   */
  private DefaultTrackSelector.SelectionOverride override;
  private DefaultTrackSelector.SelectionOverride selectionOverride;
  /**
   * Maps a bucket name ("LOW", "MEDIUM", "HIGH") to an override holding that bucket's track
   * indices; each bucketing call replaces it with a new map.
   */
  private HashMap<String, DefaultTrackSelector.SelectionOverride> sorMap;
  /**
   * Renderer whose track groups are read and overridden; it stays 0 until setRendererIndex is
   * called.
   */
  private int rendererIndex;
  private TrackGroupArray trackGroups;
  private final ExoTrackSelection.Factory adaptiveSelFactory;
  private int nTextType;

  public BitrateHelper(DefaultTrackSelector selector, ExoTrackSelection.Factory adaptiveSelFactory) {
    btrList = new ArrayList<>();
    sorMap = new HashMap<>();
    rendererIndex = 0;
    trackGroups = null;
    override = null;
    // -1: renderer type not determined yet
    nTextType = -1;
    this.selector = selector;
    this.adaptiveSelFactory = adaptiveSelFactory;
  }

  /**
   * Sorts btrList into the three buckets by height, and for non-mp4 media also by bitrate in kbps.
   * The first test that matches wins, so a 720p track at 400 kbps lands in LOW in a stream but in
   * HIGH in mp4 media. A height of Format.NO_VALUE (-1) also counts as LOW.
   */
  private void bucketing() {

    ArrayList<Integer> low = new ArrayList<>();
    ArrayList<Integer> medium = new ArrayList<>();
    ArrayList<Integer> high = new ArrayList<>();
    DefaultTrackSelector.SelectionOverride sor = null;
    DefaultTrackSelector.SelectionOverride sor2 = null;
    // Ends up holding the group index of the last track placed in a bucket, and all three
    // overrides are built with this one index.
    int groupIndex = -99;

    boolean isMp4 = isMediaMp4();
    sorMap = new HashMap<>();

    for (BitrateData data : btrList) {

      Format f = data.format;
      // Bitrate in kbps by integer division, e.g. 650000 bps gives 650, which is MEDIUM for
      // non-mp4 media.
      int chkBtr = f.bitrate / 1000;
      int mRes = f.height;

      if (mRes < 360 || (!isMp4 && chkBtr < 450)) {
        groupIndex = data.groupIndex;
        low.add(data.trackeIndex);
      } else if ((mRes <= 480 && mRes >= 360) || (!isMp4 && (chkBtr <= 800 && chkBtr >= 450))) {
        groupIndex = data.groupIndex;
        medium.add(data.trackeIndex);

      } else if (mRes > 480 || (!isMp4 && chkBtr > 800)) {
        groupIndex = data.groupIndex;
        high.add(data.trackeIndex);
      }
    }

    int[] l = convertIntegers(low);
    int[] m = convertIntegers(medium);
    int[] h = convertIntegers(high);

    //noinspection UnusedAssignment
    if (l != null && l.length > 0) {
      sor = new DefaultTrackSelector.SelectionOverride(groupIndex, l);
    }

    if (sor != null) {
      sorMap.put("LOW", sor);
      // Reset so that the MEDIUM check below starts from null and adds MEDIUM only when that
      // bucket has tracks.
      sor = sor2 = null;
    }

    //noinspection UnusedAssignment
    if (m != null && m.length > 0) {
      sor = new DefaultTrackSelector.SelectionOverride(groupIndex, m);
    }

    if (sor != null) {
      sorMap.put("MEDIUM", sor);
    } else sor2 = sor;

    if (h != null && h.length > 0) {
      sor2 = new DefaultTrackSelector.SelectionOverride(groupIndex, h);
    }

    if (sor2 != null) {
      sorMap.put("HIGH", sor2);
    }

    // For mp4 media the map is emptied, so no buckets are listed and setBucket can only apply
    // AUTO.
    if (isMp4) {
      sorMap = new HashMap<>();
    }

  }

  /**
   * Needs a non-null mapped track info and keeps only tracks the renderer reports as
   * FORMAT_HANDLED, storing the group and track index of each. Any exception clears the list and
   * every selector override through clearBitrates.
   */
  private void calcBitrates(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {

    if (!btrList.isEmpty()) {
      return;
    }

    if (mappedTrackInfo == null) {
      return;
    }

    try {

      trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);

      for (int ii = 0; ii < trackGroups.length; ++ii) {
        TrackGroup trackGroup = trackGroups.get(ii);
        if (trackGroup != null) {
          for (int jj = 0; jj < trackGroup.length; ++jj) {
            Format jjf = trackGroup.getFormat(jj);
            if (jjf == null) {
              continue;
            }
            if (mappedTrackInfo.getTrackSupport(rendererIndex, ii, jj) == RendererCapabilities.FORMAT_HANDLED) {
              btrList.add(new BitrateData(ii, jj, jjf));
            }
          }
        }
      }

      bucketing();
    } catch (Exception ignored) {
      clearBitrates();
    }

  }

  private int[] convertIntegers(ArrayList<Integer> integers) {

    int[] ret = new int[integers.size()];

    for (int i = 0; i < ret.length; ++i) {
      ret[i] = integers.get(i);
    }

    return ret;
  }

  private int[] getTracksAdding(DefaultTrackSelector.SelectionOverride selectionOverride, int newTrack) {
    int[] track = selectionOverride.tracks;

    track = Arrays.copyOf(track, track.length + 1);
    track[track.length - 1] = newTrack;

    return track;
  }

  private boolean isMediaMp4() {

    MediaConfig config = SlikePlayer2.get().getCurrent();

    // stream type 3 marks mp4 media
    return config.getStreamType() == 3;
  }

  private void setOverride(int mTrackIndex, int[] tracks, boolean override) {

    this.override = new DefaultTrackSelector.SelectionOverride(mTrackIndex, tracks);
  }

  /**
   * Applies the override to rendererIndex only when it differs from the one last applied, then
   * reads back the override the selector now holds into selectionOverride. Returns true only when
   * new parameters were set; a null input or an exception leaves it false.
   */
  private boolean updateBitrate(DefaultTrackSelector.SelectionOverride override) {

    boolean isUpdating;
    isUpdating = false;

    if (override != null) {
      try {
        if (!override.equals(this.override)) {
          this.override = override;
          selector.setParameters(
                  selector
                          .buildUponParameters()
                          .setSelectionOverride(
                                  rendererIndex,
                                  selector.getCurrentMappedTrackInfo().getTrackGroups(rendererIndex),
                                  this.override)
                          .build());
          isUpdating = true;
        }
        selectionOverride = selector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
      } catch (Exception e) {
      }
    }

    return isUpdating;
  }

  /**
   * Also resets nTextType so that the next caption check scans the renderers again.
   */
  public void clearBitrates() {
    btrList.clear();
    selector.setParameters(selector.buildUponParameters().clearSelectionOverrides().build());
    nTextType = -1;
  }

  /**
   * Adds labels in LOW, MEDIUM, HIGH order from sorMap. An Auto label goes first only when at
   * least two buckets exist, so one bucket gives one label and no buckets give an empty array.
   */
  public String[] getAvailableBitrates(IMediaStatus status) {
    calcBitrates(selector.getCurrentMappedTrackInfo());
    ArrayList<String> list = new ArrayList<>();

    if (sorMap.containsKey("LOW")) {
      list.add(CoreUtilsBase.getMsg(status, R.string.low));
    }

    if (sorMap.containsKey("MEDIUM")) {
      list.add(CoreUtilsBase.getMsg(status, R.string.medium));
    }

    if (sorMap.containsKey("HIGH")) {
      list.add(CoreUtilsBase.getMsg(status, R.string.high));
    }

    if (list.size() > 1) {
      list.add(0, CoreUtilsBase.getMsg(status, R.string.auto));
    }

    if (list.isEmpty()) {
      return new String[0];
    }

    return list.toArray(new String[0]);
  }

  public DefaultTrackSelector getSelector() {
    return selector;
  }

  public ExoTrackSelection.Factory getSelectorFactory() {
    return adaptiveSelFactory;
  }

  public HashMap<String, DefaultTrackSelector.SelectionOverride> getSorMap() {
    calcBitrates(selector.getCurrentMappedTrackInfo());
    return sorMap;
  }

  /**
   * Returns true once any renderer that has at least one track group has the text track type. A
   * text result is cached in nTextType, while other types are overwritten and checked again on
   * each call. Returns false before tracks are mapped.
   */
  public boolean hasCaptionsAvailable(ExoPlayer player) {
    MappingTrackSelector.MappedTrackInfo info = selector.getCurrentMappedTrackInfo();
    if (info == null) {
      return false;
    }

    if (nTextType == C.TRACK_TYPE_TEXT) {
      return true;
    }

    for (int rendererIndex = 0; rendererIndex < info.getRendererCount(); ++rendererIndex) {
      TrackGroupArray trackGroupArray = info.getTrackGroups(rendererIndex);
      if (trackGroupArray == null || trackGroupArray.length == 0) {
        continue;
      }
      nTextType = player.getRendererType(rendererIndex);
      if (nTextType == C.TRACK_TYPE_TEXT) {
        return true;
      }
    }
    return false;
  }

  /**
   * Empties btrList first so the buckets are rebuilt from the current tracks. "AUTO", in any
   * letter case, clears all overrides; an unknown bucket name changes nothing. Every path returns
   * false.
   */
  public boolean setBucket(String bucket) {
    btrList.clear();

    calcBitrates(selector.getCurrentMappedTrackInfo());
    if (bucket.equalsIgnoreCase("AUTO")) {
      this.override = null;
      if (selector != null) {
        selector.setParameters(selector.buildUponParameters().clearSelectionOverrides().build());
      }
    } else {

      DefaultTrackSelector.SelectionOverride sor = null;
      if (sorMap != null && sorMap.containsKey(bucket)) {
        sor = sorMap.get(bucket);
      }

      if (sor != null) {
        updateBitrate(sor);
      }
    }
    return false;
  }

  public void setRendererIndex(int rendererIndex) {
    this.rendererIndex = rendererIndex;
  }

  public class BitrateData {
    public int groupIndex;
    public int trackeIndex;
    public Format format;

    public BitrateData(int groupIndex, int trackeIndex, Format format) {
      this.groupIndex = groupIndex;
      this.trackeIndex = trackeIndex;
      this.format = format;
    }
  }
}
