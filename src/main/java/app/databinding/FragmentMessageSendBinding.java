/*
 * Binds the message compose layout: an editable title and body, a recipients list with an add
 * button, an attachment toolbar, an app bar and a top toolbar, all under a LinearLayout root.
 * inflate builds the tree, and bind looks up each of the seven children in field order. bind
 * returns a binding only when all seven are present and otherwise throws with the first missing
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_message_send, the shape the ViewBinding plugin generates. */
public final class FragmentMessageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addRecipientButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText body;

  @NonNull
  public final ToolbarAttachment messageInput;

  @NonNull
  public final RecyclerView recipients;

  @NonNull
  public final EditText title;

  @NonNull
  public final ToolbarTop topBar;

  /**
   * Private, so instances come only from bind with every child already found.
   */
  private FragmentMessageSendBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addRecipientButton, @NonNull AppBarLayout appBar, @NonNull EditText body, @NonNull ToolbarAttachment messageInput, @NonNull RecyclerView recipients, @NonNull EditText title, @NonNull ToolbarTop topBar) {
    this.rootView = rootView;
    this.addRecipientButton = addRecipientButton;
    this.appBar = appBar;
    this.body = body;
    this.messageInput = messageInput;
    this.recipients = recipients;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSendBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups follow field order, so if both addRecipientButton and topBar are missing, the
      // exception names addRecipientButton.
      id = R.id.addRecipientButton;
      ImageButton addRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientButton == null) break missingId;
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) break missingId;
      id = R.id.body;
      // A view of another class under this ID throws ClassCastException at this assignment, since
      // the found view is cast to the declared type without a check.
      EditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) break missingId;
      id = R.id.messageInput;
      ToolbarAttachment messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) break missingId;
      id = R.id.recipients;
      RecyclerView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) break missingId;
      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.topBar;
      ToolbarTop topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) break missingId;
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMessageSendBinding((LinearLayout) rootView, addRecipientButton, appBar, body, messageInput, recipients, title, topBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
