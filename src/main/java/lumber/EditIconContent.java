/*
 * Draws a single icon labelled "Edit" as a reusable singleton. The icon comes from g_2.a, which
 * differs from the delete icon's source.
 */
package lumber;

import P.g_2;

import R.S_2;

import W2.K_2;

import Z0.h_2;

import h0.i_2;

import k3.p_2;

final class EditIconContent implements p_2 {
   public static final EditIconContent INSTANCE = new EditIconContent();

   public final void Content(V.m_2 composer, int $changed) {
      // Here the mask is 3 and the skip value is 2, because this content takes no scope argument.
      if (($changed & 3) != 2 || !composer.G()) {
         if (V.p_2.H()) {
            V.p_2.Q(524481563, $changed, -1, "com.draromex.worker.app.lumber.ComposableSingletons$LumberScreenKt.lambda-4.<anonymous> (LumberScreen.kt:425)");
         }

         // The icon is sized like the delete icon, through s_2.o with h_2.g(24).
         S_2.b(g_2.a(N.b_2.a.a()), "Edit", androidx.compose.foundation.layout.s_2.o(i_2.Companion, h_2.g(24)), 0L, composer, 432, 8);
         if (V.p_2.H()) {
            V.p_2.P();
         }
      } else {
         composer.f();
      }
   }

   @Override
   public Object h(Object composer, Object changed) {
      Content((V.m_2) composer, ((Number) changed).intValue());
      return K_2.a;
   }
}
