/*
 * Gives each view resource identifier from R.id a second name in this package, with one public
 * static final int per identifier copied from the R.id field of the same name. The class holds no
 * instance state and has no methods, so code reads these values directly, for example when looking
 * up a view or comparing the identifier of a clicked view. Each value is fixed once this class is
 * initialized, and the names here match their R.id source letter for letter, so renaming an entry
 * here does not rename the resource.
 */
package unnamed;

/**
 * Works purely as a namespace of constants. Every member is static and final, so an instance, if
 * one is ever created, carries nothing. To add an identifier, declare a field with the exact R.id
 * name and assign it from that field; the assignment fails to compile if R.id has no such member.
 */
public final class ViewIds {
  /**
   * The fields largely follow character-code order of their names. Names starting with a capital
   * letter come first, and within a shared prefix uppercase letters sort before lowercase ones, so
   * CTRL precedes ChasingDots because 'T' sorts before 'h'. Keeping new entries in that order
   * keeps each related prefix group contiguous.
   */
  public static final int ALT = R.id.ALT;

  public static final int CTRL = R.id.CTRL;

  public static final int ChasingDots = R.id.ChasingDots;

  public static final int Circle = R.id.Circle;

  public static final int CubeGrid = R.id.CubeGrid;

  public static final int DoubleBounce = R.id.DoubleBounce;

  /**
   * FUNCTION sits before FadingCircle for the same character-code reason: 'U' sorts before 'a'.
   */
  public static final int FUNCTION = R.id.FUNCTION;

  public static final int FadingCircle = R.id.FadingCircle;

  public static final int FoldingCube = R.id.FoldingCube;

  /**
   * META before MultiplePulse follows the same rule, 'E' before 'u'.
   */
  public static final int META = R.id.META;

  public static final int MultiplePulse = R.id.MultiplePulse;

  public static final int MultiplePulseRing = R.id.MultiplePulseRing;

  public static final int Pulse = R.id.Pulse;

  public static final int PulseRing = R.id.PulseRing;

  public static final int RotatingCircle = R.id.RotatingCircle;

  public static final int RotatingPlane = R.id.RotatingPlane;

  public static final int SHIFT = R.id.SHIFT;

  public static final int SYM = R.id.SYM;

  public static final int ThreeBounce = R.id.ThreeBounce;

  public static final int WanderingCubes = R.id.WanderingCubes;

  public static final int Wave = R.id.Wave;

  /**
   * Lowercase names start here. Every entry from this point on begins with a lowercase letter.
   */
  public static final int about = R.id.about;

  /**
   * This clickable-span identifier sorts ahead of the numbered custom actions because "action"
   * sorts before "custom".
   */
  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * The numbered custom actions cover indices 0 through 31, thirty-two fields in all, but they are
   * sorted as strings, not as numbers. After _1 come _10 to _19, then _2, then _20 to _29, then
   * _3, _30 and _31, then _4 to _9. Counting from zero, _2 is therefore the twelfth entry, after
   * _0, _1 and the ten entries _10 to _19. Code that needs the identifier for a given index must
   * select the field by its name, not by its position in this list.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

  /**
   * Resumes the twenties after _2, so _20 to _29 are contiguous and followed by _3.
   */
  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

  /**
   * Only _30 and _31 exist in the thirties, placed after _3 and before _4.
   */
  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

  /**
   * The single-digit tail _4 to _9 closes the custom action range after all the two-digit indices.
   */
  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

  /**
   * Identifiers sharing the action_ prefix stay together because the list is sorted. Within it,
   * action_bar is followed by its longer variants, since a name that is a prefix of another sorts
   * first.
   */
  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_text = R.id.action_text;

  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int ad_layout = R.id.ad_layout;

  public static final int ad_notification_view = R.id.ad_notification_view;

  public static final int ad_root_layout = R.id.ad_root_layout;

  public static final int add = R.id.add;

