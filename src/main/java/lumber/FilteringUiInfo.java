package lumber;

import l3.k_2;

import app.di.Drawables;
import app.di.Strings;

/**
 * equals and hashCode cover all three ints, including currentFilteringLabel, which has no getter.
 * Equal instances always hash alike.
 */
public final class FilteringUiInfo {
   private final int currentFilteringLabel;
   private final int noLumberIconRes;
   private final int noLumberLabel;

   public FilteringUiInfo(int currentFilteringLabel, int noLumberLabel, int noLumberIconRes) {
      this.currentFilteringLabel = currentFilteringLabel;
      this.noLumberLabel = noLumberLabel;
      this.noLumberIconRes = noLumberIconRes;
   }

   // Bits of mask select the default value for the matching argument.
   public FilteringUiInfo(int currentFilteringLabel, int noLumberLabel, int noLumberIconRes, int mask, k_2 marker) {
      // Mask bit 1 picks the label default, bit 2 noLumberLabel, bit 4 the icon. Example: mask 7
      // takes all three defaults; mask 2 keeps the given label and icon. marker is never read.
      this((mask & 1) != 0 ? Strings.defaultFilteringLabel : currentFilteringLabel,
            (mask & 2) != 0 ? Strings.noLumberLabel : noLumberLabel,
            (mask & 4) != 0 ? Drawables.noLumberIcon : noLumberIconRes);
   }

   public final int getNoLumberIconRes() {
      return this.noLumberIconRes;
   }

   public final int getNoLumberLabel() {
      return this.noLumberLabel;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FilteringUiInfo)) {
         return false;
      } else {
         FilteringUiInfo info = (FilteringUiInfo) other;
         if (this.currentFilteringLabel != info.currentFilteringLabel) {
            return false;
         } else if (this.noLumberLabel != info.noLumberLabel) {
            return false;
         } else {
            return this.noLumberIconRes == info.noLumberIconRes;
         }
      }
   }

   @Override
   public int hashCode() {
      return (Integer.hashCode(this.currentFilteringLabel) * 31 + Integer.hashCode(this.noLumberLabel)) * 31 + Integer.hashCode(this.noLumberIconRes);
   }

   @Override
   public String toString() {
      return "FilteringUiInfo(currentFilteringLabel=" + this.currentFilteringLabel + ", noLumberLabel=" + this.noLumberLabel + ", noLumberIconRes=" + this.noLumberIconRes + ")";
   }
}
