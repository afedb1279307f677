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
            PlayGamesService playGamesService = this.service;
            GoogleSignInAccount result = task.getResult();
            playGamesService.onConnected(result);
            return;
        }
        String tag = this.service.tag;
        StringBuilder stringBuilder = new StringBuilder("signInSilently(): failure ");
        Exception exception = task.getException();
        stringBuilder.append(exception != null ? exception.getMessage() : null);
        Exception failure = task.getException();
        stringBuilder.append(failure != null ? failure.getCause() : null);
        Log.d(tag, stringBuilder.toString());
        this.service.onDisconnected();
    }

    SilentSignInListener(PlayGamesService playGamesService) {
        this.service = playGamesService;
    }
}
