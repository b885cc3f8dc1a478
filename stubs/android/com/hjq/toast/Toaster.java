// Stand-in for Toaster (com.hjq.toast, not served on Maven Central): shows real android Toasts,
// from any thread, with an optional custom layout.
package com.hjq.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(int id) {
        show(application.getResources().getText(id));
    }

    public static void show(ToastParams params) {
        if (application == null) throw new IllegalStateException("Toaster has not been initialized");
        if (params.text == null || params.text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params);
        } else {
            // Shown in the process that asked for it: the host runs one process after another on this main thread,
            // and a toast asked for by one that has ended (its Application no longer current) is not shown
            Application from = application;
            MAIN.post(() -> {
                ActivityThread process = ActivityThread.currentActivityThread();
                if (process != null && from == process.getApplication()) showNow(params);
            });
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(ToastParams params) {
        int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (params.style == null) {
            Toast.makeText(application, params.text, duration).show();
            return;
        }
        View view = params.style.createView(application);
        TextView message = view.findViewById(android.R.id.message);
        if (message == null) message = firstText(view);
        if (message != null) message.setText(params.text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(params.style.getGravity(), 0, 0);
        toast.show();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