  /**
   * Establishes a naming triple also used below: a base name, the same name with _fm, and the same
   * name with _txt. The store_add, store_pro and store_refresh entries repeat this pattern, so a
   * new member of such a family should get all three suffixes if the layout uses them.
   */
  public static final int addTime = R.id.addTime;

  public static final int addTime_fm = R.id.addTime_fm;

  public static final int addTime_txt = R.id.addTime_txt;

  /**
   * add_num_txt sorts after the addTime family because '_' has a higher character code than 'T'.
   */
  public static final int add_num_txt = R.id.add_num_txt;

  public static final int alertTitle = R.id.alertTitle;

  public static final int always = R.id.always;

  public static final int animation_shadow_rl = R.id.animation_shadow_rl;

  public static final int animation_shadow_txt = R.id.animation_shadow_txt;

  public static final int async = R.id.async;

  public static final int back_to_permission = R.id.back_to_permission;

  public static final int back_toast_txt = R.id.back_toast_txt;

  public static final int background = R.id.background;

  public static final int barrier = R.id.barrier;

  public static final int beginning = R.id.beginning;

  public static final int blocking = R.id.blocking;

  public static final int body = R.id.body;

  public static final int bottom = R.id.bottom;

  /**
   * btnAgain comes before btnAgainOrNext because a name that is a prefix of another sorts first.
   * For the same reason the camel-case btn names precede the btn_ names: 'A', 'B' and 'N' sort
   * before '_'.
   */
  public static final int btnAgain = R.id.btnAgain;

  public static final int btnAgainOrNext = R.id.btnAgainOrNext;

  public static final int btnBack = R.id.btnBack;

  public static final int btnNext = R.id.btnNext;

  public static final int btn_add = R.id.btn_add;

  public static final int btn_dialog_cancel = R.id.btn_dialog_cancel;

  public static final int btn_dialog_ok = R.id.btn_dialog_ok;

  public static final int btn_invite = R.id.btn_invite;

  /**
   * btnshare sits after the btn_ entries because lowercase 's' sorts after '_'.
   */
  public static final int btnshare = R.id.btnshare;

  public static final int buttonLayout = R.id.buttonLayout;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int cardsView = R.id.cardsView;

  public static final int cbxKnown = R.id.cbxKnown;

  public static final int chains = R.id.chains;

  public static final int checkbox = R.id.checkbox;

  public static final int checked = R.id.checked;

  public static final int checkout_new_edition = R.id.checkout_new_edition;

  public static final int chronometer = R.id.chronometer;

  public static final int clContact = R.id.clContact;

  public static final int close = R.id.close;

  /**
   * coins and coins_fm form a base and _fm pair, like addTime and addTime_fm above.
   */
  public static final int coins = R.id.coins;

  public static final int coins_fm = R.id.coins_fm;

  public static final int collapseActionView = R.id.collapseActionView;

  public static final int content = R.id.content;

  public static final int contentPanel = R.id.contentPanel;

  public static final int contentView = R.id.contentView;

  public static final int context = R.id.context;

  public static final int cta = R.id.cta;

  public static final int cta_layout = R.id.cta_layout;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int dataBinding = R.id.dataBinding;

  public static final int date = R.id.date;

  /**
   * The day_N identifiers run from 1 to 7, each immediately followed by its day_N_fm partner. The
   * string sort keeps that pairing because the suffix extends the base name.
   */
  public static final int day_1 = R.id.day_1;

  public static final int day_1_fm = R.id.day_1_fm;

  public static final int day_2 = R.id.day_2;

  public static final int day_2_fm = R.id.day_2_fm;

  public static final int day_3 = R.id.day_3;

  public static final int day_3_fm = R.id.day_3_fm;

  public static final int day_4 = R.id.day_4;

  public static final int day_4_fm = R.id.day_4_fm;

  public static final int day_5 = R.id.day_5;

  public static final int day_5_fm = R.id.day_5_fm;

  public static final int day_6 = R.id.day_6;

  public static final int day_6_fm = R.id.day_6_fm;

  public static final int day_7 = R.id.day_7;

