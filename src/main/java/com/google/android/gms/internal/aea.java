/*
 * Defines a protobuf-lite message with one string field, number 1, held in a. The lite runtime
 * calls dynamicMethod to make instances and builders, merge two messages, parse a stream, and
 * return the frozen default instance or a parser shared by all callers. writeTo and
 * getSerializedSize serialize the message, skipping the field when the string is empty, so an
 * empty string and an absent field look the same on the wire. Unrecognised fields met while
 * parsing are kept in unknownFields and written back after the string.
 */
package com.google.android.gms.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

// The data message of ItemListMessage.ItemMessage (field 1): one string field.
public final class aea extends GeneratedMessageLite<aea, aea.Builder> implements MessageLiteOrBuilder {
    private static final aea DEFAULT_INSTANCE;
    private static volatile Parser<aea> PARSER;
    /**
     * Never null: the constructor sets an empty string, and parsing and merging only store
     * non-null strings; empty means unset.
     */
    String a;

    static {
        // Created first, because the parser made in GET_PARSER is built from this instance.
        DEFAULT_INSTANCE = new aea();
        // Freeze the default instance.
        DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    private aea() {
        this.a = "";
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new aea();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder((byte) 0);
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                aea other = (aea) arg1;
                // With the merge visitor an empty other keeps this value: this "x" with other ""
                // stays "x", while other "y" gives "y".
                this.a = visitor.visitString(!this.a.isEmpty(), this.a, !other.a.isEmpty(), other.a);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                // A null registry is rejected before reading starts.
                if (registry == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        // The tag packs (field number << 3) | wire type; 0 marks the end of the
                        // input.
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 10 is (1 << 3) | 2, field 1 as a length-delimited value.
                            case 10: {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which the first catch below
                                // wraps.
                                this.a = reader.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Any other field is stored in unknownFields; false, as for an
                                // end-group tag, stops parsing.
                                if (!this.parseUnknownField(tag, reader)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException ex) {
                        ex.setUnfinishedMessage(this);
                        // Wrapped because dynamicMethod can throw no checked exception; the partly
                        // parsed message rides along for the caller.
                        throw new RuntimeException(ex);
                    }
                    catch (IOException ex) {
                        // I/O errors are recast as InvalidProtocolBufferException so callers see
                        // one wrapped exception type.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Parsing ends by falling through to return the default instance.
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile field ensures only one parser is created
                // and published.
                if (PARSER == null) {
                    synchronized (aea.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always initialized, as there are no required fields.
                return Byte.valueOf(((byte) 1));
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }

        throw new UnsupportedOperationException();
    }

    public static aea d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.a.isEmpty()) {
            output.writeString(1, this.a);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; after caching, later edits to a would not change the
        // returned value.
        if (cached != -1) {
            return cached;
        }

        // Example: "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        int size = !this.a.isEmpty() ? CodedOutputStream.computeStringSize(1, this.a) : 0;
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<aea, aea.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(aea.DEFAULT_INSTANCE);
        }

        /**
         * Reached from NEW_BUILDER; the byte parameter only distinguishes it from the private
         * constructor.
         */
        Builder(byte ignored) {
            this();
        }
    }
}
