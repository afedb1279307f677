/*
 * Translates between an item prefix type and its protobuf wire number: each constant carries 0 to
 * 4, getNumber reads the number back, and the static a(int) looks a number up.
 */
package com.google.android.gms.internal;

import com.google.protobuf.Internal;

// Prefix type of an ItemListMessage.ItemMessage (field 4).
public enum aew implements Internal.EnumLite {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4),
    UNRECOGNIZED(-1);

    private final int value;

    aew(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so this throws rather than return -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Same as getNumber, so it also throws for UNRECOGNIZED.
     */
    public final int a() {
        return getNumber();
    }

    // The value with this number, or null for a number this version does not know.
    public static aew a(int value) {
        switch (value) {
            case 0: {
                return UNKNOWN_PREFIX;
            }
            case 1: {
                return TINK;
            }
            case 2: {
                return LEGACY;
            }
            case 3: {
                return RAW;
            }
            case 4: {
                return CRUNCHY;
            }
        }
        // For example, a(4) gives CRUNCHY, while a(5) or a(-1) reach this line and give null,
        // never UNRECOGNIZED.
        return null;
    }
}
