// Stand-in for Google Play Games' GamesClient: only remembers the view given for popups.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {
    public volatile View viewForPopups;

    GamesClient() {
    }

    public Task<Void> setViewForPopups(View view) {
        viewForPopups = view;
        return Tasks.forResult(null);
    }
}