  public static final int day_7_fm = R.id.day_7_fm;

  /**
   * day_collect splits the numbered day groups. It sorts after day_7_fm and before day_txt_1
   * because 'c' sorts before 't'.
   */
  public static final int day_collect = R.id.day_collect;

  /**
   * day_txt_1 to day_txt_7 form a separate numbered run. They do not sit next to the day_N entries
   * with the same number, since "txt" sorts after the digits.
   */
  public static final int day_txt_1 = R.id.day_txt_1;

  public static final int day_txt_2 = R.id.day_txt_2;

  public static final int day_txt_3 = R.id.day_txt_3;

  public static final int day_txt_4 = R.id.day_txt_4;

  public static final int day_txt_5 = R.id.day_txt_5;

  public static final int day_txt_6 = R.id.day_txt_6;

  public static final int day_txt_7 = R.id.day_txt_7;

  /**
   * day_video_collect closes the day_ prefix because 'v' sorts after 't'.
   */
  public static final int day_video_collect = R.id.day_video_collect;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int default_launcher_container_1 = R.id.default_launcher_container_1;

  public static final int default_launcher_logo = R.id.default_launcher_logo;

  public static final int default_launcher_tap_1 = R.id.default_launcher_tap_1;

  public static final int default_launcher_tap_1_tv = R.id.default_launcher_tap_1_tv;

  public static final int default_launcher_tap_2 = R.id.default_launcher_tap_2;

  /**
   * The dialog_ prefix gathers the button, link, message and title identifiers. dialog_button
   * precedes its _cancel and _ok variants, since a prefix sorts first.
   */
  public static final int dialog_button = R.id.dialog_button;

  public static final int dialog_button_cancel = R.id.dialog_button_cancel;

  public static final int dialog_button_ok = R.id.dialog_button_ok;

  public static final int dialog_link = R.id.dialog_link;

  public static final int dialog_message = R.id.dialog_message;

  public static final int dialog_show_back = R.id.dialog_show_back;

  public static final int dialog_task_root = R.id.dialog_task_root;

  public static final int dialog_title = R.id.dialog_title;

  public static final int dialog_unlock_no = R.id.dialog_unlock_no;

  public static final int dialog_unlock_title = R.id.dialog_unlock_title;

  public static final int dialog_unlock_yes = R.id.dialog_unlock_yes;

  public static final int dimensions = R.id.dimensions;

  public static final int direct = R.id.direct;

  public static final int disableHome = R.id.disableHome;

  /**
   * The double_coins_ identifiers are kept adjacent by their shared prefix. double_coins_bg2
   * follows double_coins_bg because the longer name extends the shorter one.
   */
  public static final int double_coins_anim = R.id.double_coins_anim;

  public static final int double_coins_back = R.id.double_coins_back;

  public static final int double_coins_bg = R.id.double_coins_bg;

  public static final int double_coins_bg2 = R.id.double_coins_bg2;

  public static final int double_coins_img = R.id.double_coins_img;

  public static final int double_coins_txt = R.id.double_coins_txt;

  public static final int edit_query = R.id.edit_query;

  public static final int end = R.id.end;

  public static final int endCoin = R.id.endCoin;

  public static final int et_put_identify = R.id.et_put_identify;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expanded_menu = R.id.expanded_menu;

  /**
   * The fail_ group pairs fail_button_cancel and fail_button_ok, matching the cancel and ok pairs
   * used by the success_ group further down.
   */
  public static final int fail_button_cancel = R.id.fail_button_cancel;

  public static final int fail_button_ok = R.id.fail_button_ok;

  public static final int fail_score = R.id.fail_score;

  /**
   * fail_score_Ll sorts before fail_score_tip because the capital 'L' has a lower character code
   * than 't'.
   */
  public static final int fail_score_Ll = R.id.fail_score_Ll;

  public static final int fail_score_tip = R.id.fail_score_tip;

  public static final int fail_score_title = R.id.fail_score_title;

  public static final int feedbackButton = R.id.feedbackButton;

