package com.alrovo.library;

public final class R {
    public static final class attr {
        public static final int isStickNav = 2130772368;
        public static final int layoutManager = 2130772337;
        public static final int reverseLayout = 2130772339;
        public static final int spanCount = 2130772338;
        public static final int stackFromEnd = 2130772340;
        public static final int stickOffset = 2130772369;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165298;
    }

    public static final class id {
        public static final int id_stickynavlayout_indicator = 2131492876;
        public static final int id_stickynavlayout_innerscrollview = 2131492877;
        public static final int id_stickynavlayout_topview = 2131492878;
        public static final int id_stickynavlayout_viewpager = 2131492879;
        public static final int item_touch_helper_previous_elevation = 2131492880;
    }

    public static final class string {
        public static final int app_name = 2131099741;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842993, attr.layoutManager, attr.spanCount, attr.reverseLayout, attr.stackFromEnd};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] StickNavLayout = {attr.isStickNav, attr.stickOffset};
        public static final int StickNavLayout_isStickNav = 0;
        public static final int StickNavLayout_stickOffset = 1;
    }
}
