/*
 * Binds the custom seek bar layout, whose root is a FrameLayout, to a typed holder for its
 * brightness SeekBar. inflate builds the layout and passes the root to bind, which looks the
 * SeekBar up by id and throws with the resource name if it is absent.
 */
package com.quaranix.a35.scottsight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.a35.scottsight.R;

public final class CustomSeekBarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar seekBarEditBrightness;

  private CustomSeekBarViewBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar seekBarEditBrightness) {
    this.rootView = rootView;
    this.seekBarEditBrightness = seekBarEditBrightness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeekBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeekBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own view and not the
    // parent; attaching is then done by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_seek_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeekBarViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path; the cast below
    // expects the layout root to be a FrameLayout.
    missingId: {
      id = R.id.seekBarEditBrightness;
      SeekBar seekBarEditBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEditBrightness == null) {
        break missingId;
      }

      return new CustomSeekBarViewBinding((FrameLayout) rootView, seekBarEditBrightness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
