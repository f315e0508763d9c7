package unnamed;

/**
 * Holds one public static final int for each raw sound the code plays, and each field has the same
 * name as the R.raw field it reads. Entries are kept in plain character-code order of their names.
 */
public final class RawRes {
  public static final int bgmusic = R.raw.bgmusic;
}
