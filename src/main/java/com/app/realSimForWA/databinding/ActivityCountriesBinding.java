/*
 * Binds the activity_countries layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up the back button, the country list, the search box and the title by
 * ID. bind returns an instance only when it finds all four views; otherwise it throws and names
 * the first missing one. getRoot returns the LinearLayout that the screen uses as its content.
 */
package com.app.realSimForWA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.realSimForWA.R;

/**
 * Holds typed references to the views of the activity_countries layout, rooted at a LinearLayout.
 */
public final class ActivityCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextView title;

  private ActivityCountriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView rvCountries, @NonNull EditText searchBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.rvCountries = rvCountries;
    this.searchBox = searchBox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, because false is always passed there;
   * attaching is done afterwards with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when the labelled block is left early it holds the ID that
   * failed. For example, if back is found but rv_countries is not, the exception carries the
   * resource name of rv_countries.
   */
  @NonNull
  public static ActivityCountriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_countries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all four lookups succeeded.
      return new ActivityCountriesBinding((LinearLayout) rootView, back, rvCountries, searchBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
