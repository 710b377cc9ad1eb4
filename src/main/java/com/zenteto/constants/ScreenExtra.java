/*
 * Thirty-nine constants. name() returns each one exactly as spelled, mixed case included, as with
 * Forward_to_wa_business and selectedFilesPathUriList, so renaming a constant changes any string
 * built from it. Some names, such as PHONE_NUMBER and MESSAGE, also appear in MessageExtra, but
 * they are different enum types and never equal each other.
 */
package com.zenteto.constants;

public enum ScreenExtra {
    STYLE,
    CAMERA,
    LOCATION,
    ADDITIONAL_HASHTAG,
    ALLOW_ADDITION_HAHSTAG_WITH_POST,
    COUNTRY_CODE,
    QUICK_REPLY,
    SHOW_SHARE_OPTION,
    PHONE_NUMBER,
    SEARCH_PROFILE,
    IS_SHOW_WELCOME_SCREEN,
    SAVE_TO_QUICK_REPLY,
    SELECTED_CONTACTS,
    SELECTED_GROUP,
    SELECTED_IMPORT,
    TOTAL_SELECTED_CONTACT,
    Forward_to_wa_business,
    ADD_SIGNATURE,
    IS_WA_BUSINESS_SELECTED_FOR_MESSAGE,
    MESSAGE,
    SEND_MODE,
    IS_WHATSAPP_BUSINESS,
    SENDING_POSITION,
    IS_CANCEL_SENDING,
    SENDING_STATUS,
    ENABLE_ANTI_BAN,
    SELECTED_CONTACTS_COUNT,
    DEFAULT_NAME,
    IS_GROUP_DATA_MIGRATED,
    LAST_ENTER_MESSAGE,
    CAMPAIGN,
    selectedFilesPathUriList,
    SELECTED_FILES,
    ACC_NOT_WORKING,
    START_CAMPAIGN_SERVICE,
    SEND_TO_FAILED_USERS, IS_DUPLICATE_CAMPAIGN,
    SELECTED_GROUP_LIST,
    LAST_CAMPAIGN_SELECTION_LIST
}
