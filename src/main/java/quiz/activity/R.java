package quiz.activity;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040002;
        public static final int green=0x7f040001;
        public static final int grey=0x7f040005;
        public static final int twitterbgcolor=0x7f040003;
        public static final int twittersignincolor=0x7f040004;
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int and_bgrnd=0x7f020000;
        public static final int ball_btn_n=0x7f020001;
        public static final int ball_btn_p=0x7f020002;
        public static final int ball_btn_selector=0x7f020003;
        public static final int ball_button_true_selector=0x7f020004;
        public static final int btn_1run_n=0x7f020005;
        public static final int btn_1run_p=0x7f020006;
        public static final int btn_2runs_n=0x7f020007;
        public static final int btn_2runs_p=0x7f020008;
        public static final int btn_bigshot_n=0x7f020009;
        public static final int btn_bigshot_p=0x7f02000a;
        public static final int btn_n=0x7f02000b;
        public static final int btn_ok_n=0x7f02000c;
        public static final int btn_ok_p=0x7f02000d;
        public static final int btn_p=0x7f02000e;
        public static final int btn_selector_1run=0x7f02000f;
        public static final int btn_selector_2run=0x7f020010;
        public static final int btn_selector_big_shot=0x7f020011;
        public static final int btn_selector_ok=0x7f020012;
        public static final int btn_selector_plain=0x7f020013;
        public static final int button_ball_down=0x7f020014;
        public static final int button_ball_up=0x7f020015;
        public static final int champ=0x7f020016;
        public static final int flag_aus=0x7f020017;
        public static final int flag_bang=0x7f020018;
        public static final int flag_eng=0x7f020019;
        public static final int flag_ind=0x7f02001a;
        public static final int flag_nz=0x7f02001b;
        public static final int flag_pak=0x7f02001c;
        public static final int flag_saf=0x7f02001d;
        public static final int flag_sri=0x7f02001e;
        public static final int flag_wi=0x7f02001f;
        public static final int four_anim=0x7f020020;
        public static final int four_ban1=0x7f020021;
        public static final int four_ban2=0x7f020022;
        public static final int ic_launcher=0x7f020023;
        public static final int icon=0x7f020024;
        public static final int main_bg=0x7f020025;
        public static final int no_run_ban=0x7f020026;
        public static final int one_run_ban=0x7f020027;
        public static final int out_ban=0x7f020028;
        public static final int ques_bg=0x7f020029;
        public static final int ques_bgrnd=0x7f02002a;
        public static final int score_board=0x7f02002b;
        public static final int six_anim=0x7f02002c;
        public static final int six_ban1=0x7f02002d;
        public static final int six_ban2=0x7f02002e;
        public static final int splash=0x7f02002f;  
        public static final int two_run_ban=0x7f020030;
    }
    public static final class id {
        public static final int a_vs_b_layout=0x7f060029;
        public static final int about_txtbody=0x7f060005;
        public static final int answer_list=0x7f060039;
        public static final int answer_string=0x7f060006;
        public static final int btnAbout=0x7f060025;
        public static final int btnBigShot=0x7f06002f;
        public static final int btnDouble=0x7f06002e;
        public static final int btnExit=0x7f060027;
        public static final int btnHighScores=0x7f060024;
        public static final int btnNewGame=0x7f060023;
        public static final int btnOK=0x7f060030;
        public static final int btnRules=0x7f060026;
        public static final int btnSingle=0x7f06002d;
        public static final int btnStartMatch=0x7f06001c;
        public static final int btn_plain1=0x7f060031;
        public static final int btn_plain2=0x7f060032;
        public static final int flag_team_a=0x7f060000;
        public static final int flag_team_b=0x7f060003;
        public static final int header=0x7f060034;
        public static final int highscores_listview=0x7f06001d;
        public static final int homepage=0x7f060022;
        public static final int imgScoreBanner=0x7f06002a;
        public static final int imgWinnerFlagBanner=0x7f06002b;
        public static final int linearLayout1=0x7f060012;
        public static final int mainLayout=0x7f060033;
        public static final int pl1Name=0x7f060017;
        public static final int pl2Name=0x7f06001a;
        public static final int player1_layout=0x7f060016;
        public static final int player2_layout=0x7f060019;
        public static final int questionText=0x7f060038;
        public static final int questionTitle=0x7f060037;
        public static final int radioGroup=0x7f060013;
        public static final int rdb1player=0x7f060014;
        public static final int rdb2player=0x7f060015;
        public static final int result_btnOK=0x7f060010;
        public static final int result_flag_team_a=0x7f06000a;
        public static final int result_flag_team_b=0x7f06000d;
        public static final int result_imgWinnerBanner=0x7f060008;
        public static final int result_match_title=0x7f060007;
        public static final int result_txtBottom=0x7f060009;
        public static final int result_txtPlA=0x7f06000b;
        public static final int result_txtPlB=0x7f06000e;
        public static final int result_txt_scoreA=0x7f06000c;
        public static final int result_txt_scoreB=0x7f06000f;
        public static final int rules_txtbody=0x7f06003a;
        public static final int scores_flag_img=0x7f06001f;
        public static final int scores_playername=0x7f06001e;
        public static final int scores_score=0x7f060020;
        public static final int splash=0x7f060021;
        public static final int team_img=0x7f06003b;
        public static final int team_list1=0x7f060018;
        public static final int team_list2=0x7f06001b;
        public static final int team_txt=0x7f06003c;
        public static final int textView1=0x7f060011;
        public static final int txtBottom=0x7f06002c;
        public static final int txtTop=0x7f060028;
        public static final int txt_name_pl_a=0x7f060001;
        public static final int txt_name_pl_b=0x7f060004;
        public static final int txt_vs=0x7f060002;
        public static final int txtscore=0x7f060035;
        public static final int txttimer=0x7f060036;
    }
    
    
    
    public static final class layout {
        public static final int a_vs_b_dialog=0x7f030000;
        public static final int about_tab=0x7f030001;
        public static final int answer_row=0x7f030002;
        public static final int final_result=0x7f030003;
        public static final int game_select=0x7f030004;
        public static final int highscores=0x7f030005;
        public static final int highscores_list_row=0x7f030006;
        public static final int main=0x7f030007;
        public static final int question_choice=0x7f030008;
        public static final int quizscreen=0x7f030009;
        public static final int rules=0x7f03000a;
        public static final int team_select_row=0x7f03000b;
    }
    public static final class string {
        public static final int about_label=0x7f050004;
        public static final int about_text=0x7f05000c;
        public static final int about_title=0x7f05000b;
        public static final int app_name=0x7f050000;
        public static final int continue_label=0x7f050002;
        public static final int easy_label=0x7f050015;
        public static final int exit_label=0x7f050005;
        public static final int game_title=0x7f050018;
        public static final int hard_label=0x7f050017;
        public static final int highScores_label=0x7f050008;
        public static final int hints_summary=0x7f050013;
        public static final int hints_title=0x7f050012;
        public static final int keypad_title=0x7f05001a;
        public static final int main_title=0x7f050001;
        public static final int medium_label=0x7f050016;
        public static final int music_summary=0x7f050011;
        public static final int music_title=0x7f050010;
        public static final int new_game_label=0x7f050003;
        public static final int new_game_title=0x7f050014;
        public static final int no_moves_label=0x7f050019;
        public static final int onePlayer_label=0x7f050006;
        public static final int player_label=0x7f05000a;
        public static final int settings_label=0x7f05000d;
        public static final int settings_shortcut=0x7f05000f;
        public static final int settings_title=0x7f05000e;
        public static final int team_label=0x7f050009;
        public static final int twoPlayer_label=0x7f050007;
    }
}
