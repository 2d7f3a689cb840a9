package com.l.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashActiivtyTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The smoke test: a first start registers the device and opens the main screen with its id. */
    @Test
    public void firstStartRegistersAndOpensMainScreen() {
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActiivty);

        Activity main = host.run(8000);

        JsonObject reg = host.server.lastParams("device.reg");
        assertNotNull("the server received device.reg", reg);
        long userId = SharedPrefsUserInfo.getInstance().getUserId();
        assertTrue(userId > 0);
        assertTrue(main instanceof MainActivity);
        TextView idText = main.findViewById(R.id.tvUserId);
        assertEquals("用户ID:" + userId, idText.getText().toString());
    }
}
