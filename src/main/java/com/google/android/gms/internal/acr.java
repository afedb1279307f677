/*
 * Holds a message with a single unsigned int a as field 1 and converts it to and from the protocol
 * buffer wire format. acn and acp nest it, and their getters use a() to return its default
 * instance when their field is absent. dynamicMethod, routed through acs's table, handles
 * creation, merging, parsing and parser lookup, while writeTo and getSerializedSize handle output.
 * The class defines no setter for a; parsing and merging fill it.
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

public final class acr extends GeneratedMessageLite<acr, acr.Builder> implements MessageLiteOrBuilder {
    /**
     * Frozen shared instance with a = 0; a() hands it out and parsing starts from it.
     */
    private static final acr DEFAULT_INSTANCE;
    private static volatile Parser<acr> PARSER;
    /**
     * Field 1; 0 means unset, is not written, and lets a merge keep the other side's value.
     */
    int a;

    static {
        DEFAULT_INSTANCE = new acr();
        // Freeze the default instance.
        DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    private acr() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // acs.INDEX gives each enum ordinal its case number; ordinals left at 0 fall through to
        // the UnsupportedOperationException at the end.
        switch (acs.INDEX[method.ordinal()]) {
            case 1: {
                return new acr();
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
                acr other = (acr) arg1;
                // With the merge visitor, a nonzero other.a replaces this.a, and a zero other.a
                // keeps it; acn and acp rely on this when they combine repeated nested entries.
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
                        // Tag 8 is field 1 as a varint (1 << 3 | 0). Tag 0 marks the end of input,
                        // and every other tag goes to the unknown fields.
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                // A repeated field 1 overwrites the earlier value.
                                this.a = reader.readUInt32();
                                break;
                            }
                            default: {
                                // Unknown tags are stored so they survive a round trip through
                                // writeTo; a false return stops the loop.
                                if (!this.parseUnknownField(tag, reader)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException ex) {
                        ex.setUnfinishedMessage(this);
                        // dynamicMethod declares no checked exception, so the parse error is
                        // carried in a RuntimeException together with the partial message.
                        throw new RuntimeException(ex);
                    }
                    catch (IOException ex) {
                        // I/O errors are turned into the same exception type as malformed input.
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
                // Double-checked creation of the parser; the volatile PARSER field makes the
                // finished object visible to other threads.
                if (PARSER == null) {
                    synchronized (acr.class) {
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

    public static acr a() {
        // Returns the frozen shared instance. acn.a() and acp.a() return it when their nested
        // field is null, so callers receive a shared object rather than a new one.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // A zero a writes nothing, so the default instance serializes to no bytes apart from
        // unknown fields.
        if (this.a != 0) {
            output.writeUInt32(1, this.a);
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size that has not been computed yet; the first computed total is stored and
        // reused.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }

        // Example: a = 127 fits in one varint byte, giving 1 tag byte + 1 = 2; a = 128 needs two
        // value bytes, giving 3.
        int size = this.a != 0 ? CodedOutputStream.computeUInt32Size(1, this.a) : 0;
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<acr, acr.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder starts from the frozen default and copies it before its first change.
            super(acr.DEFAULT_INSTANCE);
        }

        Builder(byte ignored) {
            this();
        }
    }
}
