package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the view ItemDetailBinding finds under included_section; it looks up nothing inside it.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    return new SectionBinding(rootView);
  }
}
