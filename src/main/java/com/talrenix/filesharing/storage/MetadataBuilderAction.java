/*
 * Builds the Firebase Storage metadata for the file that the batch's shared index currently points
 * at. The content type joins the given type and the file's extension, and custom "size" and
 * "extension" entries are added. invoke adapts this to Kotlin's one-argument function interface.
 */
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
 * Metadata callback for one upload; of its constructor arguments only the file type, the file list and
 * the shared index are kept.
 */
final class MetadataBuilderAction extends Lambda implements Function1 {
    final ArrayList files;
    final Ref.IntRef index;
    final String fileType;

    MetadataBuilderAction(String fileType, Uri uri, MyUploadService myUploadService, ArrayList files, Ref.IntRef indexRef, ArrayList downloadUris, ArrayList uris) {
        super(1);
        this.fileType = fileType;
        this.files = files;
        this.index = indexRef;
    }

    public final void buildMetadata(StorageMetadata.Builder builder) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.fileType);
        sb.append("/");
        // The index is read when the builder runs, not when this object is made, so any later
        // change to the shared counter is picked up. Example: fileType "image" and file
        // "photo.jpg" give "image/jpg"; a file name without a dot gives "image/".
        sb.append(FilesKt.getExtension((File) this.files.get(this.index.element)));
        builder.setContentType(sb.toString());
        // The size text comes from FileSharingUtils applied to File.length(), which is 0 for a
        // missing file.
        builder.setCustomMetadata("size", FileSharingUtils.INSTANCE.getFileSizeInString(((File) this.files.get(this.index.element)).length()));
        builder.setCustomMetadata("extension", FilesKt.getExtension((File) this.files.get(this.index.element)));
    }

    @Override
    public Object invoke(Object builder) {
        buildMetadata((StorageMetadata.Builder) builder);
        return Unit.INSTANCE;
    }
}
