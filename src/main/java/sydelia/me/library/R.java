package sydelia.me.library;

public final class R {
    private R() {
    }

    public static final class anim {
        /**
         * 渐渐显示
         */
        public static final int enter_alpha = 0x7f010015;

        /**
         * 渐渐消失
         */
        public static final int exit_alpha = 0x7f010016;

        private anim() {
        }
    }

    public static final class color {
        public static final int transitionhelper_showmethod_end_color;

        public static final int transitionhelper_showmethod_start_color;

        static {
            transitionhelper_showmethod_end_color = 0x7f0600cb;
            transitionhelper_showmethod_start_color = 0x7f0600cc;
        }

        private color() {
        }
    }
}
