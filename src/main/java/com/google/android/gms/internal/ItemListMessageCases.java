package com.google.android.gms.internal;

// Maps each ajl.g operation to its branch in ItemListMessage's and ItemMessage's a(int, Object, Object).
final class ItemListMessageCases {
    static final int[] INDEX = new int[ajl.g.a().length];

    static {
        try {
            INDEX[ajl.g.g - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.a - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.f - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.h - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.b - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.e - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.i - 1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.j - 1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.c - 1] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[ajl.g.d - 1] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
