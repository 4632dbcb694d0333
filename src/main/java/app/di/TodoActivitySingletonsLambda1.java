package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TodoActivitySingletonsLambda1 implements Function2 {
    public static final TodoActivitySingletonsLambda1 INSTANCE = new TodoActivitySingletonsLambda1();

    TodoActivitySingletonsLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // Drawing is skipped, with only skipToGroupEnd() called, when (changed & 3) is 2 and getSkipping() is true.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key matches the one passed to composableLambdaInstance for lambda 1, and
        // traceEventEnd below runs under the same check, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-49667975, changed, -1, "com.example.worker.app.ComposableSingletons$TodoActivityKt.lambda-1.<anonymous> (TodoActivity.kt:35)");
        }
        // TodoNavGraph receives null for all seven leading arguments.
        TodoNavGraphKt.TodoNavGraph(null, null, null, null, null, null, null, composer, 0, 127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * The untyped Function2 entry point: composer must be a Composer and changed a Number, or the
     * casts throw ClassCastException; the result is always Unit.
     */
    @Override // Function2
    public /* bridge */ /* synthetic */ Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
