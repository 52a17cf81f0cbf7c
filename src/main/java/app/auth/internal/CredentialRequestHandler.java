/*
 * Routes credential results to a remote response holder or on to a sign-in call, and serializes
 * keysets to a stream. The single target field holds whatever the constructor received, and each
 * method casts it to the type it needs. The credential and sign-in methods need an AuthApiClient,
 * and writeMessage needs an OutputStream, so the constructor that was used decides which methods
 * can run without a ClassCastException. handleCredentialRequest either reports failure at once or
 * hands off to sendSignInRequest, which completes asynchronously through a SignInCallback.
 */
package app.auth.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public final class CredentialRequestHandler {
    public final Object target;

    public CredentialRequestHandler(OutputSink outputSink) {
        this.target = outputSink;
    }

    public static void handleCredentialRequest(CredentialRequestHandler handler, CredentialRequest request,
                                               remote.ResponseHolder responseHolder, Callback callback) {

        // TextUtils.isEmpty treats null and "" the same, so a request that is neither cancelled
        // nor carrying any error text goes on to sign-in.
        boolean hasErrorMessage = request.cancelled || !TextUtils.isEmpty(request.errorMessage);

        if (hasErrorMessage) {
            auth.UserInfo userInfo = request.getUser();
            String token = request.token;
            String refreshToken = request.providerRefreshToken;

            Status status;
            if (request.cancelled) {
                // Cancellation always reports fixed status code 17012 with no message. Only real
                // error text is passed through the mapper.
                status = new Status(17012, null);
            } else {
                status = authimpl.ErrorMapper.statusFor(request.errorMessage);
            }

            GetTokenResponse credential = new GetTokenResponse(status, userInfo, token, refreshToken);
            // getClass() serves as a null check, so a null responseHolder throws
            // NullPointerException before the remote callback is attempted.
            responseHolder.getClass();

            // A RemoteException from the remote side is only logged. The caller sees no exception
            // and the failure is not retried.
            try {
                ((AuthResponseCallbacks) responseHolder.callbacks).onGetUserInfo(credential);
            } catch (RemoteException e) {
                String msg = "RemoteException when sending failure result with credential";
                ((logging.ErrorLogger) responseHolder.logger).error(e, msg);
            }
        } else {
            // expiresIn is boxed into a Long, and the token type is always set to "Bearer" no
            // matter what the request carried.
            IdTokenResponse tokenResponse = new IdTokenResponse(
                    request.accessToken,
                    request.refreshToken,
                    Long.valueOf(request.expiresIn),
                    "Bearer");

            handler.sendSignInRequest(tokenResponse, request.idToken, request.tenantId,
                    request.linkAccount, request.getUser(), responseHolder, callback);
        }
    }

    public final void exchangeIdToken(String tenantId, Callback callback) {
        // An empty or null tenantId fails here, before any parsing or remote call.
        checks.Asserts.checkNotEmpty(tenantId);
        IdTokenResponse tokenResponse = IdTokenResponse.parse(tenantId);

        // When the parsed response already holds an error, it goes straight back to the callback
        // and no remote request is made.
        if (tokenResponse.hasError()) {
            callback.onResult(tokenResponse);
        } else {
            String providerId = tokenResponse.idToken;
            IdTokenRequest request = new IdTokenRequest(providerId);
            ResponseHandler responseHandler = new ResponseHandler(callback);

            ((AuthApiClient) target).requestIdToken(request, responseHandler);
        }
    }

    public final void sendSignInRequest(IdTokenResponse tokenResponse, String idToken, String tenantId,
                                        Boolean linkAccount, auth.UserInfo userInfo, remote.ResponseHolder responseHolder,
                                        Callback callback) {

        // Both checks run before the request is built, so a missing callback or holder fails
        // synchronously rather than inside the async response.
        checks.Asserts.checkNotNull(callback);
        checks.Asserts.checkNotNull(responseHolder);

        String access_token = tokenResponse.accessToken;
        SignInRequest2 request = new SignInRequest2(access_token);

        AuthApiClient apiClient = (AuthApiClient) target;
        // The SignInCallback captures every piece of context, because the sign-in response arrives
        // later and has to be completed without this method's locals.
        SignInCallback signInCallback = new SignInCallback(responseHolder, callback, tokenResponse, userInfo,
                linkAccount, tenantId, idToken);

        apiClient.requestSignIn(request, signInCallback);
    }

    public CredentialRequestHandler(ByteArrayOutputStream resetPasswordEmail) {
        this.target = resetPasswordEmail;
    }

    /**
     * Variant with no provider context: idToken and userInfo are always passed as null to
     * sendSignInRequest.
     */
    public static void sendWithoutProvider(remote.ResponseHolder responseHolder, CredentialRequestHandler handler,
                                           Callback callback, IdTokenResponse tokenResponse, Boolean linkAccount,
                                           String tenantId) {
        handler.sendSignInRequest(tokenResponse, null, tenantId, linkAccount, null, responseHolder, callback);
    }

    public final void writeMessage(Keyset keyset) throws IOException {
        // The finally block closes the target even when serialization throws, so each handler can
        // write exactly one message.
        try {
            OutputStream stream2 = (OutputStream) this.target;
            keyset.getClass();

            // The buffer is the serialized size capped at 4096. For example, a 100-byte keyset
            // gets a 100-byte buffer, and a 10000-byte keyset gets 4096 and is written in several
            // chunks.
            int serializedSize = keyset.getSerializedSize();
            Logger logger = LogHolder.logger;

            int bufferSize;
            if (serializedSize > 4096) {
                bufferSize = 4096;
            } else {
                bufferSize = serializedSize;
            }

            CodedOutputStream out = new CodedOutputStream(stream2, bufferSize);
            keyset.writeTo(out);

            // Only bytes still held in the buffer need flushing. An empty buffer skips the flush
            // and goes straight to close.
            if (out.position > 0) {
                out.flush();
            }
        } finally {
            ((OutputStream) this.target).close();
        }
    }
}
