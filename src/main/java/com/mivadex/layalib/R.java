package com.mivadex.layalib;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int layabox = 2131165571;

        private drawable() {
        }
    }

    public static final class id {
        public static final int layout = 2131231528;
        public static final int logoView = 2131231539;
        public static final int tipsView = 2131231716;

        private id() {
        }
    }

    public static final class layout {
        public static final int splash_dialog = 2131427570;

        private layout() {
        }
    }

    public static final class string {
        public static final int alert_dialog_title = 2131689509;
        public static final int on_back_pressed = 2131689613;

        private string() {
        }
    }

    public static final class style {
        public static final int Splash = 2131755304;

        private style() {
        }
    }
}
