/*
 * Captures every argument the lumber screen content needs, so it can be invoked later as a
 * two-argument p_2 callback. The constructor stores fourteen values in final fields. h then
 * forwards them to LumberScreenKt.LumberContent together with the composer and an Integer taken
 * from its own arguments, and returns whatever LumberContent returns. Because the fields are
 * final, a changed value requires a new instance.
 */
package lumber;

import h0.i_2;

import java.util.List;

import k3.l_2;
import k3.p_2;

public final class LumberScreenComposable implements p_2 {
   public final i_2 $modifier;
   public final double $scale;
   public final int $selectedIndex;
   public final LumberFilterState $lumberFilterType;
   public final int $userMessage;
   public final int $filteringUiInfo;
   public final int $contentPadding;
   public final boolean isLoading;
   public final List items;
   public final int allNumberOfDay;
   public final int allVolumeOfDay;
   public final k3.a_2 lumberFilter;
   public final l_2 onDeleteClick;
   public final l_2 onEditClick;

   /**
    * The parameter order differs from the field declaration order. The
    * modifier-through-contentPadding values come last, both here and in the forwarding call, so a
    * new parameter must be added in the same position in both places.
    */
   public LumberScreenComposable(boolean isLoading, List items, int allNumberOfDay, int allVolumeOfDay, k3.a_2 lumberFilter, l_2 onDeleteClick, l_2 onEditClick, i_2 modifier, double scale, int selectedIndex, LumberFilterState lumberFilterType, int userMessage, int filteringUiInfo, int contentPadding) {
      this.isLoading = isLoading;
      this.items = items;
      this.allNumberOfDay = allNumberOfDay;
      this.allVolumeOfDay = allVolumeOfDay;
      this.lumberFilter = lumberFilter;
      this.onDeleteClick = onDeleteClick;
      this.onEditClick = onEditClick;
      this.$modifier = modifier;
      this.$scale = scale;
      this.$selectedIndex = selectedIndex;
      this.$lumberFilterType = lumberFilterType;
      this.$userMessage = userMessage;
      this.$filteringUiInfo = filteringUiInfo;
      this.$contentPadding = contentPadding;
   }

   @Override
   public final Object h(Object p1, Object p2) {
      // p1 must be a V.m_2 and p2 an Integer, or the casts throw ClassCastException. The fields
      // are passed in constructor order.
      return LumberScreenKt.LumberContent(
         this.isLoading,
         this.items,
         this.allNumberOfDay,
         this.allVolumeOfDay,
         this.lumberFilter,
         this.onDeleteClick,
         this.onEditClick,
         this.$modifier,
         this.$scale,
         this.$selectedIndex,
         this.$lumberFilterType,
         this.$userMessage,
         this.$filteringUiInfo,
         this.$contentPadding,
         (V.m_2) p1,
         (Integer) p2
      );
   }
}