  public static final int fl_root = R.id.fl_root;

  public static final int forever = R.id.forever;

  public static final int friend = R.id.friend;

  public static final int gameTitle = R.id.gameTitle;

  public static final int game_coins_bg = R.id.game_coins_bg;

  public static final int game_mode_sta = R.id.game_mode_sta;

  public static final int go_to_gp = R.id.go_to_gp;

  public static final int gone = R.id.gone;

  public static final int google_tip = R.id.google_tip;

  public static final int group_divider = R.id.group_divider;

  public static final int guide_set_default_view = R.id.guide_set_default_view;

  public static final int headline = R.id.headline;

  public static final int help = R.id.help;

  public static final int help_background = R.id.help_background;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int icon = R.id.icon;

  public static final int icon_group = R.id.icon_group;

  public static final int ifRoom = R.id.ifRoom;

  public static final int image = R.id.image;

  public static final int indicator = R.id.indicator;

  public static final int info = R.id.info;

  public static final int invisible = R.id.invisible;

  public static final int italic = R.id.italic;

  public static final int ivIcon = R.id.ivIcon;

  public static final int ivLike = R.id.ivLike;

  public static final int ivSearch = R.id.ivSearch;

  public static final int iv_background = R.id.iv_background;

  public static final int iv_clear = R.id.iv_clear;

  public static final int iv_contact = R.id.iv_contact;

  public static final int iv_contact_icon = R.id.iv_contact_icon;

  public static final int iv_finger = R.id.iv_finger;

  public static final int iv_foreground = R.id.iv_foreground;

  public static final int iv_logo = R.id.iv_logo;

  /**
   * The lb_ identifiers include lb_score_rl, which follows lb_score because it extends that name.
   */
  public static final int lb_bous = R.id.lb_bous;

  public static final int lb_score = R.id.lb_score;

  public static final int lb_score_rl = R.id.lb_score_rl;

  public static final int lb_star = R.id.lb_star;

  public static final int lb_task = R.id.lb_task;

  public static final int lb_time = R.id.lb_time;

  public static final int left = R.id.left;

  /**
   * The level_ prefix holds three parallel gold, silver and third sets: an image and its Icon
   * variant, plus a score and a user text entry for each. They appear in sorted name order, not in
   * ranking order.
   */
  public static final int level_champion = R.id.level_champion;

  public static final int level_coin_reward = R.id.level_coin_reward;

  public static final int level_diamond_reward = R.id.level_diamond_reward;

  public static final int level_ivgold = R.id.level_ivgold;

  public static final int level_ivgoldIcon = R.id.level_ivgoldIcon;

  public static final int level_ivsilver = R.id.level_ivsilver;

  public static final int level_ivsilverIcon = R.id.level_ivsilverIcon;

  public static final int level_ivthird = R.id.level_ivthird;

  public static final int level_ivthirdIcon = R.id.level_ivthirdIcon;

  public static final int level_login = R.id.level_login;

  public static final int level_reward = R.id.level_reward;

  public static final int level_star = R.id.level_star;

  /**
   * level_star1_reward to level_star3_reward are numbered with single digits, so their string
   * order matches numeric order.
   */
  public static final int level_star1_reward = R.id.level_star1_reward;

  public static final int level_star2_reward = R.id.level_star2_reward;

  public static final int level_star3_reward = R.id.level_star3_reward;

  public static final int level_top_users = R.id.level_top_users;

  /**
   * level_tvQq and level_tvWeibo come before the lowercase level_tv names because capital letters
   * sort before lowercase ones.
   */
  public static final int level_tvQq = R.id.level_tvQq;

  public static final int level_tvWeibo = R.id.level_tvWeibo;

  public static final int level_tvgoldscore = R.id.level_tvgoldscore;

  public static final int level_tvgolduser = R.id.level_tvgolduser;

  public static final int level_tvsilverscore = R.id.level_tvsilverscore;

  public static final int level_tvsilveruser = R.id.level_tvsilveruser;

