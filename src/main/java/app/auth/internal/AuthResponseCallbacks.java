/*
 * Callback contract through which the results of user creation, password sign-in, user lookup and
 * token requests, as well as plain statuses, are delivered; every method may throw
 * RemoteException.
 */
package app.auth.internal;

import android.os.RemoteException;

import authmodel.AuthCredential;
import com.google.android.gms.common.api.Status;

public interface AuthResponseCallbacks {

  void onCreateUser(IdTokenResponse res) throws RemoteException;

  void onSignInWithPassword(SignInResult res) throws RemoteException;

  void onGetUserInfo(GetTokenResponse res) throws RemoteException;

  void onStatus(Status status) throws RemoteException;

  void onUserResult(Status status, AuthCredential authResult) throws RemoteException;

  void onTokenResult(IdTokenResponse res, AccountInfo accountInfo)
    throws RemoteException;

}
