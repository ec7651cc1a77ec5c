/*
 * Boots the app in Robolectric from the launcher intent the package manager gives, waits until the
 * launcher starts its next activity and finishes, then builds that activity and waits until its
 * screen fills with text. It checks that countries were stored along the way and that the bottom
 * tab bar shows the four expected labels first. It then lays the screen out repeatedly until the
 * product grid's images load, and draws it to a file. ShopServerRule is applied around the test as
 * a JUnit rule.
 */
package com.cyveren.sainsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.sainsmart.data.CountryBean;
import com.google.common.collect.Lists;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;

/**
 * Starts the app as a user does: the manifest's launcher activity, which hands over to the main
 * screen. The README's start command runs this test: it prints the main screen's texts and saves
 * it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void launcherHandsOverToTheMainScreenWithItsFourTabs() throws Exception {
        Context app = CurrentApplication.getInstance();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's resolved intent rather than named, so the
        // test follows whatever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        List<Intent> next = new ArrayList<>();
        // ArrayList.add always returns true, so the condition turns true exactly when the launcher
        // has started another activity, checked after each 100 ms of main-looper time.
        ShopServerRule.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(start).getNextStartedActivity();
            return intent == null ? false : next.add(intent);
        });
        assertTrue(start.isFinishing());
        // Countries must already be saved by the time the launcher hands over.
        assertTrue(Lists.newArrayList(CountryBean.findAll(CountryBean.class)).size() > 0);

        // Only the first started intent is used; its component names the main screen.
        Class<? extends Activity> mainClass = Class.forName(next.get(0).getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the views get laid out and drawn.
        Activity main = Robolectric.buildActivity(mainClass, next.get(0)).setup().visible().get();
        View screen = main.getWindow().getDecorView();
        // Waits until the tab label Home is shown and more than 12 visible texts exist.
        ShopServerRule.idleUntil(() -> texts(screen).contains("Home") && texts(screen).size() > 12);

        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab);
        assertTrue(tabs instanceof PagerBottomTabLayout);
        List<String> tabTexts = texts(tabs);
        // Only the first four texts are compared, so any labels after them do not matter.
        assertEquals(Lists.newArrayList("Home", "Deals", "Search", "Cart"), tabTexts.subList(0, 4));

        System.out.println("Main screen: " + texts(screen));
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.recycler_view_test_rv);
        // Lays the screen out at 480x800 until each product cell shown there has its picture.
        ShopServerRule.idleUntil(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 800);
            // Every grid child is expected to hold an ImageView with the id product_image; the
            // wait ends only once each of them has a drawable.
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.product_image)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Drawn at the same 480x800 size used for the layout above.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target path is relative to the working directory, and FileOutputStream fails if that
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            assertNotNull(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the shown text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible contributes nothing, and neither do its children, even
        // visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out; the walk is depth-first, so a view's own text comes before its
        // children's texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
