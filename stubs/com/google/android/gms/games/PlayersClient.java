// Stand-in for Google Play Games' PlayersClient: the game only stores it.
package com.google.android.gms.games;

public class PlayersClient {
    PlayersClient() {
    }
}
