package com.talrenix.filesharing.storage;

import android.net.Uri;

import com.google.firebase.storage.k_2;
import com.talrenix.filesharing.model.FileSharingUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Metadata callback for one upload; of its constructor arguments only the path, the file list and
 * the shared index are kept.
 */
final class MetadataBuilderAction extends Lambda implements Function1 {
    final ArrayList files;
    final Ref.IntRef index;
    final String uploadPath;

    MetadataBuilderAction(String str, Uri uri, MyUploadService myUploadService, ArrayList arrayList, Ref.IntRef indexRef, ArrayList arrayList2, ArrayList arrayList3) {
        super(1);
        this.uploadPath = str;
        this.files = arrayList;
        this.index = indexRef;
    }

    public final void buildMetadata(k_2 builder) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.uploadPath);
        sb.append("/");
        // The index is read when this runs, not when it was built, so it must still point at this
        // upload's file then.
        Object obj = this.files.get(this.index.element);
        sb.append(i.c0.c.a((File) obj));
        builder.h(sb.toString());
        // Size is the file length in bytes, formatted as a readable string.
        builder.i("size", FileSharingUtils.INSTANCE.getFileSizeInString(((File) this.files.get(this.index.element)).length()));
        Object obj2 = this.files.get(this.index.element);
        builder.i("extension", i.c0.c.a((File) obj2));
    }

    @Override
    public Object invoke(Object obj) {
        buildMetadata((k_2) obj);
        return Unit.INSTANCE;
    }
}
