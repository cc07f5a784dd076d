package c9;

import j7.v0_2;
import j7.w0_2;

import r3.mg;

import t6.l_2;

import u6.h_2;

import y8.d1_2;
import y8.y_2;

public final class a_2 extends h_2 implements l_2 {
    public static final a_2 l = new a_2();

    public a_2() {
        super(1);
    }

    /**
     * True only when the descriptor is a w0_2 whose c_5() is a v0_2; null gives false.
     */
    @Override
    public final Object h(Object value) {
        boolean matches;
        y_2 type = (d1_2) value;
        mg.i(type, "it");
        j7.h_2 descriptor = type.Y0().c();
        if (descriptor == null || !(descriptor instanceof w0_2) || !(((w0_2) descriptor).c_5() instanceof v0_2)) {
            matches = false;
        } else {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
