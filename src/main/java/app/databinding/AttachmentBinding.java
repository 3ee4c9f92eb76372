/*
 * Holds direct references to the views of a ConstraintLayout-rooted attachment or reply row, so
 * callers do not have to repeat findViewById calls. bind walks the row's child ids in a fixed
 * order and builds the variant-1 object. In that object the reply-row fields, avatar through
 * menuButton, alias the same views under a second set of names. The other constructor builds
 * variant 0 and leaves those aliases null. If a required child is absent, bind throws a
 * NullPointerException that names that child's resource, so the layout and this class must change
 * together. Every field is final, so a binding never changes after it is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class AttachmentBinding implements ViewBinding {
  /**
   * Records which constructor built the object: 0 for the one with plain View and TextView
   * parameters, 1 for the one bind calls. getRoot returns rootView for either value, so only the
   * alias fields differ between the two.
   */
  public final int variant;

  public final ConstraintLayout rootView;

  public final View content;

  public final TextView file;

  public final TextView optionLabel;

  public final TextView details;

  public final View footer;

  public final View icon;

  public final TextView title;

  public final View image;

  public final View media;

  public final View optionGroup;

  public final TextView optionSwitch;

  public final TextView text;

  /**
   * Builds variant 0. Each view is stored as passed, and every reply-row alias is set to null, so
   * code that reads avatar, body or any other alias on such a binding gets null and must not call
   * methods on it.
   */
  public AttachmentBinding(ConstraintLayout rootView, View content, TextView file,
      TextView optionLabel, TextView details, View footer, View icon, TextView title,
      TextView image, TextView media, TextView optionGroup, TextView optionSwitch, TextView text) {
    variant = 0;
    this.rootView = rootView;
    this.content = content;
    this.file = file;
    this.optionLabel = optionLabel;
    this.details = details;
    this.footer = footer;
    this.icon = icon;
    this.title = title;
    this.image = image;
    this.media = media;
    this.optionGroup = optionGroup;
    this.optionSwitch = optionSwitch;
    this.text = text;
    this.avatar = null;
    this.authorName = null;
    this.date = null;
    this.body = null;
    this.attachment = null;
    this.likeCount = null;
    this.likeCountText = null;
    this.likeSwitch = null;
    this.replyIndicator = null;
    this.actionsGroup = null;
    this.lastItemSpacer = null;
    this.replyButton = null;
    this.menuButton = null;
  }

  /**
   * Each lookup runs only if the one before it found its view, and id is updated just before each
   * lookup, so the first missing child decides the error. The avatarBackground, attachmentFrame
   * and both guideline views must exist for bind to succeed, while the fields hold only the other
   * views.
   */
  public static AttachmentBinding bind(View rootView) {
    // id holds the view being looked up, reported when it is missing.
    int id = R.id.avatar;
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (icon != null) {
      id = R.id.avatarBackground;
      if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarBackground) != null) {
        id = R.id.bodyText;
        TextView file = (TextView) ViewBindings.findChildViewById(rootView, R.id.bodyText);
        if (file != null) {
          id = R.id.menuImage;
          ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menuImage);
          if (image != null) {
            // The cast comes after the first four lookups. A root that is not a ConstraintLayout
            // but has those children therefore fails here with a ClassCastException instead of the
            // missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.attachmentView;
            AttachmentView media =
                (AttachmentView) ViewBindings.findChildViewById(rootView, R.id.attachmentView);
            if (media != null) {
              id = R.id.attachmentFrame;
              if ((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.attachmentFrame) != null) {
                id = R.id.guidelineStart;
                if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineStart) != null) {
                  id = R.id.guidelineEnd;
                  if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineEnd) != null) {
                    id = R.id.optionGroup;
                    Group optionGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.optionGroup);
                    if (optionGroup != null) {
                      id = R.id.optionLabel;
                      TextView optionLabel =
                          (TextView) ViewBindings.findChildViewById(rootView, R.id.optionLabel);
                      if (optionLabel != null) {
                        id = R.id.optionSwitch;
                        SwitchCompat optionSwitch =
                            (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.optionSwitch);
                        if (optionSwitch != null) {
                          id = R.id.content;
                          View content = ViewBindings.findChildViewById(rootView, R.id.content);
                          if (content != null) {
                            id = R.id.footer;
                            View footer = ViewBindings.findChildViewById(rootView, R.id.footer);
                            if (footer != null) {
                              id = R.id.text;
                              AppCompatTextView text = (AppCompatTextView) ViewBindings
                                  .findChildViewById(rootView, R.id.text);
                              if (text != null) {
                                id = R.id.details;
                                TextView details =
                                    (TextView) ViewBindings.findChildViewById(rootView, R.id.details);
                                if (details != null) {
                                  id = R.id.attachmentTitle;
                                  TextView title = (TextView) ViewBindings
                                      .findChildViewById(rootView, R.id.attachmentTitle);
                                  if (title != null) {
                                    // The argument types (ImageView, TextView, ImageView,
                                    // AttachmentView, Group, and so on) match the second
                                    // constructor, so the result is variant 1. For example, the
                                    // R.id.attachmentTitle view lands in title and, through the
                                    // alias, in authorName.
                                    return new AttachmentBinding(root, icon, file, image, media,
                                        optionGroup, optionLabel, optionSwitch, content, footer,
                                        text, details, title);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, with id still holding that child's id.
    // getResourceName returns the package:type/entry form, so a layout without R.id.optionSwitch
    // yields a message ending in id/optionSwitch.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  // The reply row's views under the names the discussion adapter uses (variant 1); null otherwise.
  public final ImageView avatar;
  public final TextView authorName;
  public final TextView date;
  public final TextView body;
  public final View attachment;
  public final TextView likeCount;
  public final TextView likeCountText;
  public final View likeSwitch;
  public final View replyIndicator;
  public final View actionsGroup;
  public final View lastItemSpacer;
  public final View replyButton;
  public final View menuButton;

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Builds variant 1 and points each alias at one of the same views. likeCount and likeCountText
   * both refer to optionLabel, so text set through either one appears on that single view.
   * menuButton is the R.id.menuImage view passed in as image.
   */
  public AttachmentBinding(ConstraintLayout rootView, ImageView icon, TextView file,
      ImageView image, AttachmentView media, Group optionGroup, TextView optionLabel,
      SwitchCompat optionSwitch, View content, View footer, AppCompatTextView text,
      TextView details, TextView title) {
    variant = 1;
    this.rootView = rootView;
    this.icon = icon;
    this.file = file;
    this.image = image;
    this.media = media;
    this.optionGroup = optionGroup;
    this.optionLabel = optionLabel;
    this.optionSwitch = optionSwitch;
    this.content = content;
    this.footer = footer;
    this.text = text;
    this.details = details;
    this.title = title;
    this.avatar = icon;
    this.authorName = title;
    this.date = details;
    this.body = file;
    this.attachment = media;
    this.likeCount = optionLabel;
    this.likeCountText = optionLabel;
    this.likeSwitch = optionSwitch;
    this.replyIndicator = content;
    this.actionsGroup = optionGroup;
    this.lastItemSpacer = footer;
    this.replyButton = text;
    this.menuButton = image;
  }
}
