package com.whatstools.convertlongvideo2status.util;

import java.io.File;

/** Progress of one VideoSlicer cut: started, written (the part's file), or failed (a message). */
public interface VideoSplitListener {
    void onStart();

    void onSuccess(File file);

    void onError(String message);
}
