/*
 * Names four plan tiers: BASIC, ESSENTIAL, PREMIUM and GOLD.
 */
package com.torletor.basetools.settings;

public enum PlanType {
    BASIC,
    ESSENTIAL,
    PREMIUM,
    GOLD,
}
