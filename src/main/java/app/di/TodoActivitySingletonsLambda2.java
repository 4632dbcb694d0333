package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TodoActivitySingletonsLambda2 implements Function2 {
    public static final TodoActivitySingletonsLambda2 INSTANCE = new TodoActivitySingletonsLambda2();

    TodoActivitySingletonsLambda2() {
    }

    public final void invoke(Composer composer, int changed) {
        // Uses the same skip test as lambda 1: nothing is drawn when the flags and the composer
        // both allow skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-717378175, changed, -1, "com.example.worker.app.ComposableSingletons$TodoActivityKt.lambda-2.<anonymous> (TodoActivity.kt:34)");
        }
        // Lambda 1 is fetched from the singleton holder rather than created here, so every call
        // passes the same content instance.
        TodoThemeKt.TodoTheme(TodoActivitySingletons.INSTANCE.getLambda1(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
