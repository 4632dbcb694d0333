package app.di;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class TodoActivitySingletons {
    public static final TodoActivitySingletons INSTANCE = new TodoActivitySingletons();

    private static Function2 lambda1Content = ComposableLambdaKt.composableLambdaInstance(-49667975, false, TodoActivitySingletonsLambda1.INSTANCE);

    private static Function2 lambda2Content = ComposableLambdaKt.composableLambdaInstance(-717378175, false, TodoActivitySingletonsLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1Content;
    }

    public final Function2 getLambda2() {
        return lambda2Content;
    }
}
