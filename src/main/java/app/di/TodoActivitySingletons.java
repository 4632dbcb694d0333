package app.di;

public final class TodoActivitySingletons {
    public static final TodoActivitySingletons INSTANCE = new TodoActivitySingletons();

    private static k3.p_2 lambda1Content = d0.c_2.c(-49667975, false, TodoActivitySingletonsLambda1.INSTANCE);

    private static k3.p_2 lambda2Content = d0.c_2.c(-717378175, false, TodoActivitySingletonsLambda2.INSTANCE);

    public final k3.p_2 getLambda1$app_release() {
        return lambda1Content;
    }

    public final k3.p_2 getLambda2$app_release() {
        return lambda2Content;
    }
}
