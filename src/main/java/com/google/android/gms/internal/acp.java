package com.google.android.gms.internal;

import java.io.IOException;

public final class acp extends ajl<acp, acp.a_2> implements akm {
    private static final acp c;
    private static volatile akq<acp> d;
    private acr b;
    int a;

    static {
        c = new acp();
        // Freeze the default instance.
        c.a(ajl.g.f, null, null);
        c.g_3.e = false;
    }

    private acp() {
    }

    public static acp a(aip data) {
        return ajl.a(c, data);
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        switch (acq.a[method - 1]) {
            case 1: {
                return new acp();
            }
            case 2: {
                return c;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new a_2((byte) 0);
            }
            case 5: {
                ajl.h visitor = (ajl.h) arg0;
                acp other = (acp) arg1;
                this.b = visitor.a(this.b, other.b);
                this.a = visitor.a(this.a != 0, this.a, other.a != 0, other.a);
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
                            case 10: {
                                // Merge into an already present value instead of replacing it.
                                ajl.a_2 builder = null;
                                if (this.b != null) {
                                    ajl current = this.b;
                                    builder = (ajl.a_2) current.a(ajl.g.h, null, null);
                                    builder.a(current);
                                }

                                this.b = reader.a(acr.a(), registry);
                                if (builder != null) {
                                    builder.a(this.b);
                                    this.b = (acr) builder.e();
                                }

                                break;
                            }
                            case 16: {
                                this.a = reader.h();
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
                return c;
            }
            case 8: {
                if (d == null) {
                    synchronized (acp.class) {
                        if (d == null) {
                            d = new ajl.b_2<>(c);
                        }
                    }
                }

                return d;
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

    public final acr a() {
        acr value = this.b == null ? acr.a() : this.b;
        return value;
    }

    @Override
    public final void a(aja output) throws aja.b_2, ajs {
        if (this.b != null) {
            acr value = this.b == null ? acr.a() : this.b;
            output.a(1, value);
        }

        if (this.a != 0) {
            output.c(2, this.a);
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
        if (this.b != null) {
            acr value = this.b == null ? acr.a() : this.b;
            size = 0 + aja.c(1, value);
        }

        if (this.a != 0) {
            size += aja.e(2, this.a);
        }

        size += this.g_3.c();
        this.h = size;
        return size;
    }

    public static final class a_2 extends ajl.a_2<acp, acp.a_2> implements akm {
        private a_2() {
            super(acp.c);
        }

        a_2(byte ignored) {
            this();
        }
    }
}
