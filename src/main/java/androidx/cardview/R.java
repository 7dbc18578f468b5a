package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968922;
        public static final int cardCornerRadius = 2130968923;
        public static final int cardElevation = 2130968924;
        public static final int cardMaxElevation = 2130968926;
        public static final int cardPreventCornerOverlap = 2130968927;
        public static final int cardUseCompatPadding = 2130968928;
        public static final int cardViewStyle = 2130968929;
        public static final int contentPadding = 2130969066;
        public static final int contentPaddingBottom = 2130969067;
        public static final int contentPaddingLeft = 2130969069;
        public static final int contentPaddingRight = 2130969070;
        public static final int contentPaddingTop = 2130969072;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099784;
        public static final int cardview_light_background = 2131099785;
        public static final int cardview_shadow_end_color = 2131099786;
        public static final int cardview_shadow_start_color = 2131099787;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165293;
        public static final int cardview_default_elevation = 2131165294;
        public static final int cardview_default_radius = 2131165295;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886102;
        public static final int CardView = 2131886319;
        public static final int CardView_Dark = 2131886320;
        public static final int CardView_Light = 2131886321;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = new int[]{16843071, 16843072, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130969066, 2130969067, 2130969069, 2130969070, 2130969072};

        private styleable() {
        }
    }
}
