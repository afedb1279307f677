// Stand-in for Google Play Games' EventsClient: the game only stores it.
package com.google.android.gms.games;

public class EventsClient {
    EventsClient() {
    }
}
