package app.ui.topappbar;

import G0.g_2;

import J0.h_2;

import R.L0_2;
import R.Q_2;
import R.U_2;
import R.s0_2;
import R.w0_2;

import V.E1_2;
import V.M0_2;
import V.Y0_2;
import V.j_2;
import V.o1_2;
import V.r0_2;

import W2.K_2;

import X2.t_2;

import androidx.compose.foundation.layout.s_2;

import h0.i_2;

import java.util.List;

import k3.l_2;

import o0.b1_2;

import r3.r_2;

import y.C_2;
import y.E_2;

/**
 * Compose app bars for the lumber screens. Each function checks every argument for null, works out
 * which arguments changed, and registers a restart lambda that calls it again with the same
 * arguments.
 */
public abstract class TopAppBarsKt {

    /**
     * Top bar for the add/edit screen. The title is the int passed to h_2.a, and the navigation
     * button calls onBack.
     */
    public static final void welbeTiaTopAppBar(final int title, final k3.a_2 onBack, V.m_2 $composer, final int $changed) {
        l3.t_2.g(onBack, "onBack");
        V.m_2 $composer2 = $composer.z(-1125541777);
        int $dirty;
        // Each parameter has its own bit slot, and bit 0 is kept apart. A slot gets 4 when the
        // composer reports the value changed and 2 otherwise. When the caller already filled the
        // slot in $changed, that slot is left as it is.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.k(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.n(onBack) ? 32 : 16;
        }
        // Mask 19 is 1 + 2 + 16, and 18 is 2 + 16. The body is skipped only when bit 0 is clear,
        // both slots hold the "unchanged" mark and G() agrees. An odd $changed can never match 18.
        if (($dirty & 19) == 18 && $composer2.G()) {
            $composer2.f();
        } else {
            if (V.p_2.H()) {
                V.p_2.Q(-1125541777, $dirty, -1, "com.example.worker.app.util.WelbeTiaTopAppBar (TopAppBars.kt:333)");
            }
            i_2 this_$iv = s_2.h(i_2.Companion, 0.0f, 1, null);
            // R.b_2.g takes positional arguments: the title content first, then the modifier, then
            // the navigation content.
            R.b_2.g(d0.c_2.e(-1125095117, true, new k3.p_2() {
                public final void content(V.m_2 $composer3, int $changed2) {
                    // This uses the same skip rule with a single slot: 3 is 1 + 2, and a match
                    // needs bit 1 set and bit 0 clear.
                    if (($changed2 & 3) == 2 && $composer3.G()) {
                        $composer3.f();
                        return;
                    }
                    if (V.p_2.H()) {
                        V.p_2.Q(-1125095117, $changed2, -1, "com.example.worker.app.util.WelbeTiaTopAppBar.<anonymous> (TopAppBars.kt:335)");
                    }
                    L0_2.b(h_2.a(title, $composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, $composer3, 0, 0, 131070);
                    if (V.p_2.H()) {
                        V.p_2.P();
                    }
                }

                @Override // k3.p_2
                public Object h(Object v1, Object v2) {
                    content((V.m_2) v1, ((Number) v2).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), this_$iv, d0.c_2.e(1522509237, true, new k3.p_2() {
                public final void content(V.m_2 $composer3, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer3.G()) {
                        $composer3.f();
                        return;
                    }
                    if (V.p_2.H()) {
                        V.p_2.Q(1522509237, $changed2, -1, "com.example.worker.app.util.WelbeTiaTopAppBar.<anonymous> (TopAppBars.kt:337)");
                    }
                    Q_2.a(onBack, null, false, null, null, TopAppBarLambdas.INSTANCE.getTopAppBarLambda20(), $composer3, 196608, 30);
                    if (V.p_2.H()) {
                        V.p_2.P();
                    }
                }

                @Override // k3.p_2
                public Object h(Object v1, Object v2) {
                    content((V.m_2) v1, ((Number) v2).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), null, 0.0f, null, null, null, $composer2, 438, 248);
            if (V.p_2.H()) {
                V.p_2.P();
            }
        }
        // A rerun is registered only when S() returns a scope. It captures the original title,
        // onBack and $changed, not $dirty.
        Y0_2 endRestartGroup = $composer2.S();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> welbeTiaTopAppBarRestart(title, onBack, $changed, (V.m_2) composer, (Integer) force));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed.
    private static final K_2 welbeTiaTopAppBarRestart(int title, k3.a_2 onBack, int $changed, V.m_2 $composer, int $force) {
        welbeTiaTopAppBar(title, onBack, $composer, M0_2.a($changed | 1));
        return K_2.a;
    }

    /**
     * Bottom bar holding the lumber/timber segmented selector, 64 dp high and full width, with
     * zero inner padding.
     */
    public static final void bottomAppBarExample(final WoodKind selectedTab, final l_2 onTabSelected, V.m_2 $composer, final int $changed) {
        int $dirty;
        l3.t_2.g(selectedTab, "selectedTab");
        l3.t_2.g(onTabSelected, "onTabSelected");
        V.m_2 $composer2 = $composer.z(-1366610905);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.P(selectedTab) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.n(onTabSelected) ? 32 : 16;
        }
        int $dirty2 = $dirty;
        // This is the inverted form of the skip test: the body runs unless both slots say
        // "unchanged" and G() returns true.
        if (($dirty2 & 19) != 18 || !$composer2.G()) {
            if (V.p_2.H()) {
                V.p_2.Q(-1366610905, $dirty2, -1, "com.example.worker.app.util.BottomAppBarExample (TopAppBars.kt:349)");
            }
            i_2 this_$iv = s_2.h(i_2.Companion, 0.0f, 1, null);
            i_2 modifier$iv = s_2.i(y.O_2.b(this_$iv), Z0.h_2.g(64));
            // The container colour is read from U_2 on every run of the body, so it follows the
            // current theme values.
            long containerColor$iv = U_2.a.a($composer2, U_2.b).E();
            y.w_2 paddingValues$iv = androidx.compose.foundation.layout.p_2.a(Z0.h_2.g(0));
            R.b_2.a(d0.c_2.e(1204230773, true, new k3.q_2() {
                public final void content(E_2 $this$BottomAppBar, V.m_2 $composer3, int $changed2) {
                    l3.t_2.g($this$BottomAppBar, "$this$BottomAppBar");
                    if (($changed2 & 17) == 16 && $composer3.G()) {
                        $composer3.f();
                        return;
                    }
                    if (V.p_2.H()) {
                        V.p_2.Q(1204230773, $changed2, -1, "com.example.worker.app.util.BottomAppBarExample.<anonymous> (TopAppBars.kt:360)");
                    }
                    // The modifier is passed as null with $default bit 1 set, so
                    // singleChoiceSegmentedButton replaces it with i_2.Companion and never reads
                    // the null.
                    TopAppBarsKt.singleChoiceSegmentedButton(null, selectedTab, onTabSelected, $composer3, 0, 1);
                    if (V.p_2.H()) {
                        V.p_2.P();
                    }
                }

                @Override // k3.q_2
                public Object g(Object v1, Object v2, Object v3) {
                    content((E_2) v1, (V.m_2) v2, ((Number) v3).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), modifier$iv, null, 0L, containerColor$iv, 0.0f, paddingValues$iv, null, $composer2, 1572870, 172);
            if (V.p_2.H()) {
                V.p_2.P();
            }
        } else {
            $composer2.f();
        }
        Y0_2 endRestartGroup = $composer2.S();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> bottomAppBarExampleRestart(selectedTab, onTabSelected, $changed, (V.m_2) composer, (Integer) force));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed.
    private static final K_2 bottomAppBarExampleRestart(WoodKind selectedTab, l_2 onTabSelected, int $changed, V.m_2 $composer, int $force) {
        bottomAppBarExample(selectedTab, onTabSelected, $composer, M0_2.a($changed | 1));
        return K_2.a;
    }

    /**
     * Detail-screen top bar. Lambda17 supplies a fixed title. The navigation button calls onBack
     * and the single action button calls onDelete.
     */
    public static final void telvaRaTopAppBar(final k3.a_2 onBack, final k3.a_2 onDelete, V.m_2 $composer, final int $changed) {
        int $dirty;
        l3.t_2.g(onBack, "onBack");
        l3.t_2.g(onDelete, "onDelete");
        V.m_2 $composer2 = $composer.z(-500424778);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.n(onBack) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.n(onDelete) ? 32 : 16;
        }
        int $dirty2 = $dirty;
        if (($dirty2 & 19) != 18 || !$composer2.G()) {
            if (V.p_2.H()) {
                V.p_2.Q(-500424778, $dirty2, -1, "com.example.worker.app.util.TelvaRaTopAppBar (TopAppBars.kt:311)");
            }
            i_2 this_$iv = s_2.h(i_2.Companion, 0.0f, 1, null);
            // The arguments are positional: title, modifier, navigation content, then action
            // content. Swapping the last two would move the delete button to the navigation slot.
            R.b_2.g(TopAppBarLambdas.INSTANCE.getTopAppBarLambda17(), this_$iv, d0.c_2.e(545877552, true, new k3.p_2() {
                public final void content(V.m_2 $composer3, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer3.G()) {
                        $composer3.f();
                        return;
                    }
                    if (V.p_2.H()) {
                        V.p_2.Q(545877552, $changed2, -1, "com.example.worker.app.util.TelvaRaTopAppBar.<anonymous> (TopAppBars.kt:317)");
                    }
                    Q_2.a(onBack, null, false, null, null, TopAppBarLambdas.INSTANCE.getTopAppBarLambda18(), $composer3, 196608, 30);
                    if (V.p_2.H()) {
                        V.p_2.P();
                    }
                }

                @Override // k3.p_2
                public Object h(Object v1, Object v2) {
                    content((V.m_2) v1, ((Number) v2).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), d0.c_2.e(1861354471, true, new k3.q_2() {
                public final void content(E_2 $this$TopAppBar, V.m_2 $composer3, int $changed2) {
                    l3.t_2.g($this$TopAppBar, "$this$TopAppBar");
                    if (($changed2 & 17) == 16 && $composer3.G()) {
                        $composer3.f();
                        return;
                    }
                    if (V.p_2.H()) {
                        V.p_2.Q(1861354471, $changed2, -1, "com.example.worker.app.util.TelvaRaTopAppBar.<anonymous> (TopAppBars.kt:322)");
                    }
                    Q_2.a(onDelete, null, false, null, null, TopAppBarLambdas.INSTANCE.getTopAppBarLambda19(), $composer3, 196608, 30);
                    if (V.p_2.H()) {
                        V.p_2.P();
                    }
                }

                @Override // k3.q_2
                public Object g(Object v1, Object v2, Object v3) {
                    content((E_2) v1, (V.m_2) v2, ((Number) v3).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), 0.0f, null, null, null, $composer2, 3510, 240);
            if (V.p_2.H()) {
                V.p_2.P();
            }
        } else {
            $composer2.f();
        }
        Y0_2 endRestartGroup = $composer2.S();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> telvaRaTopAppBarRestart(onBack, onDelete, $changed, (V.m_2) composer, (Integer) force));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed.
    private static final K_2 telvaRaTopAppBarRestart(k3.a_2 onBack, k3.a_2 onDelete, int $changed, V.m_2 $composer, int $force) {
        telvaRaTopAppBar(onBack, onDelete, $composer, M0_2.a($changed | 1));
        return K_2.a;
    }

    /**
     * Main top bar: a drawer button, then a row with two equal dropdowns. One selects among
     * listOfValues, the other shows the user name and offers logout.
     */
    public static final void lumberTopAppBar(final k3.a_2 openDrawer, final i_2 modifier, final List<String> listOfValues, final l_2 onValueChangedCustom, final String value, final String username, final k3.a_2 onLogout, V.m_2 $composer, final int $changed) {
        int $dirty;
        l3.t_2.g(openDrawer, "openDrawer");
        l3.t_2.g(modifier, "modifier");
        l3.t_2.g(listOfValues, "listOfValues");
        l3.t_2.g(onValueChangedCustom, "onValueChangedCustom");
        l3.t_2.g(value, "value");
        l3.t_2.g(username, "username");
        l3.t_2.g(onLogout, "onLogout");
        V.m_2 $composer2 = $composer.z(-1769181605);
        // Seven parameters take seven slots, three bits apart: 6, 48, 384, 3072, 24576, 196608 and
        // 1572864. Within each slot the lower bit means "unchanged" and the higher bit means
        // "changed".
        if (($changed & 6) == 0) {
            $dirty = ($composer2.n(openDrawer) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.P(modifier) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.n(listOfValues) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.n(onValueChangedCustom) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.P(value) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.P(username) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer2.n(onLogout) ? 1048576 : 524288;
        }
        // 599186 is the sum of the seven "unchanged" bits (2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288). The mask adds bit 0, so a forced run never skips.
        if (($dirty & 599187) == 599186 && $composer2.G()) {
            $composer2.f();
        } else {
            if (V.p_2.H()) {
                V.p_2.Q(-1769181605, $dirty, -1, "com.example.worker.app.util.LumberTopAppBar (TopAppBars.kt:85)");
            }
            // Part of the username before '@', or the whole username if that part is blank.
            final String name = r_2.G0(username, '@', null, 2, null);
            // For example, "@host" gives a blank name, so the whole "@host" is shown.
            final String displayName = r_2.Z(name) ? username : name;
            $composer2.Q(-750798689);
            // The state is created with FALSE only while i() still returns the sentinel. After
            // that the stored instance is reused on every run.
            Object rememberedMutableState = $composer2.i();
            if (rememberedMutableState == V.m_2.Companion.a()) {
                rememberedMutableState = o1_2.i(Boolean.FALSE, null, 2, null);
                $composer2.E(rememberedMutableState);
            }
            r0_2 expanded$delegate = (r0_2) rememberedMutableState;
            $composer2.B();
            i_2 this_$iv = s_2.h(i_2.Companion, 0.0f, 1, null);
            k3.p_2 content$iv = TopAppBarLambdas.INSTANCE.getTopAppBarLambda1();
            d0.a_2 navigationIcon = d0.c_2.e(-721333035, true, new k3.p_2() {
                public final void content(V.m_2 $composer3, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer3.G()) {
                        $composer3.f();
                        return;
                    }
                    if (V.p_2.H()) {
                        V.p_2.Q(-721333035, $changed2, -1, "com.example.worker.app.util.LumberTopAppBar.<anonymous> (TopAppBars.kt:90)");
                    }
                    Q_2.a(openDrawer, i_2.Companion, false, null, null, TopAppBarLambdas.INSTANCE.getTopAppBarLambda2(), $composer3, 196656, 28);
                    if (V.p_2.H()) {
                        V.p_2.P();
                    }
                }

                @Override // k3.p_2
                public Object h(Object v1, Object v2) {
                    content((V.m_2) v1, ((Number) v2).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54);
            R.b_2.g(content$iv, this_$iv, navigationIcon, d0.c_2.e(151867020, true, new k3.q_2() {
                private W2.K_2 logOutOnSelect(k3.a_2 onLogout2, String it) {
                    l3.t_2.g(it, "it");
                    onLogout2.c();
                    return W2.K_2.a;
                }

                public final void content(E_2 $this$TopAppBar, V.m_2 $composer3, int $changed2) {
                    l3.t_2.g($this$TopAppBar, "$this$TopAppBar");
                    int $dirty2 = $changed2;
                    if (($changed2 & 17) != 16 || !$composer3.G()) {
                        if (V.p_2.H()) {
                            V.p_2.Q(151867020, $dirty2, -1, "com.example.worker.app.util.LumberTopAppBar.<anonymous> (TopAppBars.kt:95)");
                        }
                        // The dropdown row starts from the caller's modifier with 40 dp of padding
                        // added.
                        i_2 this_$iv2 = androidx.compose.foundation.layout.p_2.m(modifier, Z0.h_2.g(40), 0.0f, 0.0f, 0.0f, 14, null);
                        List<String> list = listOfValues;
                        l_2 onValueChangedCustom2 = onValueChangedCustom;
                        String str = value;
                        k3.a_2 onLogout2 = onLogout;
                        String str2 = displayName;
                        // The row node is built inline. Its measure policy, locals and modifier
                        // are written after F() and before the matching M(), so these steps must
                        // stay in this order.
                        E0.F_2 rowMeasurePolicy = C_2.b(y.b_2.a.f(), h0.c_2.Companion.l(), $composer3, 0);
                        int compositeKeyHash = j_2.a($composer3, 0);
                        V.y_2 localMap = $composer3.t();
                        i_2 materializedModifier = h0.h_2.e($composer3, this_$iv2);
                        g_2.a_2 companion2 = g_2.Companion;
                        k3.a_2 factory$iv = companion2.a();
                        if ($composer3.O() == null) {
                            j_2.c();
                        }
                        $composer3.F();
                        // The node is created through factory$iv only when r() is true. Otherwise
                        // the existing node is reused via v().
                        if ($composer3.r()) {
                            $composer3.D(factory$iv);
                        } else {
                            $composer3.v();
                        }
                        V.m_2 $this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241 = E1_2.a($composer3);
                        E1_2.b($this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241, rowMeasurePolicy, companion2.c());
                        E1_2.b($this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241, localMap, companion2.e());
                        k3.p_2 setCompositeKeyHash = companion2.b();
                        // The key hash is written only for a new node or when the stored value
                        // differs, which avoids a rewrite on every recomposition.
                        if (($this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241.r() || !l3.t_2.b($this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241.i(), compositeKeyHash))) {
                            $this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241.E(compositeKeyHash);
                            $this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241.h(compositeKeyHash, setCompositeKeyHash);
                        }
                        E1_2.b($this$TopAppBar_u24lambda_u244_u24lambda_u243_u24lambda_u242_u24lambda_u241, materializedModifier, companion2.d());
                        y.F_2 $this$Row$iv = y.F_2.a;
                        i_2.a_2 companion = i_2.Companion;
                        // Both children get weight 1.0f and 4 dp of horizontal padding, so they
                        // split the remaining width in half.
                        i_2 weight$iv$iv = E_2.b($this$Row$iv, companion, 1.0f, false, 2, null);
                        float f = 4;
                        ValueDropdown.valueDropdown(androidx.compose.foundation.layout.p_2.k(weight$iv$iv, Z0.h_2.g(f), 0.0f, 2, null), list, onValueChangedCustom2, str, null, $composer3, 0, 16);
                        i_2 weight$iv$iv2 = androidx.compose.foundation.layout.p_2.k(E_2.b($this$Row$iv, companion, 1.0f, false, 2, null),
                                Z0.h_2.g(f), 0.0f, 2, null);
                        // This menu has a single entry, and the name shown in its field is
                        // displayName rather than an item from this list.
                        List list2 = t_2.e("Выйти");
                        $composer3.Q(665374375);
                        // The select lambda is cached and rebuilt only when onLogout2 reports a
                        // change, or when nothing has been stored yet.
                        boolean invalid$iv = $composer3.P(onLogout2);
                        Object it$iv = $composer3.i();
                        if (invalid$iv || it$iv == V.m_2.Companion.a()) {
                            // Any selected entry triggers onLogout. The string is only checked for
                            // null.
                            it$iv = (l_2) selected -> logOutOnSelect(onLogout2, (String) selected);
                            $composer3.E(it$iv);
                        }
                        l_2 onSelect = (l_2) it$iv;
                        $composer3.B();
                        ValueDropdown.valueDropdown(weight$iv$iv2, list2, onSelect, str2, null, $composer3, 48, 16);
                        // This closes the row node opened by F() above.
                        $composer3.M();
                        if (V.p_2.H()) {
                            V.p_2.P();
                            return;
                        }
                        return;
                    }
                    $composer3.f();
                }

                @Override // k3.q_2
                public Object g(Object v1, Object v2, Object v3) {
                    content((E_2) v1, (V.m_2) v2, ((Number) v3).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), 0.0f, null, null, null, $composer2, 3510, 240);
            if (V.p_2.H()) {
                V.p_2.P();
            }
        }
        Y0_2 endRestartGroup = $composer2.S();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> lumberTopAppBarRestart(openDrawer, modifier, listOfValues, onValueChangedCustom, value, username, onLogout, $changed, (V.m_2) composer, (Integer) force));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed.
    private static final K_2 lumberTopAppBarRestart(k3.a_2 openDrawer, i_2 modifier, List listOfValues, l_2 onValueChangedCustom, String value, String username, k3.a_2 onLogout, int $changed, V.m_2 $composer, int $force) {
        lumberTopAppBar(openDrawer, modifier, listOfValues, onValueChangedCustom, value, username, onLogout, $composer, M0_2.a($changed | 1));
        return K_2.a;
    }

    /**
     * A two-segment selector, LUMBER then TIMBER, where the selected segment equals selectedTab. A
     * tap reports the segment through onTabSelected.
     */
    public static final void singleChoiceSegmentedButton(i_2 modifier, final WoodKind selectedTab, final l_2 onTabSelected, V.m_2 $composer, final int $changed, final int $default) {
        l3.t_2.g(selectedTab, "selectedTab");
        l3.t_2.g(onTabSelected, "onTabSelected");
        V.m_2 $composer2 = $composer.z(1137830712);
        // $default bits 1, 2 and 4 mark omitted arguments. Their slots are forced to "static" (6,
        // 48, 384) so they are never compared.
        int modifierDefault = $default & 1;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.P(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.P(selectedTab) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.n(onTabSelected) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128, which is the same skip rule over three
        // slots.
        if (($dirty & 147) != 146 || !$composer2.G()) {
            if (modifierDefault != 0) {
                modifier = i_2.Companion;
            }
            if (V.p_2.H()) {
                V.p_2.Q(1137830712, $dirty, -1, "com.example.worker.app.util.SingleChoiceSegmentedButton (TopAppBars.kt:374)");
            }
            // The segment order is fixed here, and it drives both the index-based shape and the
            // left-to-right placement.
            final List<WoodKind> segments = t_2.p(new WoodKind[]{WoodKind.LUMBER, WoodKind.TIMBER});
            final i_2 this_$iv = modifier;
            i_2 rowModifier = androidx.compose.foundation.layout.p_2.k(s_2.h(this_$iv, 0.0f, 1, null), Z0.h_2.g(0), 0.0f, 2, null);
            s0_2.c(rowModifier, 0.0f, d0.c_2.e(-914168627, true, new k3.q_2() {
                private W2.K_2 selectTab(l_2 onTabSelected2, WoodKind tab) {
                    onTabSelected2.k(tab);
                    return W2.K_2.a;
                }

                public final void content(w0_2 $this$SingleChoiceSegmentedButtonRow, V.m_2 $composer3, int $changed2) {
                    l3.t_2.g($this$SingleChoiceSegmentedButtonRow, "$this$SingleChoiceSegmentedButtonRow");
                    int $dirty2 = $changed2;
                    if (($changed2 & 6) == 0) {
                        $dirty2 |= $composer3.P($this$SingleChoiceSegmentedButtonRow) ? 4 : 2;
                    }
                    if (($dirty2 & 19) != 18 || !$composer3.G()) {
                        if (V.p_2.H()) {
                            V.p_2.Q(-914168627, $dirty2, -1, "com.example.worker.app.util.SingleChoiceSegmentedButton.<anonymous> (TopAppBars.kt:381)");
                        }
                        List<WoodKind> $this$forEachIndexed$iv = segments;
                        int index$iv = 0;
                        for (Object item$iv : $this$forEachIndexed$iv) {
                            int i = index$iv;
                            index$iv++;
                            // i turns negative only after int overflow, which never happens with
                            // two segments.
                            if (i < 0) {
                                t_2.v();
                            }
                            final WoodKind segment = (WoodKind) item$iv;
                            int index = i;
                            i_2 weight$iv = E_2.b($this$SingleChoiceSegmentedButtonRow, this_$iv, 1.0f, false, 2, null);
                            // The shape depends on the position out of segments.size(). With two
                            // entries, index 0 and index 1 are the only values.
                            b1_2 segmentedButtonShape = R.r0_2.a.j(index, segments.size(), null, $composer3, 3072, 4);
                            // Enum constants are compared by identity, so exactly one segment is
                            // selected when selectedTab is one of the two.
                            boolean selected = segment == selectedTab;
                            $composer3.Q(567145104);
                            // The click lambda is cached per segment and rebuilt when either
                            // onTabSelected or segment reports a change.
                            boolean invalid$iv = $composer3.P(onTabSelected) | $composer3.P(segment);
                            Object it$iv = $composer3.i();
                            if (invalid$iv || it$iv == V.m_2.Companion.a()) {
                                final l_2 onTabSelected2 = onTabSelected;
                                it$iv = (k3.a_2) () -> selectTab(onTabSelected2, segment);
                                $composer3.E(it$iv);
                            }
                            $composer3.B();
                            s0_2.a($this$SingleChoiceSegmentedButtonRow, selected,
                                (k3.a_2) it$iv, segmentedButtonShape,
                                weight$iv, false,
                                null, null,
                                null, null,
                                d0.c_2.e(-1735090816, true, new SegmentedIconDrawer(segment), $composer3, 54),
                                $composer3, $dirty2 & 14, 6, 496);
                        }
                        if (V.p_2.H()) {
                            V.p_2.P();
                            return;
                        }
                        return;
                    }
                    $composer3.f();
                }

                @Override // k3.q_2
                public Object g(Object v1, Object v2, Object v3) {
                    content((w0_2) v1, (V.m_2) v2, ((Number) v3).intValue());
                    return W2.K_2.a;
                }
            }, $composer2, 54), $composer2, 384, 2);
            if (V.p_2.H()) {
                V.p_2.P();
            }
        } else {
            $composer2.f();
        }
        final i_2 modifier2 = modifier;
        Y0_2 endRestartGroup = $composer2.S();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> singleChoiceSegmentedButtonRestart(modifier2, selectedTab, onTabSelected, $changed, $default, (V.m_2) composer, (Integer) force));
        }
    }

    // Re-invokes the composable when its restart scope is recomposed.
    private static final K_2 singleChoiceSegmentedButtonRestart(i_2 modifier, WoodKind selectedTab, l_2 onTabSelected, int $changed, int $default, V.m_2 $composer, int $force) {
        singleChoiceSegmentedButton(modifier, selectedTab, onTabSelected, $composer, M0_2.a($changed | 1), $default);
        return K_2.a;
    }
}
