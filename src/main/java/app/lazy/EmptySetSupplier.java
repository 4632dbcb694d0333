/*
 * Singleton whose c() returns null; EmptySetHolder passes INSTANCE to x_2.f when its class loads.
 */
package app.lazy;

import java.util.Set;

import l3.u_2;

final class EmptySetSupplier extends u_2 implements k3.a_2 {
    public static final EmptySetSupplier INSTANCE = new EmptySetSupplier();

    EmptySetSupplier() {
        super(0);
    }

    // Default value: no set is provided
    @Override
    public final Set c() {
        return null;
    }
}
