/*
 * Binds the login layout, resolving 28 child views by ID and exposing them as public fields,
 * several of them under more than one name. inflate loads R.layout.fragment_login and hands the
 * root to bind. bind looks up each child in a fixed order, alphabetical by ID, and stops at the
 * first one missing, throwing with its resource name; otherwise it passes all of them to the
 * private constructor. The constructor fills the primary fields one-to-one and then points the
 * alias fields at the same objects. The aliases therefore need no IDs of their own, and a change
 * made through one name is visible through every other.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.PasswordEditText;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

/** Hand-written ViewBinding for layout/fragment_login, the shape the ViewBinding plugin generates. */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; root and container hold the same object, so all three always refer to one
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /** The root view, as a field. */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView branchList;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final LinearLayout branchSelector;

  @NonNull
  public final Button changeDomainButton;

  /**
   * Also reachable as branchButton and submitView; all three are one view, so listeners or
   * visibility set through any of them apply to the others.
   */
  @NonNull
  public final WelneriaButton continueButton;

  @NonNull
  public final TextView domainHint;

  @NonNull
  public final ImageButton domainInfoButton;

  @NonNull
  public final EditText domainInput;

  /**
   * Also exposed as loadingView; both names reach the same ProgressBar.
   */
  @NonNull
  public final ProgressBar domainProgress;

  @NonNull
  public final TextView errorText;

  /**
   * Shared with domainFooter; one lookup serves both names.
   */
  @NonNull
  public final LinearLayout footer;

  /**
   * Shared with forgotPasswordView; there is one lookup for both names.
   */
  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView headerView;

  /** The root frame under the name the login button's morph reads (same view as getRoot()). */
  @NonNull
  public final FrameLayout container;

  /** The header logo under the name the login button's morph reads (same view as headerView). */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button helpButton;

  /**
   * Aliased by topActionButton, which is the same instance. It is distinct from domainInfoButton,
   * which has its own ID.
   */
  @NonNull
  public final ImageButton infoButton;

  /**
   * Aliased by domainButton and signInButton; the three fields are the same WelneriaButton
   * instance.
   */
  @NonNull
  public final WelneriaButton loginButton;

  @NonNull
  public final LinearLayout loginHelpLayout;

  @NonNull
  public final LinearLayout messageContainer;

  /**
   * Typed as plain View, so the layout may use any view class under R.id.orDivider without failing
   * the cast in bind.
   */
  @NonNull
  public final View orDivider;

  /**
   * Aliased by passwordField; both are one PasswordEditText instance.
   */
  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final DefaultSheetView sheetContainer;

  @NonNull
  public final TextView signInLabel;

  @NonNull
  public final Button ssoButton;

  @NonNull
  public final LinearLayout ssoSection;

  @NonNull
  public final Button torbeLioButton;

  @NonNull
  public final EditText usernameInput;

  /** The same view as {@link #continueButton}, under the name other callers use. */
  @NonNull
  public final WelneriaButton branchButton;

  /** The same view as {@link #branchName}, under the name other callers use. */
  @NonNull
  public final TextView branchField;

  /** The same view as {@link #loginButton}, under the name other callers use. */
  @NonNull
  public final WelneriaButton domainButton;

  /** The same view as {@link #domainInput}, under the name other callers use. */
  @NonNull
  public final EditText domainField;

  /** The same view as {@link #footer}, under the name other callers use. */
  @NonNull
  public final LinearLayout domainFooter;

  /** The same view as {@link #forgotPasswordButton}, under the name other callers use. */
  @NonNull
  public final Button forgotPasswordView;

  /** The same view as {@link #domainProgress}, under the name other callers use. */
  @NonNull
  public final ProgressBar loadingView;

  /** The same view as {@link #passwordInput}, under the name other callers use. */
  @NonNull
  public final PasswordEditText passwordField;

  /** The same view as {@link #loginButton}, under the name other callers use. */
  @NonNull
  public final WelneriaButton signInButton;

  /** The same view as {@link #continueButton}, under the name other callers use. */
  @NonNull
  public final WelneriaButton submitView;

  /** The same view as {@link #infoButton}, under the name other callers use. */
  @NonNull
  public final ImageButton topActionButton;

  /** The same view as {@link #usernameInput}, under the name other callers use. */
  @NonNull
  public final EditText usernameField;

  /**
   * Takes only the root and the 28 looked-up views. Every alias is derived from these arguments,
   * so adding an alias means one assignment here rather than a new parameter or lookup.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView branchList, @NonNull TextView branchName, @NonNull LinearLayout branchSelector, @NonNull Button changeDomainButton, @NonNull WelneriaButton continueButton, @NonNull TextView domainHint, @NonNull ImageButton domainInfoButton, @NonNull EditText domainInput, @NonNull ProgressBar domainProgress, @NonNull TextView errorText, @NonNull LinearLayout footer, @NonNull Button forgotPasswordButton, @NonNull LinearLayout formContainer, @NonNull ImageView headerView, @NonNull Button helpButton, @NonNull ImageButton infoButton, @NonNull WelneriaButton loginButton, @NonNull LinearLayout loginHelpLayout, @NonNull LinearLayout messageContainer, @NonNull View orDivider, @NonNull PasswordEditText passwordInput, @NonNull FrameLayout progressOverlay, @NonNull DefaultSheetView sheetContainer, @NonNull TextView signInLabel, @NonNull Button ssoButton, @NonNull LinearLayout ssoSection, @NonNull Button torbeLioButton, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    // Set from the same argument as rootView, giving public field access to the object getRoot
    // returns.
    this.root = rootView;
    this.branchList = branchList;
    this.branchName = branchName;
    this.branchSelector = branchSelector;
    this.changeDomainButton = changeDomainButton;
    this.continueButton = continueButton;
    this.domainHint = domainHint;
    this.domainInfoButton = domainInfoButton;
    this.domainInput = domainInput;
    this.domainProgress = domainProgress;
    this.errorText = errorText;
    this.footer = footer;
    this.forgotPasswordButton = forgotPasswordButton;
    this.formContainer = formContainer;
    this.headerView = headerView;
    this.container = rootView;
    this.logo = headerView;
    this.helpButton = helpButton;
    this.infoButton = infoButton;
    this.loginButton = loginButton;
    this.loginHelpLayout = loginHelpLayout;
    this.messageContainer = messageContainer;
    this.orDivider = orDivider;
    this.passwordInput = passwordInput;
    this.progressOverlay = progressOverlay;
    this.sheetContainer = sheetContainer;
    this.signInLabel = signInLabel;
    this.ssoButton = ssoButton;
    this.ssoSection = ssoSection;
    this.torbeLioButton = torbeLioButton;
    this.usernameInput = usernameInput;
    // From here on each assignment reuses an argument already stored above. branchButton and
    // submitView both take continueButton, and domainButton and signInButton both take
    // loginButton.
    this.branchButton = continueButton;
    this.branchField = branchName;
    this.domainButton = loginButton;
    this.domainField = domainInput;
    this.domainFooter = footer;
    this.forgotPasswordView = forgotPasswordButton;
    this.loadingView = domainProgress;
    this.passwordField = passwordInput;
    this.signInButton = loginButton;
    this.submitView = continueButton;
    this.topActionButton = infoButton;
    this.usernameField = usernameInput;
  }

  /**
   * Returns the FrameLayout that bind received, narrowed from View by the cast at construction.
   * The covariant return type lets callers skip their own cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived LayoutParams and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it for the root's LayoutParams but does not attach
    // the view. The explicit addView below does that, and a true flag with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the ID being checked; assigning it before each lookup lets the code after the labeled
    // block report exactly which view was absent.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null breaks out, so when several IDs are missing
      // only the earliest in this order is reported. For example, if both domainHint and
      // usernameInput are absent, the message names domainHint.
      id = R.id.branchList;
      RecyclerView branchList = ViewBindings.findChildViewById(rootView, id);
      if (branchList == null) break missingId;
      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) break missingId;
      id = R.id.branchSelector;
      LinearLayout branchSelector = ViewBindings.findChildViewById(rootView, id);
      if (branchSelector == null) break missingId;
      id = R.id.changeDomainButton;
      Button changeDomainButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDomainButton == null) break missingId;
      id = R.id.continueButton;
      // The result is cast to WelneriaButton on assignment, so a view with this ID but another
      // class throws ClassCastException rather than taking the missing-ID path.
      WelneriaButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) break missingId;
      id = R.id.domainHint;
      TextView domainHint = ViewBindings.findChildViewById(rootView, id);
      if (domainHint == null) break missingId;
      id = R.id.domainInfoButton;
      ImageButton domainInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (domainInfoButton == null) break missingId;
      id = R.id.domainInput;
      EditText domainInput = ViewBindings.findChildViewById(rootView, id);
      if (domainInput == null) break missingId;
      id = R.id.domainProgress;
      ProgressBar domainProgress = ViewBindings.findChildViewById(rootView, id);
      if (domainProgress == null) break missingId;
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) break missingId;
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) break missingId;
      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) break missingId;
      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) break missingId;
      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) break missingId;
      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) break missingId;
      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) break missingId;
      id = R.id.loginButton;
      WelneriaButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) break missingId;
      id = R.id.loginHelpLayout;
      LinearLayout loginHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpLayout == null) break missingId;
      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) break missingId;
      id = R.id.orDivider;
      View orDivider = ViewBindings.findChildViewById(rootView, id);
      if (orDivider == null) break missingId;
      id = R.id.passwordInput;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) break missingId;
      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) break missingId;
      id = R.id.sheetContainer;
      // The lookup's cast requires the view under R.id.sheetContainer to be a DefaultSheetView or
      // a subclass of it.
      DefaultSheetView sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) break missingId;
      id = R.id.signInLabel;
      TextView signInLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInLabel == null) break missingId;
      id = R.id.ssoButton;
      Button ssoButton = ViewBindings.findChildViewById(rootView, id);
      if (ssoButton == null) break missingId;
      id = R.id.ssoSection;
      LinearLayout ssoSection = ViewBindings.findChildViewById(rootView, id);
      if (ssoSection == null) break missingId;
      id = R.id.torbeLioButton;
      Button torbeLioButton = ViewBindings.findChildViewById(rootView, id);
      if (torbeLioButton == null) break missingId;
      id = R.id.usernameInput;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) break missingId;
      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException solely when no ID is missing.
      return new FragmentLoginBinding((FrameLayout) rootView, branchList, branchName, branchSelector, changeDomainButton, continueButton, domainHint, domainInfoButton, domainInput, domainProgress, errorText, footer, forgotPasswordButton, formContainer, headerView, helpButton, infoButton, loginButton, loginHelpLayout, messageContainer, orDivider, passwordInput, progressOverlay, sheetContainer, signInLabel, ssoButton, ssoSection, torbeLioButton, usernameInput);
    }
    // getResourceName yields the package-qualified name, so a missing R.id.passwordInput gives a
    // message ending in id/passwordInput. NullPointerException is the type thrown for any missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
