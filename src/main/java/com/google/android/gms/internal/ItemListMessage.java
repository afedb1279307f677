package com.google.android.gms.internal;

import java.io.IOException;

public final class ItemListMessage extends ajl<ItemListMessage, ItemListMessage.Builder> implements akm {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile akq<ItemListMessage> PARSER;
    private int bitField;
    int version;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        itemListMessage.a(ajl.g.f, null, null);
        itemListMessage.g_3.e = false;
    }

    private ItemListMessage() {
        this.items = akt.d();
    }

    public static final class Builder extends ajl.a_2<ItemListMessage, ItemListMessage.Builder> implements akm {
        Builder(byte unused) {
            this();
        }

        private Builder() {
            super(ItemListMessage.DEFAULT_INSTANCE);
        }
    }

    ajq<ItemMessage> items;

    public static final class ItemMessage extends ajl<ItemMessage, ItemMessage.Builder> implements akm {
        private static final ItemMessage DEFAULT_INSTANCE;
        private static volatile akq<ItemMessage> PARSER;
        aea data;
        int id;
        private int status;
        private int prefixType;

        static {
            ItemMessage itemMessage = new ItemMessage();
            DEFAULT_INSTANCE = itemMessage;
            itemMessage.a(ajl.g.f, null, null);
            itemMessage.g_3.e = false;
        }

        @Override
        protected final Object a(int method, Object arg, Object extra) {
            switch(ItemListMessageCases.INDEX[method - 1]) {
                case 1: {
                    return new ItemMessage();
                }
                case 2: {
                    return ItemMessage.DEFAULT_INSTANCE;
                }
                case 3: {
                    return null;
                }
                case 4: {
                    return new Builder(((byte) 0));
                }
                case 5: {
                    ajl.h visitor = ((ajl.h) arg);
                    ItemMessage other = ((ItemMessage) extra);
                    this.data = (aea) visitor.a(this.data, other.data);
                    this.status = visitor.a(this.status != 0, this.status, other.status != 0, other.status);
                    this.id = visitor.a(this.id != 0, this.id, other.id != 0, other.id);
                    this.prefixType = visitor.a(this.prefixType != 0, this.prefixType, other.prefixType != 0, other.prefixType);
                    return this;
                }
                case 6: {
                    aiy input = ((aiy) arg);
                    ajd registry = (ajd) extra;
                    if (registry == null) {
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
                                    // merge the newly read value into an already present one
                                    ajl.a_2 builder = null;
                                    if(this.data != null) {
                                        ajl current = this.data;
                                        ajl.a_2 copy = (ajl.a_2) current.a(ajl.g.h, null, null);
                                        copy.a(current);
                                        builder = ((aea.a_2) copy);
                                    }

                                    this.data = ((aea) input.a(aea.d(), registry));
                                    if(builder != null) {
                                        builder.a(this.data);
                                        this.data = ((aea) builder.e());
                                    }

                                    break;
                                }
                                case 16: {
                                    this.status = input.i();
                                    break;
                                }
                                case 24: {
                                    this.id = input.h();
                                    break;
                                }
                                case 32: {
                                    this.prefixType = input.i();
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
                    return ItemMessage.DEFAULT_INSTANCE;
                }
                case 8: {
                    if(ItemMessage.PARSER == null) {
                        synchronized(ItemMessage.class) {
                            if(ItemMessage.PARSER == null) {
                                ItemMessage.PARSER = new ajl.b_2<>(ItemMessage.DEFAULT_INSTANCE);
                            }
                        }
                    }

                    return ItemMessage.PARSER;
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

        private ItemMessage() {
        }

        public static ItemMessage getDefaultInstance() {
            return ItemMessage.DEFAULT_INSTANCE;
        }

        public final aea getData() {
            return this.data == null ? aea.d() : this.data;
        }

        @Override
        public final void a(aja output) throws aja.b_2, ajs {
            if(this.data != null) {
                output.a(1, this.data == null ? aea.d() : this.data);
            }

            if(this.status != aee.UNKNOWN_STATUS.a()) {
                output.b(2, this.status);
            }

            if(this.id != 0) {
                output.c(3, this.id);
            }

            if(this.prefixType != aew.UNKNOWN_PREFIX.a()) {
                output.b(4, this.prefixType);
            }

            this.g_3.a(output);
        }

        public final aee getStatus() {
            aee value = aee.a(this.status);
            return value == null ? aee.UNRECOGNIZED : value;
        }

        @Override
        public final int c() {
            int size = this.h;
            if(size != -1) {
                return size;
            }

            size = 0;
            if(this.data != null) {
                size = aja.c(1, this.data == null ? aea.d() : this.data) + 0;
            }

            if(this.status != aee.UNKNOWN_STATUS.a()) {
                size += aja.f(2, this.status);
            }

            if(this.id != 0) {
                size += aja.e(3, this.id);
            }

            if(this.prefixType != aew.UNKNOWN_PREFIX.a()) {
                size += aja.f(4, this.prefixType);
            }

            size += this.g_3.c();
            this.h = size;
            return size;
        }

        public final aew getPrefixType() {
            aew value = aew.a(this.prefixType);
            return value == null ? aew.UNRECOGNIZED : value;
        }

        public static final class Builder extends ajl.a_2<ItemMessage, ItemMessage.Builder> implements akm {
            Builder(byte unused) {
                this();
            }

            private Builder() {
                super(ItemMessage.DEFAULT_INSTANCE);
            }
        }

    }

    public static ItemListMessage parseFrom(byte[] bytes) {
        return ajl.a(DEFAULT_INSTANCE, bytes);
    }

    @Override
    protected final Object a(int method, Object arg, Object extra) {
        switch(ItemListMessageCases.INDEX[method - 1]) {
            case 1: {
                return new ItemListMessage();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                this.items.b();
                return null;
            }
            case 4: {
                return new Builder(((byte) 0));
            }
            case 5: {
                ajl.h visitor = ((ajl.h) arg);
                ItemListMessage other = ((ItemListMessage) extra);
                this.version = visitor.a(this.version != 0, this.version, other.version != 0, other.version);
                this.items = visitor.a(this.items, other.items);
                if(visitor == ajl.f.a) {
                    this.bitField |= other.bitField;
                }

                return this;
            }
            case 6: {
                aiy input = ((aiy) arg);
                ajd registry = (ajd) extra;
                if (registry == null) {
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
                            case 8: {
                                this.version = input.h();
                                break;
                            }
                            case 18: {
                                // an immutable list is replaced by a larger mutable copy before adding
                                if(!this.items.a()) {
                                    ajq<ItemMessage> current = this.items;
                                    int size = current.size();
                                    this.items = current.a(size == 0 ? 10 : size << 1);
                                }

                                this.items.add((ItemMessage) input.a(ItemMessage.getDefaultInstance(), registry));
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
                if(ItemListMessage.PARSER == null) {
                    synchronized(ItemListMessage.class) {
                        if(ItemListMessage.PARSER == null) {
                            ItemListMessage.PARSER = new ajl.b_2<>(ItemListMessage.DEFAULT_INSTANCE);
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
        return this.items.size();
    }

    @Override
    public final void a(aja output) throws aja.b_2, ajs {
        if(this.version != 0) {
            output.c(1, this.version);
        }

        int index;
        for(index = 0; index < this.items.size(); ++index) {
            output.a(2, this.items.get(index));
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
        if(this.version != 0) {
            size = 0 + aja.e(1, this.version);
        }

        int index;
        for(index = 0; index < this.items.size(); ++index) {
            size += aja.c(2, this.items.get(index));
        }

        size += this.g_3.c();
        this.h = size;
        return size;
    }
}
