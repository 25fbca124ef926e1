package androidx.coordinatorlayout;

public final class R {
    private R() {}
    
    public static final class attr {
        private attr() {}
        
        public static final int coordinatorLayoutStyle = 2130968890;
        public static final int keylines = 2130969191;
        public static final int layout_anchor = 2130969202;
        public static final int layout_anchorGravity = 2130969203;
        public static final int layout_behavior = 2130969204;
        public static final int layout_dodgeInsetEdges = 2130969249;
        public static final int layout_insetEdge = 2130969258;
        public static final int layout_keyline = 2130969259;
        public static final int statusBarBackground = 2130969582;
    }
    
    public static final class id {
        private id() {}
        
        public static final int bottom = 2131296360;
        public static final int end = 2131296434;
        public static final int left = 2131296503;
        public static final int none = 2131296581;
        public static final int right = 2131296619;
        public static final int start = 2131296694;
        public static final int top = 2131296742;
    }
    
    public static final class style {
        private style() {}
        
        public static final int Widget_Support_CoordinatorLayout = 2131887207;
    }
    
    public static final class styleable {
        private styleable() {}
        
        public static final int[] CoordinatorLayout = { 2130969191, 2130969582 };
        public static final int[] CoordinatorLayout_Layout = { 16842931, 2130969202, 2130969203, 2130969204, 2130969249, 2130969258, 2130969259 };
        public static final int CoordinatorLayout_keylines = 0;
        
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    }
}
