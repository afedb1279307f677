/*
 * Translates between an item status and its protobuf wire number: each constant carries 0 to 3,
 * getNumber reads the number back, and the static a(int) looks a number up.
 */
package com.google.android.gms.internal;

import com.google.protobuf.Internal;

// Status of an ItemListMessage.ItemMessage (field 2).
public enum aee implements Internal.EnumLite {
    UNKNOWN_STATUS(0),
    ENABLED(1),
    DISABLED(2),
    DESTROYED(3),
    UNRECOGNIZED(-1);

    private final int value;

    aee(int value) {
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

    public final int a() {
        return getNumber();
    }

    // The value with this number, or null for a number this version does not know.
    public static aee a(int value) {
        switch (value) {
            case 0: {
                return UNKNOWN_STATUS;
            }
            case 1: {
                return ENABLED;
            }
            case 2: {
                return DISABLED;
            }
            case 3: {
                return DESTROYED;
            }
        }
        // Any other number ends here, -1 included, so this lookup never returns UNRECOGNIZED.
        return null;
    }
}
