/*
 * Converts string lists, Uri lists, campaign state, contact state and contact lists to JSON text
 * and back with Gson. Each reader is paired with a type token so that generic element types
 * survive deserialization. Every method builds its own Gson, so calls share no state.
 */
package com.zenteto.db;

import android.net.Uri;

import com.zenteto.db.campaign.CampaignState;
import com.zenteto.db.campaign.ContactState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenteto.model.ContactModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class Converter {
    public final ArrayList<String> fromString(String value) {
        Type listType = (new StringListTypeToken()).getType();
        // Gson returns null for a null input string rather than throwing.
        return (new Gson()).fromJson(value, listType);
    }

    /**
     * Gson writes a null list as the text "null", whereas toJson below returns null itself.
     */
    public final String fromArrayList(ArrayList<String> list) {
        return (new Gson()).toJson(list);
    }

    public final CampaignState toCampaign(String value) {
        Type listType = (new CampaignStateTypeToken()).getType();
        return (new Gson()).fromJson(value, listType);
    }

    public final String fromCampaign(CampaignState state) {
        return (new Gson()).toJson(state);
    }

    public final ArrayList<Uri> fromUri(String value) {
        Type listType = (new UriListTypeToken()).getType();
        return (new Gson()).fromJson(value, listType);
    }

    public final String fromLabelArrayList(ArrayList<Uri> list) {
        return (new Gson()).toJson(list);
    }

    public final ContactState toContactState(String value) {
        Type listType = (new ContactStateTypeToken()).getType();
        return (new Gson()).fromJson(value, listType);
    }

    public final String fromContactState(ContactState state) {
        return (new Gson()).toJson(state);
    }

    /** The campaign's selected contacts as JSON text; null stays null. */
    public final String toJson(ArrayList<ContactModel> contacts) {
        return contacts == null ? null : (new Gson()).toJson(contacts);
    }

    public final ArrayList<ContactModel> fromJson(String value) {
        // The anonymous subclass captures ArrayList<ContactModel> in the same way the named token
        // classes capture their types.
        Type listType = (new TypeToken<ArrayList<ContactModel>>() {
        }).getType();
        return (new Gson()).fromJson(value, listType);
    }
}
