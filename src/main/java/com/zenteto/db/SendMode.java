/*
 * Three fixed send modes whose ordinals follow declaration order: AUTO 0, MANUAL 1, FREE 2.
 */
package com.zenteto.db;

public enum SendMode {
    AUTO,
    MANUAL,
    FREE;
}
