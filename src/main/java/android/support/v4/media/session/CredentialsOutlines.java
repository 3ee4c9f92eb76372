package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.cytator.CourseRuleItem;
import app.model.NamedEntity;
import app.model.UnitEntity;
import app.validation.TextRule;

import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Section;
import com.ixnolor.android.core.application.ui.courses.course_details.completion_rules.models.Type;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers R8 outlined from app classes into this class (the package is R8's choice, not the
 * support library's): school domain names as the user types them, and the activity behind a
 * context. It is also the base of the sign-in credentials (app.content.UsernamePasswordCredentials,
 * SsoCredentials, and SingletonSessionCallback for none), which R8 merged into it.
 */
public abstract class CredentialsOutlines {

    protected CredentialsOutlines() {
    }

    /**
     * The host name in what the user typed: trimmed, lower case, without a scheme, path or
     * trailing dot ("https://Demo.portal.example/" gives "demo.portal.example").
     */
    public static String domainFromInput(String rootDomain, String input) {
        String domain = input.trim().toLowerCase(Locale.ROOT);
        int scheme = domain.indexOf("://");
        if (scheme >= 0) {
            domain = domain.substring(scheme + 3);
        }
        int path = domain.indexOf('/');
        if (path >= 0) {
            domain = domain.substring(0, path);
        }
        while (domain.endsWith(".")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        return domain;
    }

    /** Whether what the user typed is already a domain under the root domain. */
    public static boolean isUnderRootDomain(String rootDomain, String input) {
        return domainFromInput(rootDomain, input).endsWith("." + rootDomain.toLowerCase(Locale.ROOT));
    }

    /** The activity a context belongs to, or null. */
    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The unit rows of a completion-rules section: one per unit the rule names (id and name), with
     * the learner's status of that unit in the course (unknown when the course lacks it).
     */
    public static ArrayList completionRuleRows(Section section, List items, List units) {
        ArrayList rows = new ArrayList();
        for (Object o : items) {
            NamedEntity item = (NamedEntity) o;
            CourseRuleItem row = new CourseRuleItem();
            row.type = Type.Unit;
            row.title = item.getName() != null ? item.getName() : "";
            row.completionStatus = UnitCompletionStatus.unknown;
            for (Object u : units) {
                UnitEntity unit = (UnitEntity) u;
                if (item.getId() != null && unit.getId() == item.getId()) {
                    row.completionStatus = unit.getCompletionStatus() != null ? unit.getCompletionStatus() : UnitCompletionStatus.unknown;
                    break;
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /** A text rule built on [parent] with one more step: a check (Boolean) or a transform (String). */
    public static TextRule withStep(TextRule parent, Function1<? super String, ?> step) {
        return new TextRule(parent, step);
    }

    /** An answer's media as the server's attachment JSON: its id, title and subtitle. */
    public static Object attachmentJson(app.content.ContentItem media) {
        if (media instanceof com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson) {
            return media;
        }
        com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson json =
                new com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson();
        json.id = media.getId() != null ? String.valueOf(media.getId()) : null;
        json.title = media.getTitle();
        json.subtitle = media.getSubtitle();
        return json;
    }
}
