/*
 * Parcelable result of a token lookup that holds a status, a user profile, an ID token and a
 * refresh token. writeToParcel lays these out as safe-parcel fields 1 to 4, and CREATOR rebuilds
 * instances from a parcel.
 */
package app.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import authmodel.UserProfile;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GetTokenResponse extends AbstractSafeParcelable {

  public GetTokenResponse(
      Status status,
      UserProfile user,
      String token,
      String refreshToken) {
    this.status = status;
    this.user = user;
    this.token = token;
    this.refreshToken = refreshToken;
  }

  public final Status status;

  public final UserProfile user;

  public final String token;

  public final String refreshToken;

  public static final Parcelable.Creator<GetTokenResponse> CREATOR = new GetTokenResponseCreator();

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Field numbers must match the ones the creator reads; with the false flags, null values are
    // skipped rather than written as explicit nulls.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeParcelable(dest, 1, status, flags, false);
    SafeParcelWriter.writeParcelable(dest, 2, user, flags, false);
    SafeParcelWriter.writeString(dest, 3, token, false);
    SafeParcelWriter.writeString(dest, 4, refreshToken, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

}
