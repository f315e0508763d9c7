/*
 * Gives dialogs one place to read the CustomDialogStyle id, copied from R.style when the class
 * first loads.
 */
package unnamed;

/**
 * Holds one public static final int for each style resource the code names, and each field has the same
 * name as the R.style field it reads. Entries are kept in plain character-code order of their names.
 */
public final class StyleIds {
  public static final int CustomDialogStyle = R.style.CustomDialogStyle;
}
