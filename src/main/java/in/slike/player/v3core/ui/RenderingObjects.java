/*
 * Holds what a player renders into. One constructor takes a container id and a FragmentManager.
 * The other two take a surface object and an ad container, with an optional
 * AspectRatioFrameLayout. Fields a constructor does not set stay null, or 0 for containerID.
 */
package in.slike.player.v3core.ui;

import android.widget.FrameLayout;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import androidx.fragment.app.FragmentManager;

public final class RenderingObjects {
    public Object surfaceObject = null;
    public FrameLayout adContainer = null;
    public int containerID= 0;
    public AspectRatioFrameLayout aspectRatioFrameLayout = null;
    public FragmentManager fragmentManager = null;

    public RenderingObjects(int containerID, FragmentManager fragmentManager) {
        this.containerID = containerID;
        this.fragmentManager = fragmentManager;
    }

    public RenderingObjects(Object surface, FrameLayout adContainer, AspectRatioFrameLayout aspectRatioframelayout) {
        this.surfaceObject = surface;
        this.adContainer = adContainer;
        this.aspectRatioFrameLayout = aspectRatioframelayout;
    }

    public RenderingObjects(Object surface, FrameLayout adContainer) {
        this.surfaceObject = surface;
        this.adContainer = adContainer;
    }
}
