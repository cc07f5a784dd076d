package c8;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message with one repeated field 1 of u_2 elements; fields it does not recognise are kept as raw
 * bytes in k and written back unchanged.
 */
public final class v_2 extends i8.h_2 implements i8.q_2 {
    public static i8.b_2 p = new i8.b_2() {
        @Override
        public final Object a(i8.d_2 input, i8.f_2 extensionRegistry) {
            return new v_2(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance; the builder merge treats it as a no-op.
     */
    public static final v_2 o = new v_2();
    /**
     * Cached initialization check: -1 unknown, 0 false, 1 true.
     */
    public byte m = -1;
    /**
     * Cached serialized size, -1 until a() first computes it.
     */
    public int n = -1;
    public final i8.c_2 k;
    public List<u_2> l;

    static {
        // Set here because the no-arg constructor leaves l unassigned.
        o.l = Collections.emptyList();
    }

    /**
     * Parses until tag 0 or an unhandled end-group tag; on any failure the partial message is
     * attached to the exception so callers can merge what was read.
     */
    public v_2(i8.d_2 input, i8.f_2 extensionRegistry) {
        try {
            l = Collections.emptyList();
            i8.c_2.b_2 unknownFieldsOutput = new i8.c_2.b_2();
            i8.e_2 unknownFieldsStream = i8.e_2.k(unknownFieldsOutput, 1);
            int done = 0;
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (i8.j_2) null;
                        }
                        int tag = input.o();
                        if (tag != 0) {
                            // field 1, length-delimited
                            if (tag == 10) {
                                // Bit 1 marks that l is a private mutable list; the shared empty
                                // list must be replaced before the first add.
                                if ((mutableBits & 1) != 1) {
                                    l = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                l.add(input.h(u_2.v, extensionRegistry));
                                continue;
                            }
                            // Unknown fields are copied into unknownFieldsStream; false means an
                            // end-group tag, which ends this message.
                            if (input.r(tag, unknownFieldsStream)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (i8.j_2 exception) {
                        exception.k = this;
                        throw exception;
                    } catch (IOException e) {
                        i8.j_2 exception = new i8.j_2(e.getMessage());
                        exception.k = this;
                        throw exception;
                    }
                } catch (Throwable e) {
                    // Freeze the list and capture unknown bytes even on failure, so the partial
                    // message attached to the exception is consistent.
                    if ((mutableBits & 1) == 1) {
                        l = Collections.unmodifiableList(l);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        unknownFieldsStream.j();
                    } catch (IOException flushError) {} finally {
                        k = unknownFieldsOutput.c();
                    }
                    throw e;
                }
            }
            // Same freezing as the failure path, so a parsed message never exposes a mutable list.
            if ((mutableBits & 1) == 1) {
                l = Collections.unmodifiableList(l);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                unknownFieldsStream.j();
            } catch (IOException e) {} finally {
                k = unknownFieldsOutput.c();
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw rethrow(undeclared);
        }
    }

    public static v_2.b_2 j(v_2 message) {
        v_2.b_2 builder = new v_2.b_2();
        builder.l(message);
        return builder;
    }

    public v_2(i8.h_2.a_2 builder) {
        super(builder);
        k = builder.k;
    }

    public v_2() {
        k = i8.c_2.k;
    }

    @Override
    public final int a() {
        // Size is computed once; the message is immutable after construction, so the cache cannot
        // go stale.
        int n = this.n;
        if (n != -1) {
            return n;
        }
        int size = 0;
        for (int i = 0; i < l.size(); i++) {
            // Per element: tag, length prefix and the element's own size.
            size += i8.e_2.e(1, l.get(i));
        }
        return this.n = k.size() + size;
    }

    @Override
    public final i8.p_2.a_2 c() {
        return j(this);
    }

    @Override
    public final void d(i8.e_2 output) {
        // Computes and caches nested sizes before length prefixes are written.
        a();
        for (int i = 0; i < l.size(); i++) {
            output.q(1, l.get(i));
        }
        // Unknown fields go last, after the known field.
        output.t(k);
    }

    @Override
    public final i8.p_2.a_2 e() {
        return new v_2.b_2();
    }

    @Override
    public final boolean f() {
        byte m = this.m;
        if (m == 1) {
            return true;
        }
        if (m == 0) {
            return false;
        }
        // No required fields exist, so the check always ends true and is cached.
        this.m = 1;
        return true;
    }

    public final v_2.b_2 k() {
        return j(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class b_2 extends i8.h_2.a_2 implements i8.q_2 {
        /**
         * Bit 1 set means m is a list owned by this builder and may be mutated in place.
         */
        public int l;
        public List<u_2> m = Collections.emptyList();

        @Override
        public final Object clone() {
            v_2.b_2 builder = new v_2.b_2();
            builder.l(k());
            return builder;
        }

        @Override
        public final i8.p_2 g() {
            v_2 message = k();
            if (!message.f()) {
                // Thrown only if the message is not initialized, which f() never reports for this
                // type.
                throw new i8.v_2();
            }
            return message;
        }

        @Override
        public final i8.h_2.a_2 i_4() {
            v_2.b_2 builder = new v_2.b_2();
            builder.l(k());
            return builder;
        }

        public final v_2.b_2 l(v_2 other) {
            // Merging the default instance changes nothing, so it is skipped.
            if (other == v_2.o) {
                return this;
            }
            if (!other.l.isEmpty()) {
                if (m.isEmpty()) {
                    // Shares the other message's unmodifiable list; bit 1 is cleared so a later
                    // merge copies before adding.
                    m = other.l;
                    l &= ~1;
                } else {
                    if ((l & 1) != 1) {
                        // Copy on first append so a shared or unmodifiable list is never altered.
                        m = new ArrayList<>(m);
                        l |= 1;
                    }
                    m.addAll(other.l);
                }
            }
            // Unknown bytes from both sides are concatenated, the other's after this one's.
            k = k.i(other.k);
            return this;
        }

        public final v_2.b_2 m(i8.d_2 input, i8.f_2 extensionRegistry) throws i8.j_2 {
            v_2 unfinished = null;
            v_2 parsed;
            try {
                try {
                    if (false) {
                        throw (i8.j_2) null;
                    }
                    Objects.requireNonNull(v_2.p);
                    parsed = new v_2(input, extensionRegistry);
                } catch (i8.j_2 exception) {
                    // The constructor stored the partial message in exception.k; it is merged
                    // before rethrowing so already read elements are not lost.
                    unfinished = (v_2) exception.k;
                    throw exception;
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    l(unfinished);
                }
                throw e;
            }
            l(parsed);
            return this;
        }

        @Override
        public final i8.a_2.a_3 h_4(i8.d_2 input, i8.f_2 extensionRegistry) throws i8.j_2 {
            m(input, extensionRegistry);
            return this;
        }

        @Override
        public final i8.h_2.a_2 j(i8.h_2 message) {
            l((v_2) message);
            return this;
        }

        public final v_2 k() {
            v_2 message = new v_2(this);
            // After freezing, the bit is cleared so the builder copies again before any further
            // add, leaving the built message unaffected.
            if ((l & 1) == 1) {
                m = Collections.unmodifiableList(m);
                l &= ~1;
            }
            message.l = m;
            return message;
        }

        @Override
        public final i8.p_2.a_2 o(i8.d_2 input, i8.f_2 extensionRegistry) throws i8.j_2 {
            m(input, extensionRegistry);
            return this;
        }
    }
}
