/*
 * Base class for a local binder object that registers itself under an interface descriptor and
 * routes each incoming transaction to onTransactInternal.
 */
package binder.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code <= 16777215) {
            // Throws SecurityException when the caller's interface token differs from this
            // object's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return onTransactInternal(code, data, reply);
    }

    /**
     * Subclasses must override this; the base version always throws NullPointerException.
     */
    public boolean onTransactInternal(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }

}
