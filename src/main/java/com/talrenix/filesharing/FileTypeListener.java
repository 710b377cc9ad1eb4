package com.talrenix.filesharing;

public interface FileTypeListener {
    /**
     * Receives the MediaType chosen from the file type list.
     */
    public void onFileTypeSelected(MediaType type);
}
