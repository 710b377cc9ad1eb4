/*
 * Binds the views of StatusSaverActivity's layout to the activity's fields and wires four click
 * handlers, using Butter Knife helpers. The constructor finds each view under source by id and
 * assigns it straight into a target field. A missing view, or a view of the wrong class, makes
 * those helpers throw with the field named in the message. The four clickable views are also kept
 * in private fields so that unbind can detach their listeners, which is the only cleanup this
 * class does.
 */
package com.evmetro.statussaver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetro.R;
import com.google.android.material.appbar.AppBarLayout;

public class StatusSaverActivity_ViewBinding implements Unbinder {

    public StatusSaverActivity_ViewBinding(StatusSaverActivity target, View source) {
        // Field names and id names do not always match. tvTitle comes from tv_selection_count, and
        // further down itemMenu comes from moreMenu and multiselectionRelativeLayout from
        // actionOnLongPressLayout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_selection_count, "field \'tvTitle\'",
            TextView.class);
        target.statusTitleTv = Utils.findRequiredViewAsType(source, R.id.statusTitleTv, "field \'statusTitleTv\'",
            TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.status_toolbar, "field \'toolbar\'", Toolbar.class);
        // This id comes from the com.talrenix.filesharing R class, not com.evmetro.R.
        target.progressBar = Utils.findRequiredViewAsType(source,  com.talrenix.filesharing.R.id.progress_bar, "field \'progressBar\'",
            ProgressBar.class);
        target.notify_on_new_status_switch = Utils.findRequiredViewAsType(source,  R.id.notify_on_new_status_switch,
            "field \'notify_on_new_status_switch\'", SwitchCompat.class);
        target.layoutChangeImageView = Utils.findRequiredViewAsType(source,  R.id.layout_change_image_view,
            "field \'layoutChangeImageView\'", ImageView.class);
        target.refreshImageView = Utils.findRequiredViewAsType(source,  R.id.refresh_image_view,
            "field \'refreshImageView\'", ImageView.class);
        target.itemMenu = Utils.findRequiredViewAsType(source,  R.id.moreMenu, "field \'itemMenu\'", ImageView.class);
        target.statusRecyclerView = Utils.findRequiredViewAsType(source, R.id.status_recycler_view,
            "field \'statusRecyclerView\'", RecyclerView.class);
        target.backImageView = Utils.findRequiredViewAsType(source,  R.id.back_image_view, "field \'backImageView\'",
            ImageView.class);
        target.helpImageView = Utils.findRequiredViewAsType(source,  R.id.help_image_view, "field \'helpImageView\'",
            ImageView.class);
        target.statusModifierLayout = Utils.findRequiredViewAsType(source,  R.id.statusModifierLayout,
            "field \'statusModifierLayout\'", LinearLayout.class);
        // Clickable views are found untyped first, so the same View can be cast into the typed
        // field and also kept for unbind.
        View view = Utils.findRequiredView(source,  R.id.selectAllImageView,
            "field \'selectAllImageView\' and method \'onViewClicked\'");
        target.selectAllImageView = Utils.castView(view, R.id.selectAllImageView,
            "field \'selectAllImageView\'", ImageView.class);
        // Kept so that unbind can clear this listener; unbind does not touch the target field
        // itself.
        selectAllView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, which guards against double taps. The view is passed on so that onViewClicked
        // can tell which button fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectMultipleImageView = Utils.findRequiredViewAsType(source, R.id.selectMultipleImageView,
            "field \'selectMultipleImageView\'", ImageView.class);
        // Save follows the same pattern as select-all: an untyped lookup, a cast into
        // saveImageView, then the view is kept in saveView.
        view = Utils.findRequiredView(source, R.id.saveImageView,
            "field \'saveImageView\' and method \'onViewClicked\'");
        target.saveImageView = Utils.castView(view, R.id.saveImageView, "field \'saveImageView\'",
            ImageView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
        // Share follows the same pattern and also routes to the one-argument onViewClicked.
        view = Utils.findRequiredView(source, R.id.shareImageView,
            "field \'shareImageView\' and method \'onViewClicked\'");
        target.shareImageView = Utils.castView(view, R.id.shareImageView, "field \'shareImageView\'",
            ImageView.class);
         shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onViewClicked(p0);
            }
        });
        target.multipleChoiceActionLayout = Utils.findRequiredViewAsType(source,  R.id.multipleChoiceActionLayout,
            "field \'multipleChoiceActionLayout\'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source,  R.id.content, "field \'content\'",
            ConstraintLayout.class);
        target.txtFilter = Utils.findRequiredViewAsType(source, R.id.filterTV, "field \'txtFilter\'", TextView.class);
        // This lookup and the cast below take bt_saved_status from a different R class than the
        // surrounding calls use.
        view = Utils.findRequiredView(source,  com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.bt_saved_status,
            "field \'btSavedStatus\' and method \'onViewClicked\'");
        target.btSavedStatus = Utils.castView(view,  com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R.id.bt_saved_status,
        "field \'btSavedStatus\'", TextView.class);
        savedStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                // Unlike the other three handlers, this one calls the no-argument onViewClicked,
                // so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.txtSavedStatusCount = Utils.findRequiredViewAsType(source, R.id.txt_saved_status_count,
            "field \'txtSavedStatusCount\'", TextView.class);
        target.llSavedStatus = Utils.findRequiredViewAsType(source,  R.id.ll_saved_status,
            "field \'llSavedStatus\'", LinearLayout.class);
        target.container = Utils.findRequiredViewAsType(source,  R.id.container, "field \'container\'",
            CoordinatorLayout.class);
        // titleLayout and statusTypeSelectionLayout are the two containers that the subclasses
        // hide in their onCreate.
        target.titleLayout = Utils.findRequiredViewAsType(source,  R.id.statusTitleLayout,
            "field \'titleLayout\'", ConstraintLayout.class);
        target.statusTypeSelectionLayout = Utils.findRequiredViewAsType(source, R.id.statusTypeSelectionLayout,
            "field \'statusTypeSelectionLayout\'", LinearLayout.class);
        target.closeImageView = Utils.findRequiredViewAsType(source,  R.id.close_image_view,
            "field \'closeImageView\'", ImageView.class);
        target.multiselectionRelativeLayout = Utils.findRequiredViewAsType(source,  R.id.actionOnLongPressLayout,
            "field \'multiselectionRelativeLayout\'", RelativeLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source,  R.id.appbarLayout,
            "field \'appbarLayout\'", AppBarLayout.class);
        target.bottomIconImageView = Utils.findRequiredViewAsType(
            source,  R.id.bottomIconImageView, "field \'bottomIconImageView\'",
            ImageView.class);
        target.bottomIconTextView = Utils.findRequiredViewAsType(source,  R.id.bottomIconTextView,
            "field \'bottomIconTextView\'", TextView.class);
        // bottomIconImageView, bottomIconTextView and bottomCardView make up the card that
        // subclasses fill in and make visible.
        target.bottomCardView = Utils.findRequiredViewAsType(source,  R.id.bottomCardView,
            "field \'bottomCardView\'", CardView.class);
        // sharAllVideos is bound for every screen, and each subclass decides whether to show it.
        target.sharAllVideos = Utils.findRequiredViewAsType(source,  R.id.shareAllVideo,
            "field \'sharAllVideos\'", FrameLayout.class);
        target.noResultFragment = Utils.findRequiredViewAsType(source,  R.id.noResultFragment,
            "field \'noResultFragment\'", FrameLayout.class);
    }

    /** Detaches the four click handlers set above. */
    @Override
    public void unbind() {
        // Each stored view gets a null listener, but the bound fields keep their views. Calling
        // unbind twice only repeats the same assignments.
        selectAllView.setOnClickListener(null);
        saveView.setOnClickListener(null);
        shareView.setOnClickListener(null);
        savedStatusView.setOnClickListener(null);
    }

    /**
     * Set in the constructor and read only by unbind.
     */
    private View selectAllView;
    private View saveView;
    private View shareView;
    private View savedStatusView;
}
