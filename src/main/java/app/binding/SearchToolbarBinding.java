/*
 * Binds the LayoutIds.searchToolbar layout, whose root is a RelativeLayout, to nine child views:
 * six EditTexts, a TextView, a CardView and a Toolbar. inflate builds the tree and passes its root
 * to bind, which looks each child up by id in a fixed order. bind returns a complete instance or
 * throws with the resource name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.feedback.LayoutIds;
import app.feedback.ViewIds;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText valueInput;

  /**
   * Filled from ViewIds.titleText, not from an id named infoText.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final CardView measureCard;

  @NonNull
  public final EditText output;

  @NonNull
  public final EditText result;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText unitSelector;

  /**
   * Parameters map to fields of the same name, apart from infoText, which receives the view found
   * under ViewIds.titleText.
   */
  private SearchToolbarBinding(@NonNull RelativeLayout rootView, @NonNull EditText valueInput,
      @NonNull TextView infoText, @NonNull EditText input1, @NonNull EditText input2,
      @NonNull CardView measureCard, @NonNull EditText output, @NonNull EditText result,
      @NonNull Toolbar toolbar, @NonNull EditText unitSelector) {
    this.rootView = rootView;
    this.valueInput = valueInput;
    this.infoText = infoText;
    this.input1 = input1;
    this.input2 = input2;
    this.measureCard = measureCard;
    this.output = output;
    this.result = result;
    this.toolbar = toolbar;
    this.unitSelector = unitSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached and with no layout params
   * from a container.
   */
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps root as the layout's own view for bind. Attaching
   * happens afterwards, only when attachToParent is true.
   */
  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.searchToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, reports its resource name.
    int id;
    // Each step assigns id before searching, so a break leaves id naming that child. For example,
    // if the first five views exist but ViewIds.output does not, the message names output, and
    // result, toolbar and unitSelector are never searched.
    missingId: {
      id = ViewIds.valueInput;
      EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      // This lookup uses ViewIds.titleText and stores the view as infoText.
      id = ViewIds.titleText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.input1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = ViewIds.input2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ViewIds.measureCard;
      CardView measureCard = ViewBindings.findChildViewById(rootView, id);
      if (measureCard == null) {
        break missingId;
      }

      id = ViewIds.output;
      EditText output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = ViewIds.result;
      EditText result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.unitSelector;
      EditText unitSelector = ViewBindings.findChildViewById(rootView, id);
      if (unitSelector == null) {
        break missingId;
      }

      // All nine children were found. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new SearchToolbarBinding((RelativeLayout) rootView, valueInput, infoText, input1,
          input2, measureCard, output, result, toolbar, unitSelector);
    }
    // Builds the message from the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
