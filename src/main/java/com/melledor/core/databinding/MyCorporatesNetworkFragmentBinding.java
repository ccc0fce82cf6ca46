/*
 * Wraps the my_corporates_network_fragment layout as a typed holder for its FrameLayout root and
 * six child views. Among them are a RecyclerView, a progress bar and two text views. The inflate
 * overloads create the tree and delegate to bind, which resolves every child by id before
 * constructing the holder. If any child is absent, no holder is built and a NullPointerException
 * names the missing id. Callers read the public final fields directly; getRoot returns the root
 * typed as FrameLayout.
 */
package com.melledor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melledor.core.R;
import com.google.android.material.textview.MaterialTextView;

public final class MyCorporatesNetworkFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final LinearLayout invitations;

  @NonNull
  public final RecyclerView invitationsRecycleView;

  @NonNull
  public final MaterialTextView invitationsTitle;

  @NonNull
  public final MaterialTextView textNoCorporatesNetwork;

  /**
   * Reached only from bind after all six lookups succeed.
   */
  private MyCorporatesNetworkFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyListImage, @NonNull ProgressBar indeterminateBar,
      @NonNull LinearLayout invitations, @NonNull RecyclerView invitationsRecycleView,
      @NonNull MaterialTextView invitationsTitle,
      @NonNull MaterialTextView textNoCorporatesNetwork) {
    this.rootView = rootView;
    this.emptyListImage = emptyListImage;
    this.indeterminateBar = indeterminateBar;
    this.invitations = invitations;
    this.invitationsRecycleView = invitationsRecycleView;
    this.invitationsTitle = invitationsTitle;
    this.textNoCorporatesNetwork = textNoCorporatesNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The covariant FrameLayout return type spares callers a cast when adding the root to a
    // container.
    return rootView;
  }

  @NonNull
  public static MyCorporatesNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached tree; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCorporatesNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching is done below so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.my_corporates_network_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCorporatesNetworkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declared order, so when several views are missing only the first is reported;
    // with both indeterminateBar and invitations absent, the message names indeterminateBar.
    missingId: {
      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.indeterminateBar;
      ProgressBar indeterminateBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateBar == null) {
        break missingId;
      }

      id = R.id.invitations;
      LinearLayout invitations = ViewBindings.findChildViewById(rootView, id);
      if (invitations == null) {
        break missingId;
      }

      id = R.id.invitations_recycle_view;
      RecyclerView invitationsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRecycleView == null) {
        break missingId;
      }

      id = R.id.invitations_title;
      MaterialTextView invitationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationsTitle == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is the holder built.
      id = R.id.text_no_corporates_network;
      MaterialTextView textNoCorporatesNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textNoCorporatesNetwork == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new MyCorporatesNetworkFragmentBinding((FrameLayout) rootView, emptyListImage,
          indeterminateBar, invitations, invitationsRecycleView, invitationsTitle,
          textNoCorporatesNetwork);
    }
    // id holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
