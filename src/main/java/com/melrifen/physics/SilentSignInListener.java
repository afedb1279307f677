/*
 * Completion handler for a silent Google sign-in task. On success it passes the account to
 * onConnected, which builds the Games clients and runs any pending action. On failure it logs the
 * exception's message and cause, then calls onDisconnected to clear the clients.
 */
package com.melrifen.physics;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class SilentSignInListener<TResult> implements OnCompleteListener<GoogleSignInAccount> {
    final PlayGamesService service;

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            Log.d(this.service.tag, "signInSilently(): success");
            // The early return keeps the failure branch from also calling onDisconnected.
            this.service.onConnected(task.getResult());
            return;
        }
        String tag = this.service.tag;
        StringBuilder stringBuilder = new StringBuilder("signInSilently(): failure ");
        Exception exception = task.getException();
        // Message and cause are appended with no separator; when the exception is null, each
        // append writes the text "null".
        stringBuilder.append(exception != null ? exception.getMessage() : null);
        stringBuilder.append(exception != null ? exception.getCause() : null);
        Log.d(tag, stringBuilder.toString());
        this.service.onDisconnected();
    }

    SilentSignInListener(PlayGamesService service) {
        this.service = service;
    }
}
