package com.pelveto.pulllayout;

public final class R {
    public static final class attr {
        public static final int bottomcircle_x = 2130772309;
        public static final int bottomcircle_y = 2130772310;
        public static final int indicatorArrowColor = 2130772189;
        public static final int loadEndColor = 2130772192;
        public static final int loadStartColor = 2130772191;
        public static final int max_circle_radius = 2130772304;
        public static final int min_circle_radius = 2130772305;
        public static final int pullDownEnable = 2130772194;
        public static final int pullUpEnable = 2130772193;
        public static final int refreshArrowColor = 2130772188;
        public static final int topcircle_x = 2130772307;
        public static final int topcircle_y = 2130772308;
        public static final int waterDropColor = 2130772190;
        public static final int waterdrop_color = 2130772306;
    }
    public static final class id {
        public static final int iv_arrow = 2131427638;
        public static final int tv_tip = 2131427639;
    }
    public static final class layout {
        public static final int lay_refresh_footer = 2130903123;
        public static final int lay_water_drop_view = 2130903124;
    }
    public static final class string {
        public static final int app_name = 2131034133;
        public static final int loading = 2131034150;
        public static final int pull_load = 2131034152;
        public static final int release_to_loading = 2131034153;
        public static final int up_to_loading = 2131034154;
    }
    public static final class styleable {
        public static final int[] PullLayout = new int[] {
                0x01010098, 0x7f0100dc, 0x7f0100dd, 0x7f0100de, 0x7f0100df, 0x7f0100e0 };
        public static final int[] PullLayout_enable = new int[] {
                0x7f0100e1, 0x7f0100e2 };
        public static final int PullLayout_android_textColor = 0;
        public static final int PullLayout_enable_pullDownEnable = 1;
        public static final int PullLayout_enable_pullUpEnable = 0;
        public static final int PullLayout_indicatorArrowColor = 2;
        public static final int PullLayout_loadEndColor = 5;
        public static final int PullLayout_loadStartColor = 4;
        public static final int PullLayout_refreshArrowColor = 1;
        public static final int PullLayout_waterDropColor = 3;
        public static final int[] WaterDropView = new int[] {
                0x7f010150, 0x7f010151, 0x7f010152, 0x7f010153, 0x7f010154, 0x7f010155,
                0x7f010156 };
        public static final int WaterDropView_bottomcircle_x = 5;
        public static final int WaterDropView_bottomcircle_y = 6;
        public static final int WaterDropView_max_circle_radius = 0;
        public static final int WaterDropView_min_circle_radius = 1;
        public static final int WaterDropView_topcircle_x = 3;
        public static final int WaterDropView_topcircle_y = 4;
        public static final int WaterDropView_waterdrop_color = 2;
    }
}
