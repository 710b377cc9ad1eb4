/*
 * Callback receiving a selected media type as an integer code.
 */
package com.evmetro.whatsweb;

public interface GalleryOptionListener {
    void onOptionSelected(int selectedMediaType);
}
