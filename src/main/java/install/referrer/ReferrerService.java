/*
 * Binder interface for requesting an install referrer bundle, whose proxy marshals the request,
 * calls the remote binder and unpacks the reply.
 */
package install.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class ReferrerServiceStub extends Binder implements ReferrerService {
        public static final int VERSION = 0;

        public static final class Proxy implements ReferrerService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // The marker 1 tells the receiver that a non-null bundle follows; a null
                    // bundle argument makes the next line throw NullPointerException.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // Transaction code 1 with flags 0 is a synchronous call that blocks until the
                    // remote side replies.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply; after that, a
                    // zero int means no bundle was returned, which gives null.
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
