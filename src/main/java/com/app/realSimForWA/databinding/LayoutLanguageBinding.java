/*
 * Binds the layout_language layout: a RelativeLayout root with a header text, a radio group and
 * eleven radio buttons, rb_ar through rb_tw. inflate creates the root, optionally adds it to a
 * given parent, and passes it to bind. bind looks up every child by id and either returns a filled
 * binding or throws, naming the first id it could not find. The parent field is not looked up; it
 * is the root itself, so parent and getRoot() return the same object. No state is kept beyond
 * these final references.
 */
package com.app.realSimForWA.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.realSimForWA.R;

public final class LayoutLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as the public parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Set in bind by casting the root, not by an id lookup, so the layout needs no child with this
   * id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAr;

  @NonNull
  public final RadioButton rbDe;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbEs;

  @NonNull
  public final RadioButton rbFr;

  @NonNull
  public final RadioButton rbIt;

  @NonNull
  public final RadioButton rbJa;

  @NonNull
  public final RadioButton rbNl;

  @NonNull
  public final RadioButton rbPt;

  @NonNull
  public final RadioButton rbTr;

  @NonNull
  public final RadioButton rbTw;

  private LayoutLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull RelativeLayout parent, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAr,
      @NonNull RadioButton rbDe, @NonNull RadioButton rbEn, @NonNull RadioButton rbEs,
      @NonNull RadioButton rbFr, @NonNull RadioButton rbIt, @NonNull RadioButton rbJa,
      @NonNull RadioButton rbNl, @NonNull RadioButton rbPt, @NonNull RadioButton rbTr,
      @NonNull RadioButton rbTw) {
    this.rootView = rootView;
    this.header = header;
    this.parent = parent;
    this.radioGroup = radioGroup;
    this.rbAr = rbAr;
    this.rbDe = rbDe;
    this.rbEn = rbEn;
    this.rbEs = rbEs;
    this.rbFr = rbFr;
    this.rbIt = rbIt;
    this.rbJa = rbJa;
    this.rbNl = rbNl;
    this.rbPt = rbPt;
    this.rbTr = rbTr;
    this.rbTw = rbTw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means layout params on the root element of the layout are dropped until the
    // caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false because the add happens below.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This cast comes after the header lookup, so a root of another type that lacks header
      // reports the missing id, while one that has header throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The buttons are checked in the order rb_ar, rb_de, rb_en, and so on through rb_tw; if
      // rb_de and rb_tw are both absent, the message names only rb_de.
      id = R.id.rb_ar;
      RadioButton rbAr = ViewBindings.findChildViewById(rootView, id);
      if (rbAr == null) {
        break missingId;
      }

      id = R.id.rb_de;
      RadioButton rbDe = ViewBindings.findChildViewById(rootView, id);
      if (rbDe == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_es;
      RadioButton rbEs = ViewBindings.findChildViewById(rootView, id);
      if (rbEs == null) {
        break missingId;
      }

      id = R.id.rb_fr;
      RadioButton rbFr = ViewBindings.findChildViewById(rootView, id);
      if (rbFr == null) {
        break missingId;
      }

      id = R.id.rb_it;
      RadioButton rbIt = ViewBindings.findChildViewById(rootView, id);
      if (rbIt == null) {
        break missingId;
      }

      id = R.id.rb_ja;
      RadioButton rbJa = ViewBindings.findChildViewById(rootView, id);
      if (rbJa == null) {
        break missingId;
      }

      id = R.id.rb_nl;
      RadioButton rbNl = ViewBindings.findChildViewById(rootView, id);
      if (rbNl == null) {
        break missingId;
      }

      id = R.id.rb_pt;
      RadioButton rbPt = ViewBindings.findChildViewById(rootView, id);
      if (rbPt == null) {
        break missingId;
      }

      id = R.id.rb_tr;
      RadioButton rbTr = ViewBindings.findChildViewById(rootView, id);
      if (rbTr == null) {
        break missingId;
      }

      id = R.id.rb_tw;
      RadioButton rbTw = ViewBindings.findChildViewById(rootView, id);
      if (rbTw == null) {
        break missingId;
      }

      // Repeats the cast already made for parent, so it cannot fail once that one has passed.
      return new LayoutLanguageBinding((RelativeLayout) rootView, header, parent, radioGroup, rbAr,
          rbDe, rbEn, rbEs, rbFr, rbIt, rbJa, rbNl, rbPt, rbTr, rbTw);
    }
    // Example: a missing rb_tw yields a message ending in com.app.realSimForWA:id/rb_tw, the
    // package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
