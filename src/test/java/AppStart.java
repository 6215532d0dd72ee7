import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * The start command: boots the app under Robolectric from its manifest (Robolectric creates the
 * Application the manifest names, which builds the app's own DI component), starts the launcher
 * activity or the one named by the system property {@code activity} (a class name, or an intent
 * action the manifest declares), prints the view tree and writes a PNG of the screen under target/.
 *
 * <pre>mvn -q test -Dtest=AppStart -Dactivity=com.samsung.android.app.find.MainActivity</pre>
 */
@RunWith(AppStart.ProvidersFirst.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = com.samsung.android.app.find.FindApplication.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Application app = (Application) context;
        String declared = context.getApplicationInfo().className;
        System.out.println("Application: " + app.getClass().getName() + " (manifest: " + declared + ")");
        if (declared != null) {
            assertEquals(declared, app.getClass().getName());
        }

        // what the libraries' manifests give the app in a build that merges them: the play-services version (WorkManager is
        // set up by the manifest's startup provider; the stored "allow location" is left as a first run has it)
        com.samsung.android.app.find.LibraryManifestsKt.setUpLibraryManifests(context, false);
        Intent intent = startIntent(context, System.getProperty("activity", "").trim());
        assumeTrue("no activity to start: the manifest declares no launcher and none was named", intent != null);
        System.out.println("Starting: " + intent);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        assertNotNull(decor);

        System.out.println("Screen of " + cls.getName() + (activity.isFinishing() ? " (finishing)" : "") + ":");
        printTree(decor, "");
        writePng(decor, cls.getSimpleName());
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("It started: " + next + " (start that one with -Dactivity=<its class or action>)");
        }
    }

    /** The activity the property names (class or action), or the manifest's launcher. */
    private static Intent startIntent(Context context, String name) {
        String pkg = context.getPackageName();
        if (name.isEmpty()) {
            return context.getPackageManager().getLaunchIntentForPackage(pkg);
        }
        try {
            Class.forName(name);
            return new Intent(Intent.ACTION_MAIN).setClassName(pkg, name);
        } catch (ClassNotFoundException notAClass) {
            Intent intent = new Intent(name).setPackage(pkg);
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("neither a class nor an action the manifest declares: " + name);
            }
            ActivityInfo ai = info.activityInfo;
            return intent.setClassName(ai.packageName, ai.name);
        }
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0) {
            line.append(" id=0x").append(Integer.toHexString(view.getId())); // generated at run time, not a resource
        } else if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception noName) {
                line.append(" id=0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        line.append(view.getVisibility() == View.VISIBLE ? " visible"
                : view.getVisibility() == View.INVISIBLE ? " invisible" : " gone");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void writePng(View decor, String name) throws Exception {
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        File out = new File("target", "AppStart-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG: " + out.getAbsolutePath() + " (" + width + "x" + height + ")");
    }

    /**
     * Robolectric's runner, made to install the manifest's content providers before the Application is created, as the
     * platform does (Robolectric otherwise makes each only when it is first asked for), so that androidx.startup's
     * provider sets WorkManager up before FindApplication starts.
     */
    public static class ProvidersFirst extends RobolectricTestRunner {
        public ProvidersFirst(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
}
