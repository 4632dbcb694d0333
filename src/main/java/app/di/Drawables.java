/*
 * Drawable values collected as public static ints, mixing literal numbers with `R.drawable`
 * references.
 */
package app.di;

import app.R;

public abstract class Drawables {
  /**
   * These literals stay as written here whatever `R` holds. Being non-final, they can be
   * reassigned by any caller.
   */
  public static int ic_check = 2131230799;

  public static int ic_close = 2131230800;

  public static int ic_list = 2131230822;

  public static int ic_menu = 2131230830;

  public static int ic_search = 2131230850;

  /**
   * Read from `R.drawable`, unlike the literal entries above.
   */
  public static int lumberIcon = R.drawable.ic_lumber;

  public static int timberIcon = R.drawable.ic_timber;

  public static int noLumberIcon = R.drawable.ic_no_lumber;

  public static int dateIcon = R.drawable.ic_date;
}
