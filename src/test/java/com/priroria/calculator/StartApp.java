package com.priroria.calculator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The start: does what the host does when a user opens the app. It launches the manifest's
 * LAUNCHER activity with the stub API server running, lets the main looper run, follows every
 * activity the app starts, and for each screen prints its class and writes a screenshot to
 * target/start/. The setting taps (comma separated) plays a user's steps on the way: "id" taps
 * the view (a view without an id: its label; a plain label gets a finger on it), "id=text" types
 * into it, "id#N" taps row N of a list, "id@N" picks item N of a spinner, "back" presses back.
 * Views are looked up in the dialog open on the screen if there is one, else in the screen.
 *
 *   mvn test -Dtest=StartApp -Dtaps=language_done,intro_skip,notification_close,btn_emi
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;
    private CharSequence lastToast;

    @Test
    public void start() throws Exception {
        AppHost.startServer();
        File[] old = new File("target/start").listFiles();
        for (File file : old != null ? old : new File[0]) file.delete();
        // the host's Downloads folder, under the external storage that FileProvider serves
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        open(launch);
        assertNotNull("the launcher activity has no layout", top().findViewById(R.id.root_splash));
        settle(10_000);
        String taps = System.getProperty("taps", "");
        for (String step : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("step: " + step);
            play(step.trim());
            settle(3_000);
        }
        assertTrue(shot > 0);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i) stack.remove(stack.size() - 1).pause().stop().destroy();
                    break;
                }
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("screen: " + cls.getName());
    }

    /** Runs the looper until the app starts something or the time is up, then follows it. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next == null && !top().isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                System.out.println("intent: " + next + (next.getData() != null ? " " + next.getDataString() : "") + (next.getExtras() != null ? " " + next.getExtras() : ""));
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).pause().stop().destroy();
                if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
        if (stack.isEmpty()) {
            System.out.println("the app closed");
            return;
        }
        screenshot();
    }

    private void play(String step) throws Exception {
        if (step.equals("back")) {
            top().onBackPressed();
            return;
        }
        String[] typed = step.split("=", 2);
        String name = typed[0].split("[#@]")[0];
        View view = find(name);
        assertNotNull("no view " + name + " on " + top().getClass().getSimpleName(), view);
        if (typed.length == 2) {
            view.requestFocus();
            ((TextView) view).setText(typed[1]);
        } else if (step.contains("@")) {
            ((AdapterView<?>) view).setSelection(Integer.parseInt(step.split("@")[1]));
        } else if (step.contains("#")) {
            int row = Integer.parseInt(step.split("#")[1]);
            if (view instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) view;
                list.scrollToPosition(row);
                AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
            } else {
                AdapterView<?> list = (AdapterView<?>) view;
                list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
            }
        } else if (!view.isClickable()) {
            touch(view);
        } else {
            view.performClick();
        }
    }

    /** A finger on the middle of the view: the touch goes to whatever takes it there. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        return id != 0 ? root.findViewById(id) : withText(root, name);
    }

    /** A view without an id is found by its label. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The dialog showing over the current screen, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context == top() ? dialog : null;
    }

    private void screenshot() throws Exception {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(String.format(Locale.ROOT, "target/start/%02d-%s.png", ++shot, top().getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
