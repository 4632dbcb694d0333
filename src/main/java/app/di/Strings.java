/*
 * String values collected as public static ints. The first group is given as literal numbers and
 * the rest are read from `R.string`.
 */
package app.di;

import app.R;

public abstract class Strings {
  /**
   * Each literal is fixed in this source and is not tied to `R`, so it keeps its value if the
   * generated `R` class changes. Every field here is non-final, so any code can assign a new
   * value, and readers then see that value.
   */
  public static int app_name = 2131689499;

  public static int title_login = 2131689503;

  public static int title_register = 2131689512;

  public static int title_home = 2131689522;

  public static int title_settings = 2131689530;

  public static int title_profile = 2131689534;

  public static int label_email = 2131689535;

  public static int label_password = 2131689537;

  public static int label_name = 2131689540;

  public static int label_phone = 2131689544;

  public static int label_address = 2131689545;

  public static int label_city = 2131689548;

  public static int label_state = 2131689549;

  public static int label_zip = 2131689607;

  public static int label_country = 2131689608;

  public static int label_currency = 2131689609;

  public static int label_task = 2131689611;

  public static int label_user = 2131689612;

  public static int label_sync = 2131689616;

  public static int label_offline = 2131689617;

  public static int label_online = 2131689618;

  public static int label_loading = 2131689622;

  public static int label_error = 2131689628;

  public static int label_success = 2131689629;

  public static int button_login = 2131689636;

  public static int button_register = 2131689637;

  public static int button_logout = 2131689639;

  public static int button_save = 2131689643;

  public static int button_cancel = 2131689660;

  public static int button_delete = 2131689663;

  public static int button_edit = 2131689666;

  public static int button_submit = 2131689675;

  /**
   * From here on, values come from `R.string` references instead of literals, so they track the
   * generated `R` class.
   */
  public static int defaultFilteringLabel = R.string.default_filtering_label;

  public static int noLumberLabel = R.string.no_lumber_label;

  public static int addLabel = R.string.add;

  public static int saveLabel = R.string.save;

  public static int editLabel = R.string.edit;

  public static int noDataLabel = R.string.no_data;

  /**
   * Taken from `R.string.invalid_lumber_data`, like the neighbouring message fields.
   */
  public static int invalidLumberData = R.string.invalid_lumber_data;

  public static int loadError = R.string.load_error;

  public static int lumberAddedMessage = R.string.lumber_added;

  public static int lumberDeletedMessage = R.string.lumber_deleted;

  public static int lumberEditedMessage = R.string.lumber_edited;

  /**
   * The today and yesterday title and subtitle fields are set the same way, each from its own
   * `R.string` entry.
   */
  public static int todayTitle = R.string.today_title;

  public static int todaySubtitle = R.string.today_subtitle;

  public static int yesterdayTitle = R.string.yesterday_title;

  public static int yesterdaySubtitle = R.string.yesterday_subtitle;
}
