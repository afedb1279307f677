/*
 * Pins the effect of one call to a on an rf state, made once through a th and once through a vh.
 * Every declared int field of the state is filled from a fixed seed, and the call runs on two
 * empty byte arrays. The resulting field values, read in name order, must differ from the start,
 * repeat on a second run and hash to a stored value.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;
import org.junit.Test;

public class StateRoundsTest {
    private static Field[] fields() {
        Field[] fields = rf.class.getDeclaredFields();
        // getDeclaredFields returns fields in no set order, so sorting them by name keeps seeded
        // and words aligned across calls and across JVMs.
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        return fields;
    }

    private static int[] words(rf state) throws Exception {
        Field[] fields = fields();
        int[] words = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            words[i] = fields[i].getInt(state);
        }
        return words;
    }

    private static rf seeded() throws Exception {
        rf state = new rf();
        // java.util.Random with a fixed seed gives the same sequence on every JVM, which is what
        // lets the pinned hashes hold.
        Random random = new Random(2024);
        for (Field field : fields()) {
            field.setInt(state, random.nextInt());
        }
        return state;
    }

    private static int[] round(boolean useTh) throws Exception {
        rf state = seeded();
        sf round = useTh ? new th(state, (byte) 0) : new vh(state, (byte) 0);
        round.a(new byte[0], new byte[0]);
        return words(state);
    }

    @Test
    public void roundsChangeASeededStateTheSameWayEveryRun() throws Exception {
        int[] start = words(seeded());
        for (boolean useTh : new boolean[] {true, false}) {
            int[] once = round(useTh);
            assertFalse(Arrays.equals(start, once));
            assertArrayEquals(once, round(useTh));
            // pinned: the same seed gives the same state across JVM runs too
            assertEquals(useTh ? 832622306 : 853893072, Arrays.hashCode(once));
        }
    }
}
