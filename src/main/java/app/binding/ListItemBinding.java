/*
 * Holds typed references to the views of the list_item layout, either freshly inflated or bound to
 * an existing view through bind. bind searches for each required child in the same order as the
 * fields are declared. It stops at the first absent child with a NullPointerException carrying
 * that id's resource name, and otherwise builds the binding around the ConstraintLayout root.
 * nameText, subject and tvLabel9 are ImageViews while shareButton is a TextView, so callers must
 * use image and text methods on them to match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feedback.IdRes;
import app.feedback.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionDown;

  public final TextView actionUp;

  public final ImageView bookmarkButton;

  public final TextView date;

  public final TextView description;

  public final TextView downloadsCount;

  public final TextView fileSize;

  public final TextView hash;

  /**
   * Declared as ImageView despite its name. bind reads it from IdRes.nameText into that type.
   */
  public final ImageView nameText;

  public final TextView shareButton;

  public final ImageView subject;

  public final ImageView tvLabel9;

  public final TextView tvLabel16;

  public final TextView urlText;

  public final TextView usernames;

  public final TextView captionText;

  public final TextView footerText;

  /**
   * Only bind calls this constructor, after each view passed its null check, so every field is
   * non-null.
   */
  private ListItemBinding(ConstraintLayout rootView, TextView actionDown,
      TextView actionUp, ImageView bookmarkButton, TextView date,
      TextView description, TextView downloadsCount, TextView fileSize,
      TextView hash, ImageView nameText, TextView shareButton,
      ImageView subject, ImageView tvLabel9, TextView tvLabel16,
      TextView urlText, TextView usernames, TextView captionText,
      TextView footerText) {
    this.rootView = rootView;
    this.actionDown = actionDown;
    this.actionUp = actionUp;
    this.bookmarkButton = bookmarkButton;
    this.date = date;
    this.description = description;
    this.downloadsCount = downloadsCount;
    this.fileSize = fileSize;
    this.hash = hash;
    this.nameText = nameText;
    this.shareButton = shareButton;
    this.subject = subject;
    this.tvLabel9 = tvLabel9;
    this.tvLabel16 = tvLabel16;
    this.urlText = urlText;
    this.usernames = usernames;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received and cast.
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the row root has no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout missing a view throws while the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * id records each id before its search, so a break leaves the failing id in place for the
   * message. For example, if date and hash are both missing, date is reported because it is
   * checked first.
   */
  public static ListItemBinding bind(View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = IdRes.actionDown;
      TextView actionDown = ViewBindings.findChildViewById(rootView, id);
      if (actionDown == null) {
        break missingId;
      }

      id = IdRes.actionUp;
      TextView actionUp = ViewBindings.findChildViewById(rootView, id);
      if (actionUp == null) {
        break missingId;
      }

      id = IdRes.bookmarkButton;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = IdRes.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = IdRes.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = IdRes.downloadsCount;
      TextView downloadsCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadsCount == null) {
        break missingId;
      }

      id = IdRes.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = IdRes.hash;
      TextView hash = ViewBindings.findChildViewById(rootView, id);
      if (hash == null) {
        break missingId;
      }

      // The view at IdRes.nameText must be an ImageView. A view of another class there fails with
      // ClassCastException at this assignment rather than being reported as missing.
      id = IdRes.nameText;
      ImageView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = IdRes.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = IdRes.subject;
      ImageView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = IdRes.tvLabel9;
      ImageView tvLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel9 == null) {
        break missingId;
      }

      id = IdRes.tvLabel16;
      TextView tvLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel16 == null) {
        break missingId;
      }

      id = IdRes.urlText;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = IdRes.usernames;
      TextView usernames = ViewBindings.findChildViewById(rootView, id);
      if (usernames == null) {
        break missingId;
      }

      id = IdRes.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = IdRes.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ListItemBinding((ConstraintLayout) rootView, actionDown, actionUp, bookmarkButton,
          date, description, downloadsCount, fileSize, hash, nameText, shareButton, subject,
          tvLabel9, tvLabel16, urlText, usernames, captionText, footerText);
    }
    // Resolves the failing id to its resource name for the exception message. It runs only on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
