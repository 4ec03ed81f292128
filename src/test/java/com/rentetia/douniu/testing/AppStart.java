package com.rentetia.douniu.testing;

import static com.rentetia.douniu.testing.AppTestSupport.nextStarted;
import static com.rentetia.douniu.testing.AppTestSupport.startServer;
import static com.rentetia.douniu.testing.AppTestSupport.tap;
import static com.rentetia.douniu.testing.AppTestSupport.texts;
import static com.rentetia.douniu.testing.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rentetia.douniu.R;
import com.rentetia.douniu.activity.HomeActivity;
import com.rentetia.douniu.activity.MainActivity;
import com.rentetia.douniu.activity.PrivacyAgreementActivity;
import com.rentetia.douniu.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BiConsumer;

/**
 * The start, as the app's users see it, with Robolectric as the host: the manifest's Application, the launcher
 * MainActivity with its privacy consent, the update and patch checks and the guest token, SplashActivity, then
 * HomeActivity with its five tabs, against the server stand-in. Run by the README's start command (./start), which
 * prints what each screen shows and saves a screenshot of each under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Walks the start path, handing each screen to the listener once it shows; returns the home screen. */
    public static HomeActivity walk(BiConsumer<String, Activity> screen) {
        startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        PrivacyAgreementActivity consent = start(PrivacyAgreementActivity.class);
        screen.accept("privacy consent", consent);
        tap(consent.findViewById(R.id.tv_privacy_agree));
        MainActivity launcher = start(MainActivity.class);
        screen.accept("launcher", launcher);
        SplashActivity splash = start(SplashActivity.class);
        screen.accept("splash", splash);
        HomeActivity home = start(HomeActivity.class);
        waitUntil("the home feed", () -> texts(home).contains("首席工作室"));
        screen.accept("home", home);
        return home;
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = nextStarted();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new IllegalStateException("expected " + type.getName() + ", the app started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() {
        File dir = new File("target/start");
        dir.mkdirs();
        int[] n = {0};
        walk((name, activity) -> {
            System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(activity));
            File png = new File(dir, (++n[0]) + "-" + activity.getClass().getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("   screenshot: " + png.getAbsolutePath());
        });
    }

    private static void save(View root, File png) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
