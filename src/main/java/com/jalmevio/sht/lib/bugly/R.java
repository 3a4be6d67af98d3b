package com.jalmevio.sht.lib.bugly;

public final class R {
    public static final class xml {
        public static final int provider_paths = 0x7f070000;
    }
    public static final class string {
        public static final int app_name = 0x7f080039;
        public static final int strNetworkTipsCancelBtn = 0x7f080015;
        public static final int strNetworkTipsConfirmBtn = 0x7f080016;
        public static final int strNetworkTipsMessage = 0x7f080017;
        public static final int strNetworkTipsTitle = 0x7f080018;
        public static final int strNotificationClickToContinue = 0x7f080019;
        public static final int strNotificationClickToInstall = 0x7f08001a;
        public static final int strNotificationClickToRetry = 0x7f08001b;
        public static final int strNotificationClickToView = 0x7f08001c;
        public static final int strNotificationDownloadError = 0x7f08001d;
        public static final int strNotificationDownloadSucc = 0x7f08001e;
        public static final int strNotificationDownloading = 0x7f08001f;
        public static final int strNotificationHaveNewVersion = 0x7f080020;
        public static final int strToastCheckUpgradeError = 0x7f080021;
        public static final int strToastCheckingUpgrade = 0x7f080022;
        public static final int strToastYourAreTheLatestVersion = 0x7f080023;
        public static final int strUpgradeDialogCancelBtn = 0x7f080024;
        public static final int strUpgradeDialogContinueBtn = 0x7f080025;
        public static final int strUpgradeDialogFeatureLabel = 0x7f080026;
        public static final int strUpgradeDialogFileSizeLabel = 0x7f080027;
        public static final int strUpgradeDialogInstallBtn = 0x7f080028;
        public static final int strUpgradeDialogRetryBtn = 0x7f080029;
        public static final int strUpgradeDialogUpdateTimeLabel = 0x7f08002a;
        public static final int strUpgradeDialogUpgradeBtn = 0x7f08002b;
        public static final int strUpgradeDialogVersionLabel = 0x7f08002c;
    }
    public static final class id {
        public static final int dataBinding = 0x7f0e0004;
        public static final int onAttachStateChangeListener = 0x7f0e0012;
        public static final int onDateChanged = 0x7f0e0013;
        public static final int textWatcher = 0x7f0e0031;
    }
}
