/*
 * Holds one shared instance and two static values, each built once from a fixed key and one of the
 * stateless Lambda1 or Lambda2 singletons, and exposed through getters.
 */
package app.welbetia;

import app.util.c_2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The key equals the one Lambda1 passes to V.p_2.Q.
     */
    private static k3.p_2 lambda1 = c_2.c(1540273966, false, Lambda1.INSTANCE);
    private static k3.q_2 lambda2 = c_2.c(488080015, false, Lambda2.INSTANCE);

    public final k3.p_2 getLambda1() {
        return lambda1;
    }

    public final k3.q_2 getLambda2() {
        return lambda2;
    }
}
