/*
 * Branches of app.instabug.InstabugTaskHandler (an R8-merged callback) that belong to another version of the app, moved
 * here unchanged: nothing in this version creates the handler with these kinds (accept's default, a course event for
 * another version's ActionConsumer; apply 9, a UnitRepository's viewed-units resubmission, 13 a profile loader's
 * reload and 15 a messages view model's recipient search); this version creates kinds 8, 12 and 16. Out of the build.
 */
package app.instabug;

import schedulers.SchedulerProvider;
import app.sync.KoinLazy;
import app.sync.SearchRequest;
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson;
import profile.ProfileViewModel;
import app.model.TimingInfo;
import io.reactivex.rxjava3.core.Observable;
import courses.CourseEvent;
import app.units.CourseViewModel;
import courses.RefreshParams;
import app.coursedetails.ActionConsumer;
import repositories.Mappers;
import repositories.MessageRepository;
import repositories.UnitRepository;
import unitstore.UnitStore;
import unitstore.ViewedUnitsCall;
import base.Done;
import kotlin.Lazy;
import schedulers.AppSchedulers;
import callables.CallableWrapper;
import rxsources.CallableResults;
import transforms.ResultMapper;
import converters.ListMapper;
import rxutils.RxUtils;
import params.QueryParams;
import profiles.Profile;
import messages.MessagesViewModel;
import remote.MessageApi;
import adapters.ProfileMapper;

/**
 * kind selects the branch that accept and apply take, and first and second hold the objects that
 * branch casts them to.
 */
final class InstabugTaskHandlerVersion {
    public int kind;
    public Object first;
    public Object second;

    /**
     * There is only one branch. It rejects a null event, stores the CourseViewModel from second
     * into the RefreshParams in first, then passes the event's value to viewState only when one is
     * set.
     */
    public void accept(Object throwable) {
        int remaining = kind;
        switch (remaining) {
            default -> {
                CourseEvent plan = (CourseEvent) throwable;
                Intrinsics.checkNotNullParameter(plan, "it");
                RefreshParams command = (RefreshParams) first;
                command.profileUseCase = (CourseViewModel) second;
                ActionConsumer test = command.viewState;
                if (test != null) test.consume(plan.value);
            }
        }
    }

    /**
     * Kinds 9, 13 and 15 each return a stream; any other kind returns null.
     */
    public Object apply(Object input) {
        int remaining = kind;
        switch (remaining) {
            // Logs the submission failure and network error, collects the unit ids of the timings
            // in second, and rebuilds a ViewedUnitsCall. The call runs and delivers on the
            // background scheduler, and its output goes through ResultMapper and then ListMapper.
            // The same empty failed list is given to both the call and the final mapper.
            case 9 -> {
                Throwable error = (Throwable) input;
                Intrinsics.checkNotNullParameter(error, "error");
                UnitRepository repository = (UnitRepository) first;
                com.google.common.reflect.Outlines.logError(repository.log, "**** Error: Could not submit viewed unit updates.");
                String message = Texts.concat("Network error: ", error.toString(), ".");
                com.google.common.reflect.Outlines.logError(repository.log, message);
                UnitStore store = repository.store;
                List timings = (List) second;
                // Presizes the list to the size of timings, or to 10 when timings is not a
                // Collection.
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(timings, 10));
                for (TimingInfo timing : (Iterable<TimingInfo>) timings) {
                    ids.add(Integer.valueOf(timing.getId()));
                }
                ArrayList failed = new ArrayList<>();
                ViewedUnitsCall call = new ViewedUnitsCall(store, ids, timings, failed, 0);
                SchedulerProvider provider = (SchedulerProvider) ((Lazy) new KoinLazy(6).koinLazy).getValue();
                CallableWrapper callable = new CallableWrapper(14, call);
                Observable results = new CallableResults(2, callable);
                AppSchedulers schedulers = (AppSchedulers) provider;
                return results.runOn(schedulers.background())
                        .deliverOn(schedulers.background())
                        .flatMapWith(new ResultMapper(store, 6, timings), Integer.MAX_VALUE)
                        .map(new ListMapper(18, failed));
            }
            // Requires a non-null Done, then combines a forced reload from the profile loader,
            // called with true, with the QueryParams held in second.
            case 13 -> {
                Intrinsics.checkNotNullParameter((Done) input, "it");
                return RxUtils.combine(((ProfileViewModel) first).loader.load(true), (QueryParams) second);
            }
            // An empty query, such as "", yields one empty recipients result without calling the
            // API. A query such as "an" is sent as SearchRequest(query, 2) and mapped through
            // Mappers.recipients. Either result is then mapped with a ProfileMapper carrying the
            // given profile.
            case 15 -> {
                Profile profile = (Profile) input;
                Intrinsics.checkNotNullParameter(profile, "profile");
                MessageRepository repository = ((MessagesViewModel) first).repository;
                String query = (String) second;
                Intrinsics.checkNotNullParameter(query, "query");
                Observable results;
                if (query.length() == 0) {
                    results = Observable.just(new MessageSearchRecipientsJson());
                } else {
                    MessageApi api = repository.api;
                    results = api.search(new SearchRequest(query, 2)).map(Mappers.recipients);
                }
                return results.map(new ProfileMapper(3, profile));
            }
        }
        return null;
    }
}
