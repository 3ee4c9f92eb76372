/*
 * Binds the profile layout: bind looks up 59 required children below a FrameLayout root, in
 * alphabetical order of their names, and hands them to the private constructor, which stores each
 * in a public final field and stores the swipe refresh layout a second time as swipeRefresh. Both
 * inflate methods create the view and end in bind, so every instance has every field set. Four
 * accessors expose the course count texts under other names, and getUpcomingEventsGroup looks up
 * one more view on each call instead of at bind time, so that view is not required for binding to
 * succeed.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.RoundedProgressBar;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

/** Hand-written ViewBinding for layout/fragment_profile, the shape the ViewBinding plugin generates. */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root that bind casts to FrameLayout; getRoot returns it, and getUpcomingEventsGroup
   * searches within it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutButton;

  @NonNull
  public final TextView accountCountText;

  @NonNull
  public final TextView accountsButton;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final LinearLayout achievementsContainer;

  @NonNull
  public final TextView achievementsHeader;

  /**
   * Declared as a plain View, so a view of any type with this id in the layout satisfies bind.
   */
  @NonNull
  public final View achievementsSeparator;

  @NonNull
  public final TextView achievementsText;

  @NonNull
  public final LinearLayout achievementsZoneContainer;

  @NonNull
  public final TextView adminTitle;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout badgesContainer;

  @NonNull
  public final RecyclerView badgesRecyclerView;

  /**
   * A ConstraintLayout Group applies a visibility change to all the views it references, so
   * setting it changes those views together rather than one view.
   */
  @NonNull
  public final Group badgesRecyclerViewGroup;

  @NonNull
  public final TextView badgesText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView completedCountText;

  /**
   * completedGroup, inProgressGroup, notStartedGroup and failedGroup each share a prefix with a
   * count text and a RoundedProgressBar; the three fields for one prefix are looked up separately,
   * and this class does not link them.
   */
  @NonNull
  public final Group completedGroup;

  @NonNull
  public final RoundedProgressBar completedProgressBar;

  @NonNull
  public final LinearLayout containerAchievementsLevel;

  /**
   * Distinct from both the root and profileContent; it is a child LinearLayout found by its own
   * id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView coursesProgressHeader;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final TextView failedCountText;

  @NonNull
  public final Group failedGroup;

  @NonNull
  public final RoundedProgressBar failedProgressBar;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView inProgressCountText;

  @NonNull
  public final Group inProgressGroup;

  @NonNull
  public final RoundedProgressBar inProgressProgressBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout messageInput;

  @NonNull
  public final SwitchCompat mobileDataSwitch;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notStartedCountText;

  @NonNull
  public final Group notStartedGroup;

  @NonNull
  public final RoundedProgressBar notStartedProgressBar;

  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout profileContent;

  @NonNull
  public final ImageView profilePointsImage;

  @NonNull
  public final TextView profilePointsNumber;

  @NonNull
  public final TextView profilePointsTitle;

  /**
   * A separate RecyclerView from accountsList, badgesRecyclerView and eventsRecyclerView; each of
   * the four is bound by its own id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A NestedScrollView, which supports nested scrolling with parents and children that take part
   * in it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final DefaultSheetView sheetContainer;

  @NonNull
  public final Button signOutButton;

  /**
   * Flow is a ConstraintLayout virtual layout helper that arranges the views it references; it
   * takes effect only inside a ConstraintLayout, yet bind finds it by id like any other view.
   */
  @NonNull
  public final Flow socialLinksFlow;

  @NonNull
  public final ConstraintLayout socialLinksLayout;

  /**
   * Also stored as swipeRefresh; both fields refer to one object, so a listener or refreshing
   * state set through one name is seen through the other.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout themeRow;

  @NonNull
  public final TextView themeValueText;

  @NonNull
  public final ToolbarTop toolbarTop;

  @NonNull
  public final ProgressBar userLoading;

  @NonNull
  public final TextView versionText;

  /** The same view as {@link #swipeRefreshLayout}, under the name other callers use. */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind; its parameters follow the same order as the
   * lookups, and swapping two arguments of the same type would still compile but put each view in
   * the other's field.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutButton, @NonNull TextView accountCountText, @NonNull TextView accountsButton, @NonNull RecyclerView accountsList, @NonNull LinearLayout achievementsContainer, @NonNull TextView achievementsHeader, @NonNull View achievementsSeparator, @NonNull TextView achievementsText, @NonNull LinearLayout achievementsZoneContainer, @NonNull TextView adminTitle, @NonNull ImageView avatarImage, @NonNull LinearLayout badgesContainer, @NonNull RecyclerView badgesRecyclerView, @NonNull Group badgesRecyclerViewGroup, @NonNull TextView badgesText, @NonNull TextView categoryText, @NonNull TextView completedCountText, @NonNull Group completedGroup, @NonNull RoundedProgressBar completedProgressBar, @NonNull LinearLayout containerAchievementsLevel, @NonNull LinearLayout contentView, @NonNull TextView coursesProgressHeader, @NonNull RecyclerView eventsRecyclerView, @NonNull TextView failedCountText, @NonNull Group failedGroup, @NonNull RoundedProgressBar failedProgressBar, @NonNull LinearLayout headerContainer, @NonNull LinearLayout headerView, @NonNull TextView inProgressCountText, @NonNull Group inProgressGroup, @NonNull RoundedProgressBar inProgressProgressBar, @NonNull TextView labelText, @NonNull FrameLayout messageInput, @NonNull SwitchCompat mobileDataSwitch, @NonNull TextView nameText, @NonNull TextView notStartedCountText, @NonNull Group notStartedGroup, @NonNull RoundedProgressBar notStartedProgressBar, @NonNull LinearLayout pointsContainer, @NonNull TextView pointsText, @NonNull LinearLayout profileContent, @NonNull ImageView profilePointsImage, @NonNull TextView profilePointsNumber, @NonNull TextView profilePointsTitle, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull TextView settingsButton, @NonNull DefaultSheetView sheetContainer, @NonNull Button signOutButton, @NonNull Flow socialLinksFlow, @NonNull ConstraintLayout socialLinksLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView syncButton, @NonNull TabLayout tabs, @NonNull LinearLayout themeRow, @NonNull TextView themeValueText, @NonNull ToolbarTop toolbarTop, @NonNull ProgressBar userLoading, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.accountCountText = accountCountText;
    this.accountsButton = accountsButton;
    this.accountsList = accountsList;
    this.achievementsContainer = achievementsContainer;
    this.achievementsHeader = achievementsHeader;
    this.achievementsSeparator = achievementsSeparator;
    this.achievementsText = achievementsText;
    this.achievementsZoneContainer = achievementsZoneContainer;
    this.adminTitle = adminTitle;
    this.avatarImage = avatarImage;
    this.badgesContainer = badgesContainer;
    this.badgesRecyclerView = badgesRecyclerView;
    this.badgesRecyclerViewGroup = badgesRecyclerViewGroup;
    this.badgesText = badgesText;
    this.categoryText = categoryText;
    this.completedCountText = completedCountText;
    this.completedGroup = completedGroup;
    this.completedProgressBar = completedProgressBar;
    this.containerAchievementsLevel = containerAchievementsLevel;
    this.contentView = contentView;
    this.coursesProgressHeader = coursesProgressHeader;
    this.eventsRecyclerView = eventsRecyclerView;
    this.failedCountText = failedCountText;
    this.failedGroup = failedGroup;
    this.failedProgressBar = failedProgressBar;
    this.headerContainer = headerContainer;
    this.headerView = headerView;
    this.inProgressCountText = inProgressCountText;
    this.inProgressGroup = inProgressGroup;
    this.inProgressProgressBar = inProgressProgressBar;
    this.labelText = labelText;
    this.messageInput = messageInput;
    this.mobileDataSwitch = mobileDataSwitch;
    this.nameText = nameText;
    this.notStartedCountText = notStartedCountText;
    this.notStartedGroup = notStartedGroup;
    this.notStartedProgressBar = notStartedProgressBar;
    this.pointsContainer = pointsContainer;
    this.pointsText = pointsText;
    this.profileContent = profileContent;
    this.profilePointsImage = profilePointsImage;
    this.profilePointsNumber = profilePointsNumber;
    this.profilePointsTitle = profilePointsTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.settingsButton = settingsButton;
    this.sheetContainer = sheetContainer;
    this.signOutButton = signOutButton;
    this.socialLinksFlow = socialLinksFlow;
    this.socialLinksLayout = socialLinksLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncButton = syncButton;
    this.tabs = tabs;
    this.themeRow = themeRow;
    this.themeValueText = themeValueText;
    this.toolbarTop = toolbarTop;
    this.userLoading = userLoading;
    this.versionText = versionText;
    // Assigned from the same parameter as swipeRefreshLayout, not looked up again, so the alias
    // needs no extra search and always holds the same view.
    this.swipeRefresh = swipeRefreshLayout;
  }

  /** The course counts under the names a learner's profile for an administrator uses. */
  public TextView getCompletedValue() {
    // Returns the field itself rather than a fresh lookup, so it is the same view as
    // completedCountText.
    return completedCountText;
  }

  /**
   * Alias of inProgressCountText; text set through either name changes one view.
   */
  public TextView getInProgressValue() {
    return inProgressCountText;
  }

  /**
   * Alias of notStartedCountText, sharing one view in the same way.
   */
  public TextView getNotStartedValue() {
    return notStartedCountText;
  }

  /**
   * Alias of failedCountText; these four getters carry no annotation, but they cannot return null,
   * because bind fails unless all four fields are set.
   */
  public TextView getFailedValue() {
    return failedCountText;
  }

  /** The upcoming events' group (hidden on a learner's profile for an administrator). */
  public Group getUpcomingEventsGroup() {
    // Found with findViewById on the root at every call and neither cached nor checked in bind; if
    // the layout holds no view with this id, the method returns null instead of throwing, so
    // callers that hide the group should test for null first.
    return rootView.findViewById(R.id.upcomingEventsGroup);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against a parent and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and false for attaching, then adds the view by hand
    // when asked; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Set to each id just before its search, so after a break it names the first missing child; a
    // successful lookup's id is simply overwritten by the next one.
    int id;
    // Labelled block: any failed lookup breaks out to the exception below, and control cannot
    // reach the end of the block normally, because its last statement returns.
    missingId: {
      // The first absent id ends the search, so a layout missing several views reports only the
      // earliest in this order, for example aboutButton before versionText.
      id = R.id.aboutButton;
      TextView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) break missingId;
      id = R.id.accountCountText;
      TextView accountCountText = ViewBindings.findChildViewById(rootView, id);
      if (accountCountText == null) break missingId;
      id = R.id.accountsButton;
      TextView accountsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountsButton == null) break missingId;
      id = R.id.accountsList;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) break missingId;
      id = R.id.achievementsContainer;
      LinearLayout achievementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementsContainer == null) break missingId;
      id = R.id.achievementsHeader;
      TextView achievementsHeader = ViewBindings.findChildViewById(rootView, id);
      if (achievementsHeader == null) break missingId;
      id = R.id.achievementsSeparator;
      View achievementsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (achievementsSeparator == null) break missingId;
      id = R.id.achievementsText;
      TextView achievementsText = ViewBindings.findChildViewById(rootView, id);
      if (achievementsText == null) break missingId;
      id = R.id.achievementsZoneContainer;
      LinearLayout achievementsZoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementsZoneContainer == null) break missingId;
      id = R.id.adminTitle;
      TextView adminTitle = ViewBindings.findChildViewById(rootView, id);
      if (adminTitle == null) break missingId;
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.badgesContainer;
      LinearLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) break missingId;
      id = R.id.badgesRecyclerView;
      RecyclerView badgesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgesRecyclerView == null) break missingId;
      // Groups and the Flow are looked up like ordinary views, so the layout must declare them
      // under these ids even though these helpers draw nothing.
      id = R.id.badgesRecyclerViewGroup;
      Group badgesRecyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgesRecyclerViewGroup == null) break missingId;
      id = R.id.badgesText;
      TextView badgesText = ViewBindings.findChildViewById(rootView, id);
      if (badgesText == null) break missingId;
      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) break missingId;
      id = R.id.completedCountText;
      TextView completedCountText = ViewBindings.findChildViewById(rootView, id);
      if (completedCountText == null) break missingId;
      id = R.id.completedGroup;
      Group completedGroup = ViewBindings.findChildViewById(rootView, id);
      if (completedGroup == null) break missingId;
      id = R.id.completedProgressBar;
      RoundedProgressBar completedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (completedProgressBar == null) break missingId;
      id = R.id.containerAchievementsLevel;
      LinearLayout containerAchievementsLevel = ViewBindings.findChildViewById(rootView, id);
      if (containerAchievementsLevel == null) break missingId;
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) break missingId;
      id = R.id.coursesProgressHeader;
      TextView coursesProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (coursesProgressHeader == null) break missingId;
      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) break missingId;
      id = R.id.failedCountText;
      TextView failedCountText = ViewBindings.findChildViewById(rootView, id);
      if (failedCountText == null) break missingId;
      id = R.id.failedGroup;
      Group failedGroup = ViewBindings.findChildViewById(rootView, id);
      if (failedGroup == null) break missingId;
      id = R.id.failedProgressBar;
      RoundedProgressBar failedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (failedProgressBar == null) break missingId;
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) break missingId;
      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) break missingId;
      id = R.id.inProgressCountText;
      TextView inProgressCountText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCountText == null) break missingId;
      id = R.id.inProgressGroup;
      Group inProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (inProgressGroup == null) break missingId;
      id = R.id.inProgressProgressBar;
      RoundedProgressBar inProgressProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (inProgressProgressBar == null) break missingId;
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) break missingId;
      id = R.id.messageInput;
      FrameLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) break missingId;
      id = R.id.mobileDataSwitch;
      SwitchCompat mobileDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataSwitch == null) break missingId;
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) break missingId;
      id = R.id.notStartedCountText;
      TextView notStartedCountText = ViewBindings.findChildViewById(rootView, id);
      if (notStartedCountText == null) break missingId;
      id = R.id.notStartedGroup;
      Group notStartedGroup = ViewBindings.findChildViewById(rootView, id);
      if (notStartedGroup == null) break missingId;
      id = R.id.notStartedProgressBar;
      RoundedProgressBar notStartedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notStartedProgressBar == null) break missingId;
      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) break missingId;
      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) break missingId;
      id = R.id.profileContent;
      LinearLayout profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) break missingId;
      id = R.id.profilePointsImage;
      ImageView profilePointsImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePointsImage == null) break missingId;
      id = R.id.profilePointsNumber;
      TextView profilePointsNumber = ViewBindings.findChildViewById(rootView, id);
      if (profilePointsNumber == null) break missingId;
      id = R.id.profilePointsTitle;
      TextView profilePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profilePointsTitle == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) break missingId;
      // For project view types such as DefaultSheetView and ToolbarTop, a view with the right id
      // but another class makes the typed assignment throw ClassCastException, not the
      // missing-view exception.
      id = R.id.sheetContainer;
      DefaultSheetView sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) break missingId;
      id = R.id.signOutButton;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) break missingId;
      id = R.id.socialLinksFlow;
      Flow socialLinksFlow = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksFlow == null) break missingId;
      id = R.id.socialLinksLayout;
      ConstraintLayout socialLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksLayout == null) break missingId;
      // Bound once here and passed on, and the constructor reuses it for the swipeRefresh alias.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) break missingId;
      id = R.id.syncButton;
      TextView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) break missingId;
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.themeRow;
      LinearLayout themeRow = ViewBindings.findChildViewById(rootView, id);
      if (themeRow == null) break missingId;
      id = R.id.themeValueText;
      TextView themeValueText = ViewBindings.findChildViewById(rootView, id);
      if (themeValueText == null) break missingId;
      id = R.id.toolbarTop;
      ToolbarTop toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) break missingId;
      id = R.id.userLoading;
      ProgressBar userLoading = ViewBindings.findChildViewById(rootView, id);
      if (userLoading == null) break missingId;
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) break missingId;
      // The FrameLayout cast comes after all the lookups, so a root of the wrong type fails only
      // once every child has been found.
      return new FragmentProfileBinding((FrameLayout) rootView, aboutButton, accountCountText, accountsButton, accountsList, achievementsContainer, achievementsHeader, achievementsSeparator, achievementsText, achievementsZoneContainer, adminTitle, avatarImage, badgesContainer, badgesRecyclerView, badgesRecyclerViewGroup, badgesText, categoryText, completedCountText, completedGroup, completedProgressBar, containerAchievementsLevel, contentView, coursesProgressHeader, eventsRecyclerView, failedCountText, failedGroup, failedProgressBar, headerContainer, headerView, inProgressCountText, inProgressGroup, inProgressProgressBar, labelText, messageInput, mobileDataSwitch, nameText, notStartedCountText, notStartedGroup, notStartedProgressBar, pointsContainer, pointsText, profileContent, profilePointsImage, profilePointsNumber, profilePointsTitle, recyclerView, scrollView, settingsButton, sheetContainer, signOutButton, socialLinksFlow, socialLinksLayout, swipeRefreshLayout, syncButton, tabs, themeRow, themeValueText, toolbarTop, userLoading, versionText);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind; a caller that
    // catches it finds the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
