/*
 * Holds a message with three fields (an unsigned int a as field 1, a nested acr as field 2 and
 * bytes b as field 3) and converts it to and from the protocol buffer wire format. The library
 * drives it through dynamicMethod, where aco's table turns each request into a switch case for
 * creating instances, merging, parsing or fetching the parser. writeTo and getSerializedSize write
 * and measure the same fields in field-number order, followed by unknown fields. A frozen shared
 * default instance is the template for parsing and the starting point for b(). b() returns a
 * Builder that changes fields only through the package-level static setters, copying its instance
 * first.
 */
package com.google.android.gms.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class acn extends GeneratedMessageLite<acn, acn.Builder> implements MessageLiteOrBuilder {
    /**
     * Shared frozen instance with a = 0, no params and an empty b; it is the parse template, the
     * builder's starting point and the answer to GET_DEFAULT_INSTANCE.
     */
    private static final acn DEFAULT_INSTANCE;
    /**
     * Created lazily in case 8; volatile so that the double-checked lock there publishes a fully
     * built parser to other threads.
     */
    private static volatile Parser<acn> PARSER;
    /**
     * Field 1, written as an unsigned varint; 0 is treated as unset and is never written.
     */
    int a;
    /**
     * Null means field 2 is absent; writeTo and getSerializedSize then skip it, and a()
     * substitutes acr's default instance.
     */
    private acr params;
    ByteString b;

    private acn() {
        // b starts as the empty string rather than null, so the isEmpty checks in writeTo and
        // getSerializedSize work before any setter runs.
        this.b = ByteString.EMPTY;
    }

    /**
     * Parses one complete serialized message starting from the default instance; this method
     * declares InvalidProtocolBufferException for malformed input.
     */
    public static acn a(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // aco.INDEX maps the enum ordinal to a case number; an ordinal left at 0 matches no case
        // and reaches the UnsupportedOperationException at the end.
        switch (aco.INDEX[method.ordinal()]) {
            case 1: {
                return new acn();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // MAKE_IMMUTABLE needs no per-field work here, because the fields hold only an
                // int, a message reference and an immutable ByteString.
                return null;
            }
            case 4: {
                return new Builder((byte) 0);
            }
            case 5: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                acn other = (acn) arg1;
                // Presence of a scalar or bytes field is judged by a nonzero or non-empty value,
                // so a = 0 counts as unset and lets the visitor take the other message's value.
                this.a = visitor.visitInt(this.a != 0, this.a, other.a != 0, other.a);
                this.params = visitor.visitMessage(this.params, other.params);
                this.b = visitor.visitByteString(this.b != ByteString.EMPTY, this.b, other.b != ByteString.EMPTY, other.b);
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                // A null registry is rejected before any bytes are read.
                if (registry == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs number << 3 | wire type: 8 is field 1 as a varint, 18 is
                        // field 2 length-delimited and 26 is field 3 length-delimited. readTag
                        // returns 0 at the end of input.
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                // For scalar and bytes fields the last occurrence wins: reading a
                                // = 5 and then a = 7 leaves 7.
                                this.a = reader.readUInt32();
                                break;
                            }
                            case 18: {
                                // Merge into an already present value instead of replacing it.
                                GeneratedMessageLite.Builder builder = null;
                                if (this.params != null) {
                                    acr current = this.params;
                                    builder = (GeneratedMessageLite.Builder) current.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
                                    builder.mergeFrom(current);
                                }

                                this.params = reader.readMessage(acr.a().getParserForType(), registry);
                                if (builder != null) {
                                    builder.mergeFrom(this.params);
                                    // buildPartial yields the earlier value with the new entry
                                    // merged over it. Under acr's merge, a nonzero a from the new
                                    // entry wins and a zero one keeps the earlier a, so entries
                                    // with a = 3 and then a = 0 give 3.
                                    this.params = (acr) builder.buildPartial();
                                }

                                break;
                            }
                            case 26: {
                                this.b = reader.readBytes();
                                break;
                            }
                            default: {
                                // Unrecognized tags are kept in unknownFields so that writeTo
                                // emits them again. A false return, as for an end-group tag, stops
                                // the loop.
                                if (!this.parseUnknownField(tag, reader)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException ex) {
                        ex.setUnfinishedMessage(this);
                        // dynamicMethod declares no checked exception, so the parse error leaves
                        // inside a RuntimeException, with the partly filled message attached.
                        throw new RuntimeException(ex);
                    }
                    catch (IOException ex) {
                        // Plain I/O failures are converted to the same exception type, so callers
                        // see one kind of parse error.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Parsing ends by falling through to return the default instance.
            }
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                // The unsynchronized first check avoids taking the lock once the parser exists;
                // the second check stops two threads from both creating one.
                if (PARSER == null) {
                    synchronized (acn.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            }
            case 9: {
                // The memoized initialization state is reported as 1 on every call.
                return Byte.valueOf(((byte) 1));
            }
            case 10: {
                // SET_MEMOIZED_IS_INITIALIZED stores nothing and returns null.
                return null;
            }
        }

        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new acn();
        // Freeze the default instance.
        DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
        // Unknown fields are frozen separately from the message's own fields.
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    static void clearVersion(acn message) {
        // Resetting a to 0 makes writeTo and getSerializedSize drop field 1 entirely.
        message.a = 0;
    }

    static void setParams(acn message, acr value) {
        // A null value is rejected with NullPointerException before the field changes.
        if (value == null) {
            throw new NullPointerException();
        }
        message.params = value;
    }

    static void setKey(acn message, ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.b = value;
    }

    public final acr a() {
        // Never returns null; when field 2 is absent it returns acr's shared default instance,
        // whose a is 0.
        return this.params == null ? acr.a() : this.params;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in the order 1, 2, 3 and then the unknown fields; a zero a, a null params
        // or an empty b is left out.
        if (this.a != 0) {
            output.writeUInt32(1, this.a);
        }

        if (this.params != null) {
            output.writeMessage(2, this.params == null ? acr.a() : this.params);
        }

        if (!this.b.isEmpty()) {
            output.writeBytes(3, this.b);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size that has not been computed yet; after the first call the stored total is
        // returned as is.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }

        int size = 0;
        if (this.a != 0) {
            // Example: a = 300 costs one tag byte plus a two-byte varint, 3 bytes in all, and a =
            // 0 costs nothing.
            size = CodedOutputStream.computeUInt32Size(1, this.a);
        }

        if (this.params != null) {
            size += CodedOutputStream.computeMessageSize(2, this.params == null ? acr.a() : this.params);
        }

        if (!this.b.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.b);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder b() {
        // NEW_BUILDER reaches case 4. Merging the default instance into the new builder leaves
        // every field at its empty value.
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(DEFAULT_INSTANCE);
        return (Builder) builder;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<acn, acn.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the frozen default and copies it before its first change.
            super(acn.DEFAULT_INSTANCE);
        }

        Builder(byte ignored) {
            this();
        }

        public final Builder a() {
            // copyOnWrite gives the builder its own instance before each change, so messages
            // already built from it keep their values.
            copyOnWrite();
            acn.clearVersion((acn) instance);
            return this;
        }

        public final Builder a(acr value) {
            copyOnWrite();
            // setParams throws NullPointerException for a null value.
            acn.setParams((acn) instance, value);
            return this;
        }

        public final Builder a(ByteString value) {
            copyOnWrite();
            acn.setKey((acn) instance, value);
            return this;
        }
    }
}
