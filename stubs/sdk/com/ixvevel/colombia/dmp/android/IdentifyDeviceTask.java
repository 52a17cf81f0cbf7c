// Stand-in for the audience-data SDK's device-registration task (the SDK is not served; the
// runnable beside this package that drives it is in the tree). There is no service to register
// with, so registration never succeeds.
package com.ixvevel.colombia.dmp.android;

import android.content.Context;

/** Registers the device's advertising id with the audience service. */
final class IdentifyDeviceTask {
    /** True when the service took the id; the stand-in has no service, so always false. */
    boolean generatePCR(String aaid, Context context) {
        return false;
    }

    /** Releases what a registration held; the stand-in holds nothing. */
    void cleanResources() {
    }
}
