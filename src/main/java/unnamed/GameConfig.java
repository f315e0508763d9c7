package unnamed;

/**
 * 游戏配置
 */
public class GameConfig {

    public static int boardRows = 4;
    public static int boardCols = 4;
    public static int maxPromptCount = 100;
    public static int maxRefreshCount = 100;
    public static int maxAddTimeCount = 100;
    public static int addTimeSeconds = 6;
    public static int earlyMatchTime = 1;
    public static int middleMatchTime = 1;
    public static int lateMatchTime = 2;
    public static int circleImageSize = 60;
    public static int maxMoves = 20;
    public static String gameVersion = "140";
    /**
     * Both names are built once from gameVersion at class init: "140" gives "globalcfg_140" and
     * "data140.db". Changing gameVersion later does not update them.
     */
    public static String globalConfigName = "globalcfg_" + gameVersion; // 全局配置文件名
    public static String dbFileName = "data" + gameVersion + ".db"; // 数据库文件名
    public static int dbVersion = 2;
    /**
     * The levels open from the start: the first of each pack.
     */
    public static int[] openLevels = {0, 364, 720};
    public static int backPressInterval = 2000;
    public static int[] starImageIds = new int[]{R.drawable.star1, R.drawable.star2, R.drawable.star3}; // 星级图标
    public static int threeStarCoins = 150;
    public static int twoStarCoins = 100;
    public static int oneStarCoins = 50;
    public static int rewardCoins = 100;
    /**
     * The coins a doubled Level-mode result pays again for 1, 2 and 3 stars: what SuccessDialog
     * paid for them (oneStarCoins, twoStarCoins, threeStarCoins).
     */
    public static int startCoinBonus1 = 50;
    public static int startCoinBonus2 = 100;
    public static int startCoinBonus3 = 150;
    public static String[] themeNames = {"classic", "fruit", "fish", "pet", "farm"};
}
