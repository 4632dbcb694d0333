package app.ui.topappbar;

import R.S_2;

import W2.K_2;
import W2.q_2;

import app.di.Drawables;

import k3.p_2;

/**
 * Draws a segmented button's icon: iconLogo labelled "Lumbers" for LUMBER and iconProfile labelled
 * "Timbers" for TIMBER.
 */
final class SegmentedIconDrawer implements p_2 {
    final WoodKind segment;

    SegmentedIconDrawer(WoodKind segment) {
        this.segment = segment;
    }

    public final void content(V.m_2 $composer4, int $changed3) {
        if (($changed3 & 3) == 2 && $composer4.G()) {
            $composer4.f();
            return;
        }
        if (V.p_2.H()) {
            V.p_2.Q(-1735090816, $changed3, -1, "com.example.worker.app.util.SingleChoiceSegmentedButton.<anonymous>.<anonymous>.<anonymous> (TopAppBars.kt:393)");
        }
        WoodKind tab = segment;

        // Each branch opens and closes its own group with a distinct key, so changing segment kind
        // swaps groups instead of reusing slots.
        switch (tab) {
            case LUMBER:
                $composer4.Q(133696828);
                S_2.a(
                        J0.c_2.c(Drawables.iconLogo, $composer4, 0),
                        "Lumbers",
                        null,
                        0L,
                        $composer4,
                        48,
                        12
                );
                $composer4.B();
                break;

            case TIMBER:
                $composer4.Q(133702364);
                S_2.a(
                        J0.c_2.c(Drawables.iconProfile, $composer4, 0),
                        "Timbers",
                        null,
                        0L,
                        $composer4,
                        48,
                        12
                );
                $composer4.B();
                break;

            // This branch is reached only for a constant other than LUMBER or TIMBER. The group is
            // closed before the throw, so opens and closes stay paired.
            default:
                $composer4.Q(133695349);
                $composer4.B();
                throw new q_2();
        }

        if (V.p_2.H()) {
            V.p_2.P();
        }
    }

    @Override
    public Object h(Object p1, Object p2) {
        content((V.m_2) p1, ((Number) p2).intValue());
        return K_2.a;
    }
}
