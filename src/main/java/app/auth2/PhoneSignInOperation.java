/*
 * Signs a user in with a phone credential. The constructor rejects a null credential and wraps it,
 * together with the extra string value, in a request. buildApiCall creates an API call whose
 * runner wraps this operation. When a response arrives, dispatchSignIn builds the user account,
 * notifies the user listener and then passes the result to the result callback.
 */
package app.auth2;

import java.util.Objects;

import api.ApiCall;
import auth.PhoneCredential;
import auth.SignInResult;
import session.AccountResult;
import session.SessionCallback;
import session.UserAccount;

public final class PhoneSignInOperation extends AuthOperation<SignInResult, SessionCallback> {

    public final PhoneSignInRequest request;

    public PhoneSignInOperation(PhoneCredential phoneAuthCredential, String value) {
        super(2);
        // A null credential fails here with "null reference" before any request is built.
        Objects.requireNonNull(phoneAuthCredential, "null reference");

        this.request = new PhoneSignInRequest(phoneAuthCredential, value);
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }

    @Override
    public final void dispatchSignIn() {
        UserAccount user = UserFactory.createUser(this.app, this.response);
        // The listener sees the change from the current user to the new user before the result
        // callback runs.
        this.userListener.onUserChanged(this.currentUser, user);
        AccountResult result = new AccountResult(user);
        // hasResult is set before the callback is invoked, so it is already true when the result
        // is delivered.
        this.hasResult = true;
        this.resultCallback.onResult(result, null);
    }

    @Override
    public final ApiCall<AuthServiceClient, SignInResult> buildApiCall() {
        ApiCall.Builder builder = ApiCall.builder();
        builder.runner = new androidx.lifecycle.t_2(this);
        return builder.build();
    }
}
