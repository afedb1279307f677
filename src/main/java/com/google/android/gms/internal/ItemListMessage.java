/*
 * Defines two protobuf-lite messages: an outer one holding a version number and a repeated list of
 * inner item messages, each carrying a nested aea message, a status, an id and a prefix type. Each
 * class routes parsing, merging, building and freezing through its dynamicMethod, which looks the
 * requested operation up in ItemListMessageCases.INDEX and branches on the number found. Bytes
 * come in through parseFrom, which drives the outer MERGE_FROM_STREAM branch; that branch hands
 * each item's bytes to the inner parser. writeTo and getSerializedSize walk the same fields in the
 * same order and skip the same default values, so the size reported matches the bytes written.
 */
package com.google.android.gms.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared frozen empty message, set up in the static block; parseFrom, the Builder and the
     * parser all start from it.
     */
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<ItemListMessage> PARSER;
    /**
     * Only touched in the VISIT branch, where a merge ORs in the other message's bits.
     */
    private int bitField;
    /**
     * Field 1, an unsigned varint; zero counts as unset, so it is neither written nor allowed to
     * overwrite a non-zero value on merge.
     */
    int version;

    static {
        DEFAULT_INSTANCE = new ItemListMessage();
        // The MAKE_IMMUTABLE branch freezes only the items list, which is why the unknown fields
        // are frozen separately on the next line and why the parse branch must copy the list
        // before adding.
        DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    private ItemListMessage() {
        // Starts with the library's shared empty list, which cannot be added to; parsing swaps in
        // a mutable copy on the first item.
        this.items = emptyProtobufList();
    }

    /**
     * Has no setters of its own; it only wraps a copy-on-write instance seeded from
     * DEFAULT_INSTANCE and is created through the NEW_BUILDER branch.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, ItemListMessage.Builder> implements MessageLiteOrBuilder {
        /**
         * The byte argument only sets this package-visible constructor apart from the private one;
         * its value is ignored.
         */
        Builder(byte unused) {
            this();
        }

        private Builder() {
            super(ItemListMessage.DEFAULT_INSTANCE);
        }
    }

    /**
     * Field 2, repeated; each element is written as its own length-delimited record, so an empty
     * list writes nothing.
     */
    Internal.ProtobufList<ItemMessage> items;

    /**
     * One list element; it follows the same dynamicMethod scheme as the outer class and uses the
     * same ItemListMessageCases.INDEX table.
     */
    public static final class ItemMessage extends GeneratedMessageLite<ItemMessage, ItemMessage.Builder> implements MessageLiteOrBuilder {
        private static final ItemMessage DEFAULT_INSTANCE;
        private static volatile Parser<ItemMessage> PARSER;
        /**
         * Field 1, a nested message; null means absent, and getData returns aea.d() in that case
         * instead of null.
         */
        aea data;
        int id;
        /**
         * Field 2, kept as the raw enum number, so a number aee has no constant for still survives
         * a parse and a rewrite.
         */
        private int status;
        /**
         * Field 4, kept as a raw number like status and read back through aew.
         */
        private int prefixType;

        static {
            DEFAULT_INSTANCE = new ItemMessage();
            DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
            DEFAULT_INSTANCE.unknownFields.makeImmutable();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
            // INDEX turns the operation into a number from 1 to 10; an operation left at 0 there
            // reaches the default branch and throws.
            switch(ItemListMessageCases.INDEX[method.ordinal()]) {
                case 1: {
                    return new ItemMessage();
                }
                case 2: {
                    return ItemMessage.DEFAULT_INSTANCE;
                }
                case 3: {
                    // Nothing is frozen here: the message holds no lists, and the nested aea is
                    // not touched.
                    return null;
                }
                case 4: {
                    return new Builder(((byte) 0));
                }
                case 5: {
                    // Each visitInt call passes non-zero as the presence flag, so with the merge
                    // visitor a zero in other leaves this field as it was.
                    GeneratedMessageLite.Visitor visitor = ((GeneratedMessageLite.Visitor) arg);
                    ItemMessage other = ((ItemMessage) extra);
                    this.data = visitor.visitMessage(this.data, other.data);
                    this.status = visitor.visitInt(this.status != 0, this.status, other.status != 0, other.status);
                    this.id = visitor.visitInt(this.id != 0, this.id, other.id != 0, other.id);
                    this.prefixType = visitor.visitInt(this.prefixType != 0, this.prefixType, other.prefixType != 0, other.prefixType);
                    return this;
                }
                case 6: {
                    CodedInputStream input = ((CodedInputStream) arg);
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) extra;
                    // A null registry is rejected before any byte is read.
                    if (registry == null) {
                        throw new NullPointerException();
                    }

                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is the field number shifted left by three plus the wire
                            // type: 10 is field 1 length-delimited, 16, 24 and 32 are fields 2, 3
                            // and 4 as varints, and 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 10: {
                                    // merge the newly read value into an already present one
                                    GeneratedMessageLite.Builder builder = null;
                                    // If field 1 appears twice on the wire, the first copy is put
                                    // into a builder and the second is merged over it, so fields
                                    // set in the second win and the rest of the first remain.
                                    if(this.data != null) {
                                        aea current = this.data;
                                        builder = (GeneratedMessageLite.Builder) current.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
                                        builder.mergeFrom(current);
                                    }

                                    this.data = input.readMessage(aea.d().getParserForType(), registry);
                                    if(builder != null) {
                                        builder.mergeFrom(this.data);
                                        this.data = ((aea) builder.buildPartial());
                                    }

                                    break;
                                }
                                case 16: {
                                    // readEnum returns the number as sent, even one aee has no
                                    // constant for; getStatus then reports such numbers as
                                    // aee.UNRECOGNIZED rather than null.
                                    this.status = input.readEnum();
                                    break;
                                }
                                case 24: {
                                    this.id = input.readUInt32();
                                    break;
                                }
                                case 32: {
                                    this.prefixType = input.readEnum();
                                    break;
                                }
                                default: {
                                    // Unknown tags are stored in unknownFields and parsing
                                    // continues; a false result, as for an end-group tag, stops
                                    // the loop.
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }

                                    done = true;
                                    break;
                                }
                            }
                        }
                        catch(InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the error, then wrapped in
                            // a RuntimeException that the library's parse entry points unwrap back
                            // into InvalidProtocolBufferException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                        catch(IOException e) {
                            // Plain I/O failures become the same exception type, so callers see
                            // one kind of parse error.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // after parsing, falls through and returns the default instance
                case 7: {
                    return ItemMessage.DEFAULT_INSTANCE;
                }
                case 8: {
                    // The unlocked check keeps the common path free of locking, and the second
                    // check inside the lock stops two threads from each creating a parser.
                    if(ItemMessage.PARSER == null) {
                        synchronized(ItemMessage.class) {
                            if(ItemMessage.PARSER == null) {
                                ItemMessage.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ItemMessage.DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return ItemMessage.PARSER;
                }
                case 9: {
                    // With no required fields the answer is fixed at 1, meaning initialized, so
                    // the SET branch below has nothing to store.
                    return Byte.valueOf(((byte)1));
                }
                case 10: {
                    return null;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        private ItemMessage() {
        }

        public static ItemMessage getDefaultInstance() {
            return ItemMessage.DEFAULT_INSTANCE;
        }

        public final aea getData() {
            // Never returns null: when field 1 was not set, aea.d() is returned.
            return this.data == null ? aea.d() : this.data;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // The nested message is written only when set; a present but empty aea still costs a
            // tag byte and a zero length byte.
            if(this.data != null) {
                output.writeMessage(1, this.data == null ? aea.d() : this.data);
            }

            // Status and prefixType are left out when they equal the number of aee.UNKNOWN_STATUS
            // and aew.UNKNOWN_PREFIX respectively.
            if(this.status != aee.UNKNOWN_STATUS.a()) {
                output.writeEnum(2, this.status);
            }

            if(this.id != 0) {
                output.writeUInt32(3, this.id);
            }

            if(this.prefixType != aew.UNKNOWN_PREFIX.a()) {
                output.writeEnum(4, this.prefixType);
            }

            // Unknown fields kept from parsing are written after the known ones, so unrecognized
            // data passes through unchanged.
            this.unknownFields.writeTo(output);
        }

        public final aee getStatus() {
            aee value = aee.a(this.status);
            return value == null ? aee.UNRECOGNIZED : value;
        }

        @Override
        public final int getSerializedSize() {
            // A cached value of -1 means not yet computed; once set, the cache is returned as is,
            // so it reflects the fields at the first call.
            int size = this.memoizedSerializedSize;
            if(size != -1) {
                return size;
            }

            size = 0;
            if(this.data != null) {
                // Plain assignment is enough here because size is still zero.
                size = CodedOutputStream.computeMessageSize(1, this.data == null ? aea.d() : this.data);
            }

            if(this.status != aee.UNKNOWN_STATUS.a()) {
                size += CodedOutputStream.computeEnumSize(2, this.status);
            }

            // For example an id of 5 adds one tag byte and one value byte, so a message with only
            // that field and no unknown fields totals 2.
            if(this.id != 0) {
                size += CodedOutputStream.computeUInt32Size(3, this.id);
            }

            if(this.prefixType != aew.UNKNOWN_PREFIX.a()) {
                size += CodedOutputStream.computeEnumSize(4, this.prefixType);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public final aew getPrefixType() {
            aew value = aew.a(this.prefixType);
            return value == null ? aew.UNRECOGNIZED : value;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ItemMessage, ItemMessage.Builder> implements MessageLiteOrBuilder {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(ItemMessage.DEFAULT_INSTANCE);
            }
        }

    }

    /**
     * Runs the outer MERGE_FROM_STREAM branch on a fresh instance through the library; malformed
     * bytes surface as InvalidProtocolBufferException.
     */
    public static ItemListMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
        switch(ItemListMessageCases.INDEX[method.ordinal()]) {
            case 1: {
                return new ItemListMessage();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // Freezes the list so later adds to it fail; the parse branch below checks for
                // this and copies first.
                this.items.makeImmutable();
                return null;
            }
            case 4: {
                return new Builder(((byte) 0));
            }
            case 5: {
                GeneratedMessageLite.Visitor visitor = ((GeneratedMessageLite.Visitor) arg);
                ItemListMessage other = ((ItemListMessage) extra);
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
                // With the merge visitor, other's items are appended after this message's own, and
                // version follows the same non-zero rule as the inner fields.
                this.items = visitor.visitList(this.items, other.items);
                // bitField is combined only on a merge; other visitors leave it as it was.
                if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }

                return this;
            }
            case 6: {
                CodedInputStream input = ((CodedInputStream) arg);
                ExtensionRegistryLite registry = (ExtensionRegistryLite) extra;
                if (registry == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 8 is field 1 as a varint; tag 18 below is field 2
                            // length-delimited, one record per item.
                            case 8: {
                                this.version = input.readUInt32();
                                break;
                            }
                            case 18: {
                                // an immutable list is replaced by a larger mutable copy before adding
                                if(!this.items.isModifiable()) {
                                    Internal.ProtobufList<ItemMessage> current = this.items;
                                    int size = current.size();
                                    // The new capacity doubles the current size, or is 10 for an
                                    // empty list: a frozen list of 6 items becomes a mutable one
                                    // with room for 12.
                                    this.items = current.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                                }

                                // Each record is parsed by ItemMessage's own parser, so the inner
                                // MERGE_FROM_STREAM branch runs once per item and items keep their
                                // wire order.
                                this.items.add(input.readMessage(ItemMessage.getDefaultInstance().getParserForType(), registry));
                                break;
                            }
                            default: {
                                if (parseUnknownField(tag, input)) {
                                    break;
                                }

                                done = true;
                                break;
                            }
                        }
                    }
                    catch(InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    }
                    catch(IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // after parsing, falls through and returns the default instance
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                // Same double-checked lazy creation as the inner parser, guarded by this class's
                // lock.
                if(ItemListMessage.PARSER == null) {
                    synchronized(ItemListMessage.class) {
                        if(ItemListMessage.PARSER == null) {
                            ItemListMessage.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ItemListMessage.DEFAULT_INSTANCE);
                        }
                    }
                }

                return ItemListMessage.PARSER;
            }
            case 9: {
                return Byte.valueOf(((byte)1));
            }
            case 10: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final int getItemsCount() {
        // Zero for the default instance and for any message whose input carried no field-2
        // records.
        return this.items.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if(this.version != 0) {
            output.writeUInt32(1, this.version);
        }

        // Items go out in list order, one field-2 record each, after the version.
        for(int index = 0; index < this.items.size(); ++index) {
            output.writeMessage(2, this.items.get(index));
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }

        size = 0;
        if(this.version != 0) {
            size = CodedOutputStream.computeUInt32Size(1, this.version);
        }

        // Each item adds its tag, a length prefix and its own getSerializedSize, so each item's
        // cached size is reused here.
        for(int index = 0; index < this.items.size(); ++index) {
            size += CodedOutputStream.computeMessageSize(2, this.items.get(index));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
