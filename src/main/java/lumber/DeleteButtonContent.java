/*
 * Provides button content as a singleton that emits the text "Удалить". It follows the same
 * render-or-skip pattern as the cancel button content.
 */
package lumber;

import R.L0_2;

import V.p_2;

import W2.K_2;

import k3.q_2;

import y.E_2;

final class DeleteButtonContent implements q_2 {
   public static final DeleteButtonContent INSTANCE = new DeleteButtonContent();

   public final void Content(E_2 $this$Button, V.m_2 composer, int $changed) {
      l3.t_2.g($this$Button, "$this$Button");
      // With $changed of 16 and composer.G() true, no text is produced and only composer.f() runs;
      // any other masked value renders.
      if (($changed & 17) != 16 || !composer.G()) {
         if (p_2.H()) {
            p_2.Q(-1860468641, $changed, -1, "com.draromex.worker.app.lumber.ComposableSingletons$LumberScreenKt.lambda-3.<anonymous> (LumberScreen.kt:359)");
         }

         L0_2.b("Удалить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         if (p_2.H()) {
            p_2.P();
         }
      } else {
         composer.f();
      }
   }

   @Override
   public Object g(Object scope, Object composer, Object changed) {
      // This adapts the untyped q_2 call to Content by casting scope, composer and changed.
      Content((E_2) scope, (V.m_2) composer, ((Number) changed).intValue());
      return K_2.a;
   }
}
