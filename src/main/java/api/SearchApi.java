package api;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;

/** The server calls the unified search makes: request runs one IxnoLorApi call and emits its answer. */
public interface SearchApi {
    Observable request(Function1 call);
}
