/*
 * Copies two anim resource ids into static constants, each named after the R.anim field it takes
 * its value from.
 */
package unnamed;

/**
 * Holds one public static final int for each anim resource the code names, and each field has the same
 * name as the R.anim field it reads. Entries are kept in plain character-code order of their names.
 */
public final class AnimRes {
  public static final int slide_in_up = R.anim.slide_in_up;

  public static final int slide_out_up = R.anim.slide_out_up;
}
