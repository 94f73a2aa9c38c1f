/*
 * When f() runs, sends an "onSdkImpression" event with an empty map to an o80 target, preferring
 * m.t() over m.r().
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements n81 {
    public final oj1 m;
    public final tj1 n;

    public ll1(oj1 m, tj1 n) {
        this.m = m;
        this.n = n;
    }

    @Override
    public final void f() {
        if (this.m.u() != null) {
            o80 first = this.m.t();
            o80 target = this.m.r();
            if (first != null) {
                target = first;
            }
            // Nothing is sent unless m.u() is non-null and n.d() is true; target stays null when
            // both m.t() and m.r() return null.
            if (this.n.d() && target != null) {
                target.E0("onSdkImpression", new androidx.collection.ArrayMap<>());
            }
        }
    }
}
