/*
 * Dimension values collected as public static ints, some given as literal numbers and some read
 * from `R.dimen`.
 */
package app.di;

import app.R;

public abstract class Dimens {
  /**
   * Literal values are fixed in this source and do not change when `R` is regenerated. The fields
   * are also not final, so any code can overwrite them at run time.
   */
  public static int button_height = 2131165275;

  public static int field_height = 2131165276;

  public static int field_height_small = 2131165277;

  public static int grid_spacing = 2131165285;

  public static int icon_size_medium = 2131165286;

  public static int icon_size_small = 2131165310;

  /**
   * Takes its value from the `R` class rather than a literal, so it follows that class.
   */
  public static int paddingSmall = R.dimen.padding_small;

  public static int paddingLarge = R.dimen.padding_large;
}
