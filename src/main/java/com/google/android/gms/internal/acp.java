/*
 * Holds a message with a nested acr as field 1 and an unsigned int a as field 2, and converts it
 * to and from the protocol buffer wire format. The library calls dynamicMethod, routed through
 * acq's table, to create instances, merge, parse and obtain the parser. writeTo and
 * getSerializedSize emit and measure the two fields in number order, followed by unknown fields.
 * The Builder here defines no field setters of its own; values arrive by parsing, as through
 * a(ByteString), or by merging.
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

public final class acp extends GeneratedMessageLite<acp, acp.Builder> implements MessageLiteOrBuilder {
    /**
     * Frozen shared instance with no params and a = 0; it serves as the parse template and the
     * builder's starting point.
     */
    private static final acp DEFAULT_INSTANCE;
    /**
     * Created lazily in case 8 under a double-checked lock; volatile makes the finished parser
     * visible to other threads.
     */
    private static volatile Parser<acp> PARSER;
    /**
     * Null means field 1 is absent and is then neither written nor counted; a() returns acr's
     * default instance in its place.
     */
    private acr params;
    /**
     * Field 2; zero counts as unset and is not written.
     */
    int a;

    static {
        DEFAULT_INSTANCE = new acp();
        // Freeze the default instance.
        DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    private acp() {
    }

    public static acp a(ByteString data) throws InvalidProtocolBufferException {
        // Parses one complete serialized message starting from the default instance; this method
        // declares InvalidProtocolBufferException for malformed input.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // acq.INDEX turns the enum ordinal into a case number; an unmapped ordinal stays 0 and
        // ends at the UnsupportedOperationException below.
        switch (acq.INDEX[method.ordinal()]) {
            case 1: {
                return new acp();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new Builder((byte) 0);
            }
            case 5: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                acp other = (acp) arg1;
                // Field 1 is visited before field 2 here. For a, a nonzero value stands in for
                // presence.
                this.params = visitor.visitMessage(this.params, other.params);
                this.a = visitor.visitInt(this.a != 0, this.a, other.a != 0, other.a);
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                if (registry == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        // Here tag 10 is field 1 length-delimited (1 << 3 | 2) and tag 16 is field
                        // 2 as a varint (2 << 3 | 0), so the message field comes first, unlike
                        // acn's layout.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // Merge into an already present value instead of replacing it.
                                GeneratedMessageLite.Builder builder = null;
                                if (this.params != null) {
                                    acr current = this.params;
                                    builder = (GeneratedMessageLite.Builder) current.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
                                    builder.mergeFrom(current);
                                }

                                this.params = reader.readMessage(acr.a().getParserForType(), registry);
                                if (builder != null) {
                                    // When field 1 occurs twice, the entries are combined rather
                                    // than the second replacing the first: a nonzero a from the
                                    // later entry wins, and a zero one keeps the earlier value.
                                    builder.mergeFrom(this.params);
                                    this.params = (acr) builder.buildPartial();
                                }

                                break;
                            }
                            case 16: {
                                // Repeated occurrences overwrite each other, so the last value
                                // read is kept.
                                this.a = reader.readUInt32();
                                break;
                            }
                            default: {
                                // Unrecognized tags are kept in unknownFields and written back out
                                // by writeTo. A false return ends the loop.
                                if (!this.parseUnknownField(tag, reader)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException ex) {
                        ex.setUnfinishedMessage(this);
                        // The error is rethrown unchecked because dynamicMethod declares no
                        // checked exception; the partly filled message travels with it.
                        throw new RuntimeException(ex);
                    }
                    catch (IOException ex) {
                        // I/O failures are reported as the same exception type as malformed data.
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
                if (PARSER == null) {
                    synchronized (acp.class) {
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
                return null;
            }
        }

        throw new UnsupportedOperationException();
    }

    public final acr a() {
        // Never returns null; when field 1 is absent, acr's shared default instance is returned
        // instead.
        return this.params == null ? acr.a() : this.params;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 goes out before field 2, matching the field numbers; the unknown fields follow
        // last.
        if (this.params != null) {
            output.writeMessage(1, this.params == null ? acr.a() : this.params);
        }

        if (this.a != 0) {
            output.writeUInt32(2, this.a);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means no size has been stored yet; once computed, the total is reused on later calls.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }

        int size = 0;
        if (this.params != null) {
            size = CodedOutputStream.computeMessageSize(1, this.params == null ? acr.a() : this.params);
        }

        if (this.a != 0) {
            // Example: a = 1 adds 2 bytes, one for tag 16 and one for the value.
            size += CodedOutputStream.computeUInt32Size(2, this.a);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<acp, acp.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the frozen default and copies it before its first change.
            super(acp.DEFAULT_INSTANCE);
        }

        Builder(byte ignored) {
            this();
        }
    }
}
