package app.ui.topappbar;

import R.L0_2;

import T0.Q_2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DecimalInputUtils {
    /**
     * Stateless field. It shows text through DecimalVisualTransformation and passes every edit to
     * onValueChanged, sanitized. changed packs three bits per parameter starting at bit 1, and
     * defaults holds one bit per omitted parameter.
     */
    public static final void decimalInputField(Modifier modifier, DecimalFormatter decimalFormatter, String text, Function1 onValueChanged, String label, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Composer parentComposer, int changed, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(decimalFormatter, "decimalFormatter");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        Intrinsics.checkNotNullParameter(label, "label");
        // This group key must stay stable across compositions. It is the same key passed to
        // traceEventStart.
        Composer composer = parentComposer.startRestartGroup(-1948419284);
        // An omitted parameter is marked static (both bits set) and never compared. Otherwise a
        // parameter is compared only when the caller left its slot uncertain: 2 means same and 4
        // means different.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(decimalFormatter) ? 32 : 16;
        }
        if ((defaults & 4) != 0)
            dirty |= 0x180;
        else if ((changed & 0x180) == 0)
            dirty |= composer.changed(text) ? 256 : 128;
        if ((defaults & 8) != 0)
            dirty |= 0xc00;
        else if ((changed & 0xc00) == 0)
            dirty |= composer.changedInstance(onValueChanged) ? 2048 : 1024;
        if ((defaults & 0x10) != 0)
            dirty |= 0x6000;
        else if ((changed & 0x6000) == 0)
            dirty |= composer.changed(label) ? 16384 : 8192;
        if ((defaults & 0x20) != 0)
            dirty |= 196608;
        else if ((changed & 196608) == 0)
            dirty |= composer.changed(keyboardOptions) ? 131072 : 65536;
        if ((defaults & 0x40) != 0)
            dirty |= 0x180000;
        else if ((changed & 0x180000) == 0)
            dirty |= composer.changed(keyboardActions) ? 1048576 : 524288;
        // 599187 selects bit 0 and the "same" bit of all seven slots. Skipping requires the force
        // bit clear and every parameter same or static.
        if ((dirty & 599187) == 599186 && composer.getSkipping())
            composer.skipToGroupEnd();
        else {
            // Defaults are substituted only after the skip check, so a skipped call never builds
            // them.
            if ((defaults & 1) != 0)
                modifier = Modifier.Companion;
            if ((defaults & 0x20) != 0)
                keyboardOptions = KeyboardOptions.Companion.getDefault();
            if ((defaults & 0x40) != 0)
                keyboardActions = KeyboardActions.Companion.getDefault();
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1948419284, dirty, -1, "com.example.app.util.DecimalInputField (DecimalInputUtils.kt:30)");
            // Created anew on every composition. It holds nothing but the formatter.
            VisualTransformation visualTransformation = new DecimalVisualTransformation(decimalFormatter);
            composer.startReplaceGroup(1707265414);
            // The callback is rebuilt only when onValueChanged or the formatter is reported
            // different. A change to text alone reuses it.
            boolean invalid = (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32;
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = (Function1<String, Unit>) newText -> {
                    Intrinsics.checkNotNullParameter(newText, "it");
                    // The parent always receives the sanitized string, never the raw edit.
                    onValueChanged.invoke(decimalFormatter.sanitize(newText));
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(value);
            }
            Function1 onValueChangeFlat = (Function1)value;
            composer.endReplaceGroup();

            // The packed changed words move this function's slots to TextField's positions. The
            // text slot shifts from bits 7-9 to bits 1-3, and the modifier slot shifts from bits
            // 1-3 to bits 7-9. Keyboard options and actions keep their bit positions, and the
            // constants mark literal arguments as static.
            TextFieldKt.TextField(text,
                    onValueChangeFlat,
                    modifier,
                    false,
                    false,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(1232313554, true, new Function2() {
                                public final void invoke(Composer labelComposer, int labelChanged) {
                                    // Skips the label body when its force bit is clear and its
                                    // slot reports unchanged.
                                    if ((labelChanged & 3) == 2 && labelComposer.getSkipping()) {
                                        labelComposer.skipToGroupEnd();
                                        return;
                                    }
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(1232313554, labelChanged, -1, "com.example.app.util.DecimalInputField.<anonymous> (DecimalInputUtils.kt:35)");
                                    }
                                    L0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 0, 0, 131070);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }

                                @Override
                                public Object invoke(Object obj, Object obj2) {
                                    invoke((Composer) obj, ((Number) obj2).intValue());
                                    return Unit.INSTANCE;
                                }
                            }
                            , composer, 54),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    dirty >> 6 & 14 | 1_572_864 | dirty << 6 & 896,
                    0x70000 & dirty | 0xc00000 | 0x380000 & dirty,
                    0,
                    8_142_776);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Null when this group has nothing to restart, and then no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // These copies hold the values after default substitution, which the restarted call
            // receives.
            Modifier finalModifier = modifier;
            KeyboardOptions finalKeyboard = keyboardOptions;
            KeyboardActions finalActions = keyboardActions;

            scope.updateScope((nextComposer, currentChanged) -> {
                // Bit 0 forces the restarted call to run instead of skipping. defaults is passed
                // through unchanged.
                decimalInputField(finalModifier, decimalFormatter, text, onValueChanged, label, finalKeyboard, finalActions, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Same parameter protocol as decimalInputField. It keeps a remembered field value holding the
     * grouped text and reports only digits upward.
     */
    public static final void intInputFieldBest(Modifier modifier, ThousandsFormatter thousandsFormatter, String text, Function1 onValueChanged, String label, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Composer parentComposer, int changed, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(thousandsFormatter, "decimalFormatter");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
        Intrinsics.checkNotNullParameter(label, "label");
        Composer composer = parentComposer.startRestartGroup(-146805656);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(thousandsFormatter) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onValueChanged) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(label) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changed(keyboardOptions) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(keyboardActions) ? 1048576 : 524288;
        }
        if ((dirty & 599187) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaults & 0x20) != 0) {
                keyboardOptions = KeyboardOptions.Companion.getDefault();
            }
            if ((defaults & 0x40) != 0) {
                keyboardActions = KeyboardActions.Companion.getDefault();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-146805656, dirty, -1, "com.example.app.util.IntInputFieldBest (DecimalInputUtils.kt:118)");
            }
            composer.startReplaceGroup(989097498);
            // The remembered value is recreated only when text is reported different. It then
            // holds the grouped text with the caret at its end: "1234" gives length 5 and caret 5.
            boolean invalid = (dirty & 0x380) == 256;
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = SnapshotStateKt.mutableStateOf$default(new Q_2(thousandsFormatter.format(text), TextRangeKt.TextRange(thousandsFormatter.format(text).length()), null, 4, null), null, 2, null);
                composer.updateRememberedValue(value);
            }
            MutableState textFieldValueState = (MutableState) value;
            composer.endReplaceGroup();

            // TextField receives this state value, not text, so the text slot of dirty is not
            // forwarded in the packed changed word.
            Q_2 displayValue = getTextFieldValue(textFieldValueState);
            VisualTransformation visualTransformation = new ThousandsVisualTransformation(thousandsFormatter);
            composer.startReplaceGroup(989108964);

            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            // Also rebuilt when the state object changes, so the lambda never writes to a replaced
            // state.
            boolean invalidCallback = callbackChanged | ((dirty & 0x70) == 32) | composer.changed(textFieldValueState);
            Object value2 = composer.rememberedValue();
            if (invalidCallback || value2 == Composer.Companion.getEmpty()) {
                value2 = (Function1<Q_2, Unit>) (newValue -> {
                    Intrinsics.checkNotNullParameter(newValue, "newValue");
                    // Separators drop out here, so typing or deleting one reduces to the digit
                    // string. The parent is notified before the local value is replaced.
                    String cleaned = thousandsFormatter.digitsOnly(newValue.h());

                    // Notify parent
                    onValueChanged.invoke(cleaned);

                    // Reformat and preserve caret at end
                    String formatted = thousandsFormatter.format(cleaned);
                    setTextFieldValue(textFieldValueState, Q_2.d(newValue, formatted, TextRangeKt.TextRange(formatted.length()), null, 4, null));

                    return Unit.INSTANCE;
                });
                composer.updateRememberedValue(value2);
            }
            Function1 onValueChangeFlat = (Function1) value2;
            composer.endReplaceGroup();

            // TextField
            TextFieldKt.TextField(displayValue,
                    onValueChangeFlat,
                    modifier,
                    false,
                    false,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-2134585074, true, new Function2() {
                                public final void invoke(Composer labelComposer, int labelChanged) {
                                    if ((labelChanged & 3) == 2 && labelComposer.getSkipping()) {
                                        labelComposer.skipToGroupEnd();
                                        return;
                                    }
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-2134585074, labelChanged, -1, "com.example.app.util.IntInputFieldBest.<anonymous> (DecimalInputUtils.kt:143)");
                                    }
                                    L0_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, labelComposer, 0, 0, 131070);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }

                                @Override
                                public Object invoke(Object obj, Object obj2) {
                                    invoke((Composer) obj, ((Number) obj2).intValue());
                                    return Unit.INSTANCE;
                                }
                            }, composer, 54),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    visualTransformation,
                    keyboardOptions,
                    keyboardActions,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    dirty << 6 & 896 | 1_572_864,
                    0x70000 & dirty | 0xc00000 | 0x380000 & dirty,
                    0,
                    8_142_776);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier;
            KeyboardOptions finalKeyboard = keyboardOptions;
            KeyboardActions finalActions = keyboardActions;
            scope.updateScope((nextComposer, currentChanged) -> {
                intInputFieldBest(finalModifier,
                        thousandsFormatter,
                        text,
                        onValueChanged,
                        label,
                        finalKeyboard,
                        finalActions,
                        nextComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                        defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Reads through snapshot state, so the composition that calls this recomposes when
     * setTextFieldValue stores a new value.
     */
    private static final Q_2 getTextFieldValue(MutableState state) {
        return (Q_2)state.getValue();
    }

    private static final void setTextFieldValue(MutableState state, Q_2 textFieldValue) {
        state.setValue(textFieldValue);
    }
}
