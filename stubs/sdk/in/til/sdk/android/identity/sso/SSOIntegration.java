// Stand-in for the sign-in SDK's service as TrackerHub holds it under "nsso" (the sign-in SDK is
// not served). It signs nobody in: it answers from local state only.
package in.til.sdk.android.identity.sso;

import java.util.HashMap;

import app.init.TrackerHub;
import app.tracking.DmpSdk;

/** The sign-in service that TrackerHub makes from FACTORY. */
public final class SSOIntegration extends DmpSdk<Void> {
    public static final DmpSdk.DmpSdkFactory FACTORY = new DmpSdk.DmpSdkFactory() {
        @Override
        public DmpSdk<?> create(HashMap<String, String> config, TrackerHub hub) {
            return new SSOIntegration();
        }

        @Override
        public String key() {
            return "nsso";
        }
    };
}
