/*
 * Holds five content wrappers created once at class load and exposes them through getters. Each
 * wrapper pairs one content singleton with its integer key.
 */
package lumber;

import k3.p_2;
import k3.q_2;

public final class LumberComposables {
   public static final LumberComposables INSTANCE = new LumberComposables();
   private static p_2 lambda1;
   private static q_2 lambda2;
   private static q_2 lambda3;
   private static p_2 lambda4;
   private static p_2 lambda5;

   // Composable lambdas created once and shared by the lumber screen.
   static {
      // Each key matches the one that content class passes to p_2.Q, and false is always the
      // second argument. The fields are assigned only in this block, so every getter returns the
      // same instance each time it is called.
      lambda1 = d0.c_2.c(2044963096, false, LeadingIconContent.INSTANCE);
      lambda2 = d0.c_2.c(-1059264287, false, CancelButtonContent.INSTANCE);
      lambda3 = d0.c_2.c(-1860468641, false, DeleteButtonContent.INSTANCE);
      lambda4 = d0.c_2.c(524481563, false, EditIconContent.INSTANCE);
      lambda5 = d0.c_2.c(958982212, false, DeleteIconContent.INSTANCE);
   }

   public final p_2 getLambda1() {
      return lambda1;
   }

   public final q_2 getLambda2() {
      return lambda2;
   }

   public final q_2 getLambda3() {
      return lambda3;
   }

   public final p_2 getLambda4() {
      return lambda4;
   }

   public final p_2 getLambda5() {
      return lambda5;
   }
}
