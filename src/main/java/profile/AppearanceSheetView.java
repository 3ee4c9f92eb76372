/*
 * Builds a bottom-sheet view where the user picks light, dark or automatic appearance, and keeps
 * its radio buttons, check images and automatic switch in step with the stored setting. The
 * constructor inflates and checks the layout and creates two lazily resolved Koin dependencies. It
 * then draws the current state with refreshSelection and only after that attaches the click and
 * switch listeners. setThemeMode writes the chosen mode to the settings store, may send a local
 * theme-change broadcast, and redraws through refreshSelection, so what the sheet shows is always
 * read back from the store. suppressListener is state that refreshSelection toggles around its own
 * update of the switch.
 */
package profile;

import app.ui.events.RealmObjectHelper;

import app.databinding.MessageItemBinding;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import sheet.SheetView;
import theme.ThemeMode;
import extensions.CommonExtensions;
import app.navigation.SettingsStore;
import app.wiring.Sentinel;
import app.startup.StorageLock;
import app.core.LocalBroadcaster;
import compat.ContextColors;
import kotlin.NoWhenBranchMatchedException;
import app.util.common.AppHelpers;

public final class AppearanceSheetView implements SheetView, KoinComponent {
    public final MessageItemBinding binding;
    public final ConstraintLayout root;
    public final Context context;
    /**
     * Resolves to the SettingsStore that holds the appearance mode; it is read in refreshSelection
     * and both read and written in setThemeMode.
     */
    public final Lazy appearanceStore;
    /**
     * Resolves to the LocalBroadcaster; it is used only in setThemeMode to send the theme-change
     * broadcast.
     */
    public final Lazy analytics;

    /**
     * After construction this is true, except while refreshSelection sets the switch, when it is
     * briefly false.
     */
    public boolean suppressListener;

