package app.di;

import R.V_2;
import R.s_2;

import V.M0_2;
import V.Y0_2;
import V.m_2;
import V.p_2;

import W2.K_2;

import l3.t_2;

import o0.r0_2;
import o0.t0_2;

public abstract class TodoThemeKt {
    public static final void TodoTheme(k3.p_2 content, m_2 composer, int $changed) {
        t_2.g(content, "content");
        int dirty = $changed;
        m_2 startRestartGroup = composer.z(-923707822);
        // When the caller leaves both bits of 6 clear, bit 4 or 2 is recorded from n(content).
        // Callers passing 6 skip this check.
        if (($changed & 6) == 0) {
            dirty |= startRestartGroup.n(content) ? 4 : 2;
        }
        // The body is skipped, with only f() called, when dirty & 3 is 2 and G() returns true.
        if (((dirty & 3) != 2 || !startRestartGroup.G()) ? false : true) {
            startRestartGroup.f();
        } else {
            // Each Q made under H() is matched by a P under H() below, so the two must stay
            // paired.
            if (p_2.H()) {
                p_2.Q(-923707822, dirty, -1, "com.example.worker.app.TodoTheme (TodoTheme.kt:8)");
            }
            long blueGrey = t0_2.d(4280693304L);
            long green = t0_2.d(4279401495L);
            long oliveGreen = t0_2.d(4285170510L);
            long nearBlack = t0_2.d(4278321666L);
            long baseColor = r0_2.Companion.a();

            V_2.a(s_2.h(blueGrey, 0L, 0L, 0L, 0L, green, 0L, 0L, nearBlack, oliveGreen, 0L, 0L, 0L, 0L,
                    r0_2.Companion.a(), 0L, baseColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, -82722, 15, null), null, null, d0.c_2.e(-2072981722, true, new k3.p_2() {
                public final void invoke(m_2 innerComposer, int changed) {
                    // This is the same skip rule as the outer body, applied to this inner call's
                    // changed value.
                    if ((changed & 3) != 2 || !innerComposer.G()) {
                        if (p_2.H()) {
                            p_2.Q(-2072981722, changed, -1, "com.example.worker.app.TodoTheme.<anonymous> (TodoTheme.kt:20)");
                        }
                        content.h(innerComposer, 0);
                        if (p_2.H()) {
                            p_2.P();
                            return;
                        }
                        return;
                    }
                    innerComposer.f();
                }

                @Override
                public Object h(Object obj, Object obj2) {
                    invoke((m_2) obj, ((Number) obj2).intValue());
                    return K_2.a;
                }
            }, startRestartGroup, 54), startRestartGroup, 3072, 6);
            if (p_2.H()) {
                p_2.P();
            }
        }
        Y0_2 endRestartGroup = startRestartGroup.S();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, nextChanged) -> TodoThemeKt.TodoTheme$lambda$0(content, $changed, (m_2) nextComposer, ((Integer) nextChanged).intValue()));
        }
    }

    private static K_2 TodoTheme$lambda$0(k3.p_2 content, int changed, m_2 composer, int nextChanged) {
        TodoTheme(content, composer, M0_2.a(changed | 1));
        return K_2.a;
    }
}
