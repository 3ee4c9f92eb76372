/*
 * Holds a RealmAny value of one of five kinds and converts it to a NativeRealmAny by that kind; a
 * byte array is compared by content. The kind comes from the four-argument constructor, and the
 * two-argument constructor always uses 4, which takes the String branch.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;
import java.util.Arrays;

import org.bson.types.Decimal128;

public final class g_2 extends u_2 {
    // Kind of the held value: 0 byte[], 1 Boolean, 2 Decimal128, 3 Float, otherwise String.
    public final int d;

    public g_2(Serializable serializable, RealmAny.Type type, NativeRealmAny nativeRealmAny, int kind) {
        super(serializable, type, nativeRealmAny);
        this.d = kind;
    }

    public g_2(Object obj, RealmAny.Type type) {
        super(obj, type);
        this.d = 4;
    }

    @Override
    public final NativeRealmAny a() {
        switch (this.d) {
            case 0:
                // Class.cast throws ClassCastException when the held value does not match the
                // kind.
                return new NativeRealmAny((byte[]) byte[].class.cast(this.c));
            case 1:
                return new NativeRealmAny((Boolean) Boolean.class.cast(this.c));
            case 2:
                return new NativeRealmAny((Decimal128) Decimal128.class.cast(this.c));
            case 3:
                return new NativeRealmAny((Float) Float.class.cast(this.c));
            default:
                return new NativeRealmAny((String) String.class.cast(this.c));
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        switch (this.d) {
            // Java compares arrays by identity, so kind 0 compares contents with Arrays.equals,
            // reading the other side's value through d(byte[].class); an object of any other class
            // is unequal.
            case 0:
                if (obj == null || !g_2.class.equals(obj.getClass())) {
                    equals = false;
                } else {
                    y_2 realmAny = (y_2) obj;
                    equals = Arrays.equals((byte[]) byte[].class.cast(this.c), (byte[]) realmAny.d(byte[].class));
                }
                return equals;
            default:
                return super.equals(obj);
        }
    }
}
