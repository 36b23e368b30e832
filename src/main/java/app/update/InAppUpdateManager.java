/*
 * Drives Play Core in-app updates for one activity. checkForFlexibleUpdate fetches update info
 * and, when an update is available, starts an immediate or flexible flow chosen from updateType
 * and what the update allows, then sets is_update_require_handled in the shared "Zalrirel_Update"
 * preferences; the flexible case also registers an InstallStateListener, which later calls
 * showRestartSnackbar. registerInstallListener separately re-reads update info to prompt for an
 * already downloaded update and to resume an app-started one. The update manager and preferences
 * are created lazily on first use and reused by every later call.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.LazyKt;
import app.prefs.BooleanPrefs;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalrirel.ultimatequotes.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InAppUpdateManager {
    public final Activity activity;
    /**
     * Created on first getValue and shared by getAnalytics and showRestartSnackbar, so every write
     * goes to one preferences object.
     */
    public final Lazy prefs;
    /**
     * Resolved through getAppUpdateManager, so every flow start and listener registration here
     * reaches the same manager instance.
     */
    public final Lazy appUpdateManager;
    public final InAppUpdateListener listener;
    /**
     * Read only by registerInstallListener; the snackbar shown from InstallStateListener after a
     * flexible download does not check it.
     */
    public final boolean showSnackbar;
    /**
     * Compared with AppUpdateType.IMMEDIATE and FLEXIBLE; a value matching neither, or one the
     * update does not allow, falls to the last branch, which starts a flexible flow.
     */
    public final int updateType;

    public InAppUpdateManager(Activity activity, int updateType, InAppUpdateListener listener, boolean showSnackbar) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "IInAppUpdate");
        this.activity = activity;
        this.updateType = updateType;
        this.listener = listener;
        this.showSnackbar = showSnackbar;
        // Creates the shared update component once, then hands out its update manager
        final class UpdateManagerProvider extends Lambda implements Function0 {
            public UpdateManagerProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = InAppUpdateManager.this.activity;
                // The application context is preferred so the update manager does not keep this
                // activity.
                        Context applicationContext;
                        return AppUpdateManagerFactory.create((applicationContext = context.getApplicationContext()) != null
                                ? applicationContext : context);
            }
        }
        // Kotlin's lazy defaults to synchronized initialisation, so the factory runs once even if
        // first calls race.
        this.appUpdateManager = LazyKt.lazy(new UpdateManagerProvider());
        // Lazily opens the update preferences
        final class PrefsFactory extends Lambda implements Function0 {
            public PrefsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BooleanPrefs(InAppUpdateManager.this.activity, "Zalrirel_Update");
            }
        }
        this.prefs = LazyKt.lazy(new PrefsFactory());
    }

    /**
     * Static route to the same lazy preferences, used by the anonymous callbacks below; the first
     * call opens the preferences.
     */
    public static final BooleanPrefs getAnalytics(InAppUpdateManager inAppUpdateManager) {
        return (BooleanPrefs) inAppUpdateManager.prefs.getValue();
    }

    public final AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) this.appUpdateManager.getValue();
    }

    /**
     * The handled flag is reset to false before the parent search, so it is reset even when no parent
     * is found and the method throws.
     */
    public static final void showRestartSnackbar(final InAppUpdateManager inAppUpdateManager, final AppUpdateManager updateManager) {
        ((BooleanPrefs) inAppUpdateManager.prefs.getValue()).putBoolean("is_update_require_handled", false);
        Activity activity = inAppUpdateManager.activity;
        // The walk starts at the activity's content frame.
        View view = activity.findViewById(android.R.id.content);
        ViewGroup viewGroup = null;
        // Walk up to a parent the snackbar can be attached to
        while (true) {
            // The first CoordinatorLayout met ends the search at once.
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            // A FrameLayout is kept as a fallback and the walk continues upward, unless it is the
            // content frame, which ends the search; since the walk starts at the content view, a
            // FrameLayout there is chosen on the first pass.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            // A parent that is not a View marks the top of the hierarchy; the walk then stops with
            // the last remembered FrameLayout, if any.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        // Null only when the content view is missing or no CoordinatorLayout or FrameLayout was
        // met on the way up.
        if (viewGroup != null) {
            // Indefinite length keeps the prompt on screen until the action is taken or it is
            // dismissed.
            Snackbar snackbar = Snackbar.make(viewGroup, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            // The action completes the update through the manager passed in here, not through a
            // fresh lookup.
            final RestartClickListener restartClickListener = new RestartClickListener(updateManager);
            snackbar.setAction("RESTART", restartClickListener);
            Context context = inAppUpdateManager.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            TypedValue typedValue = new TypedValue();
            // resolveRefs is true, so the theme attribute is followed to its final value before
            // its data is used as the colour.
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            snackbar.setActionTextColor(typedValue.data);
            // Queue the snackbar with the snackbar manager
            snackbar.show();
            return;
        }
        // Neither caller in this class catches this, so it propagates out of the update-info or
        // install-state callback.
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    /**
     * The check does nothing unless an update is available (2).
     */
    public final void checkForFlexibleUpdate() {
        AppUpdateManager updateManager = getAppUpdateManager();
        Intrinsics.checkNotNullExpressionValue(updateManager, "appUpdateManager");
        // The info arrives asynchronously on the main thread; only a success listener is attached,
        // so a failed request ends the check without any callback.
        Task updateInfoTask = updateManager.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(updateInfoTask, "appUpdateManager.appUpdateInfo");
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                AppUpdateInfo updateInfo = (AppUpdateInfo) o;
                // Other availability values, such as an app-started update still in progress, are
                // handled by registerInstallListener.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // The flag is set and the listener told only if the start did not throw.
                    if ((updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) && InAppUpdateManager.this.updateType == AppUpdateType.IMMEDIATE) {
                        try {
                            // Every flow start in this class passes request code 2022, so the
                            // activity's result callback cannot tell the flows apart by code.
                            InAppUpdateManager.this.getAppUpdateManager().startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, InAppUpdateManager.this.activity, 2022);
                            // Marks that a flow was started; showRestartSnackbar sets this flag
                            // back to false.
                            InAppUpdateManager.getAnalytics(InAppUpdateManager.this).putBoolean("is_update_require_handled", true);
                            // Only this immediate branch calls onUpdateReady; the flexible and
                            // fallback branches never do.
                            InAppUpdateManager.this.listener.onUpdateReady();
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if ((updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) && InAppUpdateManager.this.updateType == AppUpdateType.FLEXIBLE) {
                        // The install listener is registered just before the start call; it is
                        // removed when the start fails, else once the update is downloaded.
                        InstallStateListener installStateListener = new InstallStateListener(InAppUpdateManager.this);
                        AppUpdateManager managerToRegister = InAppUpdateManager.this.getAppUpdateManager();
                        if (managerToRegister != null) {
                            managerToRegister.registerListener(installStateListener);
                        }
                        try {
                            InAppUpdateManager.this.getAppUpdateManager().startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, InAppUpdateManager.this.activity, 2022);
                            InAppUpdateManager.getAnalytics(InAppUpdateManager.this).putBoolean("is_update_require_handled", true);
                        } catch (IntentSender.SendIntentException e2) {
                            e2.printStackTrace();
                            AppUpdateManager managerToUnregister = InAppUpdateManager.this.getAppUpdateManager();
                            if (managerToUnregister != null) {
                                managerToUnregister.unregisterListener(installStateListener);
                            }
                        }
                    } else {
                        // Taken when the configured type is not allowed for this update or is
                        // neither type; e.g. updateType IMMEDIATE on an update allowing only
                        // FLEXIBLE starts a flexible flow here, with no install listener
                        // registered for it.
                        try {
                            InAppUpdateManager.this.getAppUpdateManager().startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, InAppUpdateManager.this.activity, 2022);
                            InAppUpdateManager.getAnalytics(InAppUpdateManager.this).putBoolean("is_update_require_handled", true);
                        } catch (IntentSender.SendIntentException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The two checks below are independent, so one update-info result can both show the snackbar
     * and start an update flow.
     */
    public final void registerInstallListener() {
        // Registers no install-state listener; it adds one success callback to a new update-info
        // request.
        AppUpdateManager updateManager = getAppUpdateManager();
        Intrinsics.checkNotNullExpressionValue(updateManager, "appUpdateManager");
        Task updateInfoTask = updateManager.getAppUpdateInfo();
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                AppUpdateInfo updateInfo = (AppUpdateInfo) o;
                // Prompts for an update whose download finished before this check, but only when
                // the instance was built with showSnackbar true.
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED && InAppUpdateManager.this.showSnackbar) {
                    AppUpdateManager currentManager = InAppUpdateManager.this.getAppUpdateManager();
                    Intrinsics.checkNotNullExpressionValue(currentManager, "appUpdateManager");
                    InAppUpdateManager.showRestartSnackbar(InAppUpdateManager.this, currentManager);
                }
                // Resumes an app-started update still in progress, always as IMMEDIATE whatever
                // updateType holds.
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        InAppUpdateManager.this.getAppUpdateManager().startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, InAppUpdateManager.this.activity, 2022);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The main-thread executor lets the callback touch views when it shows the snackbar.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    }
}
