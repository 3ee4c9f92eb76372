/*
 * Static tables of attribute ids for the app's custom views, one int array per view, plus named
 * aliases of generated R.styleable arrays. An int array like these is the form
 * obtainStyledAttributes takes, and the TypedArray it returns is indexed by position in the array.
 */
package app.ui.styleables;

import app.R;

public abstract class AttrIds {
    /**
     * Position matters: in a TypedArray built from ArcSeekBar, for example, index 0 holds its
     * first id and index 7 its last.
     */
    public static final int[] ActsAsImageView = new int[]{2130968636};
    public static final int[] AmbientToolbarView = new int[]{2130969592};
    public static final int[] ArcSeekBar = new int[]{2130968955, 2130969071, 2130969094, 2130969421, 2130969440, 2130969596, 2130969636, 2130969807};
    public static final int[] BubbleImageView = new int[]{2130968688};
    public static final int[] ColorTypeEditor = new int[]{2130969184, 2130969185, 2130969186, 2130969187, 2130969188};
    public static final int[] ColorView = new int[]{2130969230, 2130969231};
    public static final int[] ContentDecorationView = new int[]{2130969423};
    public static final int[] LimitedSlice = new int[]{2130968656, 2130968878, 2130969158, 2130969161, 2130969167, 2130969612};
    public static final int[] MessageTextView = new int[]{2130969418, 2130969567, 2130969568, 2130969743, 2130969787, 2130969805};
    public static final int[] RatioLayout = new int[]{2130968658, 2130969373, 2130969422, 2130969546, 2130969550, 2130969558};
    public static final int[] RateView = new int[]{2130969084};
    public static final int[] RatioTextView = new int[]{2130969427, 2130969916};
    public static final int[] ScaledImageView = new int[]{2130968635};
    public static final int[] ShapeOptions = new int[]{2130968719, 2130968720, 2130969348, 2130969581, 2130969685, 2130969690, 2130969833, 2130969847, 2130969852};

    // The views read their attributes through these. aapt v1 keeps attr as type 0x01, so the 0x7f04
    // numbers above name no attribute of this build; these styleables hold the same attributes by
    // index (res/values/attrs.xml).
    public static final int[] searchBarAttrs = R.styleable.SearchBar;
    /**
     * Each alias is the R.styleable array itself, not a copy, so both names see the same elements.
     */
    public static final int[] spinnerAttrs = R.styleable.SpinnerWithMessage;
    public static final int[] dividerAttrs = R.styleable.ToolbarAttachment;
    public static final int[] calendarAttrs = R.styleable.ToolbarTop;
    public static final int[] shimmerAttrs = R.styleable.ContentEmptyOrErrorView;
    public static final int[] cardAttrs = R.styleable.FadingEdgeTextView;
    public static final int[] toolbarAttrs = R.styleable.AttachmentView;
}
