/*
 * Captures every argument of an add or edit content call in final fields, then replays them
 * unchanged whenever h is invoked with a new composer and flag. Only the last two arguments differ
 * between calls; everything else is fixed when the instance is built.
 */
package app.welbetia;

import V.m_2;

import java.time.LocalDate;

import k3.l_2;

import app.ui.topappbar.DecimalFormatter;
import app.ui.topappbar.ThousandsFormatter;

// Re-invokes the add/edit lumber content with the captured arguments.
public final class WelbeTiaScreenLambda implements k3.p_2 {
    public final String $breedId;
    public final LocalDate $date;
    public final DecimalFormatter $formatter;
    public final l_2 $onBack;
    public final l_2 $onDelete;
    public final l_2 $onSave;
    public final l_2 $onSelectBreed;
    public final l_2 $onSelectVariety;
    public final ThousandsFormatter $resources;
    public final LumberEditViewModel $uiState;
    public final String $varietyId;
    public final boolean $isNew;
    public final String $userId;
    public final String $lumberId;
    public final String $requestId;
    public final String $height;
    public final l_2 $length;
    public final h0.i_2 $state;
    public final int $titleRes;
    public final int $iconRes;
    /**
     * The flag captured at construction, kept apart from the changed argument that h receives on
     * each call.
     */
    public final int $$changed;

    /**
     * Constructor parameters map to fields by position, not by name: decimal goes to $formatter,
     * thousands to $resources, and lumberEditViewModel to $uiState.
     */
    public WelbeTiaScreenLambda(boolean isNew, String userId, String lumberId, String requestId, String breedId, String varietyId, String height, LocalDate date, l_2 onBack, l_2 onSave, l_2 onDelete, l_2 onSelectBreed, l_2 onSelectVariety, l_2 length, h0.i_2 state, DecimalFormatter decimal, ThousandsFormatter thousands, LumberEditViewModel lumberEditViewModel, int titleRes, int iconRes, int changed) {
        this.$isNew = isNew;
        this.$userId = userId;
        this.$lumberId = lumberId;
        this.$requestId = requestId;
        this.$breedId = breedId;
        this.$varietyId = varietyId;
        this.$height = height;
        this.$date = date;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onDelete = onDelete;
        this.$onSelectBreed = onSelectBreed;
        this.$onSelectVariety = onSelectVariety;
        this.$length = length;
        this.$state = state;
        this.$formatter = decimal;
        this.$resources = thousands;
        this.$uiState = lumberEditViewModel;
        this.$titleRes = titleRes;
        this.$iconRes = iconRes;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        // Arguments follow the constructor's order rather than the field declaration order, so
        // onBack, onSave and onDelete must stay aligned with contentWithDefaults. The cast on
        // changed throws if it is not an Integer.
        return WelbeTiaScreenKt.contentWithDefaults(this.$isNew, this.$userId, this.$lumberId, this.$requestId, this.$breedId, this.$varietyId, this.$height, this.$date, this.$onBack, this.$onSave, this.$onDelete, this.$onSelectBreed, this.$onSelectVariety, this.$length, this.$state, this.$formatter, this.$resources, this.$uiState, this.$titleRes, this.$iconRes, this.$$changed, (m_2) composer, (Integer) changed);
    }
}
