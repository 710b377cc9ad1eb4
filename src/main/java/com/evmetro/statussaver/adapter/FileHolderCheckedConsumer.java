package com.evmetro.statussaver.adapter;

/**
 * Applies each emitted Boolean to the holder's checked state; non-Boolean values throw
 * ClassCastException.
 */
public final class FileHolderCheckedConsumer implements f.c.p.c {
    public final StatusSaverMediaAdapter.FileHolder holder;

    public FileHolderCheckedConsumer(StatusSaverMediaAdapter.FileHolder fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public final void b(Object value) {
        this.holder.setChecked((Boolean) value);
    }
}
