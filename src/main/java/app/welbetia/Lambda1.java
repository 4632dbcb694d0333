/*
 * A stateless singleton callback that shows the label from Strings.saveLabel, with paired begin
 * and end trace calls that run only while V.p_2.H() returns true.
 */
package app.welbetia;

import J0.h_2;

import N.b_2;

import P.f_2;

import R.S_2;

import V.m_2;

import W2.K_2;

import app.di.Strings;

final class Lambda1 implements k3.p_2 {
    public static final Lambda1 INSTANCE = new Lambda1();

    public final void content(m_2 composer, int changed) {
        // The low two bits of changed must be exactly 2, so changed 6 qualifies and 7 does not,
        // and composer.G() must also return true; only then does composer.f() run and nothing is
        // shown.
        if ((changed & 3) == 2 && composer.G()) {
            composer.f();
        } else {
            if (V.p_2.H()) {
                V.p_2.Q(1540273966, changed, -1, "com.draromex.worker.app.welbetia.ComposableSingletons$WelbeTiaScreenKt.lambda-1.<anonymous> (WelbeTiaScreen.kt:104)");
            }
            S_2.b(f_2.a(b_2.a_2.a), h_2.a(Strings.saveLabel, composer, 0), null, 0L, composer, 0, 12);
            if (V.p_2.H()) {
                V.p_2.P();
            }
        }
    }

    @Override
    public Object h(Object composer, Object changed) {
        // The untyped arguments are cast, so a changed value that is not a Number throws
        // ClassCastException.
        content((m_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
