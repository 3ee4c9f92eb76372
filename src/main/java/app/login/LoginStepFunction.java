/*
 * One-argument mapping steps selected by kind, with most cases null-checking their input before
 * mapping it. They cover presence tests on SearchState values, non-empty tests on credentials and
 * strings, pairing and unpairing a LoginResult, and turning throwables into ErrorResult streams.
 * One case resets unfinished unit downloads in a Realm, and several discard their input and return
 * Unit or a single-Unit stream.
 */
package app.login;

import app.attachments.QuestionValidationResult;
import app.data.realm.RealmUnitDownload;
import app.unit.ScoreSummary;


import results.ErrorResult;
import common.SearchState;
import kotlin.Pair;
import kotlin.Unit;
import io.reactivex.rxjava3.core.Observable;
import login.ApiFailure;
import login.LoginFailure;
import login.LoginResult;
import login.LoginResultNone;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum;

import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.Iterator;



public final class LoginStepFunction implements Function1 {
    public final int kind;

    /**
     * Kinds 0 to 28 have their own case (15, 18-20 and 22-25 stand in LoginStepFunctionVersion). Any
     * other value falls to the default, which ignores
     * its input and returns an empty SearchState.
     */
    public LoginStepFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // The Unit input only acts as a trigger, and the same singleton comes back each
                // time.
                return LoginResultNone.INSTANCE;
            case 1:
                SearchState searchState = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState, "it");
                // Cases 1, 5, 17 and 26 run the same test: true only when the SearchState holds a
                // non-null value.
                if (searchState.value != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                Intrinsics.checkNotNullParameter((DomainStep) obj, "it");
                return unit;
            case 3:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return str;
            case 4:
                Intrinsics.checkNotNullParameter((ScoreSummary) obj, "it");
                return unit;
            case 5:
                SearchState searchState2 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState2, "it");
                if (searchState2.value != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                SearchState searchState3 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState3, "it");
                Object obj2 = searchState3.value;
                // Throws on a null value, so this step relies on its input having passed a
                // presence test like cases 1, 5, 17 or 26.
                Intrinsics.checkNotNull(obj2);
                return (ForceSignOutNotification) obj2;
            case 7:
                LoginInfo loginInfo = (LoginInfo) obj;
                Intrinsics.checkNotNullParameter(loginInfo, "it");
                // These are length checks without trim, so a username of one space passes here
                // even though isComplete would reject it.
                return Boolean.valueOf(loginInfo.domain.length() > 0 && loginInfo.username.length() > 0 && loginInfo.password.length() > 0);
            case 8:
                LoginResult loginResult = (LoginResult) obj;
                Intrinsics.checkNotNullParameter(loginResult, "it");
                // Pairs the result with false, and case 9 undoes this by taking the first element.
                return new Pair(loginResult, Boolean.FALSE);
            case 9:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                return (LoginResult) pair2.getFirst();
            case 10:
                LoginInfo loginInfo2 = (LoginInfo) obj;
                Intrinsics.checkNotNullParameter(loginInfo2, "it");
                // Only the domain is tested, so a LoginInfo with an empty username and password
                // still passes.
                return Boolean.valueOf(loginInfo2.domain.length() > 0);
            case 11:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                return Boolean.valueOf(str2.length() > 0);
            case 12:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Swallows the throwable: the wrapped Observable completes without emitting
                // anything.
                return new ErrorResult(Observable.empty());
            case 13:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                // Cases 13 and 14 keep the throwable by wrapping it as an ApiFailure inside a
                // LoginFailure.
                return new ErrorResult(Observable.just(new LoginFailure(new ApiFailure(th))));
            case 14:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "error");
                return new ErrorResult(Observable.just(new LoginFailure(new ApiFailure(th2))));
            case 16:
                Realm realm = (Realm) obj;
                Intrinsics.checkNotNullParameter(realm, "realm");
                // Selects downloads whose statusName is neither completed nor not_downloaded, and
                // sets each one to not_downloaded. Realm requires changes to managed objects to
                // happen inside a write transaction run by the caller.
                RealmQuery where = realm.where(RealmUnitDownload.class);
                where.notEqualTo("statusName", UnitDownloadStatusEnum.completed.toString());
                where.notEqualTo("statusName", UnitDownloadStatusEnum.not_downloaded.toString());
                Iterator it = where.findAll().iterator();
                while (it.hasNext()) {
                    ((RealmUnitDownload) it.next()).setStatus(UnitDownloadStatusEnum.not_downloaded);
                }
                return unit;
            case 17:
                SearchState searchState4 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState4, "it");
                if (searchState4.value != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 21:
                QuestionValidationResult questionValidationResult = (QuestionValidationResult) obj;
                Intrinsics.checkNotNullParameter(questionValidationResult, "it");
                // Returns the html field as is, without checking it for null.
                return questionValidationResult.html;
            case 26:
                SearchState searchState8 = (SearchState) obj;
                Intrinsics.checkNotNullParameter(searchState8, "it");
                if (searchState8.value != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 27:
                SearchState searchState9 = (SearchState) obj;
                // The SearchState is cast but unused, so any state yields one Unit item.
                return Observable.just(unit);
            case 28:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Recovers from any error by emitting a single Unit.
                return Observable.just(unit);
            default:
                Unit unit3 = (Unit) obj;
                // The input is cast to Unit and dropped. The returned SearchState has a null
                // value, which the presence tests map to false.
                return new SearchState(null);
        }
    }
}
