/*
 * Defines a plain enum of constants naming user actions and screen openings across the app,
 * grouped by comments into areas such as chat report, video split, tool clicks, saved status,
 * settings and home screen buttons. The type has no fields, constructors or methods, so a constant
 * carries nothing beyond its name and its ordinal position.
 */
package app.analytics;

/**
 * Names are spelled exactly as declared, mixed case included, and Enum.name() returns that
 * spelling, so renaming a constant changes any string taken from it; adding one anywhere but the
 * end shifts the ordinal of every constant after it.
 */
public enum AnalyticsEvent {
    Camera,
    Gallery,
    Style,
    Location,
    Camera_hashtag,
    Generate_hashtag,
    Category,
    CopyHashtag,
    ShareHashtag,
    SaveHashtag,
    Saved,
    CustomHashtagSave,
    DownloadingCliphy,
    SharingCliphy,
    ChatReport,
    WhatstoolsProHome,
    WhatstoolsProSetting,
    WhatstoolsProMenu,
    WelcomeGetStarted,
    WelcomeActivityOpen,
    AppLanguageChange,
    ShareApp,
    RateApp,
    ReportIssue,
    MoreApps,
    ContactUs,
    FeatureRequest,

    DirectChat,
    WhatsAppProfileSearch,

    // chatReport
    StartGenerateChatReport,
    WatchDemoVideoChatReport,
    ChatReportGenerated,
    ShareGeneratedChatReport,

    // video split
    VideoSelectedSuccess,
    TwentySecLength,
    TenSecLength,
    ThirtySecLength,
    SplitVideoSelectionFailed,
    SplitVideoSelected,
    VideoLength,
    SplitVideoShared,
    VideoSplittingFailed,
    VideoSuccessfullySplit,
    languageDialogView,
    changeLanguageFromWelcome,
    changeLanguageFromSetting,
    languageChange,
    //Whats Tools feature clicked
    WhatsAppStatusTools,
    DirectChatTools,
    BulkAutoMaticSenderTools,
    WhatsSaveDownloadTools,
    WhatsWebTools,
    SearchProfilTools,
    SplitLongVideoTools,
    FunnyMessageTools,
    RecoveryDeleteMessagesTools,
    QuickReplyTools,
    SaveInstagramPostTools,
    CreateGifMessageTools,
    CrateNewStatusTools,
    StickersTools,
    StickerMakerTools,
    /**
     * Three constants share this line; each is a separate value like the rest, and the line
     * grouping has no meaning to the language.
     */
    GetWhatsAppChatReportTools, TrendingAndBestGifTools, CaptionsStatusTools,

    //saved status
    DownloadStatus,
    ShareStatus,
    DeleteStatus,
    FullScreenDownloadStatus,
    FullScreenShareStatus,

    FullScreenShareWhatsAppStatus,
    FullScreenEditStatus,
    EditImageUndoClick,
    EditImageRedoClick,
    EditImageCropClick,
    EditImageSaveClick,

    RemoveAdClicked,

    // CTA click
    ClickCtaTalrenixPro,
    ClickCtaTalrenix,
    ClickCtaAppStore,
    ClickCtaRattingApp,
    ClickCtaShareApp,

    ClickBulkAutomaticSender,
    ClickManageSelection,
    ClickTempleteOrQuickReply,

    CaptionTool,

    //chat-fragment
    ChangeHomeDirectChatCountryCode, DirectChatHomeSendClicked, SendByWhatsAppBusiness, SendByWhatsApp,

    // saved status-fragment
    SavedStatusHome,CheckForNewStatusClicked,

    // Permission alert
    showFilePermissionDialog,

    //Search
    ClickSearchTool,
    ClickPropfileActivity,

    //setting activity
    SettingLoginActivity, SettingClickUserProfile, SettingClickPaymentHistory, SettingClickWhatsAppChatUs, SettingActivityBackBtnClicked,

    PersonalisedHomeScreenOpen, PersonalisedNewHomeScreenOpen,

    LunchFullscreenStatus,
    ExperimentAdShow,
    StatusLaunch,
    NewStatusLaunch,
    VideoSplitLaunch,

    //HomeScreen cta
    WhatsAppStatusBtnClicked,NewStatusBtnClicked,SplitVideoBtnClicked,SaveWhatsAppNumberClicked,
    NewCampaignClicked,ManageContactClicked,TemplateMessageClicked,BulkSendingClicked,ClickedOfficialWhatsApi,
    DesktopBannerClicked,
    PremiumToolClicked, ReferAndEarnToolsClicked, BulkSenderFragmentOpen, ChatFragmentOpen, MoreSearchOpen,
    SettingClickTermCondition, SpaceHomeActivityOpen, BottomNavHomeClicked, BottomNavStatusClicked,
    /**
     * The list ends without a semicolon, which Java allows only because the enum declares no body
     * members; adding a field or method means closing the constants with a semicolon first.
     */
    BottomNavChatClicked, BottomNavBulkClicked
}