    public AppearanceSheetView(Context context) {
        this.context = context;

        // The layout is inflated with no parent, so it is not attached to anything until a sheet
        // container adds the view from getView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.appearance_sheet, null, false);
        // id always names the view being looked up, so when a lookup returns null the chain falls
        // through with id naming the first missing view. For example, if radio_btn_lm is absent,
        // id is R.id.radio_btn_lm and the exception message carries that resource name.
        int id = R.id.barrier;
        // The barrier, some text holders, the images checked here and the space are only required
        // to exist. They are not passed on to the binding.
        if (((Barrier) AppHelpers.findDescendantView(rootView, R.id.barrier)) != null) {
            id = R.id.dark_mode_radio;
            View darkModeRadio = AppHelpers.findDescendantView(rootView, R.id.dark_mode_radio);
            if (darkModeRadio != null) {
                id = R.id.dark_mode_radio_text_holder;
                if (((FrameLayout) AppHelpers.findDescendantView(rootView, R.id.dark_mode_radio_text_holder)) != null) {
                    id = R.id.dark_mode_radio_text_holder2;
                    FrameLayout darkModeRadioTextHolder2 = (FrameLayout) AppHelpers.findDescendantView(rootView, R.id.dark_mode_radio_text_holder2);
                    if (darkModeRadioTextHolder2 != null) {
                        id = R.id.light_mode_radio_text_holder;
                        FrameLayout lightModeRadioTextHolder = (FrameLayout) AppHelpers.findDescendantView(rootView, R.id.light_mode_radio_text_holder);
                        if (lightModeRadioTextHolder != null) {
                            id = R.id.light_mode_text_img;
                            if (((ShapeableImageView) AppHelpers.findDescendantView(rootView, R.id.light_mode_text_img)) != null) {
                                id = R.id.light_mode_text_imgg;
                                ShapeableImageView lightModeTextImgg = (ShapeableImageView) AppHelpers.findDescendantView(rootView, R.id.light_mode_text_imgg);
                                if (lightModeTextImgg != null) {
                                    id = R.id.light_mode_text_imgr;
                                    if (((ShapeableImageView) AppHelpers.findDescendantView(rootView, R.id.light_mode_text_imgr)) != null) {
                                        id = R.id.light_mode_text_imgt;
                                        ShapeableImageView lightModeTextImgt = (ShapeableImageView) AppHelpers.findDescendantView(rootView, R.id.light_mode_text_imgt);
                                        if (lightModeTextImgt != null) {
                                            id = R.id.light_radio;
                                            View lightRadio = AppHelpers.findDescendantView(rootView, R.id.light_radio);
                                            if (lightRadio != null) {
                                                id = R.id.light_radio_text_holder;
                                                if (((FrameLayout) AppHelpers.findDescendantView(rootView, R.id.light_radio_text_holder)) != null) {
                                                    id = R.id.light_radio_text_holder2;
                                                    FrameLayout lightRadioTextHolder2 = (FrameLayout) AppHelpers.findDescendantView(rootView, R.id.light_radio_text_holder2);
                                                    if (lightRadioTextHolder2 != null) {
                                                        id = R.id.radio_btn_dm;
                                                        AppCompatRadioButton radioBtnDm = (AppCompatRadioButton) AppHelpers.findDescendantView(rootView, R.id.radio_btn_dm);
                                                        if (radioBtnDm != null) {
                                                            id = R.id.radio_btn_lm;
                                                            AppCompatRadioButton radioBtnLm = (AppCompatRadioButton) AppHelpers.findDescendantView(rootView, R.id.radio_btn_lm);
                                                            if (radioBtnLm != null) {
                                                                id = R.id.space;
                                                                if (((Space) AppHelpers.findDescendantView(rootView, R.id.space)) != null) {
                                                                    id = R.id.switchAutomaticTheme;
                                                                    SwitchCompat switchAutomaticTheme = (SwitchCompat) AppHelpers.findDescendantView(rootView, R.id.switchAutomaticTheme);
                                                                    if (switchAutomaticTheme != null) {
                                                                        binding = new MessageItemBinding((ConstraintLayout) rootView, darkModeRadio, darkModeRadioTextHolder2, lightModeRadioTextHolder, lightModeTextImgg, lightModeTextImgt, lightRadio, lightRadioTextHolder2, radioBtnDm, radioBtnLm, switchAutomaticTheme);
                                                                        ConstraintLayout constraintsLayout = (ConstraintLayout) binding.getRoot();
                                                                        this.root = constraintsLayout;

                                                                        // Inject dependencies lazily
                                                                        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
                                                                        // SYNCHRONIZED makes each provider run at most once,
                                                                        // on the first getValue, even across threads. Index
                                                                        // 0 supplies the value used as SettingsStore and
                                                                        // index 1 the one used as LocalBroadcaster.
                                                                        this.appearanceStore = LazyKt.lazy(mode, new ProfileDependencyProvider(this, 0));
                                                                        this.analytics = LazyKt.lazy(mode, new ProfileDependencyProvider(this, 1));

                                                                        // This must follow the lazy setup because it reads
                                                                        // appearanceStore. It runs before any listener is
                                                                        // attached, so drawing the initial state reaches no
                                                                        // listener.
                                                                        refreshSelection();

                                                                        WeakReference<AppearanceSheetView> fragmentRef = new WeakReference<>(this);
                                                                        // The touch listener gets the row's inner text
                                                                        // holder. The click listener gets the weak reference
                                                                        // with selector 2 for the light row, and the dark
                                                                        // row below uses selector 3.
                                                                        lightRadio.setOnTouchListener(fragmentRef.get() != null ? new PressScaleListener(lightRadioTextHolder2) : null);
                                                                        lightRadio.setOnClickListener(new RealmObjectHelper(fragmentRef, 2));

                                                                        darkModeRadio.setOnTouchListener(fragmentRef.get() != null ? new PressScaleListener(darkModeRadioTextHolder2) : null);
                                                                        darkModeRadio.setOnClickListener(new RealmObjectHelper(fragmentRef, 3));

                                                                        // The switch listener is attached last, after the
                                                                        // initial setChecked in refreshSelection has already
                                                                        // run.
                                                                        switchAutomaticTheme.setOnCheckedChangeListener(new com.instabug.bug.view.reporting.AutoThemeSwitchListener(this, 1, fragmentRef));
                                                                        this.suppressListener = true;
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getView() {
        return this.root;
    }

    @Override
    public void onStateChanged(DefaultSheetView item) {}

    @Override
    public void bindView(DefaultSheetView sheet) {}

    /**
     * Reads the Configuration on each call, so the result follows the current system light or dark
     * state rather than a cached one.
     */
    public ThemeMode systemThemeMode() {
        Configuration config = context.getResources().getConfiguration();
        return CommonExtensions.themeModeOf(config);
    }

    public void refreshSelection() {
        // The automatic row is shown only on Android 10 (API 29) and later and is removed from
        // layout on older versions.
        FrameLayout switchFrame = (FrameLayout) binding.automaticThemeLayout;
        boolean supportsSwitch = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        switchFrame.setVisibility(supportsSwitch ? View.VISIBLE : View.GONE);

        // The switch is set here without handling it as a user change
        suppressListener = false;

        ((SwitchCompat) binding.switchAutomaticTheme).setChecked(((SettingsStore) appearanceStore.getValue()).getAppearanceMode().equals(Sentinel.first));

        suppressListener = true;

        // With automatic mode, Sentinel.second coming from systemThemeMode means the system is
        // dark. For example, automatic plus a dark system gives isDarkManual true and checks the
        // dark radio. Mode second always checks dark, and mode third always checks light.
        ThemeMode currentMode = ((SettingsStore) appearanceStore.getValue()).getAppearanceMode();
        boolean isDarkManual;

        if (currentMode.equals(Sentinel.first)) {
            isDarkManual = systemThemeMode().equals(Sentinel.second);
        } else if (currentMode.equals(Sentinel.second)) {
            isDarkManual = true;
        } else if (currentMode.equals(Sentinel.third)) {
            isDarkManual = false;
        } else {
            // Any mode other than the three handled ones stops the redraw with an exception.
            throw new NoWhenBranchMatchedException();
        }

        ((AppCompatRadioButton) binding.radioBtnLm).setChecked(!isDarkManual);
        ((ShapeableImageView) binding.lightModeSelectedImage).setVisibility(!isDarkManual ? View.VISIBLE : View.GONE);

        ((AppCompatRadioButton) binding.radioBtnDm).setChecked(isDarkManual);
        ((ShapeableImageView) binding.darkModeSelectedImage).setVisibility(!isDarkManual ? View.GONE : View.VISIBLE);
    }

    /**
     * Persists the chosen mode, decides whether a theme-change broadcast is needed, then redraws
     * the sheet from the stored value.
     */
    public void setThemeMode(ThemeMode mode) {
        // The previous mode is read before the write below, so the later comparison sees the old
        // setting rather than the new one.
        ThemeMode previousMode = ((SettingsStore) appearanceStore.getValue()).getAppearanceMode();
        SettingsStore store = (SettingsStore) appearanceStore.getValue();
        String targetMode;
        // Sentinel.first is stored as automatic, third as light and second as dark; any other mode
        // throws before anything is written.
        if (mode.equals(Sentinel.first)) {
            targetMode = "automatic";
        } else if (mode.equals(Sentinel.third)) {
            targetMode = "light";
        } else if (mode.equals(Sentinel.second)) {
            targetMode = "dark";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        store.keyValueStore.putString(targetMode, "settings.appearance_mode");

        // 1 when the chosen mode already matches what the system shows
        int uiNightMode = 0;
        // For automatic, the UI mode manager's night mode is compared with the night mode of the
        // current system theme. If the manager is unavailable, the value stays 0.
        if (mode.equals(Sentinel.first)) {
            UiModeManager manager = ContextColors.getSystemService(context, UiModeManager.class);
            if (manager != null) {
                uiNightMode = manager.getNightMode();
                uiNightMode = systemThemeMode().nightMode() == uiNightMode ? 1 : 0;
            }
        } else {
            // For an explicit mode, choosing dark while the system already shows dark gives 1.
            uiNightMode = systemThemeMode().equals(mode) ? 1 : 0;
        }

        // The broadcast goes out only when the mode changed and the system does not already show
        // it. For example, going from light to dark while the system is light gives 0 and
        // broadcasts. Reselecting the same mode never broadcasts.
        if (!previousMode.equals(mode) && uiNightMode == 0) {
            StorageLock.sendBroadcast((LocalBroadcaster) analytics.getValue(), "com.epignosishq.action.THEME_CHANGE_TRIGGERED");
        }

        // Redraws from the store so the radios, images and switch match what was just written.
        refreshSelection();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
