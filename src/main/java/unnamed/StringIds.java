/*
 * Declares int id constants, ordered by name, with values that rise down the list. Most get their
 * value in the declaration and so are compile-time constants. The rest are blank finals that the
 * static block assigns, which makes them ordinary static fields. Values step by one in many places
 * but jump in others, so a field's value cannot be worked out from its neighbours.
 */
package unnamed;

public final class StringIds {
    /**
     * The 27 fields from here down to abc_toolbar_collapse_description run without a break from
     * 2131558400 to 2131558426, one value per field.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    public static final int abc_menu_alt_shortcut_label = 2131558408;
    public static final int abc_menu_ctrl_shortcut_label = 2131558409;
    public static final int abc_menu_delete_shortcut_label = 2131558410;
    public static final int abc_menu_enter_shortcut_label = 2131558411;
    public static final int abc_menu_function_shortcut_label = 2131558412;
    public static final int abc_menu_meta_shortcut_label = 2131558413;
    public static final int abc_menu_shift_shortcut_label = 2131558414;
    public static final int abc_menu_space_shortcut_label = 2131558415;
    public static final int abc_menu_sym_shortcut_label = 2131558416;
    public static final int abc_prepend_shortcut_label = 2131558417;
    public static final int abc_search_hint = 2131558418;
    public static final int abc_searchview_description_clear = 2131558419;
    public static final int abc_searchview_description_query = 2131558420;
    public static final int abc_searchview_description_search = 2131558421;
    public static final int abc_searchview_description_submit = 2131558422;
    public static final int abc_searchview_description_voice = 2131558423;
    public static final int abc_shareactionprovider_share_with = 2131558424;
    public static final int abc_shareactionprovider_share_with_application = 2131558425;
    public static final int abc_toolbar_collapse_description = 2131558426;
    public static final int about = 2131558427;
    public static final int about_info = 2131558428;
    public static final int again = 2131558429;
    public static final int android_animations_lib_name = 2131558430;
    public static final int androidx_startup = 2131558431;
    public static final int app_downloading = 2131558432;
    public static final int app_name = 2131558433;
    public static final int auth_cancel = 2131558434;
    public static final int auth_error = 2131558435;
    public static final int back = 2131558436;
    /**
     * back_again gets its value, 2131558437 (one above back), from the static block. Code in other
     * classes therefore reads the field at run time instead of having the number copied in at
     * compile time, and the field cannot be used as a switch case label.
     */
    public static final int back_again;
    /**
     * The values jump here from 2131558437 to 2131558441; no field holds the three values in
     * between.
     */
    public static final int can_not_eliminate = 2131558441;
    public static final int cancel = 2131558442;
    /**
     * Another jump, from 2131558442 to 2131558447.
     */
    public static final int com_crashlytics_android_build_id = 2131558447;
    public static final int common_google_play_services_unknown_issue = 2131558448;
    /**
     * The values jump from 2131558448 to 2131558455, and over the next few fields 2131558456 and
     * 2131558458 are skipped one at a time.
     */
    public static final int diaolog_version = 2131558455;
    public static final int douban = 2131558457;
    public static final int download_faield = 2131558459;
    public static final int dropbox = 2131558460;
    public static final int email = 2131558461;
    public static final int evernote = 2131558462;
    /**
     * The values jump from 2131558462 to 2131558465, then run without a break to game_level_lost
     * at 2131558474.
     */
    public static final int facebook = 2131558465;
    public static final int failed_to_start_incentive_page = 2131558466;
    public static final int finish = 2131558467;
    public static final int flickr = 2131558468;
    public static final int foursquare = 2131558469;
    public static final int friend = 2131558470;
    public static final int game_bonus = 2131558471;
    public static final int game_fail = 2131558472;
    public static final int game_get = 2131558473;
    public static final int game_level_lost = 2131558474;
    /**
     * From here to game_time, nine fields are set in the static block and four keep their values
     * inline. Together the thirteen cover 2131558475 to 2131558487 with no gap, so a new field
     * placed here would push later values along.
     */
    public static final int game_level_norecord;
    public static final int game_level_record;
    public static final int game_level_success = 2131558477;
    public static final int game_level_task;
    public static final int game_prompt_none = 2131558479;
    public static final int game_ready_go;
    public static final int game_score;
    public static final int game_star = 2131558482;
    public static final int game_success;
    public static final int game_task_fail;
    public static final int game_task_success;
    public static final int game_task_taskscore = 2131558486;
    public static final int game_time;
    public static final int game_time_min = 2131558488;
    public static final int game_time_success = 2131558489;
    public static final int game_total = 2131558490;
    /**
     * The values jump from 2131558490 to 2131558493.
     */
    public static final int google_plus_client_inavailable = 2131558493;
    public static final int googleplus = 2131558494;
    /**
     * Skips 2131558495; googleplus just above holds 2131558494.
     */
    public static final int guide_default_launcher_tip1 = 2131558496;
    public static final int guide_default_launcher_tip2 = 2131558497;
    public static final int guide_set_default_desktop_button_text = 2131558498;
    public static final int guide_set_default_desktop_tip1 = 2131558499;
    public static final int guide_set_default_desktop_tip2 = 2131558500;
    public static final int help = 2131558501;
    public static final int help_info = 2131558502;
    /**
     * Skips 2131558503, which falls between help_info and this field.
     */
    public static final int incentive_title = 2131558504;
    public static final int info_known = 2131558505;
    public static final int info_message = 2131558506;
    public static final int info_prompt = 2131558507;
    public static final int info_qzone = 2131558508;
    public static final int info_sina_weibo = 2131558509;
    public static final int instagram = 2131558510;
    public static final int instagram_client_inavailable = 2131558511;
    /**
     * introduce_game is set in the static block to 2131558512, directly after
     * instagram_client_inavailable. kaixin then jumps to 2131558515.
     */
    public static final int introduce_game;
    public static final int kaixin = 2131558515;
    public static final int level_title = 2131558516;
    public static final int like_error = 2131558517;
    public static final int like_info = 2131558518;
    public static final int link_text = 2131558519;
    public static final int linkedin = 2131558520;
    public static final int list_friends = 2131558521;
    public static final int login_award = 2131558522;
    public static final int login_with_qzone = 2131558523;
    public static final int login_with_sina_weibo = 2131558524;
    public static final int logining = 2131558525;
    /**
     * Skips 2131558526, which falls between logining and this field.
     */
    public static final int mingdao = 2131558527;
    public static final int mingdao_share_content = 2131558528;
    public static final int multi_share = 2131558529;
    public static final int music = 2131558530;
    public static final int neteasemicroblog = 2131558531;
    /**
     * network_exception is set in the static block to 2131558532. After it, next is 2131558533 and
     * notice jumps to 2131558535.
     */
    public static final int network_exception;
    public static final int next = 2131558533;
    public static final int notice = 2131558535;
    /**
     * pinterest jumps to 2131558538; the next fields skip 2131558540 and 2131558542.
     */
    public static final int pinterest = 2131558538;
    public static final int pinterest_client_inavailable = 2131558539;
    public static final int pull_to_refresh = 2131558541;
    public static final int qq = 2131558543;
    public static final int qq_client_inavailable = 2131558544;
    public static final int qzone = 2131558545;
    /**
     * The values jump from 2131558545 to 2131558551.
     */
    public static final int recommend_install_now = 2131558551;
    public static final int recommend_show_gif_error = 2131558552;
    public static final int refreshing = 2131558554;
    public static final int release_to_refresh = 2131558555;
    public static final int renren = 2131558556;
    /**
     * The values jump from 2131558556 to 2131558560.
     */
    public static final int score_unit = 2131558560;
    public static final int search_menu_title = 2131558561;
    public static final int select_level = 2131558562;
    public static final int select_mode = 2131558563;
    public static final int select_one_plat_at_least = 2131558564;
    public static final int select_rank = 2131558565;
    public static final int set_default_launcher_tip_1_realme = 2131558566;
    public static final int set_default_launcher_tip_2_realme = 2131558567;
    public static final int shake2share = 2131558568;
    public static final int share = 2131558569;
    public static final int share_canceled = 2131558570;
    public static final int share_comment = 2131558571;
    public static final int share_completed = 2131558572;
    public static final int share_failed = 2131558573;
    /**
     * Five of the six fields from here to share_time are set in the static block; share_prompt
     * keeps its value inline. They still cover 2131558574 to 2131558579 without a break.
     */
    public static final int share_nologin_success;
    public static final int share_prompt = 2131558575;
    public static final int share_score;
    public static final int share_success;
    public static final int share_task;
    public static final int share_time;
    public static final int share_to = 2131558580;
    public static final int share_to_mingdao = 2131558581;
    public static final int share_to_qzone = 2131558582;
    public static final int share_top_info = 2131558583;
    public static final int sharing = 2131558584;
    public static final int shortmessage = 2131558585;
    public static final int sinaweibo = 2131558586;
    /**
     * Skips 2131558587, which falls between sinaweibo and this field.
     */
    public static final int smssdk_add_contact = 2131558588;
    public static final int smssdk_back = 2131558589;
    public static final int smssdk_cancel = 2131558590;
    public static final int smssdk_choice_invite_phones = 2131558591;
    public static final int smssdk_choose_country = 2131558592;
    public static final int smssdk_close_identify_page_dialog = 2131558593;
    public static final int smssdk_contacts_detail = 2131558594;
    public static final int smssdk_contacts_in_app = 2131558595;
    public static final int smssdk_contacts_out_app = 2131558596;
    public static final int smssdk_contacts_phones = 2131558597;
    public static final int smssdk_country = 2131558598;
    public static final int smssdk_country_not_support_currently = 2131558599;
    public static final int smssdk_error_desc_511 = 2131558600;
    public static final int smssdk_error_desc_512 = 2131558601;
    public static final int smssdk_error_desc_513 = 2131558602;
    public static final int smssdk_error_desc_514 = 2131558603;
    public static final int smssdk_error_desc_515 = 2131558604;
    public static final int smssdk_error_desc_516 = 2131558605;
    public static final int smssdk_error_desc_517 = 2131558606;
    public static final int smssdk_error_desc_518 = 2131558607;
    public static final int smssdk_error_desc_519 = 2131558608;
    public static final int smssdk_error_desc_520 = 2131558609;
    public static final int smssdk_error_desc_521 = 2131558610;
    public static final int smssdk_error_desc_522 = 2131558611;
    /**
     * The name suffixes skip 523, but the values do not: desc_522 is 2131558611 and desc_524 is
     * 2131558612. The same holds for the detail fields further down.
     */
    public static final int smssdk_error_desc_524 = 2131558612;
    public static final int smssdk_error_desc_server_busy = 2131558613;
    public static final int smssdk_error_detail_511 = 2131558614;
    public static final int smssdk_error_detail_512 = 2131558615;
    public static final int smssdk_error_detail_513 = 2131558616;
    public static final int smssdk_error_detail_514 = 2131558617;
    public static final int smssdk_error_detail_515 = 2131558618;
    public static final int smssdk_error_detail_516 = 2131558619;
    public static final int smssdk_error_detail_517 = 2131558620;
    public static final int smssdk_error_detail_518 = 2131558621;
    public static final int smssdk_error_detail_519 = 2131558622;
    public static final int smssdk_error_detail_520 = 2131558623;
    public static final int smssdk_error_detail_521 = 2131558624;
    public static final int smssdk_error_detail_522 = 2131558625;
    public static final int smssdk_error_detail_524 = 2131558626;
    public static final int smssdk_get_phone_verifycode_today_frequentlly = 2131558627;
    public static final int smssdk_get_verifycode_frequentlly = 2131558628;
    public static final int smssdk_identify_code = 2131558629;
    public static final int smssdk_invite = 2131558630;
    public static final int smssdk_invite_content = 2131558631;
    public static final int smssdk_make_sure_country_mobile = 2131558632;
    public static final int smssdk_make_sure_mobile_detail = 2131558633;
    public static final int smssdk_make_sure_mobile_num = 2131558634;
    public static final int smssdk_network_error = 2131558635;
    public static final int smssdk_next = 2131558636;
    public static final int smssdk_not_invite = 2131558637;
    public static final int smssdk_ok = 2131558638;
    public static final int smssdk_receive_msg = 2131558639;
    public static final int smssdk_regist = 2131558640;
    public static final int smssdk_resend_identify_code = 2131558641;
    public static final int smssdk_search = 2131558642;
    public static final int smssdk_search_contact = 2131558643;
    public static final int smssdk_send_invitation = 2131558644;
    public static final int smssdk_send_mobile_detail = 2131558645;
    public static final int smssdk_submit = 2131558646;
    public static final int smssdk_unreceive_identify_code = 2131558647;
    public static final int smssdk_user_info_submited = 2131558648;
    public static final int smssdk_virificaition_code_sent = 2131558649;
    public static final int smssdk_virificaition_code_wrong = 2131558650;
    public static final int smssdk_wait = 2131558651;
    public static final int smssdk_write_identify_code = 2131558652;
    public static final int smssdk_write_mobile_phone = 2131558653;
    public static final int smssdk_write_right_mobile_phone = 2131558654;
    public static final int smssdk_your_ccount_is_verified = 2131558655;
    public static final int sohumicroblog = 2131558656;
    public static final int sohusuishenkan = 2131558657;
    public static final int sound = 2131558658;
    /**
     * Skips 2131558659; sound just above holds 2131558658.
     */
    public static final int status_bar_notification_info_overflow = 2131558660;
    public static final int submit = 2131558661;
    /**
     * The values jump from 2131558661 to 2131558668.
     */
    public static final int tencentweibo = 2131558668;
    public static final int time_unit = 2131558669;
    /**
     * The three toast fields step by two: 2131558672, 2131558674, 2131558676. Two of them are set
     * in the static block.
     */
    public static final int toast_do_not_have_coins;
    public static final int toast_failed_to_load_ad = 2131558674;
    public static final int toast_spin_out_of_times;
    /**
     * The values jump from 2131558676 to 2131558679.
     */
    public static final int tool_no_addtime = 2131558679;
    public static final int tool_no_prompt = 2131558680;
    public static final int tool_no_refresh = 2131558681;
    public static final int top1_levels = 2131558682;
    public static final int top_data_error = 2131558683;
    public static final int top_net_error = 2131558684;
    public static final int top_search = 2131558685;
    public static final int total_rank = 2131558686;
    public static final int total_rank_0 = 2131558687;
    public static final int tumblr = 2131558688;
    public static final int twitter = 2131558689;
    public static final int unlike_info = 2131558690;
    public static final int unlock_msg = 2131558691;
    public static final int unlock_ranks = 2131558692;
    public static final int unlock_success_msg;
    public static final int unlock_title = 2131558694;
    public static final int user_hello = 2131558695;
    public static final int vivo_set_default_launcher_step1 = 2131558696;
    public static final int vivo_set_default_launcher_step2 = 2131558697;
    public static final int vivo_set_default_launcher_step3 = 2131558698;
    public static final int vkontakte = 2131558699;
    /**
     * wait_reward_ad is set in the static block to 2131558701, which skips 2131558700 after
     * vkontakte.
     */
    public static final int wait_reward_ad;
    public static final int website = 2131558702;
    public static final int wechat = 2131558703;
    public static final int wechat_client_inavailable = 2131558704;
    public static final int wechatfavorite = 2131558705;
    public static final int wechatmoments = 2131558706;
    public static final int weibo_oauth_regiseter = 2131558707;
    public static final int weibo_upload_content = 2131558708;
    public static final int xxlogin_prompt = 2131558709;
    public static final int yixin = 2131558710;
    public static final int yixin_client_inavailable = 2131558711;
    public static final int yixinmoments = 2131558712;
    public static final int youdao = 2131558713;

    static {
        // This runs once, when the class is initialized. Each of the 21 blank finals must be
        // assigned exactly once here, or the class will not compile. Reading any of these fields
        // triggers this initialization, while reading the inline constants does not.
        back_again = 2131558437;
        game_level_norecord = 2131558475;
        game_level_record = 2131558476;
        game_level_task = 2131558478;
        game_ready_go = 2131558480;
        game_score = 2131558481;
        game_success = 2131558483;
        game_task_fail = 2131558484;
        game_task_success = 2131558485;
        game_time = 2131558487;
        introduce_game = 2131558512;
        network_exception = 2131558532;
        share_nologin_success = 2131558574;
        share_score = 2131558576;
        share_success = 2131558577;
        share_task = 2131558578;
        share_time = 2131558579;
        toast_do_not_have_coins = 2131558672;
        toast_spin_out_of_times = 2131558676;
        unlock_success_msg = 2131558693;
        wait_reward_ad = 2131558701;
    }
}
