/*
 * Inflates the country picker dialog layout, whose root is a CardView, and holds typed references
 * to its search field, fast scroller, clear and dismiss icons, country RecyclerView, two relative
 * layout rows, a no-result text and a title. inflate creates the view tree and hands it to bind.
 * bind checks nine child ids in a fixed order and builds the holder only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing id. The root is exposed both
 * by getRoot() and as cardViewRoot.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPickerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView as rootView; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final CardView cardViewRoot;

  /**
   * Text input used for the search query; this class only holds the reference and sets no
   * listener.
   */
  @NonNull
  public final TextInputEditText editTextSearch;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final ImageView imgClearQuery;

  @NonNull
  public final ImageView imgDismiss;

  /**
   * List view for the countries; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView recyclerCountryDialog;

  @NonNull
  public final RelativeLayout rlQueryHolder;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * View for the no-result text; this class never changes its visibility.
   */
  @NonNull
  public final TextView textViewNoresult;

  @NonNull
  public final MaterialTextView textViewTitle;

  private LayoutPickerDialogBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull TextInputEditText editTextSearch, @NonNull FastScroller fastscroll,
      @NonNull ImageView imgClearQuery, @NonNull ImageView imgDismiss,
      @NonNull RecyclerView recyclerCountryDialog, @NonNull RelativeLayout rlQueryHolder,
      @NonNull RelativeLayout rlTitle, @NonNull TextView textViewNoresult,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.editTextSearch = editTextSearch;
    this.fastscroll = fastscroll;
    this.imgClearQuery = imgClearQuery;
    this.imgDismiss = imgDismiss;
    this.recyclerCountryDialog = recyclerCountryDialog;
    this.rlQueryHolder = rlQueryHolder;
    this.rlTitle = rlTitle;
    this.textViewNoresult = textViewNoresult;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root still has to be added to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only provides layout parameters;
    // attaching, when requested, is done by hand just after.
    View root = inflater.inflate(R.layout.layout_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its id is reported below.
    int id;
    missingId: {
      // There is no id lookup and no null check for the root itself; a root that is not a CardView
      // throws ClassCastException here, before any child is checked.
      CardView cardViewRoot = (CardView) rootView;

      // The lookups run from editText_search down to textView_title, and the first one that comes
      // back null ends the search.
      id = R.id.editText_search;
      TextInputEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.img_clear_query;
      ImageView imgClearQuery = ViewBindings.findChildViewById(rootView, id);
      if (imgClearQuery == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.recycler_countryDialog;
      RecyclerView recyclerCountryDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountryDialog == null) {
        break missingId;
      }

      id = R.id.rl_query_holder;
      RelativeLayout rlQueryHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlQueryHolder == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.textView_noresult;
      TextView textViewNoresult = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoresult == null) {
        break missingId;
      }

      id = R.id.textView_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as cardViewRoot.
      return new LayoutPickerDialogBinding((CardView) rootView, cardViewRoot, editTextSearch,
          fastscroll, imgClearQuery, imgDismiss, recyclerCountryDialog, rlQueryHolder, rlTitle,
          textViewNoresult, textViewTitle);
    }
    // Resolves the failing numeric id to its resource name, so the message points at the view that
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
