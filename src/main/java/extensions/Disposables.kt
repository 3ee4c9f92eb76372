package extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands this subscription to [container], which disposes it with the others. */
fun Disposable.addTo(container: CompositeDisposable): Disposable = apply { container.add(this) }
