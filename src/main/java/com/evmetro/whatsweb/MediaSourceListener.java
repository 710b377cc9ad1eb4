/*
 * Receives the source picked in GalleryDialog as a number from 1 to 5.
 */
package com.evmetro.whatsweb;

public interface MediaSourceListener {
    void selectMediaType(int mediaType);
}
