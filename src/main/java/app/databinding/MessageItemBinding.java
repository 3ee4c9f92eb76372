/*
 * Holds the views of several different layouts in one class. Each public constructor fills the
 * fields of one layout and records a variant number, and the static inflate builds a further
 * variant from the player-recorder layout. Callers choose a layout by calling the constructor
 * whose parameter types match the views they pass, then read only that layout's fields, since
 * every other field stays null. getRoot, rootView and root return the same top view in every
 * variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Hand-written ViewBinding that R8 merged for several layouts; each constructor stands for one
 * layout and sets {@link #variant}. Fields a layout lacks stay null.
 * <ul>
 *   <li>0: discussion topic card (layout/message_item, TopicAdapter)</li>
 *   <li>1: message row (layout/item_message, MessageAdapter)</li>
 *   <li>2: recipient chip (layout/item_recipient_chip, messagesend.RecipientAdapter)</li>
 *   <li>3: recipient card (layout/item_recipient, recipients.RecipientsAdapter)</li>
 *   <li>4: appearance sheet (layout/appearance_sheet, AppearanceSheetView)</li>
 *   <li>5: unit row (layout/item_unit, UnitViewHolder)</li>
 *   <li>6: audio player and recorder (layout/view_player_recorder, {@link #inflate})</li>
 * </ul>
 */
public final class MessageItemBinding implements ViewBinding {
  /**
   * Check this before reading layout-specific fields. Values 0 to 5 come from the public
   * constructors and 6 from inflate, and nothing in the class checks it when a field is read.
   */
  public final int variant;
  @NonNull
  public final ViewGroup rootView;
  /** The root, for callers that read it as a field. */
  public final ViewGroup root;

  // topic card
  public View attachmentsIcon;
  /**
   * Only a few fields carry a widget type; most are declared as View, so callers must cast them to
   * use them, for example to set text on title.
   */
  public ImageView image;
  public View divider;
  public View byline;
  /**
   * title, avatar and nameText are each filled by two variants: title by the topic card and the
   * message row, avatar by the message row and the recipient card, and nameText by the chip and
   * the card. What each one shows therefore depends on variant.
   */
  public View title;
  public View replyCount;
  public View lastReply;
  public View privateIcon;
  // message row
  public ImageView avatar;
  public View attachmentIcon;
  public View separator;
  public View content;
  public View sender;
  public View date;
  public View preview;
  // recipient chip
  public View avatarFlowCourseBottom;
  public View avatarFlowCourseTop;
  public View avatarImage;
  public View avatarImageBottom;
  public View avatarImageCourseBottom;
  public View avatarImageCourseTop;
  public View moreButton;
  public View nameText;
  // recipient card
  public View card;
  public View avatarGroup;
  public View courseAvatarGroup;
  public View avatarMask;
  public View courseAvatar;
  public View courseAvatarMask;
  public View childView;
  // appearance sheet
  public View darkModeRadio;
  public View automaticThemeLayout;
  public View lightModeRadio;
  public View darkModeSelectedImage;
  public View lightModeSelectedImage;
  public View lightRadio;
  public View lightRadioTextHolder;
  public View radioBtnDm;
  public View radioBtnLm;
  public View switchAutomaticTheme;
  // unit row
  public View sidePanel;
  public View downloadIcon;
  public View downloadProgress;
  public View container;
  public View lockIcon;
  public View typeIcon;
  public View titleText;
  public View subtitle;
  public View actions;
  // audio player and recorder
  public View cardView;
  /**
   * The ten player-recorder fields are set only by inflate, after all ten lookups have succeeded.
   */
  public ImageView iconOverlay;
  public ImageView iconPrimary;
  public TextView statusText;
  public View recordIcon;
  public View buttonDelete;
  public View seekView;
  public View textViewTime;
  public View textViewWaveformLoading;
  public View waveformView;

  /**
   * Points both root fields at the same view and records variant; every other field is left null
   * until a public constructor or inflate fills it.
   */
  private MessageItemBinding(ViewGroup rootView, int variant) {
    this.rootView = rootView;
    this.root = rootView;
    this.variant = variant;
  }

  /** Topic card. */
  public MessageItemBinding(@NonNull CardView rootView, @NonNull ImageView attachmentsIcon, @NonNull ImageView image,
      @NonNull View divider, @NonNull TextView lastReply, @NonNull TextView title, @NonNull TextView replyCount,
      @NonNull TextView byline, @NonNull ImageView privateIcon) {
    // The topic card and message row constructors both begin with CardView, ImageView, ImageView,
    // View. Java picks between them by the fifth argument: a TextView selects this constructor,
    // and a ConstraintLayout selects the message row.
    this(rootView, 0);
    this.attachmentsIcon = attachmentsIcon;
    this.image = image;
    this.divider = divider;
    this.lastReply = lastReply;
    this.title = title;
    this.replyCount = replyCount;
    this.byline = byline;
    this.privateIcon = privateIcon;
  }

  /** Message row. */
  public MessageItemBinding(@NonNull CardView rootView, @NonNull ImageView avatar, @NonNull ImageView attachmentIcon,
      @NonNull View separator, @NonNull ConstraintLayout content, @NonNull TextView title, @NonNull TextView sender,
      @NonNull TextView date, @NonNull TextView preview) {
    this(rootView, 1);
    this.avatar = avatar;
    this.attachmentIcon = attachmentIcon;
    this.separator = separator;
    this.content = content;
    this.title = title;
    this.sender = sender;
    this.date = date;
    this.preview = preview;
  }

