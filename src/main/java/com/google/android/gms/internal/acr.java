package com.google.android.gms.internal;

import java.io.IOException;

public final class acr extends ajl<acr, acr.a_2> implements akm {
    private static final acr b;
    private static volatile akq<acr> c;
    int a;

    static {
        b = new acr();
        // Freeze the default instance.
        b.a(ajl.g.f, null, null);
        b.g_3.e = false;
    }

    private acr() {
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        switch (acs.a[method - 1]) {
            case 1: {
                return new acr();
            }
            case 2: {
                return b;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new a_2((byte) 0);
            }
            case 5: {
                ajl.h visitor = (ajl.h) arg0;
                acr other = (acr) arg1;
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
                            case 8: {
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
                return b;
            }
            case 8: {
                if (c == null) {
                    synchronized (acr.class) {
                        if (c == null) {
                            c = new ajl.b_2<>(b);
                        }
                    }
                }

                return c;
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

    public static acr a() {
        return b;
    }

    @Override
    public final void a(aja output) throws aja.b_2, ajs {
        if (this.a != 0) {
            output.c(1, this.a);
        }

        this.g_3.a(output);
    }

    @Override
    public final int c() {
        int cached = this.h;
        if (cached != -1) {
            return cached;
        }

        int size = this.a != 0 ? 0 + aja.e(1, this.a) : 0;
        size += this.g_3.c();
        this.h = size;
        return size;
    }

    public static final class a_2 extends ajl.a_2<acr, acr.a_2> implements akm {
        private a_2() {
            super(acr.b);
        }

        a_2(byte ignored) {
            this();
        }
    }
}
