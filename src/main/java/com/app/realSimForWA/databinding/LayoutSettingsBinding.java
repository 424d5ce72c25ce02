/*
 * Binds the layout_settings layout: a RelativeLayout root with a back image and four text views
 * for contact, heading, how-to-use and user agreement. inflate creates the root, optionally adds
 * it to a parent, and hands it to bind. bind resolves all five children or throws, naming the
 * first one it cannot find.
 */
package com.app.realSimForWA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.realSimForWA.R;

public final class LayoutSettingsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns the RelativeLayout type directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView howToUse;

  @NonNull
  public final TextView userAgreement;

  private LayoutSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView contact, @NonNull TextView heading, @NonNull TextView howToUse,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.back = back;
    this.contact = contact;
    this.heading = heading;
    this.howToUse = howToUse;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the explicit addView below
    // is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks to the throw below with id holding that lookup's id; success returns
    // from inside the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.how_to_use;
      TextView howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new LayoutSettingsBinding((RelativeLayout) rootView, back, contact, heading, howToUse,
          userAgreement);
    }
    // Example: if both contact and user_agreement are absent, the checks stop at contact, so the
    // message ends in com.app.realSimForWA:id/contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
