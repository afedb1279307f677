/*
 * Builds the lookup table that acn.dynamicMethod switches on, turning each MethodToInvoke ordinal
 * into a fixed case number from 1 to 10.
 */
package com.google.android.gms.internal;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps the MethodToInvoke values to the switch cases used by acn.
final class aco {
    static final int[] INDEX;

    static {
        // The array is sized to the whole enum so that any ordinal can index it. Entries never
        // assigned stay 0 and match no case in the switch.
        INDEX = new int[MethodToInvoke.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which leaves only that entry at 0 while the others still load.
        try {
            INDEX[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.VISIT.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.GET_PARSER.ordinal()] = 8;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 9;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            INDEX[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 10;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
