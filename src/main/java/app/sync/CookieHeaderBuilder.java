/*
 * Holds a fixed retry limit, a mutable retry count and session cookie, and a lazily built HTTP
 * client from ServiceFactory type 0, which is an OkHttpClient that does not follow redirects. The
 * static buildCookieHeader turns a response's Set-Cookie headers into one Cookie-style string. It
 * keeps each header's part before the first semicolon and joins the parts with "; ".
 */
package app.sync;

import schedulers.SchedulerProvider;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.Response;

import app.quiz.BadgeService;
import app.messages.DomainSettings;
import kotlin.Lazy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CookieHeaderBuilder {

    public final int maxRetries;
    public int retryCount;
    public String sessionCookie;
    public final BadgeService usersRepository;
    public final DomainSettings networkParameters;
    public final SchedulerProvider schedulers;
    public final Lazy httpConfig;

    public CookieHeaderBuilder(BadgeService usersRepository, DomainSettings networkParameters, SchedulerProvider schedulers) {
        this.usersRepository = usersRepository;
        this.networkParameters = networkParameters;
        this.schedulers = schedulers;
        // Starts as an empty string, not null, so reads made before any cookie is stored get ""
        // rather than null.
        this.sessionCookie = "";
        // The client is built on the first getValue() call and then reused for this instance.
        this.httpConfig = LazyKt.lazy(new ServiceFactory(0));
        this.maxRetries = 4;
    }

    /**
     * Joins the name=value parts of all Set-Cookie headers of the response into one cookie header value.
     */
    public static final String buildCookieHeader(CookieHeaderBuilder cookieHeaderBuilder, Response response) {
        Headers headers = response.headers();
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        // Names are grouped case-insensitively and also lower-cased, so Set-Cookie and SET-COOKIE
        // land in the same list, kept in header order.
        TreeMap treeMap = new TreeMap(comparator);
        int n = headers.size();
        for (int k = 0; k < n; ++k) {
            String name = headers.name(k);
            Locale locale = Locale.US;
            String lowerName = name.toLowerCase(locale);
            List list = (List) treeMap.get(lowerName);
            if (list == null) {
                list = new ArrayList(2);
                treeMap.put(lowerName, list);
            }
            list.add(headers.value(k));
        }
        // With no Set-Cookie header the lookup is null, the loop gets an empty list and the method
        // returns "".
        Object setCookies = treeMap.get("set-cookie");
        String cookies = "";
        for (String header : (List<String>) (setCookies != null ? CollectionsKt.toList((Collection) setCookies) : new ArrayList())) {
            String cookie = "";
            if (header != null) {
                // The lazy group stops at the first semicolon, so "a=1; Path=/" gives "a=1". An
                // empty header value does not match and leaves cookie as "".
                Matcher matcher = Pattern.compile("^(.+?)(?:;|$)").matcher(header);
                String group;
                if (matcher.find() && matcher.groupCount() > 0 && (group = matcher.group(1)) != null) {
                    // A header with no semicolon is kept whole as its name=value part.
                    cookie = group;
                }
            }
            // The separator is added even for an empty part, so an unmatched header leaves an
            // extra "; " in the middle.
            cookies = cookies + cookie + "; ";
        }
        // Only the last separator is dropped: "a=1; Path=/" and "b=2" build "a=1; b=2; " and
        // return "a=1; b=2".
        return StringsKt.removeSuffix(cookies, (CharSequence) "; ");
    }
}