  public static final int level_tvthirdscore = R.id.level_tvthirdscore;

  public static final int level_tvthirduser = R.id.level_tvthirduser;

  public static final int cytatec_title_img = R.id.cytatec_title_img;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int listMode = R.id.listMode;

  public static final int list_item = R.id.list_item;

  public static final int llSearch = R.id.llSearch;

  public static final int llTitle = R.id.llTitle;

  public static final int ll_back = R.id.ll_back;

  public static final int ll_center = R.id.ll_center;

  public static final int ll_root = R.id.ll_root;

  public static final int ll_vivo = R.id.ll_vivo;

  public static final int lltAward = R.id.lltAward;

  public static final int lltRank = R.id.lltRank;

  public static final int luck_plate_view = R.id.luck_plate_view;

  public static final int material_background = R.id.material_background;

  public static final int maxScore = R.id.maxScore;

  public static final int media_error = R.id.media_error;

  public static final int media_gif = R.id.media_gif;

  public static final int media_iv = R.id.media_iv;

  public static final int media_video = R.id.media_video;

  public static final int media_view = R.id.media_view;

  public static final int media_web_gif = R.id.media_web_gif;

  public static final int medium = R.id.medium;

  public static final int message = R.id.message;

  public static final int message_content_view = R.id.message_content_view;

  public static final int middle = R.id.middle;

  /**
   * mode0 to mode4 carry the digit directly after "mode", so sorting by name keeps them in
   * ascending numeric order, whatever words follow the digit.
   */
  public static final int mode0_break_through = R.id.mode0_break_through;

  public static final int mode1_time = R.id.mode1_time;

  public static final int mode2_task = R.id.mode2_task;

  public static final int mode3_task2 = R.id.mode3_task2;

  public static final int mode4_star = R.id.mode4_star;

  public static final int multiply = R.id.multiply;

  public static final int music = R.id.music;

  public static final int name = R.id.name;

  public static final int native_ad_view = R.id.native_ad_view;

  public static final int never = R.id.never;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int off = R.id.off;

  public static final int on = R.id.on;

  public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;

  public static final int onDateChanged = R.id.onDateChanged;

  public static final int order = R.id.order;

  public static final int packed = R.id.packed;

  public static final int pager = R.id.pager;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  /**
   * The pause_ identifiers come after pause_btn because a name that is a prefix of another sorts
   * first. pause_shadow_rl closes the group because 's' sorts after 'r'.
   */
  public static final int pause_btn = R.id.pause_btn;

  public static final int pause_coins_btn = R.id.pause_coins_btn;

  public static final int pause_continue_btn = R.id.pause_continue_btn;

  public static final int pause_menu_btn = R.id.pause_menu_btn;

  public static final int pause_play_btn = R.id.pause_play_btn;

  public static final int pause_retry_btn = R.id.pause_retry_btn;

  public static final int pause_shadow_rl = R.id.pause_shadow_rl;

  /**
   * pbTime and pbTime_fm are another base and _fm pair.
   */
  public static final int pbTime = R.id.pbTime;

  public static final int pbTime_fm = R.id.pbTime_fm;

  public static final int percent = R.id.percent;

  public static final int primary = R.id.primary;

  public static final int pro_num_txt = R.id.pro_num_txt;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int prompt = R.id.prompt;

  public static final int prompt_txt = R.id.prompt_txt;

  public static final int radio = R.id.radio;

  public static final int rankBg = R.id.rankBg;

  public static final int rankGrid = R.id.rankGrid;

  public static final int rankName = R.id.rankName;

  public static final int rank_coins_fm = R.id.rank_coins_fm;

  public static final int rating_bar = R.id.rating_bar;

  /**
   * rating_img1 to rating_img3 are single-digit numbered, so their declaration order equals their
   * numeric order.
   */
  public static final int rating_img1 = R.id.rating_img1;

  public static final int rating_img2 = R.id.rating_img2;

  public static final int rating_img3 = R.id.rating_img3;

  public static final int rbStar = R.id.rbStar;

