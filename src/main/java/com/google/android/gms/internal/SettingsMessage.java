/*
 * Defines a protobuf-lite message of three strings, an unsigned count and a boolean flag, plus a
 * Builder whose setters change a copy-on-write instance through private setters on the message.
 * dynamicMethod dispatches each library operation through SettingsMessageCases.INDEX, covering
 * creation, merging, stream parsing and a lazily built parser. Strings are never null: the
 * constructor sets them empty and each setter rejects null, which writeTo, getSerializedSize and
 * the merge branch rely on when they call isEmpty. Fields at their defaults, an empty string, zero
 * or false, are left out of the output.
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

public final class SettingsMessage extends GeneratedMessageLite<SettingsMessage, SettingsMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * Frozen in the static block, then used as the seed for every Builder and for the parser.
     */
    private static final SettingsMessage DEFAULT_INSTANCE;
    int count;
    boolean enabled;
    String label;
    String name;
    /**
     * Created on the first GET_PARSER request; volatile for the double-checked lock there.
     */
    private static volatile Parser<SettingsMessage> parser;
    String token;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
        // Operations left at 0 in INDEX reach the default branch and throw
        // UnsupportedOperationException.
        switch (SettingsMessageCases.INDEX[method.ordinal()]) {
            case 1: {
                return new SettingsMessage();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // No lists or nested messages, so there is nothing extra to freeze.
                return null;
            }
            case 4: {
                return new Builder(((byte) 0));
            }
            case 5: {
                GeneratedMessageLite.Visitor visitor = ((GeneratedMessageLite.Visitor) arg);
                SettingsMessage other = ((SettingsMessage) extra);
                // String presence means non-empty, so merging an empty string from other never
                // clears a value already set.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                // The flag serves as its own presence test, so on a merge true wins and a false in
                // other changes nothing.
                this.enabled = visitor.visitBoolean(this.enabled, this.enabled, other.enabled, other.enabled);
                this.token = visitor.visitString(!this.token.isEmpty(), this.token, !other.token.isEmpty(), other.token);
                return this;
            }
            case 6: {
                CodedInputStream input = ((CodedInputStream) arg);
                // No field reads the registry, but a null one is still rejected before parsing.
                if (extra == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        // Tags 10, 18 and 42 are fields 1, 2 and 5 length-delimited; 24 and 32 are
                        // fields 3 and 4 as varints; 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // Invalid UTF-8 raises InvalidProtocolBufferException, which the
                                // catch below wraps with the partly filled message.
                                this.name = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                this.label = input.readStringRequireUtf8();
                                break;
                            }
                            case 24: {
                                this.count = input.readUInt32();
                                break;
                            }
                            case 32: {
                                this.enabled = input.readBool();
                                break;
                            }
                            case 42: {
                                this.token = input.readStringRequireUtf8();
                                break;
                            }
                            default: {
                                // Unknown tags are kept in unknownFields; a false result, as for
                                // an end-group tag, ends parsing.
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
                // The second check inside the lock stops two threads from each creating a parser.
                if(parser == null) {
                    synchronized(SettingsMessage.class) {
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            case 9: {
                // No required fields, so the message always reports itself initialized.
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

    private void setName(String value) {
        // Null is refused because writeTo and getSerializedSize call isEmpty on this field.
        if (value == null) {
            throw new NullPointerException();
        }
        this.name = value;
    }

    private void setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.label = value;
    }

    private void clearCount() {
        // Zero is the default, so afterwards count is left out of the output.
        this.count = 0;
    }

    private void enable() {
        this.enabled = true;
    }

    private void setToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.token = value;
    }

    public static Builder newBuilder() {
        // NEW_BUILDER yields a Builder over DEFAULT_INSTANCE, and merging from it makes the
        // builder take its own copy to change.
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(DEFAULT_INSTANCE);
        return ((Builder)builder);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in number order and only when not default; a message with only name set to
        // a one-character ASCII string writes tag 10, length 1 and that byte, three bytes in all.
        if(!this.name.isEmpty()) {
            output.writeString(1, this.name);
        }

        if(!this.label.isEmpty()) {
            output.writeString(2, this.label);
        }

        if(this.count != 0) {
            output.writeUInt32(3, this.count);
        }

        if(this.enabled) {
            output.writeBool(4, this.enabled);
        }

        if(!this.token.isEmpty()) {
            output.writeString(5, this.token);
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
        // Each computeStringSize counts the tag, the length varint and the UTF-8 bytes; the total
        // is cached in memoizedSerializedSize.
        if(!this.name.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, this.name);
        }

        if(!this.label.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.label);
        }

        if(this.count != 0) {
            size += CodedOutputStream.computeUInt32Size(3, this.count);
        }

        if(this.enabled) {
            size += CodedOutputStream.computeBoolSize(4, this.enabled);
        }

        if(!this.token.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.token);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    private SettingsMessage() {
        // Strings start empty rather than null; count and enabled keep the Java defaults 0 and
        // false.
        this.name = "";
        this.label = "";
        this.token = "";
    }

    /**
     * Each setter calls copyOnWrite first, so changes land on the builder's own copy and never on
     * DEFAULT_INSTANCE or a message already built.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SettingsMessage, SettingsMessage.Builder> implements MessageLiteOrBuilder {
        Builder(byte unused) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final SettingsMessage.Builder clearCount() {
            copyOnWrite();
            ((SettingsMessage) instance).clearCount();
            return this;
        }

        /**
         * Returns this for chaining; a null value throws NullPointerException from the message's
         * setter after the copy is made.
         */
        public final SettingsMessage.Builder setName(String value) {
            copyOnWrite();
            ((SettingsMessage) instance).setName(value);
            return this;
        }

        public final SettingsMessage.Builder enable() {
            copyOnWrite();
            ((SettingsMessage) instance).enable();
            return this;
        }

        public final SettingsMessage.Builder setLabel(String value) {
            copyOnWrite();
            ((SettingsMessage) instance).setLabel(value);
            return this;
        }

        public final SettingsMessage.Builder setToken(String value) {
            copyOnWrite();
            ((SettingsMessage) instance).setToken(value);
            return this;
        }
    }

}
