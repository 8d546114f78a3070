package kr.co.valberen.game.catchcatch.ADs;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ant36=0x7f020000;
        public static final int antttttttttt=0x7f020001;
        public static final int bee36=0x7f020002;
        public static final int beeeeeeee=0x7f020003;
        public static final int bg_ant=0x7f020004;
        public static final int bg_bee=0x7f020005;
        public static final int bg_butterfly=0x7f020006;
        public static final int bg_cockroach=0x7f020007;
        public static final int bg_ladybug=0x7f020008;
        public static final int bg_mosquito=0x7f020009;
        public static final int btnant=0x7f02000a;
        public static final int btnbee=0x7f02000b;
        public static final int btnbutterfly=0x7f02000c;
        public static final int btncockroach=0x7f02000d;
        public static final int btnladybug=0x7f02000e;
        public static final int btnmosquito=0x7f02000f;
        public static final int bug=0x7f020010;
        public static final int butterfly36=0x7f020011;
        public static final int butterflyyyy=0x7f020012;
        public static final int cockroach36=0x7f020013;
        public static final int cockroachhhh=0x7f020014;
        public static final int gradeall=0x7f020015;
        public static final int highscores=0x7f020016;
        public static final int highscorestouced=0x7f020017;
        public static final int icon=0x7f020018;
        public static final int ladybug36=0x7f020019;
        public static final int ladybugggg=0x7f02001a;
        public static final int mosquito36=0x7f02001b;
        public static final int mosquitoooo=0x7f02001c;
        public static final int nothingpic=0x7f02001d;
        public static final int sample=0x7f02001e;
        public static final int splashimg=0x7f02001f;
        public static final int splashmain=0x7f020020;
        public static final int startbutton=0x7f020021;
        public static final int startbuttontouch=0x7f020022;
    }
    public static final class id {
        public static final int TableLayout1=0x7f06001d;
        public static final int TableRow01=0x7f06001e;
        public static final int TextView01=0x7f06001f;
        public static final int TextView02=0x7f060021;
        public static final int TextView03=0x7f060020;
        public static final int adView=0x7f060000;
        public static final int editText1=0x7f060001;
        public static final int imgAnt=0x7f060008;
        public static final int imgBee=0x7f06000c;
        public static final int imgButterfly=0x7f06000f;
        public static final int imgCockroach=0x7f060005;
        public static final int imgDB=0x7f06001a;
        public static final int imgGrade=0x7f060018;
        public static final int imgLadybug=0x7f060016;
        public static final int imgMosquito=0x7f060013;
        public static final int imgSplashMain=0x7f060023;
        public static final int imgSplashh=0x7f060002;
        public static final int imgscoreee=0x7f060026;
        public static final int imgstarttt=0x7f060025;
        public static final int layoutMaster=0x7f060024;
        public static final int linearLayout1=0x7f060003;
        public static final int linearLayout2=0x7f06000a;
        public static final int linearLayout3=0x7f060011;
        public static final int linearLayout4=0x7f060004;
        public static final int linearLayout5=0x7f060007;
        public static final int linearLayout6=0x7f06000b;
        public static final int linearLayout7=0x7f06000e;
        public static final int linearLayout8=0x7f060012;
        public static final int linearLayout9=0x7f060015;
        public static final int listView1=0x7f060022;
        public static final int name=0x7f06001b;
        public static final int number=0x7f060019;
        public static final int score=0x7f06001c;
        public static final int textView1=0x7f060006;
        public static final int textView2=0x7f060009;
        public static final int textView3=0x7f06000d;
        public static final int textView4=0x7f060010;
        public static final int textView5=0x7f060017;
        public static final int textView6=0x7f060014;
    }
    public static final class layout {
        public static final int ads_google=0x7f030000;
        public static final int ads_google2=0x7f030001;
        public static final int edit_text=0x7f030002;
        public static final int gamechoice=0x7f030003;
        public static final int gamechoice_button=0x7f030004;
        public static final int grade=0x7f030005;
        public static final int item=0x7f030006;
        public static final int main=0x7f030007;
        public static final int score=0x7f030008;
        public static final int splash=0x7f030009;
        public static final int splash_button=0x7f03000a;
    }
    public static final class raw {
        public static final int dingdong=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
