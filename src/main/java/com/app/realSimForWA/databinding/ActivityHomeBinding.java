/*
 * Binds the activity_home layout to typed fields. inflate builds the tree, and bind looks up its
 * views below the root in a fixed order: the bottom bar, the add button, the list, the progress
 * bar, the settings include, the "take free" label and the swipe-refresh container. The first
 * missing view ends the lookup with an exception naming it. The included settings layout gets its
 * own nested binding. The root RelativeLayout is both rootView and parent, so getRoot and parent
 * return the same object.
 */
package com.app.realSimForWA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.realSimForWA.R;

/**
 * Holds typed references to the views of the activity_home layout, rooted at the RelativeLayout parent; settingLayout binds the included layout_settings.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView language;

  @NonNull
  public final TextView noRecord;

  /**
   * Same object as the root: bind fills it by casting rootView rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvNumberList;

  @NonNull
  public final ImageView setting;

  /**
   * A nested binding for the included layout, built by LayoutSettingsBinding.bind from the view
   * whose ID is setting_layout.
   */
  @NonNull
  public final LayoutSettingsBinding settingLayout;

  @NonNull
  public final TextView takeFree;

  @NonNull
  public final SwipeRefreshLayout tlSwipeRefresh;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomView, @NonNull Button btnAdd, @NonNull LinearLayout home, @NonNull ImageView language, @NonNull TextView noRecord, @NonNull RelativeLayout parent, @NonNull ProgressBar progress, @NonNull RecyclerView rvNumberList, @NonNull ImageView setting, @NonNull LayoutSettingsBinding settingLayout, @NonNull TextView takeFree, @NonNull SwipeRefreshLayout tlSwipeRefresh) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnAdd = btnAdd;
    this.home = home;
    this.language = language;
    this.noRecord = noRecord;
    this.parent = parent;
    this.progress = progress;
    this.rvNumberList = rvNumberList;
    this.setting = setting;
    this.settingLayout = settingLayout;
    this.takeFree = takeFree;
    this.tlSwipeRefresh = tlSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, because the inflater itself never
   * attaches the root.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id always holds the ID last tried. A layout lacking both
   * no_record and progress is therefore reported as missing no_record, the earlier of the two.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.no_record;
      TextView noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      // No lookup is made here. The root itself becomes parent, so a root of another type throws
      // ClassCastException here, after no_record is found and before progress is sought.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_Number_List;
      RecyclerView rvNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberList == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      // Found as a plain View because only the include's own binding types its children; if the
      // include is absent, the exception names setting_layout.
      View settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }
      // The nested bind runs before take_free and tl_swipe_refresh are checked, so its work is
      // done even if one of those later lookups fails.
      LayoutSettingsBinding binding_settingLayout = LayoutSettingsBinding.bind(settingLayout);

      id = R.id.take_free;
      TextView takeFree = ViewBindings.findChildViewById(rootView, id);
      if (takeFree == null) {
        break missingId;
      }

      id = R.id.tl_swipe_refresh;
      SwipeRefreshLayout tlSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tlSwipeRefresh == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object that was already stored in parent.
      return new ActivityHomeBinding((RelativeLayout) rootView, bottomView, btnAdd, home, language, noRecord, parent, progress, rvNumberList, setting, binding_settingLayout, takeFree, tlSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
