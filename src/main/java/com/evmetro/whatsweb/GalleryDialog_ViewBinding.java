/*
 * Wires the five option views of GalleryDialog's layout to its onViewClicked method, each through
 * its own debouncing listener. Each view is kept in a field so unbind can detach its listener
 * later. No fields of the dialog are filled; this binding only routes clicks, and onViewClicked
 * tells the options apart by view id.
 */
package com.evmetro.whatsweb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.R;

public class GalleryDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private GalleryDialog target;
    private View cameraLayoutView;
    private View camcorderLayoutView;
    private View soundrecorderLayoutView;
    private View galleryLayoutView;
    private View documentsLayoutView;

    /**
     * Each findRequiredView throws if the layout lacks that id, so dialog_gallery must contain all
     * five option views or binding fails in onCreate.
     */
    public GalleryDialog_ViewBinding(final GalleryDialog target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.cameraLayout, "method 'onViewClicked'");
        this.cameraLayoutView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so one tap does
        // not report a choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.camcorderLayout, "method 'onViewClicked'");
        this.camcorderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.soundrecorderLayout, "method 'onViewClicked'");
        this.soundrecorderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.galleryLayout, "method 'onViewClicked'");
        this.galleryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.documentsLayout, "method 'onViewClicked'");
        this.documentsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * target is cleared first, so a second call throws. Each stored view loses its listener before
     * its field is nulled, so the views stop calling the dialog and the binding keeps no reference
     * to them.
     */
    @Override
    public void unbind() {
        if (this.target != null) {
            this.target = null;
            this.cameraLayoutView.setOnClickListener(null);
            this.cameraLayoutView = null;
            this.camcorderLayoutView.setOnClickListener(null);
            this.camcorderLayoutView = null;
            this.soundrecorderLayoutView.setOnClickListener(null);
            this.soundrecorderLayoutView = null;
            this.galleryLayoutView.setOnClickListener(null);
            this.galleryLayoutView = null;
            this.documentsLayoutView.setOnClickListener(null);
            this.documentsLayoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
