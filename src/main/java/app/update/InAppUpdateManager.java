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

import app.core.util.Lazies;
import app.prefs.BooleanPrefs;

import b.i.b.e.a0.o_2;
import b.i.b.e.a0.p_2;
import b.i.b.f.a.a.u_2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zalrirel.ultimatequotes.R;

import j.e;
import j.s.b.a;
import j.s.c.j_2;
import j.s.c.k;

public final class InAppUpdateManager {
    public final Activity activity;
    public final e analytics$delegate;
    public final e appUpdateManager$delegate;
    public final InAppUpdateListener listener;
    public final boolean showSnackbar;
    public final int updateType;

    /**
     * Both lazies defer their work until first use, so constructing this object touches neither
     * the update component nor the preferences.
     */
    public InAppUpdateManager(Activity activity, int updateType, InAppUpdateListener iInAppUpdate, boolean showSnackbar) {
        j_2.e(activity, "activity");
        j_2.e(iInAppUpdate, "IInAppUpdate");
        this.activity = activity;
        this.updateType = updateType;
        this.listener = iInAppUpdate;
        this.showSnackbar = showSnackbar;
        // Creates the shared update component once, then hands out its update manager
        final class UpdateManagerProvider extends k implements a {
            public UpdateManagerProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = InAppUpdateManager.this.activity;
                u_2 component;
                // The class lock makes every instance share one component, which is built only
                // once. The application context is preferred so the shared component does not keep
                // this activity.
                synchronized (b.i.b.e.a.class) {
                    if (b.i.b.e.a.a_4 == null) {
                        Context applicationContext;
                        b.i.b.f.a.a.g module = new b.i.b.f.a.a.g((applicationContext = context.getApplicationContext()) != null
                                ? applicationContext : context);
                        b.i.b.e.a.H(module, b.i.b.f.a.a.g.class);
                        b.i.b.e.a.a_4 = new u_2(module);
                    }
                    component = b.i.b.e.a.a_4;
                }
                return (b.i.b.f.a.a.b_2) component.f.b();
            }
        }
        this.appUpdateManager$delegate = Lazies.lazy(new UpdateManagerProvider());
        // Lazily opens the update preferences
        final class AnalyticsFactory extends k implements a {
            public AnalyticsFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BooleanPrefs(InAppUpdateManager.this.activity, "Zalrirel_Update");
            }
        }
        this.analytics$delegate = Lazies.lazy(new AnalyticsFactory());
    }

    public static final BooleanPrefs getAnalytics(InAppUpdateManager inAppUpdateManager) {
        return (BooleanPrefs) inAppUpdateManager.analytics$delegate.getValue();
    }

    public final b.i.b.f.a.a.b_2 getAppUpdateManager() {
        return (b.i.b.f.a.a.b_2) this.appUpdateManager$delegate.getValue();
    }

    /**
     * The handled flag is reset to 0 before the parent search, so it is reset even when no parent
     * is found and the method throws.
     */
    public static final void showRestartSnackbar(final InAppUpdateManager inAppUpdateManager, final b.i.b.f.a.a.b_2 updateManager) {
        ((BooleanPrefs) inAppUpdateManager.analytics$delegate.getValue()).putInt("is_update_require_handled", 0);
        Activity activity = inAppUpdateManager.activity;
        View view = activity.findViewById(android.R.id.content);
        int[] buttonStyleAttrs = Snackbar.r;
        ViewGroup viewGroup = null;
        // Walk up to a parent the snackbar can be attached to
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == 16908290) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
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
        // If the chain holds no CoordinatorLayout or FrameLayout, this falls through to the
        // exception.
        if (viewGroup != null) {
            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Snackbar.r);
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            boolean z = true;
            // The mtrl layout is used only when both theme attributes resolve.
            if (resourceId == -1 || resourceId2 == -1) {
                z = false;
            }
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate(z ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);
            Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) snackbar.f_3.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
            // -2 is LENGTH_INDEFINITE, so the snackbar stays until it is dismissed or its action
            // is pressed.
            snackbar.h = -2;
            j_2.d(snackbar, "Snackbar.make(\n         …NGTH_INDEFINITE\n        )");
            final RestartClickListener restartClickListener = new RestartClickListener(updateManager);
            TextView actionView = ((SnackbarContentLayout) snackbar.f_3.getChildAt(0)).getActionView();
            // The literal is never empty, so the action button is always shown.
            if (TextUtils.isEmpty("RESTART")) {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.t = false;
            } else {
                snackbar.t = true;
                actionView.setVisibility(0);
                actionView.setText("RESTART");
                actionView.setOnClickListener(new o_2(snackbar, restartClickListener));
            }
            Context context2 = inAppUpdateManager.activity;
            j_2.e(context2, "context");
            TypedValue typedValue = new TypedValue();
            // The action text takes the theme's colorPrimary.
            context2.getTheme().resolveAttribute(com.appsflyer.R.attr.colorPrimary, typedValue, true);
            int i2 = typedValue.data;
            ((SnackbarContentLayout) snackbar.f_3.getChildAt(0)).getActionView().setTextColor(i2);
            // Queue the snackbar with the snackbar manager
            p_2 manager = p_2.b();
            int duration = snackbar.i();
            p_2.b_2 callback = snackbar.q;
            // If this callback is already current, only its duration is updated and it is
            // rescheduled. Otherwise it is stored as the next record. It replaces the current one
            // only when there is no current record or a(current, 4) returns false.
            synchronized (manager.b) {
                if (manager.c(callback)) {
                    p_2.c record = manager.d;
                    record.b = duration;
                    manager.c.removeCallbacksAndMessages(record);
                    manager.g(manager.d);
                } else {
                    if (manager.d(callback)) {
                        manager.e.b = duration;
                    } else {
                        manager.e = new p_2.c(duration, callback);
                    }
                    p_2.c current = manager.d;
                    if (current == null || !manager.a(current, 4)) {
                        manager.d = null;
                        manager.h();
                    }
                }
            }
            return;
        }
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    /**
     * The check does nothing unless o() returns 2.
     */
    public final void checkForFlexibleUpdate() {
        b.i.b.f.a.a.b_2 updateManager = getAppUpdateManager();
        j_2.d(updateManager, "appUpdateManager");
        b.i.b.f.a.i.p_2 updateInfoTask = updateManager.b();
        j_2.d(updateInfoTask, "appUpdateManager.appUpdateInfo");
        updateInfoTask.b(b.i.b.f.a.i.d.a, new b.i.b.f.a.i.c() {
            @Override // b.i.b.f.a.i.c
            public void b(Object o) {
                b.i.b.f.a.a.a updateInfo = (b.i.b.f.a.a.a) o;
                if (updateInfo.o() == 2) {
                    // The flag is set and the listener notified only if d did not throw.
                    if ((updateInfo.j(b.i.b.f.a.a.c.c(1)) != null) && InAppUpdateManager.this.updateType == 1) {
                        try {
                            // The same request code, 2022, is used on all three start paths.
                            InAppUpdateManager.this.getAppUpdateManager().d(updateInfo, 1, InAppUpdateManager.this.activity, 2022);
                            InAppUpdateManager.getAnalytics(InAppUpdateManager.this).putBoolean("is_update_require_handled", true);
                            InAppUpdateManager.this.listener.onUpdateReady();
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if ((updateInfo.j(b.i.b.f.a.a.c.c(0)) != null) && InAppUpdateManager.this.updateType == 0) {
                        // The install listener is registered just before the start call and
                        // removed right after it returns.
                        InstallStateListener installStateListener = new InstallStateListener(InAppUpdateManager.this);
                        b.i.b.f.a.a.b_2 managerToRegister = InAppUpdateManager.this.getAppUpdateManager();
                        if (managerToRegister != null) {
                            managerToRegister.c(installStateListener);
                        }
                        try {
                            InAppUpdateManager.this.getAppUpdateManager().d(updateInfo, 0, InAppUpdateManager.this.activity, 2022);
                            InAppUpdateManager.getAnalytics(InAppUpdateManager.this).putBoolean("is_update_require_handled", true);
                        } catch (IntentSender.SendIntentException e2) {
                            e2.printStackTrace();
                        }
                        b.i.b.f.a.a.b_2 managerToUnregister = InAppUpdateManager.this.getAppUpdateManager();
                        if (managerToUnregister != null) {
                            managerToUnregister.e(installStateListener);
                        }
                    } else {
                        // Fallback path: starts with mode 0 whatever updateType is.
                        try {
                            InAppUpdateManager.this.getAppUpdateManager().d(updateInfo, 0, InAppUpdateManager.this.activity, 2022);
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
     * and call d.
     */
    public final void registerInstallListener() {
        b.i.b.f.a.a.b_2 updateManager = getAppUpdateManager();
        j_2.d(updateManager, "appUpdateManager");
        b.i.b.f.a.i.p_2 updateInfoTask = updateManager.b();
        b.i.b.f.a.i.c successListener = new b.i.b.f.a.i.c() {
            @Override // b.i.b.f.a.i.c
            public void b(Object o) {
                b.i.b.f.a.a.a updateInfo = (b.i.b.f.a.a.a) o;
                // The snackbar is shown only when showSnackbar is set.
                if (updateInfo.l() == 11 && InAppUpdateManager.this.showSnackbar) {
                    b.i.b.f.a.a.b_2 currentManager = InAppUpdateManager.this.getAppUpdateManager();
                    j_2.d(currentManager, "appUpdateManager");
                    InAppUpdateManager.showRestartSnackbar(InAppUpdateManager.this, currentManager);
                }
                if (updateInfo.o() == 3) {
                    try {
                        InAppUpdateManager.this.getAppUpdateManager().d(updateInfo, 1, InAppUpdateManager.this.activity, 2022);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        updateInfoTask.getClass();
        updateInfoTask.b(b.i.b.f.a.i.d.a, successListener);
    }
}
