/*
 * Operation that links an email credential to the current user. execute stamps the user's ID token
 * onto the credential and sends it over the API binder. performOperation then builds a success
 * result for the task.
 */
package app.auth.internal;

public final class LinkEmailAuthCredentialOperation extends AuthOperation {

    public final auth.EmailAuthCredential request;

    @Override
    public final void execute(tasks.TaskSource taskSource, FirebaseAuthApi apiBinder) {
        // The listener must be set before the remote call, because the reply is delivered to it.
        this.listener = new AuthOperationListener(this, taskSource);

        auth.EmailAuthCredential credential = this.request;
        auth.UserAccount userAccount = this.user;

        credential.getClass();
        // The credential object is changed in place, so anything else that holds this same
        // credential sees the attached token.
        credential.idToken = userAccount.getIdToken();
        credential.tokenAttached = true;

        CredentialRequestMessage message = new CredentialRequestMessage(credential);
        apiBinder.getUserInfo(message, this.callback);
    }

    public LinkEmailAuthCredentialOperation(auth.EmailAuthCredential request) {
        super(2);
        this.request = request;
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void performOperation() {
        // The result is built from the operation's context and providerId, and the client runs it
        // before setResult publishes success.
        authimpl.AuthResult authResult = AuthResultFactory.create(this.context, this.providerId);
        ((authimpl.AuthClient) this.client).execute(this.requestId, authResult);

        setResult(new authimpl.SuccessResult(authResult));
    }
}
