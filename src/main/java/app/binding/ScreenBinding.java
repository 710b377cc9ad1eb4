/*
 * Holds typed references to the views of the screen layout. inflate creates the tree from
 * LayoutIds.screen and passes it to bind. bind looks up each required child by IdRes id in a fixed
 * order and throws a NullPointerException naming the first id not found. Otherwise bind hands
 * every view to the private constructor. The root is cast to ConstraintLayout and returned by
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.feedback.IdRes;
import app.feedback.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain RadioButton although it is read from the appCompatRadioButton id. tvLabel21
   * is likewise a RadioButton.
   */
  public final RadioButton appCompatRadioButton;

  /**
   * collapsingContainer and frameLayout2 are both ConstraintLayouts found beneath the root,
   * separate from rootView itself.
   */
  public final ConstraintLayout collapsingContainer;

  public final EditText etUrl;

  public final ConstraintLayout frameLayout2;

  public final TextView itemCount;

  public final RadioButton listButton;

  public final RadioButton listButton2;

  public final ExtendedFloatingActionButton loadButton;

  /**
   * Named exactly like its id, progress_circular, underscore included.
   */
  public final ProgressBar progress_circular;

  public final Toolbar toolbar;

  public final TextView tvFootnote;

  public final RadioButton tvLabel21;

  public final TextView tvLabel6;

  /**
   * Only bind calls this constructor, with views already checked for null, so every field is
   * non-null.
   */
  private ScreenBinding(ConstraintLayout rootView,
      RadioButton appCompatRadioButton,
      ConstraintLayout collapsingContainer, EditText etUrl,
      ConstraintLayout frameLayout2, TextView itemCount,
      RadioButton listButton, RadioButton listButton2,
      ExtendedFloatingActionButton loadButton,
      ProgressBar progress_circular, Toolbar toolbar,
      TextView tvFootnote, RadioButton tvLabel21, TextView tvLabel6) {
    this.rootView = rootView;
    this.appCompatRadioButton = appCompatRadioButton;
    this.collapsingContainer = collapsingContainer;
    this.etUrl = etUrl;
    this.frameLayout2 = frameLayout2;
    this.itemCount = itemCount;
    this.listButton = listButton;
    this.listButton2 = listButton2;
    this.loadButton = loadButton;
    this.progress_circular = progress_circular;
    this.toolbar = toolbar;
    this.tvFootnote = tvFootnote;
    this.tvLabel21 = tvLabel21;
    this.tvLabel6 = tvLabel6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. The root is
    // added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws even though the root may
    // already be in parent.
    return bind(root);
  }

  /**
   * id is set before each search, so after a break it holds the id that failed. With several views
   * absent, the one checked first is named.
   */
  public static ScreenBinding bind(View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = IdRes.appCompatRadioButton;
      RadioButton appCompatRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatRadioButton == null) {
        break missingId;
      }

      id = IdRes.collapsingContainer;
      ConstraintLayout collapsingContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainer == null) {
        break missingId;
      }

      id = IdRes.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = IdRes.frameLayout2;
      ConstraintLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = IdRes.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = IdRes.listButton;
      RadioButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = IdRes.listButton2;
      RadioButton listButton2 = ViewBindings.findChildViewById(rootView, id);
      if (listButton2 == null) {
        break missingId;
      }

      id = IdRes.loadButton;
      // ExtendedFloatingActionButton comes from the Material components library. A view of another
      // class at loadButton throws ClassCastException here.
      ExtendedFloatingActionButton loadButton = ViewBindings.findChildViewById(rootView, id);
      if (loadButton == null) {
        break missingId;
      }

      id = IdRes.progress_circular;
      ProgressBar progress_circular = ViewBindings.findChildViewById(rootView, id);
      if (progress_circular == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.tvFootnote;
      TextView tvFootnote = ViewBindings.findChildViewById(rootView, id);
      if (tvFootnote == null) {
        break missingId;
      }

      id = IdRes.tvLabel21;
      RadioButton tvLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel21 == null) {
        break missingId;
      }

      id = IdRes.tvLabel6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires rootView to be a
      // ConstraintLayout.
      return new ScreenBinding((ConstraintLayout) rootView, appCompatRadioButton, collapsingContainer,
          etUrl, frameLayout2, itemCount, listButton, listButton2, loadButton, progress_circular,
          toolbar, tvFootnote, tvLabel21, tvLabel6);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
