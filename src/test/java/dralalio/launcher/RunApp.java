package dralalio.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.core.ServerHosts;
import dralalio.launcher.devserver.BackendStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: the manifest's application (on a device with InstalledApps.SAMPLE) and its HOME (else LAUNCHER) activity, or the
 * activity named by -Dapp.activity; clicks the view whose id name is -Dapp.click, if given; prints the view tree
 * and saves it to target/run/viewtree.txt and a screenshot to target/run/screenshot.png.
 *   mvn -q test -Dtest=RunApp [-Dapp.activity=dralalio.launcher.settings.SettingsActivity] [-Dapp.click=ID]
 * Its name matches no surefire pattern, so it runs only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = InstalledApps.Application.class)
public class RunApp {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void run() throws Exception {
        // The run reaches no outside server: the launcher.servers setting points the backend and
        // asset hosts at the stand-in, which serves asset files from target/run/served/<host>/.
        try (BackendStandIn servers = BackendStandIn.start(new File("target/run/served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            run(ApplicationProvider.getApplicationContext());
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    private void run(Context context) throws Exception {
        // An empty default means the property was not given, and the manifest's own entry activity
        // is used.
        String name = System.getProperty("app.activity", "");
        if (name.isEmpty()) name = startActivity(context);
        Class<? extends Activity> cls;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity. Only a
            // class missing from the classpath becomes the assertion below.
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("activity " + name + " is not in the build", e);
        }
        System.out.println("application: " + context.getClass().getName() + ", activity: " + name);
        // setup runs create, start, postCreate, resume and visible, so the decor view is laid out
        // at the qualifiers' screen size before it is measured or drawn.
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        View root = activity.getWindow().getDecorView();
        String click = System.getProperty("app.click", "");
        if (!click.isEmpty()) {
            // getIdentifier returns 0 when the package has no id resource of that name. That case
            // becomes null, so both misses end in one assertion.
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            View target = id == 0 ? null : root.findViewById(id);
            if (target == null) throw new AssertionError("no view with id " + click);
            target.performClick();
            // Idling runs whatever the click posted to the main looper, so the dump and the
            // screenshot show its result.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        StringWriter tree = new StringWriter();
        dump(root, 0, new PrintWriter(tree, true));
        System.out.print(tree);
        File dir = new File("target/run");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "viewtree.txt"))) {
            out.write(tree.toString().getBytes("UTF-8"));
        }
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/run/viewtree.txt and target/run/screenshot.png");
    }

    private static String startActivity(Context context) {
        for (String category : new String[] {Intent.CATEGORY_HOME, Intent.CATEGORY_LAUNCHER}) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
            // HOME is tried first, so LAUNCHER is used only when no HOME activity resolves. The
            // package filter keeps other packages' activities out of the result.
            if (!found.isEmpty()) return found.get(0).activityInfo.name;
        }
        throw new AssertionError("the manifest names no HOME or LAUNCHER activity");
    }

    /**
     * Prints one line per view, indented two spaces per level, and recurses into a ViewGroup's
     * children in order. A line looks like: android.widget.TextView #title [0,48 360x24] "Hi".
     */
    private static void dump(View view, int depth, PrintWriter out) {
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id that names no resource, such as one
                // generated at run time. The raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        // VISIBLE gets no marker. Any other value prints as invisible unless it is GONE.
        if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }
}
