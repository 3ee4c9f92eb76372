/*
 * Lazily supplies a value for a PickerDialogFragment: kind 0 resolves the SettingsManager from the
 * fragment's Koin scope on each invoke, and any other kind returns the fragment itself.
 */
package app.dialog;

import app.util3.AppUtils;
import app.wiring.SettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceProvider extends Lambda implements Function0 {
  public final int kind;
  public final PickerDialogFragment owner;

  public ServiceProvider(final PickerDialogFragment pickerDialog, final int kind) {
    super(0);
    this.kind = kind;
    this.owner = pickerDialog;
  }

  @Override
  public final Object invoke() {
    // This class caches nothing, so each call with kind 0 goes back to the scope.
    switch (this.kind) {
      case 0:
        return AndroidKoinScopeExtKt.getKoinScope(this.owner).get(Reflection.getOrCreateKotlinClass(SettingsManager.class), null, null);
      default:
        return this.owner;
    }
  }
}
