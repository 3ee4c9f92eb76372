package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;

import app.attachments.ArticleHtmlRenderer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The fonts an article page embeds (the app's font resources; the italic faces use the upright
 * files, which the web view slants), read and encoded for its @font-face rules.
 */
public final class FontDataEncoder {
    public final Object regular = "regular";
    public final Object bold = "bold";
    public final Object italic = "regular";
    public final Object boldItalic = "bold";
    public final ArticleHtmlRenderer renderer;

    public FontDataEncoder(ArticleHtmlRenderer renderer) {
        this.renderer = renderer;
    }

    /** The font file's bytes in base64, or "" when the font can't be read (the page then uses its fallback font). */
    public final String encode(String name) {
        Context context = renderer.context;
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "font", context.getPackageName());
        try (InputStream input = resources.openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | Resources.NotFoundException e) {
            return "";
        }
    }

    /** The font file's address among the app's resources, for a page the web view loads with resource access. */
    public static String encodeStatic(String name) {
        return "file:///android_res/font/" + name + ".ttf";
    }
}
