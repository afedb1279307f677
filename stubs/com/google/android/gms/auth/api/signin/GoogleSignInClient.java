// Stand-in for Google Sign-In's GoogleSignInClient: silent sign-in reuses the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final int SIGN_IN_REQUIRED = 4;

    private final Activity activity;

    /**
     * The options are dropped, so requested scopes or tokens never affect the account returned.
     */
    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            return Tasks.forException(new ApiException(SIGN_IN_REQUIRED, "SIGN_IN_REQUIRED"));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> signOut() {
        GoogleSignIn.forget();
        return Tasks.forResult(null);
    }
}
