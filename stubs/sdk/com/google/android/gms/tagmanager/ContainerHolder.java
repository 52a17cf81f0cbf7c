// Stand-in for the tag manager of the play services (its implementation is not served). It loads
// no container from the network: the container holder it gives has the default container only.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Holds the loaded container; here the default one, always loaded. */
public class ContainerHolder implements Result, Releasable {

    private final String containerId;

    ContainerHolder(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }

    @Override
    public Status getStatus() {
        // Always success here; the library reports failure when no container could be loaded.
        return Status.RESULT_SUCCESS;
    }

    @Override
    public void release() {
    }
}
