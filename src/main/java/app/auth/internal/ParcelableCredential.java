/*
 * Parcelable holder that pairs an email string with a credential for Android IPC. It writes the
 * two as numbered safe-parcel fields, and CREATOR reads them back.
 */
package app.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCredential extends parcel.SafeParcelBase {

    public static final Parcelable.Creator<ParcelableCredential> CREATOR =
            new ParcelableCredentialCreator();

    public final String email;
    public final auth.Credential credential;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header records the object's length, so finishObjectHeader must close it after all
        // fields are written.
        int objectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);

        // Field ids 1 and 2 must match what ParcelableCredentialCreator reads. The final false
        // means null values are left out rather than written as nulls.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.email, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, this.credential, flags, false);

        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
    }

    /**
     * The parameters come in the order credential then email, the reverse of the field ids, so
     * check the order at call sites.
     */
    public ParcelableCredential(auth.Credential credential, String email) {
        this.email = email;
        this.credential = credential;
    }
}
