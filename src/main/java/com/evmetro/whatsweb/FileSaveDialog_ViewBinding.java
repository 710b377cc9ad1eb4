/*
 * Connects FileSaveDialog to its inflated layout. It stores buttonLayout and txtStatus in the
 * dialog's fields and sends both buttons to the dialog's onClick, which tells them apart by view
 * id. unbind clears those fields and listeners and may run only once.
 */
package com.evmetro.whatsweb;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.R;

public class FileSaveDialog_ViewBinding implements Unbinder {
    private FileSaveDialog target;
    private View btnOkView;
    private View btnOpenView;

    /**
     * Each findRequired call throws if the layout has no view with that id, naming the field or
     * method in the message. The debouncing listeners ignore repeated clicks in quick succession.
     */
    public FileSaveDialog_ViewBinding(final FileSaveDialog target, View source) {
        this.target = target;
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
        this.btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpen, "method 'onClick'");
        this.btnOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so a second unbind finds it null and
        // throws below.
        FileSaveDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.buttonLayout = null;
            target.txtStatus = null;
            this.btnOkView.setOnClickListener(null);
            this.btnOkView = null;
            this.btnOpenView.setOnClickListener(null);
            this.btnOpenView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
