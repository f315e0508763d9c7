/*
 * Lets callers name a color through this class instead of R.color. Each field takes its value from
 * R.color when the class is initialized.
 */
package unnamed;

/**
 * Holds one public static final int for each color resource the code names, and each field has the same
 * name as the R.color field it reads. Entries are kept in plain character-code order of their names.
 */
public final class ColorIds {
  public static final int check_color = R.color.check_color;

  public static final int path_color = R.color.path_color;

  public static final int prompt_color = R.color.prompt_color;
}
