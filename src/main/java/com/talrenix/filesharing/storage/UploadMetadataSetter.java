/*
 * A one-argument function, set up by super(1), that fills upload metadata for one file of a shared
 * list. invoke casts its argument, passes it to setUploadMetadata and returns v.a.
 */
package com.talrenix.filesharing.storage;

import android.net.Uri;

import com.google.firebase.storage.k_2;
import com.talrenix.filesharing.model.FileSharingUtils;

import h.b0.c.l;
import h.b0.d.m;
import h.b0.d.u;
import h.v;

import java.io.File;
import java.util.ArrayList;

final class UploadMetadataSetter extends m implements l {
    final String folderPath;

    final ArrayList files;
    final u index;

    UploadMetadataSetter(String folderPath, Uri file, MyUploadService myUploadService, ArrayList files,
                         u i, ArrayList paths, ArrayList blobnames) {
        super(1);
        this.folderPath = folderPath;
        this.files = files;
        this.index = i;
    }


    public final void setUploadMetadata(k_2 metadata) {

        h.b0.d.l.f(metadata, "$receiver");

        // The file is looked up through index.a each time, so the file picked is the one at the
        // index when the call runs; an index outside the list throws.
        metadata.h(folderPath + '/' + h.a0.b.a((File) files.get(index.a)));

        // File length in bytes is turned into size text; File.length() gives 0 for a missing file.
        metadata.i("size", FileSharingUtils.INSTANCE.getFileSizeInString(((File)files.get(index.a)).length()));

        metadata.i("extension", h.a0.b.a((File) files.get(index.a)));

    }




    @Override
    public Object invoke(Object obj) {
        setUploadMetadata((k_2)obj);
        return v.a;
    }
}
