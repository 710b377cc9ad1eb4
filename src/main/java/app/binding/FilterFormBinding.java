/*
 * Holds typed references to the views of the filter_form layout. inflate builds the tree from
 * LayoutIds.filter_form and passes it to bind. bind looks up each required child by IdRes id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Otherwise bind
 * hands every view to the private constructor. Several fields are filled from ids whose names
 * differ from the field names, so bind holds the only record of which id feeds which field.
 */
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

public final class FilterFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatRadioButton firstRadio;

  public final AppCompatRadioButton secondRadio;

  public final EditText searchInput;

  public final TextView textView15;

  /**
   * ToggleButtonGroupTableLayout comes from the imported basetools library. bind fills this field
   * from the togButGroup id.
   */
  public final ToggleButtonGroupTableLayout filterGroup;

  public final AppCompatRadioButton thirdRadio;

  public final TextView tvDisclamer;

  public final AppCompatRadioButton fourthRadio;

  /**
   * Despite its name, this field is a ProgressBar, and bind reads the progressBar id into that type.
   */
  public final ProgressBar progressBar;

  public final TextView headerText;

  public final TextView footerText;

  public final TextView subtitleText;

  public final TextView tvLabel15;

  public final TextView tvLabel17;

  public final CardView cardContainer;

  public final EditText noteInput;

  public final ImageView iconImage;

  /**
   * Only bind calls this constructor, and only after each argument passed its null check, so every
   * field is non-null.
   */
  private FilterFormBinding(ConstraintLayout rootView,
      AppCompatRadioButton firstRadio,
      AppCompatRadioButton secondRadio, EditText searchInput,
      TextView textView15, ToggleButtonGroupTableLayout filterGroup,
      AppCompatRadioButton thirdRadio, TextView tvDisclamer,
      AppCompatRadioButton fourthRadio, ProgressBar progressBar,
      TextView headerText, TextView footerText, TextView subtitleText,
      TextView tvLabel15, TextView tvLabel17, CardView cardContainer,
      EditText noteInput, ImageView iconImage) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.searchInput = searchInput;
    this.textView15 = textView15;
    this.filterGroup = filterGroup;
    this.thirdRadio = thirdRadio;
    this.tvDisclamer = tvDisclamer;
    this.fourthRadio = fourthRadio;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.tvLabel15 = tvLabel15;
    this.tvLabel17 = tvLabel17;
    this.cardContainer = cardContainer;
    this.noteInput = noteInput;
    this.iconImage = iconImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored.
    return rootView;
  }

  public static FilterFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only lends layout parameters. Attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.filter_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the most recent lookup, and that is the id the exception reports
   * after a break.
   */
  public static FilterFormBinding bind(View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = IdRes.firstRadio;
      AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = IdRes.secondRadio;
      AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The searchInput field is read from the editText id. Renaming that id in the layout breaks
      // this lookup at run time.
      id = IdRes.editText;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = IdRes.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = IdRes.togButGroup;
      ToggleButtonGroupTableLayout filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = IdRes.thirdRadio;
      AppCompatRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = IdRes.tvDisclamer;
      TextView tvDisclamer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclamer == null) {
        break missingId;
      }

      id = IdRes.fourthRadio;
      AppCompatRadioButton fourthRadio = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadio == null) {
        break missingId;
      }

      // The ProgressBar is looked up under IdRes.tvLabel10. The result is cast to the declared
      // type, so another view class at that id throws ClassCastException here instead of reaching
      // the missing-view message.
      id = IdRes.tvLabel10;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // headerText, footerText and subtitleText come from tvLabel11, tvLabel13 and tvLabel14.
      // tvLabel15 and tvLabel17 keep their own names.
      id = IdRes.tvLabel11;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = IdRes.tvLabel13;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdRes.tvLabel14;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      // cardContainer, noteInput and iconImage are read from the tvRunningTvShows, userMassage and
      // userPic ids.
      id = IdRes.tvRunningTvShows;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = IdRes.userMassage;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = IdRes.userPic;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups. A wrong root type therefore
      // surfaces as ClassCastException, not as the missing-view error.
      return new FilterFormBinding((ConstraintLayout) rootView, firstRadio,
          secondRadio, searchInput, textView15, filterGroup, thirdRadio, tvDisclamer,
          fourthRadio, progressBar, headerText, footerText, subtitleText, tvLabel15, tvLabel17,
          cardContainer, noteInput, iconImage);
    }
    // Converts the failing id into its resource name for the message. This is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
