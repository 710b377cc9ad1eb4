/*
 * Single-method callback that receives a selected MediaType.
 */
package com.talrenix.filesharing;

import app.files.MediaType;

public interface FileTypeListener {
    public void onFileTypeSelected(MediaType type);
}
