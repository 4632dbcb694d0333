/*
 * Draws the leading icon used to add an entry. Its description text is looked up at composition
 * time instead of being a fixed literal.
 */
package lumber;

import J0.h_2;

import R.S_2;

import W2.K_2;

import k3.p_2;

import app.di.Strings;

final class LeadingIconContent implements p_2 {
   public static final LeadingIconContent INSTANCE = new LeadingIconContent();

   public final void Content(V.m_2 composer, int $changed) {
      // Skip when nothing changed and the composer allows skipping.
      if (($changed & 3) != 2 || !composer.G()) {
         if (V.p_2.H()) {
            V.p_2.Q(2044963096, $changed, -1, "com.draromex.worker.app.lumber.ComposableSingletons$LumberScreenKt.lambda-1.<anonymous> (LumberScreen.kt:142)");
         }

         // h_2.a takes Strings.addLabel and the composer to produce the description. The modifier
         // argument is null here, unlike the edit and delete icons.
         S_2.b(P.a_2.a(N.b_2.a_2.a), h_2.a(Strings.addLabel, composer, 0), null, 0L, composer, 0, 12);
         if (V.p_2.H()) {
            V.p_2.P();
         }
      } else {
         composer.f();
      }
   }

   @Override
   public Object h(Object composer, Object changed) {
      // Returns K_2.a after rendering, so callers of h receive no useful result.
      Content((V.m_2) composer, ((Number) changed).intValue());
      return K_2.a;
   }
}
