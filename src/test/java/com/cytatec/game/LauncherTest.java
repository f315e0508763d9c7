/*
 * Checks that a cold start lands on the menu showing stored coins. The coin count is stored before
 * launch, and launch resolves the manifest's launcher activity and idles 100 ms. The test then
 * expects a WelcomeActivity that is not finishing and whose coins label reads the stored number.
 */
package com.cytatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void theLauncherOpensToTheMenuWithTheStoredCoins() throws Exception {
        // The count is written before launch, so the label must show the number as it was stored,
        // 1234 read back as the text "1234".
        TestApp.coins().setCoins(1234);
        Activity menu = TestApp.launch();
        assertTrue(menu instanceof WelcomeActivity);
        assertFalse(menu.isFinishing());
        assertEquals("1234", TestApp.text(menu, ViewIds.coins));
    }
}
