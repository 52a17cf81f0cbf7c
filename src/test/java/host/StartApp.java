/*
 * The start command (README.md, "Start the program"). Not a test: surefire's default patterns skip it.
 * It starts the content stand-in (stubs/content-server) in this JVM and passes its address to the app
 * as the system property content.server, boots the app from its manifest under Robolectric (the
 * Application, then the MAIN/LAUNCHER activity resolved through the PackageManager), and drives it
 * with steps. It keeps an activity stack as the system would: it starts the activities the app asks
 * for, pauses and stops the one below, destroys the ones that finish and relaunches the ones that
 * recreate. While a view animation runs, its frames are drawn. After the start and after
 * each step it prints the texts on screen and saves target/screens/NN-<step>.png.
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="click:@id/x;back"
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import contentserver.ContentServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The fixed sdk and the 360x800 dp portrait xhdpi screen make layouts and the saved pictures
 * repeatable. PAUSED looper mode runs the main looper only when the host idles it, and NATIVE
 * graphics mode makes draw() produce real pixels. The Recreate shadow routes Activity.recreate
 * into the host's own relaunch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h800dp-port-xhdpi", shadows = StartApp.Recreate.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app boots only once the content server runs
public class StartApp {
    /**
     * Maven sets basedir to the module directory; without it the working directory is used. The
     * content file, steps files and screens all resolve against it.
     */
    static final Path ROOT = Paths.get(System.getProperty("basedir", "."));
    /**
     * One frame of about sixty per second; both settle and the paused choreographer advance by
     * this much per frame.
     */
    static final Duration FRAME = Duration.ofMillis(16);

    /** One activity of the stack: its controller and the request code it was started with (-1: no result asked). */
    static final class Task {
        /**
         * resumed is true only for the top of the stack. startActivity, finish and recreate flip
         * it as they pause, stop and bring back activities.
         */
        final ActivityController<? extends Activity> c; final int requestCode; boolean resumed = true;
        Task(ActivityController<? extends Activity> c, int requestCode) { this.c = c; this.requestCode = requestCode; }
        Activity a() { return c.get(); }
    }

    /** One thing on screen: a view or a Compose semantics node, and the text it shows. */
    static final class Item {
        /**
         * top and left are the pixel position used to sort items into reading order, and root is
         * the window the item belongs to, which byText uses to search the topmost window first.
         * node is null for plain views; Compose items keep both their host view and their
         * semantics node.
         */
        final String text, what; final View view; final SemanticsNode node; final View root; final int top, left;
        Item(String text, String what, View view, SemanticsNode node, View root, float top, float left) {
            this.text = text; this.what = what; this.view = view; this.node = node; this.root = root; this.top = Math.round(top); this.left = Math.round(left);
        }
    }

    /**
     * Bottom first: the last entry is the top activity.
     */
    final List<Task> stack = new ArrayList<>();
    /**
     * Keyed by class name, so a service is created once and every later start only calls
     * onStartCommand again.
     */
    final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    Application app;
    /**
     * The toast printed last, so show prints each toast only once.
     */
    Object lastToast;
    /**
     * shot numbers the screens 00, 01 and so on; starts is the startId passed to each
     * onStartCommand, counting up across all services.
     */
    int shot, starts;

    @Test
    public void start() throws Exception {
        // -Dlogcat=true sends Android's log output to standard output.
        if (Boolean.getBoolean("logcat")) ShadowLog.stream = System.out;
        String server = System.getProperty("content.server");
        // A server address given as a system property is used as it is. Otherwise a server is
        // started on a free port (port 0) from the content file, and its address is published the
        // same way.
        if (server == null) {
            server = ContentServer.start(0, ROOT.resolve("stubs/content-server/content.json")).baseUrl();
            System.setProperty("content.server", server);
        }
        System.out.println("content server: " + server);
        ShadowChoreographer.setPaused(true); // frames come from settle(), so endless animations cannot hang idle()
        // The choreographer's frame clock moves by FRAME, the same step settle gives idleFor.
        ShadowChoreographer.setFrameDelay(FRAME);
        app = RuntimeEnvironment.getApplication(); // the manifest's Application: created here, onCreate runs
        // Robolectric leaves the manifest's content providers out; the system starts them with the app
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // getPackageInfo reports null providers when the manifest declares none.
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers)
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        String country = System.getProperty("country"); // the network's country, as the system reports it
        // Set only when -Dcountry is given; otherwise the telephony shadow keeps its default.
        if (country != null) shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setNetworkCountryIso(country);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager finds the launcher activity the manifest declares,
        // so no class is named here.
        ResolveInfo main = app.getPackageManager().resolveActivity(launcher, 0);
        // Without a launcher entry there is nothing to start, so the run stops before any step.
        if (main == null) throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        System.out.println("application: " + app.getClass().getName() + "\nlauncher: " + main.activityInfo.name);
        launcher.setComponent(new ComponentName(main.activityInfo.packageName, main.activityInfo.name));
        File screens = ROOT.resolve("target/screens").toFile();
        screens.mkdirs();
        // Pictures from a previous run are deleted, so target/screens only holds this run's
        // numbered screens.
        for (File f : screens.listFiles((d, n) -> n.endsWith(".png"))) f.delete();
        // Request code -1 means no caller waits for a result from the first activity.
        startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), -1);
        settle();
        show("start");
        int failed = 0;
        // A failing step is reported and counted, but the run goes on and the screen is shown
        // after it either way. One run therefore shows every step's outcome, and the test fails
        // only at the end.
        for (String step : steps()) {
            try {
                step(step);
                settle();
            } catch (Throwable t) {
                failed++;
                System.out.println("!! step failed: " + step);
                report(t);
            }
            show(step);
        }
        if (failed > 0) throw new AssertionError(failed + " step(s) failed; see the output above");
    }

    /** The exception and its causes, each down to the frame where the driver called in. */
    static void report(Throwable t) {
        // Walks the cause chain and stops at an exception that is its own cause.
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            System.out.println("   " + (c == t ? "" : "caused by: ") + c);
            StackTraceElement[] trace = c.getStackTrace();
            // At most 30 frames per exception, cut at the first frame in this class (nested
            // classes included), so only the app's and the libraries' frames are printed.
            for (int i = 0; i < Math.min(trace.length, 30) && !trace[i].getClassName().startsWith("host.StartApp"); i++) System.out.println("      at " + trace[i]);
        }
    }

    static List<String> steps() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("stepsFile");
        if (file != null) steps.addAll(Files.readAllLines(ROOT.resolve(file)));
        String inline = System.getProperty("steps");
        if (inline != null) steps.addAll(List.of(inline.split(";")));
        steps.replaceAll(String::trim);
        steps.removeIf(s -> s.isEmpty() || s.startsWith("#"));
        return steps;
    }

    void step(String step) throws Exception {
        // Only the first ':' splits, so an argument may itself contain colons:
        // intent:activity:.Main gives kind intent and argument activity:.Main. A step without ':'
        // is all kind, with an empty argument.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1).trim() : "";
        String kind = step.contains(":") ? step.substring(0, step.indexOf(':')).trim() : step;
        switch (kind) {
            case "click": click(arg); break;
            case "type": type(arg); break;
            case "ime": ime(arg); break;
            case "scroll": scroll(arg); break;
            case "swipe": swipe(arg); break;
            case "back": back(); break;
            // idle runs only what is already due on the main looper and does not move its clock.
            case "idle": main().idle(); break;
            // wait:N takes milliseconds of real time.
            case "wait": waitReal(Long.parseLong(arg)); break;
            case "intent": intent(arg); break;
            case "widget": widget(arg); break;
            case "widget-click": widgetClick(arg); break;
            // An unknown kind throws, and start() catches, reports and counts it like any failed
            // step.
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    // ------------------------------------------------------------------ time and the activity stack

    static ShadowLooper main() { return shadowOf(Looper.getMainLooper()); }

    /** Runs the main looper and the frames it asks for (at most a second of them) and keeps the stack. */
    void settle() throws Exception {
        // Bounded twice, by one second of looper time and by 1000 rounds, so an animation that
        // keeps asking for frames cannot hold a step forever.
        long end = SystemClock.uptimeMillis() + 1000;
        for (int n = 0; n < 1000; n++) {
            main().idle();
            // A started, finished or recreated activity changes the screen, so the loop starts
            // over and the new activity's posted work runs before anything else is decided.
            if (updateStack()) continue;
            drawAnimations();
            long next = main().getNextScheduledTaskTime().toMillis(), now = SystemClock.uptimeMillis();
            // The choreographer is paused, so a frame it has scheduled runs only when idleFor
            // moves the looper's clock; its private flag tells whether one is waiting.
            boolean frame = ReflectionHelpers.getField(Choreographer.getInstance(), "mFrameScheduled");
            // Stops when no frame is waiting and the next task is either absent (0) or more than
            // one frame away, or when the second is used up. For example, a task due in 500 ms
            // with no frame ends the settling, while one due in 10 ms is reached by the next
            // idleFor.
            if (!frame && (next == 0 || next > now + FRAME.toMillis()) || now >= end) return;
            main().idleFor(FRAME);
        }
    }

    /** Real time passes; the main looper's clock follows it and the looper keeps running. */
    void waitReal(long millis) throws Exception {
        // Sleeps in real slices of at most 10 ms and moves the looper on by the same amount, so
        // replies arriving on other threads and the looper's timed tasks progress together.
        // Started activities are pushed and animations drawn in every slice.
        long end = System.currentTimeMillis() + millis;
        for (long now; (now = System.currentTimeMillis()) < end; ) {
            Thread.sleep(Math.min(10, end - now));
            main().idleFor(Duration.ofMillis(Math.min(10, end - now)));
            updateStack();
            drawAnimations();
        }
    }

    /** Starts the activities the app asked for and removes the ones that finished. */
    boolean updateStack() throws Exception {
        List<IntentForResult> started = new ArrayList<>();
        // add(0, ...) reverses the order in which the getter yields the recorded starts before
        // they are pushed, so they reach the stack in the order the code relies on.
        for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, r);
        // Clears what is left of the recorded starts, so a start already pushed here is not pushed
        // again.
        shadowOf(app).clearNextStartedActivities();
        for (IntentForResult r : started) startActivity(r.intent, r.requestCode);
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; )
            if (forWidget(s)) runService(s); else System.out.println("   (service start asked for, not run: " + s + "; run it with intent:service:...)");
        // changed makes settle loop again, so a pushed, recreated or finished activity has its
        // posted work run at once.
        boolean changed = !started.isEmpty() || !Recreate.asked.isEmpty();
        // Relaunches each activity whose recreate was called, matched by identity; one that is no
        // longer on the stack is just dropped from the queue.
        while (!Recreate.asked.isEmpty()) { Activity a = Recreate.asked.remove(0); for (int i = 0; i < stack.size(); i++) if (stack.get(i).a() == a) recreate(i); }
        // Walked from the top, so removing stack[i] leaves the lower indices unchanged. A
        // finishing activity below the top is destroyed without bringing anything back, while a
        // finishing top resumes the one below it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).a().isFinishing()) { finish(i); changed = true; }
        }
        return changed;
    }

    /**
     * The system's start, as far as the stack is concerned: resolve the target, apply the clear
     * flags and launch mode, give a reusable top onNewIntent, or else build the new activity and
     * pause and stop the old top around it. requestCode -1 means nothing is sent back when it
     * finishes.
     */
    void startActivity(Intent intent, int requestCode) throws Exception {
        PackageManager pm = app.getPackageManager();
        ActivityInfo info = null;
        try {
            // An explicit component is looked up directly. An implicit intent resolves with
            // MATCH_DEFAULT_ONLY, so only activities declaring CATEGORY_DEFAULT match it.
            if (intent.getComponent() != null) info = pm.getActivityInfo(intent.getComponent(), 0);
            else { ResolveInfo r = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY); if (r != null) info = r.activityInfo; }
        } catch (PackageManager.NameNotFoundException e) { /* not declared */ }
        // Only activities of the app's own package start; an intent for a browser, a share sheet
        // or another app is printed and ignored, and the stack stays as it was.
        if (info == null || !app.getPackageName().equals(info.packageName)) {
            System.out.println("   (outside the app, not started: " + intent + ")");
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK counts only together with NEW_TASK. Then every activity is destroyed without
        // resuming anything, and the new one becomes the only entry.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) finish(stack.size() - 1, false);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Searches from the top for the newest instance of the target class; if none is found,
            // the flags change nothing and a new instance is pushed.
            int i = stack.size() - 1;
            while (i >= 0 && !stack.get(i).a().getClass().getName().equals(info.name)) i--;
            if (i >= 0) {
                while (stack.size() > i + 1) finish(stack.size() - 1, false);
                // A standard-mode target without SINGLE_TOP is destroyed too and started again as
                // a new instance; otherwise it stays on top and gets onNewIntent below. For
                // example, CLEAR_TOP to Home over Home, Story, Video finishes Video, Story and
                // Home, then pushes a fresh Home.
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0 && info.launchMode == ActivityInfo.LAUNCH_MULTIPLE) finish(i, false);
            }
        }
        Task top = top();
        // The top is reused when it has the target's class and either SINGLE_TOP is set or its
        // launch mode is not standard.
        if (top != null && top.a().getClass().getName().equals(info.name)
                && ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE)) {
            // A stopped top is restarted before onNewIntent and resumed after it, so the new
            // intent arrives between onStart and onResume.
            if (!top.resumed) { top.c.restart(); }
            top.c.newIntent(intent);
            if (!top.resumed) { top.c.resume(); top.resumed = true; }
            System.out.println("   new intent to " + info.name);
            return;
        }
        // The manifest gives only a name, so the class is loaded through the app's class loader.
        Class<? extends Activity> cls = Class.forName(info.name, true, app.getClassLoader()).asSubclass(Activity.class);
        // The old top pauses, the new one is created, started and resumed by setup(), and only
        // then does the old one stop.
        if (top != null && top.resumed) top.c.pause();
        // The copy carries the resolved component, so an activity reached by an implicit intent
        // sees its own component in getIntent().
        Intent real = new Intent(intent).setComponent(new ComponentName(info.packageName, info.name));
        stack.add(new Task(Robolectric.buildActivity(cls, real).setup(), requestCode));
        if (top != null && top.resumed) { top.c.stop(); top.resumed = false; }
        System.out.println("   started " + info.name);
    }

    /**
     * Used by updateStack: if the finished activity was the top, the one below comes back.
     */
    void finish(int i) { finish(i, true); }

    /** Destroys stack[i]; if it was on top, the one below comes back (with its result, if it asked for one). */
    void finish(int i, boolean resumeBelow) {
        Task t = stack.remove(i);
        if (t.resumed) t.c.pause();
        // below is set only when the removed task was the top, that is when its index now equals
        // the stack's size; removing a middle entry brings nothing back.
        Task below = i == stack.size() ? top() : null;
        if (below != null && resumeBelow && !below.resumed) {
            below.c.restart();
            // A request code of 0 or more means the finishing activity was started for a result.
            // Its result code and data go to the one below after onRestart and onStart and before
            // onResume.
            if (t.requestCode >= 0)
                shadowOf(below.a()).callOnActivityResult(t.requestCode, shadowOf(t.a()).getResultCode(), shadowOf(t.a()).getResultIntent());
            below.c.resume();
            below.resumed = true;
        }
        // Stop and destroy come after the one below is resumed, matching the order when a top
        // activity finishes.
        if (t.resumed) t.c.stop();
        t.c.destroy();
        System.out.println("   finished " + t.a().getClass().getName() + (stack.isEmpty() ? " (no activity left)" : ""));
    }

    /** Activity.recreate goes to the host, which relaunches the activity as the system does (recreate(int)). */
    @Implements(Activity.class)
    public static class Recreate extends ShadowActivity {
        /**
         * Filled by any Activity.recreate call and drained by updateStack, which relaunches the
         * activities still on the stack. It is static because each activity gets its own shadow.
         */
        static final List<Activity> asked = new ArrayList<>();
        /**
         * Replaces the real recreate, so nothing happens until the host runs its own relaunch.
         */
        @Implementation protected void recreate() { asked.add(realActivity); }
    }

    /** Relaunches stack[i]: the old instance saves its state and is destroyed keeping its view models, a new one of the same intent starts with them in its place. */
    void recreate(int i) {
        Task t = stack.get(i);
        Activity old = t.a();
        // A resumed activity is paused and stopped first; one already stopped under another goes
        // straight to saving its state.
        if (t.resumed) t.c.pause().stop();
        Bundle state = new Bundle();
        t.c.saveInstanceState(state);
        // Taken before destroy and handed to the new instance as its last non-configuration
        // instance, which carries ComponentActivity's view models across.
        Object kept = old.onRetainNonConfigurationInstance();
        // With this flag set, isChangingConfigurations() is true during onDestroy, so
        // ComponentActivity keeps its ViewModelStore instead of clearing it.
        ReflectionHelpers.setField(Activity.class, old, "mChangingConfigurations", true);
        t.c.destroy();
        // The same intent is reused, so the new instance sees the extras and data the old one
        // started with.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(old.getClass(), old.getIntent());
        shadowOf(c.get()).setLastNonConfigurationInstance(kept);
        // setup(state) creates the new instance with the saved bundle, restores it and resumes it.
        Task n = new Task(c.setup(state), t.requestCode);
        // An instance that was in the background is paused and stopped again to match.
        if (!t.resumed) { c.pause().stop(); n.resumed = false; }
        stack.set(i, n);
        System.out.println("   recreated " + old.getClass().getName());
    }

    Task top() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    /**
     * Throws instead of returning null, so a step fails with a clear message once the app has no
     * activity left.
     */
    Activity topActivity() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is running");
        return top().a();
    }

    // ------------------------------------------------------------------ what is on screen

    /** The top activity's windows, bottom first: its decor view, then its dialogs and popups. */
    List<View> windows() {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        Activity a = topActivity();
        View decor = a.getWindow().getDecorView();
        out.add(decor);
        // WindowManagerGlobal lists every attached window. Only shown windows whose context
        // unwraps to this activity are kept, so a dialog of an activity further down is left out.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews())
            if (v != decor && v.isShown() && activityOf(v.getContext()) == a) out.add(v);
        return out;
    }

    static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** What the top activity's windows show, window by window (bottom first), each in reading order. */
    List<Item> items() {
        List<Item> out = new ArrayList<>();
        for (View w : windows()) {
            List<Item> items = new ArrayList<>();
            collect(w, w, items);
            // Sorted by top, then left, within one window only, so a dialog's items always follow
            // the activity's, whatever their positions.
            items.sort((a, b) -> a.top != b.top ? Integer.compare(a.top, b.top) : Integer.compare(a.left, b.left));
            out.addAll(items);
        }
        return out;
    }

    void collect(View v, View root, List<Item> out) {
        // A hidden view prunes its whole subtree.
        if (!v.isShown()) return;
        Rect r = new Rect();
        // getGlobalVisibleRect is false for a view clipped entirely out of sight, for example
        // scrolled off. Such a view gets no item, but its children are still visited.
        boolean visible = v.getGlobalVisibleRect(r);
        CharSequence desc = v.getContentDescription();
        if (visible && v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // ' click' is added when a tap would reach an enabled clickable view or ancestor, so
            // the printout shows what a click step can hit.
            String what = v.getClass().getSimpleName() + idName(v) + (clickTarget(v) != null ? " click" : "");
            // An EditText is listed even when empty, with its hint, so a type step can name it by
            // its hint.
            if (v instanceof EditText) out.add(new Item(text, what + (t.getHint() != null ? " hint=\"" + t.getHint() + "\"" : ""), v, null, root, r.top, r.left));
            else if (!text.isBlank()) out.add(new Item(text, what, v, null, root, r.top, r.left));
        } else if (visible && desc != null && desc.length() > 0 && v.isClickable() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            // A view without text is listed when it is clickable, has a content description and no
            // children, for example an icon button.
            out.add(new Item(desc.toString(), v.getClass().getSimpleName() + idName(v) + " description click", v, null, root, r.top, r.left));
        }
        // A Compose host view's content lives in its semantics tree, not in child views. The
        // unmerged tree is walked so that each node's own text is seen.
        if (v instanceof ViewRootForTest) compose(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), v, root, out);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), root, out);
    }

    void compose(SemanticsNode n, View view, View root, List<Item> out) {
        androidx.compose.ui.geometry.Rect b = n.getBoundsInWindow();
        // Only nodes with an area that overlaps the root window are listed. A node at top -300
        // with height 200 ends at -100, above the window, and is skipped; its children are visited
        // anyway.
        if (b.getWidth() > 0 && b.getHeight() > 0 && b.getBottom() > 0 && b.getRight() > 0 && b.getTop() < root.getHeight() && b.getLeft() < root.getWidth()) {
            List<AnnotatedString> text = get(n, SemanticsProperties.INSTANCE.getText());
            AnnotatedString edit = get(n, SemanticsProperties.INSTANCE.getEditableText());
            List<String> desc = get(n, SemanticsProperties.INSTANCE.getContentDescription());
            String click = composeClick(n) != null ? " click" : "";
            // A text field lists its editable text, with its Text property as label="..." so type
            // can find it by label. Plain text comes next, and a description alone counts only
            // when the node can be clicked.
            if (edit != null) out.add(new Item(edit.getText(), "compose field" + click + (text != null ? " label=\"" + join(text) + "\"" : ""), view, n, root, b.getTop(), b.getLeft()));
            else if (text != null) out.add(new Item(join(text), "compose" + click, view, n, root, b.getTop(), b.getLeft()));
            else if (desc != null && !click.isEmpty()) out.add(new Item(String.join(" ", desc), "compose description" + click, view, n, root, b.getTop(), b.getLeft()));
        }
        for (SemanticsNode c : n.getChildren()) compose(c, view, root, out);
    }

    static <T> T get(SemanticsNode n, SemanticsPropertyKey<T> key) {
        SemanticsConfiguration c = n.getConfig();
        // getOrNull returns null when the node lacks the property, and callers use that null as
        // the test for presence.
        return SemanticsConfigurationKt.getOrNull(c, key);
    }

    static String join(List<AnnotatedString> texts) {
        StringBuilder s = new StringBuilder();
        // Joined with single spaces: the parts Top and stories give Top stories.
        for (AnnotatedString t : texts) s.append(s.length() > 0 ? " " : "").append(t.getText());
        return s.toString();
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            // Framework ids print as @android:id/name and the app's as @id/name, the forms byId
            // accepts. An id without a resource name, such as one from View.generateViewId, throws
            // here and prints as nothing.
            return ("android".equals(pkg) ? " @android:id/" : " @id/") + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) { return ""; }
    }

    /**
     * The windows that already have the pre-draw hook. Weak keys let closed windows be collected,
     * and the set keeps the hook to one per window.
     */
    final Set<View> drawnInFrames = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * A frame as a device draws it: windows with a running view animation are drawn at the looper's time, so it moves on
     * and ends. They are drawn in their frames' traversals too (after the pre-draw listeners), as on a device: the frame
     * that a drawing schedules holds back what is posted meanwhile until it is drawn, as a fragment's exit animation
     * needs (a posted check that finds no drawing since the last one ends the view's transition before its end).
     */
    void drawAnimations() {
        for (View w : windows()) {
            // Draws in each of the window's traversals at pre-draw; returning true lets the
            // traversal's own draw go on.
            if (drawnInFrames.add(w)) w.getViewTreeObserver().addOnPreDrawListener(() -> { drawAnimation(w); return true; });
            // Also drawn at once, for a window whose animation runs while no traversal is
            // scheduled.
            drawAnimation(w);
        }
    }

    static void drawAnimation(View w) {
        // A window not yet laid out (width 0) or with nothing moving is not drawn, since every
        // draw costs a full-size bitmap.
        if (w.getWidth() == 0 || !animating(w)) return;
        Bitmap b = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawing time is set first, because view animations read it to compute how far they
        // have got.
        atNow(w);
        // Drawing advances each running animation and lets a ViewGroup drop disappearing children
        // whose animation has ended; the bitmap itself is thrown away.
        w.draw(new Canvas(b));
        b.recycle();
    }

    static boolean animating(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        Animation a = v.getAnimation();
        // Infinitely repeating animations do not count, so a spinner does not cost a bitmap on
        // every round.
        if (a != null && !a.hasEnded() && a.getRepeatCount() != Animation.INFINITE) return true;
        List<?> leaving = v instanceof ViewGroup ? ReflectionHelpers.getField(v, "mDisappearingChildren") : null; // removed, drawn until their animation ends
        if (leaving != null && !leaving.isEmpty()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (animating(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** The window's drawing time is now (the system's frame sets it; no frame is drawn here), so view animations draw at the looper's time. */
    static void atNow(View window) {
        // mAttachInfo is null while the view is detached, and then nothing is set.
        Object info = ReflectionHelpers.getField(window, "mAttachInfo");
        if (info != null) ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
    }

    /** Prints the screen and saves its picture. */
    void show(String step) throws Exception {
        StringBuilder names = new StringBuilder();
        for (Task t : stack) names.append(names.length() > 0 ? " > " : "").append(t.a().getClass().getSimpleName());
        // The header holds the shot number, the step, the top activity and the stack from bottom
        // to top, for example "=== 03 back  ->  app.Home  [stack: Home]".
        System.out.println("=== " + String.format("%02d", shot) + " " + step + "  ->  " + (stack.isEmpty() ? "(no activity)" : topActivity().getClass().getName() + "  [stack: " + names + "]"));
        // Compared by identity with the toast printed last, so a toast prints once across the
        // screens that follow it, while a new toast with the same text still prints.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Newlines become spaces so each item stays on one line, and empty text prints as "".
        for (Item i : items()) System.out.println("   " + (i.text.isEmpty() ? "\"\"" : i.text.replace('\n', ' ')) + "    [" + i.what + "]");
        List<View> windows = windows();
        // shot++ here gives the widget pictures the same number as the screen. Every run of
        // characters other than letters, digits, '.', '_' and '-' becomes one '_', so click:@id/x
        // gives 03-click_id_x.
        String name = String.format("%02d-", shot++) + step.replaceAll("[^A-Za-z0-9._-]+", "_");
        showWidgets(name);
        // Widgets are shown even when no activity runs; only the activity's picture needs a
        // laid-out decor view.
        if (windows.isEmpty() || windows.get(0).getWidth() == 0) return;
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View w : windows) {
            Rect at = new Rect(0, 0, w.getWidth(), w.getHeight());
            // The decor view fills the bitmap from 0,0. Every other window is placed within the
            // decor's size by its gravity and x/y offsets.
            if (w != decor && w.getLayoutParams() instanceof WindowManager.LayoutParams) { // dialogs, popups: placed by their gravity
                WindowManager.LayoutParams p = (WindowManager.LayoutParams) w.getLayoutParams();
                // A dimming window first darkens everything drawn so far: a dimAmount of 0.6 gives
                // black at alpha 153.
                if ((p.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawARGB((int) (p.dimAmount * 255), 0, 0, 0);
                Gravity.apply(p.gravity, w.getWidth(), w.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), p.x, p.y, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            // Each window draws at the looper's time, so its animations appear at their current
            // frame.
            atNow(w);
            w.draw(canvas);
            canvas.restore();
        }
        // Names are cut to 60 characters; two steps with the same beginning still differ by their
        // number prefix.
        File file = ROOT.resolve("target/screens/" + name.substring(0, Math.min(name.length(), 60)) + ".png").toFile();
        try (OutputStream o = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("   screen: " + ROOT.relativize(file.toPath()));
    }

    // ------------------------------------------------------------------ steps

    /** A view by "@id/name" or "@android:id/name", topmost window first, shown views first. */
    View byId(String ref) {
        // Drops the '@'. android:id/x contains a package and getIdentifier parses it whole; id/x
        // keeps the part after '/' and looks it up among the app's ids.
        String name = ref.substring(1);
        int id = name.contains(":") ? app.getResources().getIdentifier(name, null, null)
                : app.getResources().getIdentifier(name.substring(name.indexOf('/') + 1), "id", app.getPackageName());
        // getIdentifier returns 0 for a name it does not know.
        if (id == 0) throw new IllegalArgumentException("no resource id " + ref);
        List<View> windows = windows();
        // Topmost window first, so a dialog's view wins over one with the same id behind it.
        for (int i = windows.size() - 1; i >= 0; i--) { View v = findShown(windows.get(i), id); if (v != null) return v; }
        throw new IllegalStateException("no view " + ref + " on screen");
    }

    /**
     * Depth first, the first match in child order wins; hidden subtrees are skipped, so a view in
     * a hidden tab is never found.
     */
    static View findShown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findShown(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /** The item showing this text, topmost window first: equal text, else containing it (case ignored). */
    Item byText(String text) {
        List<View> windows = windows();
        List<Item> items = items();
        // The first pass looks for exact trimmed text in every window from the top, and the second
        // for case-insensitive containment. So Save finds a button reading Save in the activity
        // before Save draft in a dialog above it.
        for (int pass = 0; pass < 2; pass++)
            for (int w = windows.size() - 1; w >= 0; w--)
                for (Item i : items) if (i.root == windows.get(w) && (pass == 0 ? i.text.trim().equals(text)
                        : i.text.toLowerCase().contains(text.toLowerCase()))) return i;
        throw new IllegalStateException("no text \"" + text + "\" on screen");
    }

    static View clickTarget(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p.isClickable() && p.isEnabled()) return p;
        return null;
    }

    static AccessibilityAction<Function0<Boolean>> composeClick(SemanticsNode n) {
        // Walks up the semantics parents to the first OnClick not marked Disabled, so a click on
        // inner text reaches its clickable container.
        for (SemanticsNode p = n; p != null; p = p.getParent()) {
            AccessibilityAction<Function0<Boolean>> a = get(p, SemanticsActions.INSTANCE.getOnClick());
            if (a != null && get(p, SemanticsProperties.INSTANCE.getDisabled()) == null) return a;
        }
        return null;
    }

    void click(String what) {
        View v;
        // An @-reference goes by view id and anything else by text. A Compose item is clicked
        // through its semantics action, a view through tap.
        if (what.startsWith("@")) v = byId(what);
        else {
            Item i = byText(what);
            if (i.node != null) {
                AccessibilityAction<Function0<Boolean>> a = composeClick(i.node);
                if (a == null) throw new IllegalStateException("\"" + i.text + "\" is not clickable");
                a.getAction().invoke();
                return;
            }
            v = i.view;
        }
        tap(v);
    }

    /** A click on a view: its nearest clickable ancestor (a list's row: the list's item click), else a tap at its centre. */
    static void tap(View v) {
        View target = clickTarget(v);
        if (target instanceof AdapterView && target != v) { // a list row: the list's item click, as a tap on it gives
            View row = v;
            while (row.getParent() != target) row = (View) row.getParent();
            AdapterView<?> list = (AdapterView<?>) target;
            int at = list.getPositionForView(row);
            // The item id comes from the adapter, so listeners that use ids see what a real tap
            // would give them.
            list.performItemClick(row, at, list.getItemIdAtPosition(at));
            return;
        }
        // A clickable target gets performClick, which runs its click listener without any touch
        // events.
        if (target != null) { target.performClick(); return; }
        int[] at = new int[2]; // nothing clickable: a tap at the view's centre, for touch listeners
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, which stays short of a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    void type(String arg) {
        int eq = arg.indexOf('=');
        // type:WHERE=TEXT splits at the first '=', so the text may itself contain '='. {code} in
        // the text is replaced by the last mailed code, as in type:@id/otp={code}.
        String where = arg.substring(0, eq), text = arg.substring(eq + 1).replace("{code}", mailedCode());
        View v = null;
        if (where.startsWith("@")) v = byId(where);
        else for (Item i : items()) {
            // Without '@', a Compose field matches by its current text or its label and receives
            // SetText; an EditText view matches by its text or its hint.
            if (i.node != null && i.what.startsWith("compose field") && (i.text.equals(where) || i.what.contains("label=\"" + where + "\""))) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> a = get(i.node, SemanticsActions.INSTANCE.getSetText());
                a.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
                return;
            }
            if (i.view instanceof EditText && (i.text.equals(where) || i.what.contains("hint=\"" + where + "\""))) { v = i.view; break; }
        }
        if (!(v instanceof EditText)) throw new IllegalStateException("no text field " + where);
        // Focus first, as a user's tap on the field would give; the cursor is then placed after
        // the last character.
        v.requestFocus();
        ((EditText) v).setText(text);
        ((EditText) v).setSelection(text.length());
    }

    /** The last code that the sign-in stand-in sent (to its log, as its mail); "" before any. */
    public static String mailedCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("nsso");
        // The sign-in server's messages are logged under the tag nsso. The code is the last
        // space-separated word of the newest one, so "sent code 4821" gives 4821; with no message,
        // the empty string is returned.
        String msg = logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
        return msg.substring(msg.lastIndexOf(' ') + 1);
    }

    /** The keyboard's action key (search, go, done ...) on a text field. */
    void ime(String where) {
        if (!where.startsWith("@")) {
            Item i = byText(where);
            // A Compose field runs its ImeAction directly; a view falls through to onEditorAction.
            if (i.node != null) { get(i.node, SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke(); return; }
        }
        TextView t = (TextView) (where.startsWith("@") ? byId(where) : byText(where).view);
        int action = t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        // Only the action bits of imeOptions are used; an unspecified action is sent as
        // IME_ACTION_DONE.
        t.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** Scrolls a view (by id) or the first scrollable thing on screen down by three quarters of its height: a finger's drag up across a view, a Compose container's ScrollBy. */
    void scroll(String where) {
        View v = where.isEmpty() ? null : byId(where);
        // Without an id, the search starts at the topmost window, so a dialog's scrolling content
        // comes before the activity behind it.
        if (v == null) v = firstScrollable(windows().get(windows().size() - 1));
        if (v instanceof ViewRootForTest) {
            SemanticsNode n = scrollable(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
            AccessibilityAction<Function2<Float, Float, Boolean>> a = get(n, SemanticsActions.INSTANCE.getScrollBy());
            // ScrollBy takes x then y, so a container 800 px high scrolls down by 600 px.
            a.getAction().invoke(0f, n.getBoundsInRoot().getHeight() * 0.75f);
        } else if (v != null) drag(v);
        else throw new IllegalStateException("nothing to scroll");
    }

    /** A finger's drag from near the view's bottom upwards by three quarters of its height (and the touch slop), held still before it lifts, so the view scrolls that far without a fling. */
    static void drag(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Starts at 7/8 of the height, inside the view: a view 800 px high at y 100 starts at 800
        // and ends at 200 minus the touch slop.
        float x = at[0] + v.getWidth() / 2f, from = at[1] + v.getHeight() * 7 / 8f;
        // The slop is added because the first slop's worth of movement only starts the drag, so
        // the content still moves the full three quarters.
        float to = from - v.getHeight() * 3 / 4f - ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves over 100 ms carry the finger to its end point.
        for (int i = 1; i <= 10; i++) v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        // Ten more moves at the end point over 200 ms, so the samples just before the lift show no
        // motion.
        for (int i = 1; i <= 10; i++) v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100 + 20 * i, MotionEvent.ACTION_MOVE, x, to, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A finger's swipe from right to left across a view (by id) or the first view that scrolls sideways: a pager's next page. */
    void swipe(String where) {
        View v = where.isEmpty() ? firstSideways(windows().get(windows().size() - 1)) : byId(where);
        if (v == null) throw new IllegalStateException("nothing to swipe");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // From 90% to 10% of the width at mid-height: on a pager 720 px wide at x 0, that is from
        // 648 to 72.
        float y = at[1] + v.getHeight() / 2f, from = at[0] + v.getWidth() * 0.9f, to = at[0] + v.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        // Unlike drag, there is no held-still phase, so the swipe still has its speed when the
        // finger lifts.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to, y, 0));
    }

    static View firstSideways(View v) {
        if (!v.isShown()) return null;
        // canScrollHorizontally(1) is true only if the view can move further right, so a pager on
        // its last page is passed over.
        if (v.canScrollHorizontally(1)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = firstSideways(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    static View firstScrollable(View v) {
        if (!v.isShown()) return null;
        // A view counts when it can scroll further down, or when it hosts Compose content with a
        // ScrollBy action anywhere in its tree.
        if (v.canScrollVertically(1) || v instanceof ViewRootForTest && scrollable(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode()) != null) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = firstScrollable(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    static SemanticsNode scrollable(SemanticsNode n) {
        if (get(n, SemanticsActions.INSTANCE.getScrollBy()) != null) return n;
        for (SemanticsNode c : n.getChildren()) { SemanticsNode f = scrollable(c); if (f != null) return f; }
        return null;
    }

    void back() {
        topActivity(); // fails when no activity runs
        List<View> windows = windows();
        // The topmost window takes the back key.
        View w = windows.get(windows.size() - 1);
        if (windows.size() > 1) { // a dialog or popup of the activity: the back key goes to that window
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else topActivity().onBackPressed(); // as the back key: an override first, then the OnBackPressedDispatcher
    }

    /**
     * intent:KIND[:CLASS]|action=A|data=URI|type=T|category=C|flags=N|extra:K=V|extra-int:K=N|extra-long:K=N|extra-bool:K=B
     * KIND is activity, receiver or service; CLASS may start with '.' (the app's package).
     */
    void intent(String spec) throws Exception {
        // Fields are separated by '|' and the head splits at its first ':', so
        // activity:.Main|action=X|extra-int:id=5 gives the kind activity, the class .Main and two
        // fields.
        String[] parts = spec.split("\\|");
        String[] head = parts[0].split(":", 2);
        Intent intent = new Intent();
        if (head.length > 1 && !head[1].isEmpty())
            intent.setClassName(app.getPackageName(), head[1].startsWith(".") ? app.getPackageName() + head[1] : head[1]);
        String data = null, type = null;
        for (int p = 1; p < parts.length; p++) {
            // Key and value split at the first '=', so a value may contain '='.
            String key = parts[p].substring(0, parts[p].indexOf('=')), value = parts[p].substring(parts[p].indexOf('=') + 1);
            if (key.equals("action")) intent.setAction(value);
            else if (key.equals("data")) data = value;
            else if (key.equals("type")) type = value;
            else if (key.equals("category")) intent.addCategory(value);
            else if (key.equals("flags")) intent.addFlags(Integer.decode(value));
            else if (key.startsWith("extra:")) intent.putExtra(key.substring(6), value);
            else if (key.startsWith("extra-int:")) intent.putExtra(key.substring(10), Integer.parseInt(value));
            else if (key.startsWith("extra-long:")) intent.putExtra(key.substring(11), Long.parseLong(value));
            else if (key.startsWith("extra-bool:")) intent.putExtra(key.substring(11), Boolean.parseBoolean(value));
            else throw new IllegalArgumentException("unknown intent field " + key);
        }
        // setDataAndType is used because setData and setType each clear the other; either value
        // may be null.
        intent.setDataAndType(data == null ? null : Uri.parse(data), type);
        PackageManager pm = app.getPackageManager();
        switch (head[0]) {
            case "activity":
                // NEW_TASK is added, as for a start from outside an activity, and the start goes
                // through the host's stack handling.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                break;
            case "receiver":
                // Without a class, the application's sendBroadcast delivers the intent.
                if (intent.getComponent() == null) { app.sendBroadcast(intent); break; } // to the registered receivers
                ActivityInfo r = pm.getReceiverInfo(intent.getComponent(), 0); // throws if not declared
                // A named receiver is instantiated and called directly, bypassing its intent
                // filters.
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(r.name, true, app.getClassLoader()).getDeclaredConstructor().newInstance();
                // The pending result has result code 0, no data, no extras and is not ordered.
                receiver.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create", // for goAsync()
                        ClassParameter.from(int.class, 0), ClassParameter.from(String.class, null), ClassParameter.from(Bundle.class, null), ClassParameter.from(boolean.class, false)));
                receiver.onReceive(app, intent);
                break;
            case "service":
                runService(intent);
                break;
            default: throw new IllegalArgumentException("intent kind must be activity, receiver or service: " + head[0]);
        }
    }

    /** A declared service's onCreate (once), then onStartCommand with this intent. */
    void runService(Intent intent) throws Exception {
        // Looked up by component, so the intent must be explicit; the class name comes from the
        // manifest's entry.
        String name = app.getPackageManager().getServiceInfo(intent.getComponent(), 0).name; // throws if not declared
        ServiceController<? extends Service> s = services.get(name);
        // The first start creates the service with this intent, and later starts reuse that
        // instance, as a running service receives every further start.
        if (s == null) {
            s = Robolectric.buildService(Class.forName(name, true, app.getClassLoader()).asSubclass(Service.class), intent).create();
            services.put(name, s);
        }
        // withIntent sets the intent this start sees; flags are 0 and startIds count 1, 2, 3
        // across all services.
        s.withIntent(intent).startCommand(0, ++starts);
    }

    // ------------------------------------------------------------------ the home-screen widget

    /** A widget placed on the home screen, and the launcher's binding of its list to the RemoteViewsService named in its adapter intent. */
    static final class Widget {
        final int id; final String provider; int listId;
        /**
         * listId is the view id the adapter was set on. rows holds the row texts rendered last, so
         * bindList notifies the list only when they change. factory and adapterIntent stay null
         * until a RemoteViews sets a remote adapter.
         */
        AbsListView list; Intent adapterIntent; RemoteViewsService.RemoteViewsFactory factory; BaseAdapter adapter; List<String> rows = List.of();
        Widget(int id, String provider) { this.id = id; this.provider = provider; }
    }

    /**
     * In order of placement; widgetClick searches the newest first.
     */
    final List<Widget> widgets = new ArrayList<>();

    static AppWidgetManager widgetManager() { return AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()); }

    /** widget:CLASS places a widget of that manifest receiver as a launcher does: a widget id of its initial layout, then APPWIDGET_UPDATE to the provider. */
    void widget(String cls) throws Exception {
        // A class name starting with '.' is relative to the app's package.
        ComponentName c = new ComponentName(app.getPackageName(), cls.startsWith(".") ? app.getPackageName() + cls : cls);
        ActivityInfo r = app.getPackageManager().getReceiverInfo(c, PackageManager.GET_META_DATA); // throws if not declared
        // The provider's info is the XML resource named by the receiver's meta-data; 0 means there
        // is none.
        int xml = r.metaData == null ? 0 : r.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        if (xml == 0) throw new IllegalArgumentException(r.name + " declares no " + AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser info = app.getResources().getXml(xml);
        // Skips to the first start tag, the provider element, whose android:initialLayout is read;
        // a missing attribute gives 0.
        while (info.next() != XmlResourceParser.START_TAG) { }
        int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        Class<? extends AppWidgetProvider> provider = Class.forName(r.name, true, app.getClassLoader()).asSubclass(AppWidgetProvider.class);
        int id = shadowOf(widgetManager()).createWidget(provider, layout); // the id, then APPWIDGET_UPDATE with it to the provider
        widgets.add(new Widget(id, r.name));
        System.out.println("   placed widget " + id + " of " + r.name);
    }

    /** A service the app starts for a placed widget (its intent names the widget's id) runs, as the system runs it. */
    boolean forWidget(Intent s) {
        // An intent without the extra reads INVALID_APPWIDGET_ID and is compared with the placed
        // ids like any other value.
        for (Widget w : widgets) if (s.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) == w.id) return true;
        return false;
    }

    /** Prints each placed widget's texts and its list's rows, and saves its picture beside the screen's (NN-step-widgetID.png). */
    void showWidgets(String name) throws Exception {
        for (Widget w : widgets) {
            View v = shadowOf(widgetManager()).getViewFor(w.id);
            // The list is bound first, so the measured and drawn view contains its rows.
            bindList(w, v);
            android.util.DisplayMetrics d = app.getResources().getDisplayMetrics();
            // Full screen width and half its height: 720x800 px on the configured 360x800 dp xhdpi
            // screen.
            v.measure(View.MeasureSpec.makeMeasureSpec(d.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(d.heightPixels / 2, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, d.widthPixels, d.heightPixels / 2);
            System.out.println("   widget " + w.id + " (" + w.provider + "):");
            List<String> texts = new ArrayList<>();
            // The list is skipped here; its rows print below, one per line, from the texts
            // bindList collected.
            widgetTexts(v, w.list, texts);
            for (String t : texts) System.out.println("      " + t);
            // Rows print only while the list is visible, so a widget that hides its list shows
            // none.
            if (w.list != null && w.list.getVisibility() == View.VISIBLE)
                for (int i = 0; i < w.rows.size(); i++) System.out.println("      row " + i + ": " + w.rows.get(i));
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            // Cut to 50 characters before -widget and the id are added, as in
            // 04-click_Save-widget1.png.
            File file = ROOT.resolve("target/screens/" + name.substring(0, Math.min(name.length(), 50)) + "-widget" + w.id + ".png").toFile();
            try (OutputStream o = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, o); }
            System.out.println("      picture: " + ROOT.relativize(file.toPath()));
        }
    }

    /**
     * The launcher's side of the widget's list: the RemoteViewsService named in the adapter intent of the widget's last
     * RemoteViews that set one gives its factory (onGetViewFactory, onCreate); onDataSetChanged, then getViewAt for each
     * row. The list shows the rows; when they change it is told, as the provider's notifyAppWidgetViewDataChanged tells it.
     */
    void bindList(Widget w, View v) throws Exception {
        // The shadow keeps each widget's latest RemoteViews in private fields, and its recorded
        // actions are where the adapter intent is found.
        Map<Integer, Object> infos = ReflectionHelpers.getField(shadowOf(widgetManager()), "widgetInfos");
        RemoteViews last = ReflectionHelpers.getField(infos.get(w.id), "lastRemoteViews");
        // mActions is the RemoteViews' list of recorded setter calls and may be null when none
        // were recorded.
        List<Object> actions = last == null ? List.of() : ReflectionHelpers.getField(last, "mActions");
        for (Object a : actions == null ? List.of() : actions) {
            String kind = a.getClass().getSimpleName(); // setRemoteAdapter's action, of either form
            // One form of setRemoteAdapter records SetRemoteViewsAdapterIntent with mIntent, the
            // other SetRemoteCollectionItemListAdapterAction with mServiceIntent; every other
            // action is skipped.
            Intent intent = kind.equals("SetRemoteViewsAdapterIntent") ? ReflectionHelpers.getField(a, "mIntent")
                    : kind.equals("SetRemoteCollectionItemListAdapterAction") ? ReflectionHelpers.getField(a, "mServiceIntent") : null;
            // An intent equal to the bound one (compared as filters compare: action, data, type,
            // component and categories) keeps the existing factory and its state; a different
            // intent builds a new service.
            if (intent == null || w.factory != null && new Intent.FilterComparison(intent).equals(new Intent.FilterComparison(w.adapterIntent))) continue;
            Class<?> cls = Class.forName(app.getPackageManager().getServiceInfo(intent.getComponent(), 0).name, true, app.getClassLoader());
            // The service is created and bound as the launcher would, then asked for its factory
            // with the same intent.
            RemoteViewsService service = Robolectric.buildService(cls.asSubclass(RemoteViewsService.class), intent).create().bind().get();
            w.factory = service.onGetViewFactory(intent);
            w.factory.onCreate();
            w.adapterIntent = intent;
            w.listId = ReflectionHelpers.getField(a, "mViewId");
            // Cleared so rows from the previous factory are never compared with the new one's.
            w.rows = List.of();
            RemoteViewsService.RemoteViewsFactory f = w.factory;
            // The list gets a BaseAdapter that forwards count, ids and stable ids to the factory.
            w.adapter = new BaseAdapter() {
                public int getCount() { return f.getCount(); }
                public Object getItem(int i) { return null; }
                public long getItemId(int i) { return f.getItemId(i); }
                public boolean hasStableIds() { return f.hasStableIds(); }
                // Each getView builds the row afresh from the factory, so the list shows current
                // data.
                public View getView(int i, View convert, ViewGroup parent) { return row(f, i).apply(parent.getContext(), parent); }
            };
        }
        // The list is found by the adapter's view id in the widget's current view; with no factory
        // or no such view there is nothing to bind.
        AbsListView list = w.factory == null ? null : v.findViewById(w.listId);
        if (list == null) return;
        // Called before every read, as notifyAppWidgetViewDataChanged would, so the factory
        // reloads what the app has stored since.
        w.factory.onDataSetChanged();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < w.factory.getCount(); i++) {
            List<String> texts = new ArrayList<>();
            // Each row is applied into the list as parent only to read its texts; these are not
            // the views the list shows.
            widgetTexts(row(w.factory, i).apply(app, list), null, texts);
            // widgetTexts appends "    [kind]" to every text, and only the text is kept: "Top
            // story    [TextView @id/heading]" becomes "Top story".
            texts.replaceAll(t -> t.substring(0, t.indexOf("    [")));
            rows.add(String.join(" | ", texts));
        }
        // The adapter is set once per list view; after that only changed rows call
        // notifyDataSetChanged, so an unchanged list is not refreshed.
        if (list.getAdapter() != w.adapter) list.setAdapter(w.adapter);
        else if (!rows.equals(w.rows)) w.adapter.notifyDataSetChanged();
        w.rows = rows;
        w.list = list;
    }

    /** A row as the service hands it to the list: its fill-in intents take the list's pending intent template. */
    static RemoteViews row(RemoteViewsService.RemoteViewsFactory f, int i) {
        RemoteViews row = f.getViewAt(i);
        row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        return row;
    }

    /** The texts a widget's views show (the list's rows aside), and the clickable views' descriptions. */
    static void widgetTexts(View v, View skip, List<String> out) {
        // A hidden view and the skipped list prune their whole subtrees.
        if (v.getVisibility() != View.VISIBLE || v == skip) return;
        String click = clickTarget(v) != null ? " click" : "";
        if (v instanceof TextView && !((TextView) v).getText().toString().isBlank())
            out.add(((TextView) v).getText().toString().replace('\n', ' ') + "    [" + v.getClass().getSimpleName() + idName(v) + click + "]");
        else if (!click.isEmpty() && v.getContentDescription() != null && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0))
            out.add(v.getContentDescription() + "    [" + v.getClass().getSimpleName() + idName(v) + " description" + click + "]");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) widgetTexts(((ViewGroup) v).getChildAt(i), skip, out);
    }

    /** widget-click:@id/name or widget-click:Text (a text, a description, a row's text) on a placed widget, latest first: its pending intent goes off. */
    void widgetClick(String what) {
        // Newest widget first; within one widget an exact match anywhere beats a containing one,
        // as in byText.
        for (int k = widgets.size() - 1; k >= 0; k--) {
            View found = findInWidget(shadowOf(widgetManager()).getViewFor(widgets.get(k).id), what, 0);
            if (found == null) found = findInWidget(shadowOf(widgetManager()).getViewFor(widgets.get(k).id), what, 1);
            // The found view is tapped like an app view: a row of the bound list becomes the
            // list's item click, and a clickable view runs its click handler.
            if (found != null) { tap(found); return; }
        }
        throw new IllegalStateException("no " + what + " on a placed widget");
    }

    /** A shown view of a widget by "@id/name", or by its text or description: equal (pass 0) or containing it (pass 1), case ignored. */
    View findInWidget(View v, String what, int pass) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (what.startsWith("@")) {
            // Compared in idName's form, so @id/title matches an app id and @android:id/x a
            // framework one.
            if (v.getId() != View.NO_ID && what.equals(idName(v).trim())) return v;
        } else {
            // A TextView is matched on its text only, any other view on its content description.
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
            String s = t == null ? "" : t.toString().trim().toLowerCase();
            // Both sides are lowercased, so both passes ignore case, and views with empty text
            // never match.
            if (!s.isEmpty() && (pass == 0 ? s.equals(what.toLowerCase()) : s.contains(what.toLowerCase()))) return v;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findInWidget(((ViewGroup) v).getChildAt(i), what, pass);
            if (f != null) return f;
        }
        return null;
    }
}
