/*
 * Lists the call-to-action kinds, each paired with a lowercase string code that getCtaType
 * returns.
 */
package com.evmetro.home.model;

public enum CtaType {
    SHARE("share"),
    UPGRADE("upgrade"),
    RATE("rate"),
    LOGIN("login"),
    REFER("refer"),
    OPTION("option");
    private final String ctaType;


    private CtaType(String ctaType) {
        this.ctaType = ctaType;
    }

    public final String getCtaType() {
        return this.ctaType;
    }


}
