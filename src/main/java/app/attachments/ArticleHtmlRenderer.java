/*
 * Produces the HTML and CSS text that wraps an article body for display. buildDocument emits a
 * full page whose dir attribute follows the RTL layout check and whose head comes from styleBlock.
 * styleBlock joins the viewport meta tag, the embedded-font CSS (which itself appends the shared
 * base CSS), rules for media, headings, paragraphs and quotes, and the theme colour CSS last. The
 * mutable themeMode field is the state these methods share: each colour lookup compares it with
 * DARK and uses the light colours otherwise. Fonts come from the FontDataEncoder built over this
 * renderer, and styleBlock re-encodes them on every call.
 */
package app.attachments;

import android.content.Context;

import androidx.annotation.NonNull;
import app.R;

import app.util.common.AppHelpers;
import app.util.ViewUtilsBase;
import app.wire.WireDecoder;
import appearance.ThemeModes;
import compat.ContextColors;
import fonts.FontDataEncoder;
import helpers.ListHelper;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeMode;

public final class ArticleHtmlRenderer implements app.html.HtmlConstants {
    /**
     * Link, visited-link and slide-over colours in themeColorCss are read through this context,
     * even when a different context is passed to that method.
     */
    public final Context context;
    public final FontDataEncoder fontLoader;
    /**
     * Starts as AUTO. Only a value equal to ThemeModes.DARK switches the text, background and
     * slide-over colours to their dark resources, so AUTO renders with the light set.
     */
    public ThemeMode themeMode;

