/*
 * Binds the activity_purchase_number layout, rooted at a LinearLayout. inflate builds the tree and
 * bind looks up the back button, the purchase button, the flag image, the phone-number text, the
 * progress bar and the features list, in that order. The first view not found stops bind with an
 * exception carrying its resource name. Otherwise it returns an instance whose fields hold those
 * views and whose getRoot returns the root.
 */
package com.app.realSimForWA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.realSimForWA.R;

/**
 * Holds typed references to the views of the activity_purchase_number layout, rooted at a LinearLayout.
 */
public final class ActivityPurchaseNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFeatures;

  private ActivityPurchaseNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnPurchase, @NonNull ImageView flag, @NonNull TextView phoneNumber, @NonNull ProgressBar progress, @NonNull RecyclerView rvFeatures) {
    this.rootView = rootView;
    this.back = back;
    this.btnPurchase = btnPurchase;
    this.flag = flag;
    this.phoneNumber = phoneNumber;
    this.progress = progress;
    this.rvFeatures = rvFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and the root is added to it
   * afterwards with addView; attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityPurchaseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment to id comes before its lookup, so the message after the labelled block names
   * the view that was missing. For example, if back, btnPurchase and flag are found but
   * phoneNumber is not, phoneNumber is reported.
   */
  @NonNull
  public static ActivityPurchaseNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // six views were found.
      return new ActivityPurchaseNumberBinding((LinearLayout) rootView, back, btnPurchase, flag, phoneNumber, progress, rvFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
