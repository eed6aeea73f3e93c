package com.velvivan.hzm;

import static org.junit.Assert.assertTrue;

import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void savedLoginSignsInAgainAndOpensMain() {
        SplashActivity splash = startSignedIn("13800000001", "123456");
        passTime(2100);
        MainActivityNew main = waitNext(splash, MainActivityNew.class);
        assertTrue(HzmApplication.getInstance().getAccountData("key_token").length() > 0);
    }
}
