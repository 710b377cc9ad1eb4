/*
 * Thirteen constants, CATEGORY through CAMPAIGN_ID. Their ordinals follow declaration order, so
 * inserting a constant shifts every later ordinal.
 */
package com.zenteto.constants;

public enum MessageExtra {
    CATEGORY,
    GIVE_RESULT_BACK,
    GROUP_ID,
    MESSAGE,
    PHONE_NUMBER,
    SELECT_QUICK_REPLY,
    IMPORTED_FILE_ID,
    REQUEST_NEW_SELECTION,
    CONTACT,
    POSITION,
    IS_EDIT,
    IS_SELECT_FOR_GROUP,
    CAMPAIGN_ID;
}
