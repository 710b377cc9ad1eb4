package com.talrenix.filesharing.storage;

import android.net.Uri;

import com.google.firebase.storage.StorageMetadata;
import com.talrenix.filesharing.model.FileSharingUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.io.FilesKt;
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

    public final void buildMetadata(StorageMetadata.Builder builder) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.uploadPath);
        sb.append("/");
        // The index is read when this runs, not when it was built, so it must still point at this
        // upload's file then.
        Object obj = this.files.get(this.index.element);
        sb.append(FilesKt.getExtension((File) obj));
        builder.setContentType(sb.toString());
        // Size is the file length in bytes, formatted as a readable string.
        builder.setCustomMetadata("size", FileSharingUtils.INSTANCE.getFileSizeInString(((File) this.files.get(this.index.element)).length()));
        Object obj2 = this.files.get(this.index.element);
        builder.setCustomMetadata("extension", FilesKt.getExtension((File) obj2));
    }

    @Override
    public Object invoke(Object obj) {
        buildMetadata((StorageMetadata.Builder) obj);
        return Unit.INSTANCE;
    }
}
