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
        int objectHeader = util.Preconditions.beginObjectHeader(20293, parcel);

        util.Preconditions.writeString(parcel, 1, this.email);
        util.Preconditions.writeParcelable(parcel, 2, this.credential, flags);

        util.Preconditions.finishObjectHeader(objectHeader, parcel);
    }

    public ParcelableCredential(auth.Credential credential, String email) {
        this.email = email;
        this.credential = credential;
    }
}
