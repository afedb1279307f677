package com.google.android.gms.internal;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps the MethodToInvoke values to the switch cases used by acr.
final class acs {
    static final int[] a;

    static {
        a = new int[MethodToInvoke.values().length];
        try {
            a[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.VISIT.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.GET_PARSER.ordinal()] = 8;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 9;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            a[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 10;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
