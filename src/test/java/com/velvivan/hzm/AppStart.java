package com.velvivan.hzm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.PreloginActivity;
import com.velvivan.hzm.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): `mvn -B test -Dtest=AppStart` starts the server stand-in and the app at
 * SplashActivity under Robolectric, with hzm.server pointing at it; it prints the screens the app
 * passes and the texts of the screen it reaches. Not a *Test, so the test run leaves it out.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("server stand-in: " + server.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + splash.getClass().getSimpleName());
        passTime(2100);
        PreloginActivity intro = waitNext(splash, PreloginActivity.class);
        System.out.println("screen: " + intro.getClass().getSimpleName());
        ((android.support.v4.view.ViewPager) intro.findViewById(R.id.pager)).setCurrentItem(1);
        click(intro, R.id.btn_login);
        MainActivityNew visitor = next(intro, MainActivityNew.class);
        System.out.println("screen: " + visitor.getClass().getSimpleName() + " (visitor)");

        // a later start with a saved account signs in against the server stand-in
        splash = startSignedIn("13800000001", "123456");
        System.out.println("screen: " + splash.getClass().getSimpleName());
        passTime(2100);
        MainActivityNew main = waitNext(splash, MainActivityNew.class);
        settleCalls();
        System.out.println("screen: " + main.getClass().getSimpleName() + " (signed in as "
                + HzmApplication.getInstance().getAccountData("key_username") + ")");
        printTexts(main);
    }

    private static void printTexts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("texts:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
