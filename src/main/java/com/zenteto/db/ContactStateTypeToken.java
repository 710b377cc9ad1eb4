/*
 * Gson type token for ContactState, which Converter.toContactState uses when deserializing.
 */
package com.zenteto.db;

import com.zenteto.db.campaign.ContactState;
import com.google.gson.reflect.TypeToken;

public final class ContactStateTypeToken extends TypeToken<ContactState> {
    ContactStateTypeToken() {
    }
}
