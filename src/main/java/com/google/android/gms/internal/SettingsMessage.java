package com.google.android.gms.internal;

import java.io.IOException;

public final class SettingsMessage extends ajl<SettingsMessage, SettingsMessage.Builder> implements akm {
    private static final SettingsMessage DEFAULT_INSTANCE;
    int count;
    boolean enabled;
    String label;
    String name;
    private static volatile akq<SettingsMessage> parser;
    String token;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        settingsMessage.a(ajl.g.f, null, null);
        settingsMessage.g_3.e = false;
    }

    @Override
    protected final Object a(int method, Object arg, Object extra) {
        switch (SettingsMessageCases.INDEX[method - 1]) {
            case 1: {
                return new SettingsMessage();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new Builder(((byte) 0));
            }
            case 5: {
                ajl.h visitor = ((ajl.h) arg);
                SettingsMessage other = ((SettingsMessage) extra);
                this.name = visitor.a(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.label = visitor.a(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.count = visitor.a(this.count != 0, this.count, other.count != 0, other.count);
                boolean ownEnabled = this.enabled;
                boolean otherEnabled = other.enabled;
                this.enabled = visitor.a(ownEnabled, ownEnabled, otherEnabled, otherEnabled);
                this.token = visitor.a(!this.token.isEmpty(), this.token, !other.token.isEmpty(), other.token);
                return this;
            }
            case 6: {
                aiy input = ((aiy) arg);
                if ((ajd) extra == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                this.name = input.f();
                                break;
                            }
                            case 18: {
                                this.label = input.f();
                                break;
                            }
                            case 24: {
                                this.count = input.h();
                                break;
                            }
                            case 32: {
                                this.enabled = input.e();
                                break;
                            }
                            case 42: {
                                this.token = input.f();
                                break;
                            }
                            default: {
                                if (a(tag, input)) {
                                    break;
                                }

                                done = true;
                                break;
                            }
                        }
                    }
                    catch(ajr e) {
                        e.a = this;
                        throw new RuntimeException(e);
                    }
                    catch(IOException e) {
                        ajr wrapped = new ajr(e.getMessage());
                        wrapped.a = this;
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // after parsing, falls through and returns the default instance
            case 7: {
                return DEFAULT_INSTANCE;
            }
            case 8: {
                if(parser == null) {
                    synchronized(SettingsMessage.class) {
                        if(parser == null) {
                            parser = new ajl.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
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

    private void setName(String value) {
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
        ajl instance = DEFAULT_INSTANCE;
        ajl.a_2 builder = (ajl.a_2) instance.a(ajl.g.h, null, null);
        builder.a(instance);
        return ((Builder)builder);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(aja output) throws aja.b_2, ajs {
        if(!this.name.isEmpty()) {
            output.a(1, this.name);
        }

        if(!this.label.isEmpty()) {
            output.a(2, this.label);
        }

        if(this.count != 0) {
            output.c(3, this.count);
        }

        if(this.enabled) {
            output.a(4, this.enabled);
        }

        if(!this.token.isEmpty()) {
            output.a(5, this.token);
        }

        this.g_3.a(output);
    }

    @Override
    public final int c() {
        int size = this.h;
        if(size != -1) {
            return size;
        }

        size = 0;
        if(!this.name.isEmpty()) {
            size = 0 + aja.b(1, this.name);
        }

        if(!this.label.isEmpty()) {
            size += aja.b(2, this.label);
        }

        if(this.count != 0) {
            size += aja.e(3, this.count);
        }

        if(this.enabled) {
            size += aja.f(4);
        }

        if(!this.token.isEmpty()) {
            size += aja.b(5, this.token);
        }

        int total = size + this.g_3.c();
        this.h = total;
        return total;
    }

    private SettingsMessage() {
        this.name = "";
        this.label = "";
        this.token = "";
    }

    public static final class Builder extends ajl.a_2<SettingsMessage, SettingsMessage.Builder> implements akm {
        Builder(byte unused) {
            this();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final SettingsMessage.Builder clearCount() {
            d();
            ((SettingsMessage) a).clearCount();
            return this;
        }

        public final SettingsMessage.Builder setName(String value) {
            d();
            ((SettingsMessage) a).setName(value);
            return this;
        }

        public final SettingsMessage.Builder enable() {
            d();
            ((SettingsMessage) a).enable();
            return this;
        }

        public final SettingsMessage.Builder setLabel(String value) {
            d();
            ((SettingsMessage) a).setLabel(value);
            return this;
        }

        public final SettingsMessage.Builder setToken(String value) {
            d();
            ((SettingsMessage) a).setToken(value);
            return this;
        }
    }

}
