/*
 * Thirteen colours as #RRGGBB hex strings; valid indices into COLORS run from 0 to 12.
 */
package com.zenteto.constants;

public abstract class ColorPalette {
    public static String COLORS[] = {"#050F2C",
            "#003666",
            "#00AEFF",
            "#3369E7",
            "#8E43E7",
            "#B84592",
            "#FF4F81",
            "#FF6C5F",
            "#FFC168",
            "#2DDE98",
            "#1CC7D0",
            "#123456",
            "#654321"};
}
