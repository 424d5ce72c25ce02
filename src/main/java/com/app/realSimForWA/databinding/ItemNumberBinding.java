/*
 * Binds the item_number layout: a CardView root holding copy, copy-code and delete icons, a detail
 * section, a flag inside its own card, a number text, a status button and two verification-code
 * texts. Callers either inflate the layout with one of the inflate methods or wrap an already
 * inflated root with bind. Both paths end in bind, which looks up each child once so later code
 * reads the public fields instead of searching the tree again. The binding holds no state beyond
 * these final references.
 */
package com.app.realSimForWA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.realSimForWA.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNumberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete CardView type so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnCopyCode;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout detailSection;

  @NonNull
  public final ShapeableImageView flag;

  @NonNull
  public final CardView flagCard;

  @NonNull
  public final TextView number;

  @NonNull
  public final Button status;

  @NonNull
  public final TextView verifyCode;

  @NonNull
  public final TextView verifyCodeValue;

  private ItemNumberBinding(@NonNull CardView rootView, @NonNull ImageView btnCopy,
      @NonNull ImageView btnCopyCode, @NonNull ImageView btnDelete,
      @NonNull LinearLayout detailSection, @NonNull ShapeableImageView flag,
      @NonNull CardView flagCard, @NonNull TextView number, @NonNull Button status,
      @NonNull TextView verifyCode, @NonNull TextView verifyCodeValue) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCopyCode = btnCopyCode;
    this.btnDelete = btnDelete;
    this.detailSection = detailSection;
    this.flag = flag;
    this.flagCard = flagCard;
    this.number = number;
    this.status = status;
    this.verifyCode = verifyCode;
    this.verifyCodeValue = verifyCodeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the root element of the layout are
    // ignored, so the caller must supply params when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false only lets the inflater build layout params
    // from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_number, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed; a full pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCopyCode;
      ImageView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.detailSection;
      LinearLayout detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = R.id.flag;
      ShapeableImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flagCard;
      CardView flagCard = ViewBindings.findChildViewById(rootView, id);
      if (flagCard == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.status;
      Button status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.verify_code;
      TextView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_value;
      TextView verifyCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeValue == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here, even
      // after all ten lookups succeed.
      return new ItemNumberBinding((CardView) rootView, btnCopy, btnCopyCode, btnDelete,
          detailSection, flag, flagCard, number, status, verifyCode, verifyCodeValue);
    }
    // Example: if btnDelete is absent, id is R.id.btnDelete and the message ends with its full
    // name in package:type/entry form, com.app.realSimForWA:id/btnDelete. Lookups run in field
    // order, so if several views are absent only the first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
