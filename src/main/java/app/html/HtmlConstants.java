package app.html;

import android.content.Context;

/** The app's page styles, as the pages built in code put them in their head and style blocks. */
public interface HtmlConstants {

    /** The viewport meta tag; zooming only when allowed. */
    String viewportMeta(boolean allowZoom);

    /** The font faces the base style names, as CSS. */
    String fontFaceEncodedCss();

    /** The base style of every element, as CSS. */
    String getBaseStyle();

    /** Text and background colours of the current theme, as CSS. */
    String getThemeStyle(Context context);
}
