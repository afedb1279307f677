package com.google.android.gms.internal;

// One mixing round over a shared rf state (implemented by th and vh).
interface sf {
    void a(byte[] input, byte[] output);
}
