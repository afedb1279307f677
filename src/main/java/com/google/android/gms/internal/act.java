package com.google.android.gms.internal;

import java.io.IOException;

public final class act extends ajl<act, act.a_2> implements akm {
    private static final act d;
    private static volatile akq<act> e;
    int a;
    private acx c;
    aip b;

    static {
        d = new act();
        // Freeze the default instance.
        d.a(ajl.g.f, null, null);
        d.g_3.e = false;
    }

    private act() {
        super();
        this.b = aip.a;
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        switch (acu.a[method - 1]) {
            case 1: {
                return new act();
            }
            case 2: {
                return d;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new a_2((byte) 0);
            }
            case 5: {
                ajl.h visitor = (ajl.h) arg0;
                act other = (act) arg1;
                this.a = visitor.a(this.a != 0, this.a, other.a != 0, other.a);
                this.c = visitor.a(this.c, other.c);
                this.b = visitor.a(this.b != aip.a, this.b, other.b != aip.a, other.b);
                return this;
            }
            case 6: {
                aiy reader = (aiy) arg0;
                ajd registry = (ajd) arg1;
                if (registry == null) {
                    throw new NullPointerException();
                }

                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 8: {
                                this.a = reader.h();
                                break;
                            }
                            case 18: {
                                // Merge into an already present value instead of replacing it.
                                ajl.a_2 builder = null;
                                if (this.c != null) {
                                    ajl current = this.c;
                                    builder = (ajl.a_2) current.a(ajl.g.h, null, null);
                                    builder.a(current);
                                }

                                this.c = reader.a(acx.a(), registry);
                                if (builder != null) {
                                    builder.a(this.c);
                                    this.c = (acx) builder.e();
                                }

                                break;
                            }
                            case 26: {
                                this.b = reader.g();
                                break;
                            }
                            default: {
                                if (!this.a(tag, reader)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (ajr ex) {
                        ex.a = this;
                        throw new RuntimeException(ex);
                    }
                    catch (IOException ex) {
                        ajr wrapped = new ajr(ex.getMessage());
                        wrapped.a = this;
                        throw new RuntimeException(wrapped);
                    }
                }
                // Parsing ends by falling through to return the default instance.
            }
            case 7: {
                return d;
            }
            case 8: {
                if (e == null) {
                    synchronized (act.class) {
                        if (e == null) {
                            e = new ajl.b_2<>(d);
                        }
                    }
                }

                return e;
            }
            case 9: {
                return Byte.valueOf(((byte) 1));
            }
            case 10: {
                return null;
            }
        }

        throw new UnsupportedOperationException();
    }

    static void access$1000(act message) {
        message.a = 0;
    }

    static void access$1100(act message, acx value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.c = value;
    }

    static void access$1200(act message, aip value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.b = value;
    }

    public static a_2 a() {
        ajl defaultInstance = d;
        ajl.a_2 builder = (ajl.a_2) defaultInstance.a(ajl.g.h, null, null);
        builder.a(defaultInstance);
        return (a_2) builder;
    }

    public static act a(aip data) {
        return ajl.a(d, data);
    }

    @Override
    public final void a(aja output) throws aja.b_2, ajs {
        if (this.a != 0) {
            output.c(1, this.a);
        }

        if (this.c != null) {
            acx value = this.c == null ? acx.a() : this.c;
            output.a(2, value);
        }

        if (!this.b.b()) {
            output.a(3, this.b);
        }

        this.g_3.a(output);
    }

    @Override
    public final int c() {
        int cached = this.h;
        if (cached != -1) {
            return cached;
        }

        int size = 0;
        if (this.a != 0) {
            size = 0 + aja.e(1, this.a);
        }

        if (this.c != null) {
            acx value = this.c == null ? acx.a() : this.c;
            size += aja.c(2, value);
        }

        if (!this.b.b()) {
            size += aja.c(3, this.b);
        }

        size += this.g_3.c();
        this.h = size;
        return size;
    }

    public static final class a_2 extends ajl.a_2<act, act.a_2> implements akm {
        private a_2() {
            super(act.d);
        }

        a_2(byte ignored) {
            this();
        }

        public final a_2 a() {
            d();
            act.access$1000((act) a);
            return this;
        }

        public final a_2 a(acx value) {
            d();
            act.access$1100((act) a, value);
            return this;
        }

        public final a_2 a(aip value) {
            d();
            act.access$1200((act) a, value);
            return this;
        }
    }
}
