/*
 * Callback contract through which subtitle cues are delivered as a list of untyped objects.
 */
package in.slike.player.v3core.ui;

import java.util.List;

public interface ISubtitle {
    void onCues(List<Object> subtitle);
}
