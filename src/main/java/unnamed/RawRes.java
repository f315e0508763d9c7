/*
 * Lets sound calls read raw resource ids through one class; each value is copied from R.raw when
 * RawRes is first loaded. A sound added under res/raw needs its own line here before code can name
 * it through RawRes.
 */
package unnamed;

/**
 * Holds one public static final int for each raw sound the code plays, and each field has the same
 * name as the R.raw field it reads. Entries are kept in plain character-code order of their names.
 */
public final class RawRes {
  public static final int bgmusic = R.raw.bgmusic;

  public static final int combo = R.raw.combo;

  public static final int erase = R.raw.erase;

  public static final int fail = R.raw.fail;

  public static final int new_bg_music = R.raw.new_bg_music;

  public static final int page = R.raw.page;

  public static final int prompt = R.raw.prompt;

  public static final int readygo = R.raw.readygo;

  public static final int refresh = R.raw.refresh;

  public static final int select = R.raw.select;

  public static final int win = R.raw.win;
}
