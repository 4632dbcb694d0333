package app.di;

import V.m_2;
import V.p_2;

import W2.K_2;

final class TodoActivitySingletonsLambda1 implements k3.p_2 {
    public static final TodoActivitySingletonsLambda1 INSTANCE = new TodoActivitySingletonsLambda1();

    TodoActivitySingletonsLambda1() {
    }

    public final void invoke(m_2 composer, int i) {
        // Drawing is skipped, with only f() called, when (i & 3) is 2 and G() is true.
        if ((i & 3) == 2 && composer.G()) {
            composer.f();
            return;
        }
        if (p_2.H()) {
            p_2.Q(-49667975, i, -1, "com.example.worker.app.ComposableSingletons$TodoActivityKt.lambda-1.<anonymous> (TodoActivity.kt:35)");
        }
        // navGraph receives null for all seven leading arguments.
        TodoNavGraph.navGraph(null, null, null, null, null, null, null, composer, 0, 127);
        if (p_2.H()) {
            p_2.P();
        }
    }

    @Override // k3.p_2
    public /* bridge */ /* synthetic */ Object h(Object obj, Object obj2) {
        invoke((m_2) obj, ((Number) obj2).intValue());
        return K_2.a;
    }
}
