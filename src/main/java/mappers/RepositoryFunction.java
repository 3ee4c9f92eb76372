package mappers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * A step of a repository's request chain (R8 merged several; kind 20 is the one this version has):
 * the server's answers to a list of instructor-led registrations, one by one.
 */
public final class RepositoryFunction implements Function {
    public final int kind;
    public final Object repository;

    public RepositoryFunction(int kind, Object repository) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object responses) {
        return Observable.fromIterable((List) responses);
    }
}
