/*
 * Loads per-level statistics from a local file at construction, keeps them in a DataMap keyed by
 * level number, and writes the whole map back on save. A shared Kryo instance, set up once in the
 * static block, uses a custom serializer for DataMap that writes an entry count followed by key
 * and LevelData pairs. If the file cannot be read or parsed, an empty map is used instead.
 * selectLevel points data at one level's entry, creating it if absent, and callers change that
 * entry and then call save to persist it.
 */
package com.melrifen.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntMap;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.util.Arrays;
import java.util.Objects;

public final class GameStats {

    /** Stats stored for a single level */
    public static final class LevelData {

        private LevelData(int stars, float time, int tries, int[] t) {
            this.stars = stars;
            this.time = time;
            this.tries = tries;
            timings = t;
        }

        /** Amount of collected stars */
        public int stars;
        /** Level time */
        float time;
        /** Count of tries */
        int tries;
        /** Per-level counters, cannot be null */
        public int[] timings;

        public LevelData() {
            // Starts with zero stars, time and tries and five zeroed counters; five matches the
            // width the loader widens older entries to and the index 4 read by getTotalScore.
            this(0, 0f, 0, new int[5]);
        }

        /** Whether any counter is above zero */
        public boolean hasPositive() {
            // Returns on the first positive counter, so a mix such as {0, 0, -1, 0, 0} gives
            // false.
            for (int value : timings) {
                if (value > 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LevelData)) {
                return false;
            }
            LevelData data = (LevelData) other;
            return stars == data.stars && Float.compare(time, data.time) == 0 && tries == data.tries
                    && Objects.equals(timings, data.timings);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
                    builder.append("Data(stars=" );
            builder.append(stars);
            builder.append(", time=" );
            builder.append(time);
            builder.append(", tries=" );
            builder.append(tries);
            builder.append(", t=" );
            builder.append(Arrays.toString(timings));
            builder.append(")");
            return  builder.toString();
            }

        @Override
        public final int hashCode() {
            return ((stars * 31 + Float.floatToIntBits(time)) * 31 + tries) * 31
                     + Arrays.hashCode(timings);
        }
    }

    /* Util */
    public static final class Marker  { private Marker() {} }
    public static final Marker marker = new Marker();
    private static final Kryo kryo = new Kryo();

    static {
            // Kryo logs a warning whenever it serializes a class that was not registered here,
            // instead of failing silently.
            kryo .setWarnUnregisteredClasses(true);
            kryo.register(Object.class);
            kryo.register(Object[].class);
            kryo.register(int[].class);
            kryo.register(LevelData.class);
            kryo.register(DataMap.class, new Serializer() {
                @Override
                public Object read(Kryo kryo, Input input, Class type) {
                    int size = input.readInt();
                    // Capacity is a quarter above the stored count to leave headroom, e.g. 40
                    // entries gives an initial capacity of 50.
                    DataMap map = new DataMap(size * 5 / 4);
                    for (int i = 0; i < size; i++) {
                        int key = input.readInt();
                        LevelData value = kryo.readObject(input, LevelData.class);
                        // Entries stored with four counters are widened to five
                        if (value.timings.length == 4) {
                            // copyOf pads with zeros, so {1, 2, 3, 4} becomes {1, 2, 3, 4, 0} and
                            // later reads of index 4 stay in range.
                            value.timings = Arrays.copyOf(value.timings, 5);
                        }
                        map.put(key, value);
                    }
                    return map;
                }

                @Override
                public void write(Kryo kryo, Output output, Object object) {
                    DataMap map = (DataMap) object;
                    // The count must come first because read uses it to know how many key and
                    // value pairs follow.
                    output.writeInt(map.size);
                    for (IntMap.Entry<LevelData> entry : map) {
                        output.writeInt(entry.key);
                        kryo.writeObject(output, entry.value);
                    }
                }
            });
            kryo.register(IntMap.class);
    }

        /** Stats file path */
        private final String path;

        private GameStats(String name) {
            path = name;
            long init = System.nanoTime(), result = 0;
            try (Input input = new Input(Gdx.files.local(this.path).read())) {
                // Any exception here, whether the file is missing or its contents do not parse,
                // drops to the catch below.
                map = (DataMap) kryo.readObject(input, DataMap.class);
            }
            catch(Exception e) {
                if(Gdx.app.getLogLevel() > 0) {
                    new StringBuilder().append(e.getMessage());
                }
                // Falling back to an empty map means the next save overwrites the unreadable file
                // with fresh data.
                map = new DataMap();
            }
            result = System.nanoTime() - init;
            if(Gdx.app.getLogLevel() > 1) {
                StringBuilder builder = new StringBuilder();
                builder.append("Stats loaded");
                builder.append(" in ");
                // Converts nanoseconds to milliseconds, e.g. 2500000 ns formats as 2.50.
                builder.append(String.format("%.2f", result / 1000000f));
                builder.append(" ms");
            }
        }

        public GameStats() {
            this("stats.data");
        }

        public DataMap map;

        /** Selected level */
        public LevelData data;

        public final LevelData getData() {
            return data;
        }

        // Some stats //
        public final long getTotalScore() {
            long sum = 0;
            for (IntMap.Entry<LevelData> entry : map) {
                // Sums counter index 4 of every level; entries widened from four counters
                // contribute zero.
                sum += entry.value.timings[4];
            }
            return sum;
        }

        public final long getTotalStars() {
            long sum = 0;
            for (IntMap.Entry<LevelData> entry : map) {
                sum += entry.value.stars;
            }
            return sum;
        }

        /** Saves map to a file, turning GameStats into fluent api */
        public final GameStats save() {

            long init = System.nanoTime(), result = 0;
            // Passing false truncates the file, so every save rewrites the complete map rather
            // than appending.
            Output output = new Output(Gdx.files.local(this.path).write(false));
            kryo.writeObject(output, map);
            output.close();
            result = System.nanoTime() - init;

            if(Gdx.app.getLogLevel() > 1) {
                StringBuilder builder = new StringBuilder();
                builder.append("Stats saved");
                builder.append(" in ");
                builder.append(String.format("%.2f", result / 1000000f));
                builder.append(" ms");
            }
            return this;
        }

        /** Selects required level, creating empty stats for a level without any */
        public final GameStats selectLevel(int level) {
            try {
                // IntMap returns null for an absent key; that case ends in the catch, which stores
                // a fresh LevelData under this level so that a later save persists it.
                LevelData stored = map.get(level);
                if (stored == null) {
                    throw new IllegalStateException("No stats for level " + level);
                }
                data = stored;
            } catch (Exception e) {
                data = new LevelData();
                map.put(level, data);
            }
            return this;
        }

    /** Level number to stats map, saved with its own serializer */
    public static final class DataMap extends IntMap<LevelData> {
        public DataMap(int capacity) {
            super(capacity);
        }

        public DataMap() {
            // Starting capacity of 51 when there is no stored count to size from.
            this(51);
        }
    }
}
