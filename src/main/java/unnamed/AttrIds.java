/*
 * Three int ids; SpinKitViewStyle is set in the static block, so it is not a compile-time
 * constant.
 */
package unnamed;

public final class AttrIds {
    public static final int SpinKitViewStyle;
    public static final int SpinKit_Color = 2130903041;
    public static final int SpinKit_Style = 2130903042;

    static {
        SpinKitViewStyle = 2130903040;
    }
}
