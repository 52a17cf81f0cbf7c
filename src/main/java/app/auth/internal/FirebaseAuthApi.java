/*
 * Validates auth request parameters, wraps each caller callback with a shared logger, and forwards
 * the request to an identity toolkit client held by one credential request handler. The
 * constructor builds that handler once from the app and the shared options, so all four operations
 * go through the same handler and its target client. Each operation checks its inputs with
 * Preconditions first, which throws before any request is sent.
 */
package app.auth.internal;

import android.content.Context;

import authmodel.AuthCredential;
import authmodel.UserCredentials;
import callbacks.CallbackWrapper;
import core.PlatformApp;
import listeners.AccountInfoCallback;
import com.google.android.gms.common.logging.Logger;
import runtime.CreateUserCallback;
import runtime.SharedOptions;
import com.google.android.gms.common.internal.Preconditions;

public final class FirebaseAuthApi {

  public static final Logger LOG = new Logger("FirebaseAuth", "FirebaseAuthFallback:");

  public final CredentialRequestHandler authImpl;

  public FirebaseAuthApi(PlatformApp firebaseApp) {
    Preconditions.checkNotNull(firebaseApp);
    // The app must still be alive before its context is read.
    firebaseApp.ensureAlive();
    Context context = firebaseApp.context;
    Preconditions.checkNotNull(context);
    SharedOptions firebaseOptions = SharedOptions.getInstance();
    OutputSink identityToolkitCredentialRequestHandler =
        new OutputSink(firebaseApp, firebaseOptions);
    authImpl = new CredentialRequestHandler(identityToolkitCredentialRequestHandler);
    // The initializer instance is not stored; only whatever its constructor does with the context
    // takes effect.
    new ContextInitializer(context);
  }

  public final void createUser(CreateUserParams req, CallbackListener callbacks) {
    Preconditions.checkNotNull(req);
    Preconditions.checkNotNull(req.request);
    Preconditions.checkNotNull(callbacks);
    CredentialRequestHandler handler = authImpl;
    SignUpRequest request = req.request;
    CallbackWrapper callback = new CallbackWrapper(callbacks, LOG);
    Preconditions.checkNotNull(request);
    // Makes the sign-up request ask for a token in its response; this changes the caller's request
    // object.
    request.returnToken = true;
    ((IdentityToolkitClient) handler.target)
        .createUser(request, new CreateUserCallback(handler, callback));
  }

  public final void signInWithPassword(PasswordSignInParams req, CallbackListener callbacks) {
    Preconditions.checkNotNull(req);
    // Email and password must be non-empty; the captcha is passed through unchecked and may be
    // null.
    Preconditions.checkNotEmpty(req.email);
    Preconditions.checkNotEmpty(req.password);
    Preconditions.checkNotNull(callbacks);
    CredentialRequestHandler handler = authImpl;
    String email = req.email;
    String password = req.password;
    String captcha = req.captcha;
    CallbackWrapper callback = new CallbackWrapper(callbacks, LOG);
    Preconditions.checkNotEmpty(email);
    Preconditions.checkNotEmpty(password);
    AuthOperation request = new AuthOperation(email, password, captcha);
    ((IdentityToolkitClient) handler.target)
        .signInWithPassword(request, new SignInCallback(handler, callback));
  }

  public final void getUserInfo(GetUserInfoParams req, CallbackListener callbacks) {
    Preconditions.checkNotNull(req);
    Preconditions.checkNotNull(req.user);
    Preconditions.checkNotNull(callbacks);
    CredentialRequestHandler handler = authImpl;
    UserCredentials firebaseUser = req.user;
    CallbackWrapper callback = new CallbackWrapper(callbacks, LOG);
    Preconditions.checkNotNull(firebaseUser);
    // Users flagged for token exchange first exchange their stored token, through an operation
    // that carries the user and callback onward; other users request account info directly.
    if (firebaseUser.needsTokenExchange) {
      AuthOperation exchangeTokenHandler = new AuthOperation(handler, firebaseUser, callback);
      handler.exchangeIdToken(firebaseUser.token, exchangeTokenHandler);
    } else {
      AccountInfoRequest req2 = new AccountInfoRequest(firebaseUser, null);
      ((IdentityToolkitClient) handler.target).getUserInfo(req2, new AccountInfoCallback(handler, callback));
    }
  }

  public final void signInWithIdp(IdpSignInParams req, CallbackListener callbacks) {
    Preconditions.checkNotNull(callbacks);
    Preconditions.checkNotNull(req);
    AuthCredential credential = req.credential;
    Preconditions.checkNotNull(credential);
    CredentialRequestHandler helper = authImpl;
    // Converts the credential into the request body that the client sends.
    IdpRequest request = IdpRequests.fromCredential(credential);
    CallbackWrapper callback = new CallbackWrapper(callbacks, LOG);
    ((IdentityToolkitClient) helper.target)
        .signInWithIdp(request, new IdpSignInCallback(helper, callback));
  }

}
