/*
 * Contract for add, b and c on a container of Disposables.
 */
package util.disposable;

public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean b(Disposable disposable);

    boolean c(Disposable disposable);
}