  /** Recipient chip. */
  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group avatarFlowCourseBottom,
      @NonNull Group avatarFlowCourseTop, @NonNull ImageView avatarImage, @NonNull ImageView avatarImageBottom,
      @NonNull ImageView avatarImageCourseBottom, @NonNull ImageView avatarImageCourseTop, @NonNull ImageView moreButton,
      @NonNull TextView nameText) {
    // Chosen over the recipient card, which also takes two Groups next, by its ConstraintLayout
    // root; the card takes a CardView.
    this(rootView, 2);
    this.avatarFlowCourseBottom = avatarFlowCourseBottom;
    this.avatarFlowCourseTop = avatarFlowCourseTop;
    this.avatarImage = avatarImage;
    this.avatarImageBottom = avatarImageBottom;
    this.avatarImageCourseBottom = avatarImageCourseBottom;
    this.avatarImageCourseTop = avatarImageCourseTop;
    this.moreButton = moreButton;
    this.nameText = nameText;
  }

  /** Recipient card. */
  public MessageItemBinding(@NonNull CardView rootView, @NonNull Group avatarGroup, @NonNull Group courseAvatarGroup,
      @NonNull ImageView avatar, @NonNull ImageView avatarMask, @NonNull ImageView courseAvatar,
      @NonNull ImageView courseAvatarMask, @NonNull View childView, @NonNull TextView nameText) {
    this(rootView, 3);
    // In the recipient card, card is the root view itself, not a separate child.
    this.card = rootView;
    this.avatarGroup = avatarGroup;
    this.courseAvatarGroup = courseAvatarGroup;
    this.avatar = avatar;
    this.avatarMask = avatarMask;
    this.courseAvatar = courseAvatar;
    this.courseAvatarMask = courseAvatarMask;
    this.childView = childView;
    this.nameText = nameText;
  }

  /** Appearance sheet. */
  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View darkModeRadio,
      @NonNull FrameLayout automaticThemeLayout, @NonNull FrameLayout lightRadioTextHolder,
      @NonNull ShapeableImageView darkModeSelectedImage, @NonNull ShapeableImageView lightModeSelectedImage,
      @NonNull View lightRadio, @NonNull FrameLayout lightModeRadio, @NonNull AppCompatRadioButton radioBtnDm,
      @NonNull AppCompatRadioButton radioBtnLm, @NonNull SwitchCompat switchAutomaticTheme) {
    // The parameter order differs from the field order, and several parameters share the
    // FrameLayout, View, ShapeableImageView or AppCompatRadioButton types, so swapped arguments
    // still compile and bind the wrong views.
    this(rootView, 4);
    this.darkModeRadio = darkModeRadio;
    this.automaticThemeLayout = automaticThemeLayout;
    this.lightRadioTextHolder = lightRadioTextHolder;
    this.darkModeSelectedImage = darkModeSelectedImage;
    this.lightModeSelectedImage = lightModeSelectedImage;
    this.lightRadio = lightRadio;
    this.lightModeRadio = lightModeRadio;
    this.radioBtnDm = radioBtnDm;
    this.radioBtnLm = radioBtnLm;
    this.switchAutomaticTheme = switchAutomaticTheme;
  }

  /** Unit row. */
  public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View sidePanel, @NonNull ImageView downloadIcon,
      @NonNull ProgressBar downloadProgress, @NonNull ConstraintLayout container, @NonNull ImageView lockIcon,
      @NonNull ImageView typeIcon, @NonNull TextView titleText, @NonNull TextView subtitle, @NonNull View actions) {
    this(rootView, 5);
    this.sidePanel = sidePanel;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.container = container;
    this.lockIcon = lockIcon;
    this.typeIcon = typeIcon;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.actions = actions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the audio player and recorder (layout/view_player_recorder). */
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate, so attachToParent true needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.view_player_recorder, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // The root must be a ViewGroup or this cast throws. The instance is built before the lookups,
    // and if any lookup fails it is discarded with the exception.
    MessageItemBinding b = new MessageItemBinding((ViewGroup) view, 6);
    // The position of each ID in this array is the index read back in the found[] assignments
    // below, so adding or reordering an ID means changing the matching assignment too.
    int[] ids = {R.id.cardView, R.id.iconOverlay, R.id.iconPrimary, R.id.statusText, R.id.recordIcon, R.id.buttonDelete,
        R.id.seekView, R.id.textViewTime, R.id.textViewWaveformLoading, R.id.waveformView};
    View[] found = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      found[i] = ViewBindings.findChildViewById(view, ids[i]);
      // Lookups stop at the first missing ID in array order. For example, if both seekView and
      // waveformView were absent, the message names seekView.
      if (found[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    b.cardView = found[0];
    // The casts of found[1], found[2] and found[3] to ImageView, AppCompatImageView and
    // AppCompatTextView throw ClassCastException if the layout uses other classes for those IDs.
    // The other seven views are stored as plain View.
    b.iconOverlay = (ImageView) found[1];
    b.iconPrimary = (AppCompatImageView) found[2];
    b.statusText = (AppCompatTextView) found[3];
    b.recordIcon = found[4];
    b.buttonDelete = found[5];
    b.seekView = found[6];
    b.textViewTime = found[7];
    b.textViewWaveformLoading = found[8];
    b.waveformView = found[9];
    return b;
  }
}
