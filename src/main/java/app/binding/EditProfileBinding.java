/*
 * Holds typed references to the views of the edit_profile layout so callers reach them without
 * repeated lookups. The inflate methods build the view tree from LayoutIds.edit_profile and pass
 * it to bind. bind finds each required child by its IdRes id in a fixed order and hands the
 * results to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so a returned binding has every field set. The root returned by
 * getRoot must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.feedback.IdRes;
import app.feedback.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProfileBinding implements ViewBinding {
  /**
   * The view that bind received. bind casts it to ConstraintLayout, so a layout whose top view is
   * another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final LinearLayout append;

  public final ScrollView bottomSheetScrollView;

  public final TextInputLayout editMovieLeng;

  public final TextInputLayout editMovieLege;

  public final TextInputLayout editMoviePlot;

  public final TextInputLayout editMovieTitel;

  public final TextInputLayout editReleaseDate;

  public final TextInputLayout editReleaseTime;

  public final TextInputLayout  editUrl;

  public final CardView photoCard;

  public final ImageView avatarImage;

  public final TextInputEditText cityInput;

  public final TextInputEditText countryInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText zipInput;

  public final TextInputEditText nameInput;

  /**
   * This field is filled from IdRes.movieUrl. Renaming either the field or the id must keep that
   * pairing.
   */
  public final TextInputEditText addressInput;

  public final TextView tvLabel;

  public final TextView tvLabel18;

  /**
   * Receives views that bind has already checked for null. Several parameters land in fields with
   * other names: movieLeng becomes cityInput, movieTitel becomes emailInput and releaseTime
   * becomes nameInput. To find the id behind a field, follow its parameter here back to bind.
   */
  private EditProfileBinding(ConstraintLayout rootView,
      AppCompatTextView Titel, LinearLayout append,
      ScrollView bottomSheetScrollView, TextInputLayout editMovieLeng,
      TextInputLayout editMovieLege, TextInputLayout editMoviePlot,
      TextInputLayout editMovieTitel, TextInputLayout editReleaseDate,
      TextInputLayout editReleaseTime, TextInputLayout editUrl,
      CardView imageCard, ImageView imageCarrsl,
      TextInputEditText movieLeng, TextInputEditText movieLege,
      TextInputEditText moviePlot, TextInputEditText movieTitel,
      TextInputEditText releaseDate, TextInputEditText releaseTime,
      TextInputEditText etUrl, TextView tvLabel, TextView tvLabel18) {
    this.rootView = rootView;
    this.titleText = Titel;
    this.append = append;
    this.bottomSheetScrollView = bottomSheetScrollView;
    this.editMovieLeng = editMovieLeng;
    this.editMovieLege = editMovieLege;
    this.editMoviePlot = editMoviePlot;
    this.editMovieTitel = editMovieTitel;
    this.editReleaseDate = editReleaseDate;
    this.editReleaseTime = editReleaseTime;
    this.editUrl = editUrl;
    // photoCard and avatarImage are filled from the views found under the imageCard and
    // imageCarrsl ids.
    this.photoCard = imageCard;
    this.avatarImage = imageCarrsl;
    this.cityInput = movieLeng;
    this.countryInput = movieLege;
    this.phoneInput = moviePlot;
    this.emailInput = movieTitel;
    this.zipInput = releaseDate;
    this.nameInput = releaseTime;
    this.addressInput = etUrl;
    this.tvLabel = tvLabel;
    this.tvLabel18 = tvLabel18;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  public static EditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a given parent only supplies layout parameters. The root
    // is added afterwards only when attachToParent is true. That path calls parent.addView, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(LayoutIds.edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. A layout missing a child still throws here, even though
    // the root may already be inside parent.
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so a break leaves id holding the id that failed. The
   * checks run in a fixed order, so if several views are absent, only the first in this order is
   * reported.
   */
  public static EditProfileBinding bind(View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = IdRes.Titel;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id.
      AppCompatTextView Titel = ViewBindings.findChildViewById(rootView, id);
      if (Titel == null) {
        break missingId;
      }

      id = IdRes.append;
      LinearLayout append = ViewBindings.findChildViewById(rootView, id);
      if (append == null) {
        break missingId;
      }

      id = IdRes.bottomSheetScrollView;
      ScrollView bottomSheetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrollView == null) {
        break missingId;
      }

      id = IdRes.editMovieLeng;
      TextInputLayout editMovieLeng = ViewBindings.findChildViewById(rootView, id);
      if (editMovieLeng == null) {
        break missingId;
      }

      id = IdRes.editMovieLege;
      TextInputLayout editMovieLege = ViewBindings.findChildViewById(rootView, id);
      if (editMovieLege == null) {
        break missingId;
      }

      id = IdRes.editMoviePlot;
      TextInputLayout editMoviePlot = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePlot == null) {
        break missingId;
      }

      id = IdRes.editMovieTitel;
      TextInputLayout editMovieTitel = ViewBindings.findChildViewById(rootView, id);
      if (editMovieTitel == null) {
        break missingId;
      }

      id = IdRes.editReleaseDate;
      TextInputLayout editReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (editReleaseDate == null) {
        break missingId;
      }

      id = IdRes.editReleaseTime;
      TextInputLayout editReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (editReleaseTime == null) {
        break missingId;
      }

      id = IdRes.editUrl;
      TextInputLayout  editUrl = ViewBindings.findChildViewById(rootView, id);
      if ( editUrl == null) {
        break missingId;
      }

      id = IdRes.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = IdRes.imageCarrsl;
      ImageView imageCarrsl = ViewBindings.findChildViewById(rootView, id);
      if (imageCarrsl == null) {
        break missingId;
      }

      id = IdRes.movieLeng;
      TextInputEditText movieLeng = ViewBindings.findChildViewById(rootView, id);
      if (movieLeng == null) {
        break missingId;
      }

      id = IdRes.movieLege;
      TextInputEditText movieLege = ViewBindings.findChildViewById(rootView, id);
      if (movieLege == null) {
        break missingId;
      }

      id = IdRes.moviePlot;
      TextInputEditText moviePlot = ViewBindings.findChildViewById(rootView, id);
      if (moviePlot == null) {
        break missingId;
      }

      id = IdRes.movieTitel;
      TextInputEditText movieTitel = ViewBindings.findChildViewById(rootView, id);
      if (movieTitel == null) {
        break missingId;
      }

      id = IdRes.releaseDate;
      TextInputEditText releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      id = IdRes.releaseTime;
      TextInputEditText releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      // The id checked here is IdRes.movieUrl, so a failure reports the movieUrl name even though
      // the field is addressInput.
      id = IdRes.movieUrl;
      TextInputEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = IdRes.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = IdRes.tvLabel18;
      TextView tvLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel18 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new EditProfileBinding((ConstraintLayout) rootView, Titel, append,
          bottomSheetScrollView, editMovieLeng, editMovieLege, editMoviePlot, editMovieTitel,
          editReleaseDate, editReleaseTime, editUrl, imageCard, imageCarrsl, movieLeng,
          movieLege, moviePlot, movieTitel, releaseDate, releaseTime, etUrl, tvLabel, tvLabel18);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