  /**
   * The recommend_ prefix keeps close, logo, sum and title together. recommend_logo_title follows
   * recommend_logo because it extends that name.
   */
  public static final int recommend_close = R.id.recommend_close;

  public static final int recommend_logo = R.id.recommend_logo;

  public static final int recommend_logo_title = R.id.recommend_logo_title;

  public static final int recommend_sum = R.id.recommend_sum;

  public static final int recommend_title = R.id.recommend_title;

  public static final int ref_num_txt = R.id.ref_num_txt;

  public static final int refresh = R.id.refresh;

  public static final int refresh_txt = R.id.refresh_txt;

  public static final int right = R.id.right;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int rl_lv_item_bg = R.id.rl_lv_item_bg;

  public static final int rootFrame = R.id.rootFrame;

  public static final int row_two = R.id.row_two;

  public static final int score = R.id.score;

  public static final int scoreText = R.id.scoreText;

  public static final int screen = R.id.screen;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  public static final int scrollView = R.id.scrollView;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int secondary = R.id.secondary;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int sound = R.id.sound;

  public static final int spacer = R.id.spacer;

  public static final int spin_img = R.id.spin_img;

  public static final int spin_kit = R.id.spin_kit;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int standard = R.id.standard;

  public static final int start = R.id.start;

  public static final int startCoin = R.id.startCoin;

  /**
   * store_add, store_pro and store_refresh each appear as a base, _fm and _txt triple, the same
   * pattern as addTime. store_back and store_img sit between the triples only because of
   * alphabetical order.
   */
  public static final int store_add = R.id.store_add;

  public static final int store_add_fm = R.id.store_add_fm;

  public static final int store_add_txt = R.id.store_add_txt;

  public static final int store_back = R.id.store_back;

  public static final int store_img = R.id.store_img;

  public static final int store_pro = R.id.store_pro;

  public static final int store_pro_fm = R.id.store_pro_fm;

  public static final int store_pro_txt = R.id.store_pro_txt;

  public static final int store_refresh = R.id.store_refresh;

  public static final int store_refresh_fm = R.id.store_refresh_fm;

  public static final int store_refresh_txt = R.id.store_refresh_txt;

  /**
   * store_shadow_rl follows the store_refresh triple because 's' sorts after 'r'. It matches the
   * shadow_rl naming of the animation, pause and unlock entries.
   */
  public static final int store_shadow_rl = R.id.store_shadow_rl;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  /**
   * The success_ group mirrors the fail_ group's cancel and ok button pair and adds its own score,
   * time, bonus and image identifiers.
   */
  public static final int success_bonus = R.id.success_bonus;

  public static final int success_btn = R.id.success_btn;

  public static final int success_button_cancel = R.id.success_button_cancel;

  public static final int success_button_ok = R.id.success_button_ok;

  public static final int success_coin_reward = R.id.success_coin_reward;

  public static final int success_coins_img = R.id.success_coins_img;

  public static final int success_score = R.id.success_score;

  public static final int success_time = R.id.success_time;

  public static final int success_total_score = R.id.success_total_score;

  public static final int success_video_img = R.id.success_video_img;

  public static final int tabMode = R.id.tabMode;

  /**
   * The tag_ identifiers form one contiguous block from tag_accessibility_actions to
   * tag_window_insets_animation_callback. Their shared prefix keeps them together under the sort.
   */
  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

  public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

  public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

  public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

  public static final int tag_state_description = R.id.tag_state_description;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

  /**
   * task_pass, task_reward and task_score are the three task_ entries, kept adjacent by their
   * prefix.
   */
  public static final int task_pass = R.id.task_pass;

  public static final int task_reward = R.id.task_reward;

  public static final int task_score = R.id.task_score;

  public static final int terms_service_layout = R.id.terms_service_layout;

  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textWatcher = R.id.textWatcher;

  public static final int time = R.id.time;

  public static final int time_record = R.id.time_record;

  public static final int title = R.id.title;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int title_service = R.id.title_service;

