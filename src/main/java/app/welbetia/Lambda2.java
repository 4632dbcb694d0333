/*
 * A stateless singleton callback taking a scope, a composer and a flag; its body draws nothing,
 * only checking the scope and making the traced calls.
 */
package app.welbetia;

import V.m_2;

import W2.K_2;

import y.c_2;

final class Lambda2 implements k3.q_2 {
    public static final Lambda2 INSTANCE = new Lambda2();

    public final void content(c_2 pullToRefreshBox, m_2 composer, int changed) {
        l3.t_2.g(pullToRefreshBox, "$this$PullToRefreshBox");
        // The mask 17 keeps bits 0 and 4, and a result of 16 needs bit 4 set and bit 0 clear, so
        // changed 16 or 18 qualifies while 17 does not.
        if ((changed & 17) == 16 && composer.G()) {
            composer.f();
        } else {
            if (V.p_2.H()) {
                V.p_2.Q(488080015, changed, -1, "com.draromex.worker.app.welbetia.ComposableSingletons$WelbeTiaScreenKt.lambda-2.<anonymous> (WelbeTiaScreen.kt:179)");
            }
            if (V.p_2.H()) {
                V.p_2.P();
            }
        }
    }

    @Override
    public Object g(Object scope, Object composer, Object changed) {
        content((c_2) scope, (m_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
