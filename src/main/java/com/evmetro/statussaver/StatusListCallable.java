/*
 * Turns a list of document files into AppDocFile status entries and publishes them through
 * StatusRepository, with call running processFiles once. Each entry gets a date display name and a
 * thumbnail path. The batch is then sorted newest first and appended to the repository's shared
 * status list. It is also passed to the owner's listener if one exists, and its URIs are added to
 * the shared URI list.
 */
package com.evmetro.statussaver;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.util2.DateFormatter;
import com.torletor.basetools.utils.FileTypeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;

final class StatusListCallable<V> implements Callable<Object> {

    public final void processFiles() {
        ArrayList listAppDocFiles = new ArrayList();
        FileTypeHelper helper = new FileTypeHelper();
        Iterator fileIterator = this.files.iterator();

        while(fileIterator.hasNext()) {
            DocumentFile doc = (DocumentFile)fileIterator.next();
            AppDocFile localAppDocFile =   new AppDocFile(doc, doc.k(), false, StatusSource.WhatsApp);

            // The display name is the file's last-modified date, formatted by DateFormatter.
            localAppDocFile.setDisplayName(DateFormatter.formatDate(localAppDocFile.getLastModified()));
            localAppDocFile.resetPreview(doc.getUri().getPath());
            String previewPath = null;
            DocumentFile documentFile = localAppDocFile.getDocumentFile();
            if (null != documentFile) {
                Uri uri = documentFile.getUri();
                if (null != uri) {
                    // The thumbnail path stays null when the entry has no document file or when
                    // that file has no URI.
                    previewPath = helper.getPathFromUri(uri);
                }
            }
            localAppDocFile.setThumbnailPath(previewPath);
            listAppDocFiles.add(localAppDocFile);
        }

        // Sorting happens before anything is published, so the listener and both shared lists get
        // this batch in newest-first order.
        Collections.sort(listAppDocFiles, TimestampComparator.INSTANCE);
        StatusRepository.companion.getAllStatuses().addAll(listAppDocFiles);
        // The listener is looked up per owner and may be absent; the shared lists are filled
        // either way.
        StatusListener listener = StatusRepository.getListener(this.owner);
        if (listener != null) {
            listener.onStatusesLoaded(listAppDocFiles);
        }

        Iterator statusIterator = listAppDocFiles.iterator();

        while(statusIterator.hasNext()) {
            AppDocFile status = (AppDocFile)statusIterator.next();
            DocumentFile statusFile = status.getDocumentFile();
            if (statusFile != null) {
                StatusRepository.companion.getStatusUris().add(statusFile != null ? statusFile.getUri() : null);
            }
        }

    }

    @Override
    public Object call() {
        this.processFiles();
        return i.x.a;
    }

    StatusListCallable(StatusRepository owner, ArrayList files) {
        this.owner = owner;
        this.files = files;
    }

    final ArrayList files;
    final StatusRepository owner;
}
