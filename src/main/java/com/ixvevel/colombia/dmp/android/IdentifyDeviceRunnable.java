/*
 * Decides from the stored "dmpPcrFlag" and "dmpUuid" preferences whether to call
 * IdentifyDeviceTask.generatePCR for the current id, records the id and USER_EXIST after a
 * successful call, and then calls cleanResources.
 */
package com.ixvevel.colombia.dmp.android;

import android.content.Context;

final class IdentifyDeviceRunnable implements Runnable {
    public final Context context;

    public final IdentifyDeviceTask task;

    public IdentifyDeviceRunnable(IdentifyDeviceTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            String city_aaid = Utils.getAAID(context);
            boolean hold_data = false;
            if (DmpConfig.PcrStatus.BLOCKED.getResponseVal().equals(
                    Utils.getPreferences(context, "ColombiaDMPPref", "dmpPcrFlag"))) {
                // When the flag says blocked, Utils.isPcrBlocked alone decides whether to skip.
                hold_data = Utils.isPcrBlocked(context);
            } else if (DmpConfig.PcrStatus.USER_EXIST.getResponseVal().equals(Utils.getPreferences(context, "ColombiaDMPPref", "dmpPcrFlag"))
                    && city_aaid.equals(Utils.getPreferences(context, "ColombiaDMPPref", "dmpUuid"))) {
                // The same id was already recorded, so the call is skipped; a changed id reaches
                // generatePCR again.
                hold_data = true;
            }
            if (!hold_data) {
                if (task.generatePCR(city_aaid, context)) {
                    Utils.setPreferences(context, "ColombiaDMPPref", "dmpUuid", city_aaid);
                    Utils.setPreferences(context, "ColombiaDMPPref", "dmpPcrFlag", DmpConfig.PcrStatus.USER_EXIST.getResponseVal());
                }
            }
        } catch (Throwable ignored) { }
        // Runs even after a failure above, because every Throwable is swallowed.
        task.cleanResources();
    }
}
