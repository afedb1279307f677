package com.google.android.gms.internal;

// Maps the ajl.g method codes to the switch cases used by act.
final class acu {
    static final int[] a;

    static {
        a = new int[ajl.g.a().length];
        try {
            a[ajl.g.g - 1] = 1;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.a - 1] = 2;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.f - 1] = 3;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.h - 1] = 4;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.b - 1] = 5;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.e - 1] = 6;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.i - 1] = 7;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.j - 1] = 8;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.c - 1] = 9;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[ajl.g.d - 1] = 10;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