  public static final int title_template = R.id.title_template;

  public static final int tools = R.id.tools;

  public static final int top = R.id.top;

  public static final int topPanel = R.id.topPanel;

  /**
   * The tv-prefixed camel-case names run from tvAnimMsg to tvWeibo. They come before every tv_
   * name because uppercase letters sort before '_'.
   */
  public static final int tvAnimMsg = R.id.tvAnimMsg;

  public static final int tvCoin = R.id.tvCoin;

  public static final int tvCombo = R.id.tvCombo;

  public static final int tvDiamond = R.id.tvDiamond;

  public static final int tvInfo = R.id.tvInfo;

  public static final int tvLevel = R.id.tvLevel;

  public static final int tvLike = R.id.tvLike;

  public static final int tvQQ = R.id.tvQQ;

  public static final int tvRankTitle = R.id.tvRankTitle;

  public static final int tvTask = R.id.tvTask;

  public static final int tvTime = R.id.tvTime;

  public static final int tvTitle = R.id.tvTitle;

  /**
   * tvTop1Levels precedes tvTopTitle because the digit '1' sorts before 'T'.
   */
  public static final int tvTop1Levels = R.id.tvTop1Levels;

  public static final int tvTopTitle = R.id.tvTopTitle;

  public static final int tvTotalRank = R.id.tvTotalRank;

  public static final int tvUser = R.id.tvUser;

  public static final int tvWeibo = R.id.tvWeibo;

  /**
   * The tv_ entries start here and end at tv_title. tv_contact is followed by its longer variants
   * tv_contact_name and tv_contact_phones.
   */
  public static final int tv_contact = R.id.tv_contact;

  public static final int tv_contact_name = R.id.tv_contact_name;

  public static final int tv_contact_phones = R.id.tv_contact_phones;

  public static final int tv_dialog_hint = R.id.tv_dialog_hint;

  public static final int tv_got_it = R.id.tv_got_it;

  public static final int tv_invite_hint = R.id.tv_invite_hint;

  public static final int tv_name = R.id.tv_name;

  public static final int tv_title = R.id.tv_title;

  public static final int txt_avv = R.id.txt_avv;

  public static final int txt_notice = R.id.txt_notice;

  public static final int txt_pp = R.id.txt_pp;

  public static final int txt_tos = R.id.txt_tos;

  public static final int unchecked = R.id.unchecked;

  public static final int uniform = R.id.uniform;

  /**
   * The unlock_ group ends with unlock_shadow_rl and unlock_show_back. "shadow" sorts before
   * "show" because 'a' sorts before 'o'.
   */
  public static final int unlock_coins_txt = R.id.unlock_coins_txt;

  public static final int unlock_lock_img = R.id.unlock_lock_img;

  public static final int unlock_shadow_rl = R.id.unlock_shadow_rl;

  public static final int unlock_show_back = R.id.unlock_show_back;

  public static final int up = R.id.up;

  public static final int useLogo = R.id.useLogo;

  public static final int user_info = R.id.user_info;

  /**
   * The four utv icon views are ordered Bottom, Left, Right, Top, which is alphabetical, not their
   * positions around a view.
   */
  public static final int utvBottomIconView = R.id.utvBottomIconView;

  public static final int utvLeftIconView = R.id.utvLeftIconView;

  public static final int utvRightIconView = R.id.utvRightIconView;

  public static final int utvTopIconView = R.id.utvTopIconView;

  /**
   * view_tree_view_model_store_owner follows up, useLogo, user_info and the utv entries because
   * 'v' sorts after 'u'.
   */
  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

  public static final int withText = R.id.withText;

  public static final int wrap = R.id.wrap;

  /**
   * wrap_content follows wrap because a name that is a prefix of another sorts first.
   */
  public static final int wrap_content = R.id.wrap_content;

  /**
   * Last entry in sort order. A new name that sorts after your_coins_txt belongs below this line,
   * before the closing brace.
   */
  public static final int your_coins_txt = R.id.your_coins_txt;
}