    public ArticleHtmlRenderer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.fontLoader = new FontDataEncoder(this);
        this.themeMode = ThemeModes.AUTO;
        AppHelpers.assetPath("bootstrap.min.css");
        AppHelpers.assetPath("jquery.min.js");
        AppHelpers.assetPath("bootstrap.min.js");
        AppHelpers.assetPath("popup.min.js");
        // The script toggles the element with id feedback-<questionId>. If its inline or computed
        // height is 0px, it grows to its first child's scrollHeight and takes that child's bottom
        // margin, plus a 10px top margin when the preceding sibling has class multipleone.
        // Otherwise its height and both margins collapse to 0px.
        this.feedbackScript = "\n<script>\n    function openFeedback(questionId) {\n        var feedbackContainerId = \"feedback-\" + questionId;\n        var feedbackContainer = document.getElementById(feedbackContainerId);\n        var isFeedbackContracted = (feedbackContainer.style.height == \"0px\") || (window.getComputedStyle(feedbackContainer).height == \"0px\");\n\n        if (isFeedbackContracted) {\n            var contentElement = feedbackContainer.firstElementChild;\n            var contentStyle = contentElement.currentStyle || window.getComputedStyle(contentElement);\n            var contentMarginTop = contentStyle.marginTop;\n            var contentMarginBottom = contentStyle.marginBottom;\n            var contentHeight = contentElement.scrollHeight + \"px\";\n\n            feedbackContainer.style.height = contentHeight;\n            feedbackContainer.style.marginBottom = contentMarginBottom;\n\n            if (feedbackContainer.previousElementSibling.classList.contains(\"multipleone\")) {\n                feedbackContainer.style.marginTop = \"10px\";\n            }\n        } else {\n            feedbackContainer.style.height = \"0px\";\n            feedbackContainer.style.marginTop = \"0px\";\n            feedbackContainer.style.marginBottom = \"0px\";\n        }\n    }\n</script>\n";
    }


    // JavaScript for feedback interaction
    public final String feedbackScript;

    /**
     * Same static CSS that both font-face builders append at their end.
     */
    @Override
    public final String getBaseStyle() {
        return baseCss();
    }

    @Override
    public final String getThemeStyle(Context context) {
        return themeColorCss(context);
    }

    @NonNull
    public static String baseCss() {
        // The * rule opens in the first string and is closed by the third, so the touch-callout
        // and user-select declarations in the middle string apply to every element. Together the
        // three strings force Arimo at 15px with line height 1.4 and keep elements within the page
        // width.
        return ListHelper.concat("\n\t:root {\n\t\tcolor-scheme: light dark;\n\t}\n\n\t* {\n\t\tmax-width: 100% !important;\n\t\tfont-family: 'Arimo' !important;\n\t\tfont-size: 15px !important;\n\t\tline-height: 1.4 !important;",
                "\n\n\t\t-webkit-touch-callout: none;\n\t\t-webkit-user-select: none;\n",
                "\n\t}\n\n\tbody {\n\t\t-webkit-text-size-adjust: none !important;\n\t\toverflow-x: hidden !important;\n\t\tvisibility: visible !important;\n\t}\n\n\timg {\n\t\tmax-width: 100% !important;\n\t}\n\n\thtml, body {\n\t\twidth: 100% !important;\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmargin: 0;\n\t}\n"
        );
    }

    /**
     * Text and background colours are read through the given context, while the link, visited-link
     * and slide-over colours use the renderer's own context. Each colour int becomes a hex string
     * through WireDecoder before it is placed in the rules. Every rule is !important except the
     * slide-over text colour.
     */
    public final String themeColorCss(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Get colors
        String textColor = WireDecoder.toHexColorString(ContextColors.getColor(context, themeTextColorRes()));
        // DARK picks html_background_dark; any other themeMode, including the initial AUTO, picks
        // html_background_light.
        String backgroundColor = WireDecoder.toHexColorString(ContextColors.getColor(context, Intrinsics.areEqual(themeMode, ThemeModes.DARK) ? R.color.html_background_dark : R.color.html_background_light));
        String linkColor = WireDecoder.toHexColorString(ContextColors.getColor(this.context, R.color.html_link));
        String linkVisitedColor = WireDecoder.toHexColorString(ContextColors.getColor(this.context, R.color.html_link_visited));
        String slideOverBg = WireDecoder.toHexColorString(ContextColors.getColor(this.context, Intrinsics.areEqual(themeMode, ThemeModes.DARK) ? R.color.html_slide_over_background_dark : R.color.html_slide_over_background_light));
        // Same resource as the body text, so slide-over text follows themeMode the same way.
        String slideOverText = WireDecoder.toHexColorString(ContextColors.getColor(this.context, themeTextColorRes()));

        // Build CSS
        return "\nbody, .message * {\n" +
                "\tcolor: " + textColor + " !important;\n" +
                "\tbackground-color: " + backgroundColor + " !important;\n" +
                "        }\n" +
                "\n\t\ta {\n\t\t  color: " + linkColor + " !important;\n\t\t}\n" +
                "\n\t\ta:visited {\n\t\t  color: " + linkVisitedColor + " !important;\n        }\n" +
                "\n" +
                "\n\t\t.slide-over {\n\t\t\tcolor: " + slideOverText + ";\n" +
                "\t\t\tbackground-color: " + slideOverBg + " !important;\n\t\t}\n" +
                "\n";
    }

    @NonNull
    public final String fontFaceEncodedCss() {
        FontDataEncoder fontLoader = this.fontLoader;
        String regularBase64 = fontLoader.encode((String) fontLoader.regular);
        String boldBase64 = fontLoader.encode((String) fontLoader.bold);
        String italicBase64 = fontLoader.encode((String) fontLoader.italic);
        String boldItalicBase64 = fontLoader.encode((String) fontLoader.boldItalic);
        String baseCss = ArticleHtmlRenderer.baseCss();

        return "\n\t@font-face {\n\t\tfont-family: Arimo;\n        src: url(data:font/ttf;base64,"
                + regularBase64
                + ") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: normal;\n\t}\n\n\t"
                + "@font-face {\n\t\tfont-family: Arimo;\n        src: url(data:font/ttf;base64,"
                + boldBase64
                + ") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: normal;\n\t}\n\n\t"
                + "@font-face {\n\t\tfont-family: Arimo;\n        src: url(data:font/ttf;base64,"
                + italicBase64
                + ") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: italic;\n\t}\n\n\t"
                + "@font-face {\n\t\tfont-family: Arimo;\n        src: url(data:font/ttf;base64,"
                + boldItalicBase64
                + ") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: italic;\n\t}\n\n\t"
                + "html, body {\n\t\twidth: 100% !important;\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmargin: 0;\n\t}\n\t"
                + baseCss
                + "\n";
    }

    @NonNull
    public final String fontFaceRawCss() {
        FontDataEncoder fontLoader = this.fontLoader;
        String regularBase64 = FontDataEncoder.encodeStatic((String) fontLoader.regular);
        String boldBase64 = FontDataEncoder.encodeStatic((String) fontLoader.bold);
        String italicBase64 = FontDataEncoder.encodeStatic((String) fontLoader.italic);
        String boldItalicBase64 = FontDataEncoder.encodeStatic((String) fontLoader.boldItalic);
        String baseCss = ArticleHtmlRenderer.baseCss();

        return "\n    @font-face {\n\t\tfont-family: Arimo;\n        src: url("
                + regularBase64
                + ") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: normal;\n\t}\n\n\t"
                + "@font-face {\n\t\tfont-family: Arimo;\n        src: url("
                + boldBase64
                + ") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: normal;\n\t}\n\n\t"
                + "@font-face {\n\t\tfont-family: Arimo;\n        src: url("
                + italicBase64
                + ") format('truetype');\n\t\tfont-weight: normal;\n\t\tfont-style: italic;\n\t}\n\n\t"
                + "@font-face {\n\t\tfont-family: Arimo;\n        src: url("
                + boldItalicBase64
                + ") format('truetype');\n\t\tfont-weight: bold;\n\t\tfont-style: italic;\n\t}\n\n\t"
                + "html, body {\n\t\twidth: 100% !important;\n\t\tmax-width: 100% !important;\n\t\theight: 100% !important;\n\t\tmargin: 0;\n\t}\n\t"
                + baseCss
                + "\n";
    }

    /**
     * With allowZoom true the tag reads maximum-scale=10, user-scalable=yes. With false it reads
     * maximum-scale=1.0, user-scalable=no, which pins the page at its initial scale of 1.0. The
     * tag also declares UTF-8 as the charset.
     */
    @NonNull
    public final String viewportMeta(boolean allowZoom) {
        String scale = allowZoom ? "10" : "1.0";
        String zoomStatus = allowZoom ? "yes" : "no";
        return "\n<meta charset=\"UTF-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=" + scale + ", user-scalable=" + zoomStatus + "\" />\n";
    }

    /**
     * Shared by the body text and the slide-over text, so both switch together between the dark
     * and light resources.
     */
    public final int themeTextColorRes() {
        return Intrinsics.areEqual(themeMode, ThemeModes.DARK) ? R.color.html_text_dark : R.color.html_text_light;
    }


    // Builds the meta tags and the style block for the document head
    public final String styleBlock(boolean adjustTextSize, boolean allowZoom) {
        String rtlStyle;
        // Quote bars sit on the reading-start side: right border and right padding in RTL layouts,
        // left border and left padding otherwise.
        if (ViewUtilsBase.isRtl()) {
            rtlStyle = "\n                    border-left: none !important;\n                    border-right: 2px solid #eee !important;\n                    padding-left: none !important;\n                    padding-right: 15px !important;\n                ";
        } else {
            rtlStyle = "\n                    border-right: none !important;\n                    border-left: 2px solid #eee !important;\n                    padding-right: none !important;\n                    padding-left: 15px !important;\n                ";
        }

        // Fonts and colours are rebuilt on each call, so a themeMode change takes effect the next
        // time the head is generated.
        String vp = viewportMeta(allowZoom);
        String raw = fontFaceEncodedCss();
        String theme = themeColorCss(context);
        // Within the video/iframe rule, the later 100vh height and min-height override the earlier
        // 100% values. The theme colour CSS comes after every other rule in the block.
        String output = "\n" + vp + "\n<style>\n "
                + raw
                + "\n \tvideo, iframe {\n" +
                "\t\tmax-width: 100% !important;\n" +
                "\t\theight: 100% !important;\n" +
                "\t\tmin-height: 100% !important;\n" +
                "\t\tmax-height: 100% !important;\n" +
                "\t\tborder: 0 !important;\n" +
                "\t\theight: 100vh !important;\n" +
                "\t\tmin-height: 100vh !important;\n" +
                "\t}\n" +
                "\th1, h1 * {\n" +
                "\t\tfont-size: 30px !important;\n" +
                "\t\tline-height: 1.2em !important;\n" +
                "\t\tfont-weight: bold !important;\n" +
                "\t\tmargin-bottom: 20px !important;\n" +
                "\t}\n" +
                "\th2, h2 * {\n" +
                "\t\tfont-size: 24px !important;\n" +
                "\t\tline-height: 1.7em !important;\n" +
                "\t\tfont-weight: bold !important;\n" +
                "\t\tmargin-bottom: 20px !important;\n" +
                "\t\ttext-align: justify !important;\n" +
                "\t}\n" +
                "\th3, h3 * {\n" +
                "\t\tfont-size: 18px !important;\n" +
                "\t\tline-height: 1.7em !important;\n" +
                "\t\tmargin-bottom: 10px !important;\n" +
                "\t\ttext-align: justify !important;\n" +
                "\t}\n" +
                "\th4, h4 * {\n" +
                "\t\tfont-size: 14px !important;\n" +
                "\t\tline-height: 1.7em !important;\n" +
                "\t}\n" +
                "\th5, h5 * {\n" +
                "\t\tfont-size: 12px !important;\n" +
                "\t\tline-height: 18px !important;\n" +
                "\t}\n" +
                "\th6, h6 * {\n" +
                "\t\tfont-size: 11px !important;\n" +
                "\t\tline-height: 18px !important;\n" +
                "\t\tmargin: 0 !important;\n" +
                "\t}\n" +
                "\tp {\n" +
                "\t\tmargin: 0 0 9px !important;\n" +
                "\t}\n" +
                "\t.message blockquote {\n" +
                "\t\tfont-style: italic !important;\n" +
                "\t\tmargin-top: 20px !important;\n" +
                "\t\tcolor: #999 !important;\n" +
                "        "
                + rtlStyle
                + "\n\t}\n\t" + theme + "\n" +
                "</style>\n";

        return output;
    }

    @NonNull
    public final String buildDocument(@NonNull String body, boolean zoom) {
        // adjustTextSize is always true here; only the zoom flag varies per call.
        boolean adjustTextSize = true;

        boolean allowZoomPages = zoom;

        // body is inserted verbatim between the body tags, so it must already be HTML markup. The
        // inline style centres the content at 96% width with 10px top and bottom margins. On load,
        // the first anchor with class tl-iframe-popup, if there is one, gets its href replaced by
        // its data-url attribute.
        return "\n" +
                "<!DOCTYPE html>\n" +
                "<html  dir=" + (ViewUtilsBase.isRtl() ? "rtl" : "ltr") + ">\n" +
                "<head>\n" +
                "\t" + styleBlock(adjustTextSize, allowZoomPages) + "\n" +
                "</head>\n" +
                "\t<body style=\"padding: 0!important; margin: 10px auto !important;width: 96% !important; max-width: 96% !important;\">\n" +
                body + "\n" +
                "\t<script>\n" +
                "\twindow.onload = function () {\n" +
                "\t\tvar popupButton = document.querySelectorAll('a.tl-iframe-popup')[0]\n" +
                "\t\tif (popupButton) {\n" +
                "\t\t\tpopupButton.setAttribute('href', popupButton.getAttribute('data-url'));\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\t</script>\n" +
                "</body>\n" +
                "</html>\n";

    }

}
