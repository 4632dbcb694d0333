package app.di;

import V.m_2;
import V.p_2;

import W2.K_2;

final class TodoActivitySingletonsLambda2 implements k3.p_2 {
    public static final TodoActivitySingletonsLambda2 INSTANCE = new TodoActivitySingletonsLambda2();

    TodoActivitySingletonsLambda2() {
    }

    public final void invoke(m_2 composer, int i) {
        // This uses the same skip rule as lambda 1.
        if ((i & 3) == 2 && composer.G()) {
            composer.f();
            return;
        }
        if (p_2.H()) {
            p_2.Q(-717378175, i, -1, "com.example.worker.app.ComposableSingletons$TodoActivityKt.lambda-2.<anonymous> (TodoActivity.kt:34)");
        }
        TodoThemeKt.TodoTheme(TodoActivitySingletons.INSTANCE.getLambda1$app_release(), composer, 6);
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
