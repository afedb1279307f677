/*
 * Checks how the generated lite protobuf messages write, parse and merge, comparing raw wire bytes
 * built by wire. trip parses an unknown field 99 placed before the known fields and expects the
 * known fields written back in field-number order, with the unknown field last. merge copies a
 * parsed message into a builder, merges another message into it and returns the bytes. The tests
 * combine these to show that set scalars replace, repeated fields append, nested messages merge
 * field by field, and unknown fields survive, including inside nested messages.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ItemListMessage.ItemMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class MessagesTest {
    private static final ByteString KEY = ByteString.copyFromUtf8("key");
    /**
     * Field 99 holding varint 7, which every message here is expected to keep as an unknown field
     * and write after its known ones.
     */
    private static final byte[] UNKNOWN = wire(99, 7);
    /**
     * A nested params message in written form: field 1 = 16, followed by the unknown field.
     */
    private static final byte[] PARAMS = wire(1, 16, 99, 7);

    /**
     * Lets parser method references and lambdas that throw checked exceptions share one parameter
     * type.
     */
    interface Parse<M> {
        M from(byte[] bytes) throws Exception;
    }

    /** Wire bytes of (field, value) pairs; a byte[] value is a nested message. */
    static byte[] wire(Object... pairs) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException;
            // for example wire(1, 16) gives the tag byte 0x08 (field 1, varint) and then 0x10.
            for (int i = 0; i < pairs.length; i += 2) {
                int field = (Integer) pairs[i];
                Object v = pairs[i + 1];
                if (v instanceof String) out.writeString(field, (String) v);
                else if (v instanceof Integer) out.writeUInt32(field, (Integer) v);
                else if (v instanceof Boolean) out.writeBool(field, (Boolean) v);
                else if (v instanceof ByteString) out.writeBytes(field, (ByteString) v);
                else out.writeByteArray(field, (byte[]) v);
            }
            // CodedOutputStream buffers its output, so without the flush the returned array can
            // miss the last fields.
            out.flush();
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Joining raw wire bytes is how the tests put UNKNOWN before or after the other fields.
     */
    static byte[] cat(byte[] a, byte[] b) {
        return ByteString.copyFrom(a).concat(ByteString.copyFrom(b)).toByteArray();
    }

    /** Parses an unknown field followed by known ones; writing must give every known field in place, then the unknown one. */
    static <M extends MessageLite> M trip(Parse<M> parse, byte[] known) throws Exception {
        M m = parse.from(cat(UNKNOWN, known));
        // The known bytes must already be in field-number order, because that is the order the
        // message writes them in.
        assertArrayEquals(cat(known, UNKNOWN), m.toByteArray());
        return m;
    }

    static <M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> byte[] merge(M mine, M other) {
        // toBuilder works on a copy, so mine keeps its fields; itemListMessage checks this after a
        // merge.
        return mine.toBuilder().mergeFrom(other).build().toByteArray();
    }

    @Test
    public void settingsMessage() throws Exception {
        Parse<SettingsMessage> p = SettingsMessage.getDefaultInstance().getParserForType()::parseFrom;
        // Field 3 is never set, so it does not appear in the bytes.
        SettingsMessage built = SettingsMessage.newBuilder().setName("n").setLabel("l").enable().setToken("t").build();
        assertArrayEquals(wire(1, "n", 2, "l", 4, true, 5, "t"), built.toByteArray());
        // 300 is above 127, so it takes a two-byte varint.
        SettingsMessage m = trip(p, wire(1, "n", 2, "l", 3, 300, 4, true, 5, "t"));
        // The other message sets only fields 2 and 3, so l becomes L and 300 becomes 5, while the
        // other fields and the unknown field stay.
        assertArrayEquals(wire(1, "n", 2, "L", 3, 5, 4, true, 5, "t", 99, 7), merge(m, p.from(wire(2, "L", 3, 5))));
    }

    @Test
    public void itemListMessage() throws Exception {
        byte[] k1 = wire(1, wire(1, "type/a", 99, 7), 2, 1, 3, 11, 4, 1); // data, ENABLED, id, TINK
        byte[] k2 = wire(1, wire(1, "type/b"), 2, 3, 3, 12, 4, 3);
        // This item has no data field, so trip also covers an item without one.
        byte[] k3 = wire(2, 9, 3, 13, 4, 2); // status 9 is unknown to aee; LEGACY
        ItemListMessage m = trip(ItemListMessage::parseFrom, wire(1, 42, 2, k1, 2, k2, 2, k3));
        assertEquals(3, m.getItemsCount());
        ItemMessage first = m.items.get(0);
        ItemMessage last = m.items.get(2);
        assertEquals("type/a", first.getData().a);
        assertEquals(aee.ENABLED, first.getStatus());
        assertEquals(aew.TINK, first.getPrefixType());
        assertEquals(aee.DESTROYED, m.items.get(1).getStatus());
        // Status 9 reads as UNRECOGNIZED, yet the trip above already showed that 9 is written back
        // unchanged.
        assertEquals(aee.UNRECOGNIZED, last.getStatus());
        assertEquals(aew.LEGACY, last.getPrefixType());
        // merging lists appends; a set version replaces; the parsed message's list stays as it was
        assertArrayEquals(wire(1, 43, 2, k1, 2, k2, 2, k3, 2, k2, 99, 7), merge(m, ItemListMessage.parseFrom(wire(1, 43, 2, k2))));
        assertEquals(3, m.getItemsCount());

        Parse<ItemMessage> ip = ItemMessage.getDefaultInstance().getParserForType()::parseFrom;
        // a repeated data field merges into the first one instead of replacing it
        assertArrayEquals(wire(1, wire(1, "y", 99, 7)), ip.from(wire(1, wire(1, "x", 99, 7), 1, wire(1, "y"))).toByteArray());
        // a merge keeps the fields the other leaves unset and merges the data messages
        assertArrayEquals(wire(1, wire(1, "y", 99, 7), 2, 1, 3, 11, 4, 2), merge(ip.from(k1), ip.from(wire(1, wire(1, "y"), 4, 2))));
    }

    /** acn and act: version (1), params (2), key bytes (3). */
    private static <M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> void versionParamsKey(
            Parse<M> p, M built) throws Exception {
        // Version is unset in built, so field 1 is absent; the params were parsed from
        // unknownFirst but are written back as PARAMS.
        assertArrayEquals(wire(2, PARAMS, 3, KEY), built.toByteArray());
        trip(p, wire(1, 1, 2, PARAMS, 3, KEY));
        // The two params fields merge: 16 becomes 32, and the unknown field from the first copy
        // stays.
        assertArrayEquals(wire(2, wire(1, 32, 99, 7)), p.from(wire(2, PARAMS, 2, wire(1, 32))).toByteArray());
        // wire() is an empty nested message, so merging it leaves PARAMS as it was, while version
        // goes from 1 to 2 and the key is added.
        assertArrayEquals(wire(1, 2, 2, PARAMS, 3, KEY), merge(p.from(wire(1, 1, 2, PARAMS)), p.from(wire(1, 2, 2, wire(), 3, KEY))));
    }

    @Test
    public void keyMessages() throws Exception {
        byte[] unknownFirst = wire(99, 7, 1, 16); // parses to PARAMS
        versionParamsKey(b -> acn.a(ByteString.copyFrom(b)), acn.b().a(acr.a().getParserForType().parseFrom(unknownFirst)).a(KEY).build());
        versionParamsKey(b -> act.a(ByteString.copyFrom(b)), act.a().a(acx.a().getParserForType().parseFrom(unknownFirst)).a(KEY).build());
        // acp: params (1), size (2)
        Parse<acp> p = b -> acp.a(ByteString.copyFrom(b));
        trip(p, wire(1, PARAMS, 2, 32));
        // The repeated params fields merge as in versionParamsKey: 16 becomes 32 and the unknown
        // field is kept.
        assertArrayEquals(wire(1, wire(1, 32, 99, 7)), p.from(wire(1, PARAMS, 1, wire(1, 32))).toByteArray());
        // The empty nested params leaves PARAMS unchanged, and size 32 comes from the other
        // message.
        assertArrayEquals(wire(1, PARAMS, 2, 32), merge(p.from(wire(1, PARAMS)), p.from(wire(1, wire(), 2, 32))));
    }
}
