/*
 * Gives the layout resource ids a fixed home, so code can write LayoutRes.game_over_dialog as
 * GameOverDialog does. Each constant copies its R.layout value when the class is first
 * initialized. Plain and pop layouts sit side by side under separate names, such as
 * activity_new_welcome and activity_pop_new_welcome. A new layout needs a field here with exactly
 * its R.layout name.
 */
package unnamed;

/**
 * Holds one public static final int for each layout resource the code names, and each field has the same
 * name as the R.layout field it reads. Entries are kept in plain character-code order of their names.
 */
public final class LayoutRes {
  public static final int activity_linkup = R.layout.activity_linkup;

  public static final int activity_lower_welcome = R.layout.activity_lower_welcome;

  public static final int activity_new_welcome = R.layout.activity_new_welcome;

  public static final int activity_pop_lower_welcome = R.layout.activity_pop_lower_welcome;

  public static final int activity_pop_new_welcome = R.layout.activity_pop_new_welcome;

  public static final int activity_rank = R.layout.activity_rank;

  public static final int activity_terms = R.layout.activity_terms;

  public static final int dialog_about = R.layout.dialog_about;

  public static final int dialog_day_show = R.layout.dialog_day_show;

  public static final int dialog_double_anim_show = R.layout.dialog_double_anim_show;

  public static final int dialog_double_show = R.layout.dialog_double_show;

  public static final int dialog_pause = R.layout.dialog_pause;

  public static final int dialog_spin_show = R.layout.dialog_spin_show;

  public static final int dialog_store_show = R.layout.dialog_store_show;

  public static final int game_over_dialog = R.layout.game_over_dialog;

  public static final int level_new = R.layout.level_new;

  public static final int task_dialog = R.layout.task_dialog;
}
