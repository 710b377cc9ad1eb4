package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.basetools.ToggleButtonGroupTableLayout;

import app.feedback.IdRes;
import app.feedback.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the filter_form layout. Every field is non-null, because the private
 * constructor is called only from bind, and only after every lookup has succeeded.
 */
public final class FilterFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatRadioButton appCompatRadioButton3;

  public final AppCompatRadioButton appCompatRadioButton34;

  public final EditText editText;

  public final TextView textView15;

  public final ToggleButtonGroupTableLayout togButGroup;

  public final AppCompatRadioButton tvDefSort;

  public final TextView tvDisclamer;

  public final AppCompatRadioButton tvFreeSort;

  /**
   * Despite its name, this field is a ProgressBar, and bind reads the tvLabel10 id into that type.
   */
  public final ProgressBar tvLabel10;

  public final TextView tvLabel11;

  public final TextView tvLabel13;

  public final TextView tvLabel14;

  public final TextView tvLabel15;

  public final TextView tvLabel17;

  public final CardView tvRunningTvShows;

  public final EditText userMassage;

  public final ImageView userPic;

  private FilterFormBinding(ConstraintLayout rootView,
      AppCompatRadioButton appCompatRadioButton3,
      AppCompatRadioButton appCompatRadioButton34, EditText editText,
      TextView textView15, ToggleButtonGroupTableLayout togButGroup,
      AppCompatRadioButton tvDefSort, TextView tvDisclamer,
      AppCompatRadioButton tvFreeSort, ProgressBar tvLabel10,
      TextView tvLabel11, TextView tvLabel13, TextView tvLabel14,
      TextView tvLabel15, TextView tvLabel17, CardView tvRunningTvShows,
      EditText userMassage, ImageView userPic) {
    this.rootView = rootView;
    this.appCompatRadioButton3 = appCompatRadioButton3;
    this.appCompatRadioButton34 = appCompatRadioButton34;
    this.editText = editText;
    this.textView15 = textView15;
    this.togButGroup = togButGroup;
    this.tvDefSort = tvDefSort;
    this.tvDisclamer = tvDisclamer;
    this.tvFreeSort = tvFreeSort;
    this.tvLabel10 = tvLabel10;
    this.tvLabel11 = tvLabel11;
    this.tvLabel13 = tvLabel13;
    this.tvLabel14 = tvLabel14;
    this.tvLabel15 = tvLabel15;
    this.tvLabel17 = tvLabel17;
    this.tvRunningTvShows = tvRunningTvShows;
    this.userMassage = userMassage;
    this.userPic = userPic;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FilterFormBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static FilterFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated
    // layout. Inflating with attach true would return the parent instead. A given parent still
    // supplies the layout params.
    View root = inflater.inflate(LayoutIds.filter_form, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterFormBinding bind(View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed. The checks
      // run in this fixed order, so only the first missing view is reported.
      id = IdRes.appCompatRadioButton3;
      AppCompatRadioButton appCompatRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatRadioButton3 == null) {
        break missingId;
      }

      id = IdRes.appCompatRadioButton34;
      AppCompatRadioButton appCompatRadioButton34 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatRadioButton34 == null) {
        break missingId;
      }

      id = IdRes.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = IdRes.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = IdRes.togButGroup;
      ToggleButtonGroupTableLayout togButGroup = ViewBindings.findChildViewById(rootView, id);
      if (togButGroup == null) {
        break missingId;
      }

      id = IdRes.tvDefSort;
      AppCompatRadioButton tvDefSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDefSort == null) {
        break missingId;
      }

      id = IdRes.tvDisclamer;
      TextView tvDisclamer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclamer == null) {
        break missingId;
      }

      id = IdRes.tvFreeSort;
      AppCompatRadioButton tvFreeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSort == null) {
        break missingId;
      }

      id = IdRes.tvLabel10;
      ProgressBar tvLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel10 == null) {
        break missingId;
      }

      id = IdRes.tvLabel11;
      TextView tvLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel11 == null) {
        break missingId;
      }

      id = IdRes.tvLabel13;
      TextView tvLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel13 == null) {
        break missingId;
      }

      id = IdRes.tvLabel14;
      TextView tvLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel14 == null) {
        break missingId;
      }

      id = IdRes.tvLabel15;
      TextView tvLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel15 == null) {
        break missingId;
      }

      id = IdRes.tvLabel17;
      TextView tvLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel17 == null) {
        break missingId;
      }

      id = IdRes.tvRunningTvShows;
      CardView tvRunningTvShows = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTvShows == null) {
        break missingId;
      }

      id = IdRes.userMassage;
      EditText userMassage = ViewBindings.findChildViewById(rootView, id);
      if (userMassage == null) {
        break missingId;
      }

      id = IdRes.userPic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The cast runs only after every view is found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FilterFormBinding((ConstraintLayout) rootView, appCompatRadioButton3,
          appCompatRadioButton34, editText, textView15, togButGroup, tvDefSort, tvDisclamer,
          tvFreeSort, tvLabel10, tvLabel11, tvLabel13, tvLabel14, tvLabel15, tvLabel17,
          tvRunningTvShows, userMassage, userPic);
    }
    // Gives a readable name of the form package:id/entry. An id these resources do not know makes
    // getResourceName throw Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
