package com.example.mapcoloringa;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int large_brush=0x7f040004;
        public static final int medium_brush=0x7f040003;
        public static final int small_brush=0x7f040002;
    }
    public static final class drawable {
        public static final int africa=0x7f020000;
        public static final int africa_s=0x7f020001;
        public static final int america=0x7f020002;
        public static final int america_s=0x7f020003;
        public static final int autu=0x7f020004;
        public static final int brush=0x7f020005;
        public static final int data_add=0x7f020006;
        public static final int eraser=0x7f020007;
        public static final int fill=0x7f020008;
        public static final int help=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int iran=0x7f02000b;
        public static final int iran_s=0x7f02000c;
        public static final int large=0x7f02000d;
        public static final int map=0x7f02000e;
        public static final int map_coloring=0x7f02000f;
        public static final int medium=0x7f020010;
        public static final int new_pic=0x7f020011;
        public static final int paint=0x7f020012;
        public static final int paint_pressed=0x7f020013;
        public static final int qazvin=0x7f020014;
        public static final int qazvin_s=0x7f020015;
        public static final int random=0x7f020016;
        public static final int save=0x7f020017;
        public static final int setpic=0x7f020018;
        public static final int small=0x7f020019;
        public static final int world=0x7f02001a;
        public static final int world_s=0x7f02001b;
    }
    public static final class id {
        public static final int TextView01=0x7f090011;
        public static final int action_settings=0x7f09001e;
        public static final int add_b=0x7f090005;
        public static final int auto_coloring=0x7f09000f;
        public static final int draw_=0x7f090001;
        public static final int drawing=0x7f090009;
        public static final int erase_=0x7f090002;
        public static final int fil_b=0x7f090006;
        public static final int help_b=0x7f090008;
        public static final int large_1=0x7f090015;
        public static final int large_brush=0x7f09000d;
        public static final int m1=0x7f090016;
        public static final int m2=0x7f090010;
        public static final int m3=0x7f09001a;
        public static final int m4=0x7f090019;
        public static final int m5=0x7f090017;
        public static final int m6=0x7f09001b;
        public static final int m7=0x7f090018;
        public static final int m8=0x7f09001c;
        public static final int map_b=0x7f090004;
        public static final int medium_2=0x7f090014;
        public static final int medium_brush=0x7f09000c;
        public static final int new_=0x7f090000;
        public static final int paint_colors=0x7f09000a;
        public static final int random=0x7f090003;
        public static final int save_b=0x7f090007;
        public static final int small_1=0x7f090013;
        public static final int small_brush=0x7f09000b;
        public static final int textView1=0x7f090012;
        public static final int textView2=0x7f09001d;
        public static final int warning_coloring=0x7f09000e;
    }
    public static final class integer {
        public static final int large_size=0x7f050002;
        public static final int medium_size=0x7f050001;
        public static final int small_size=0x7f050000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int brush_chooser=0x7f030001;
        public static final int color_level=0x7f030002;
        public static final int hellp_dialog=0x7f030003;
        public static final int map_sellect=0x7f030004;
        public static final int sellect_level=0x7f030005;
        public static final int splash_screen=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int brush=0x7f060004;
        public static final int erase=0x7f060005;
        public static final int hello_world=0x7f060002;
        public static final int lrg=0x7f06000a;
        public static final int med=0x7f060009;
        public static final int paint=0x7f060007;
        public static final int save=0x7f060006;
        public static final int sml=0x7f060008;
        public static final int start_new=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
