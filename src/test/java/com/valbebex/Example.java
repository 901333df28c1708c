/*
 * Runs a game's calls into the SDK bridges on Robolectric: it creates an order, registers a pay
 * callback, reports a finished channel payment, and then sends a short and a full role report.
 */
package com.valbebex;

import android.content.Context;

import com.valbebex.core.hema.protect.SdkHemaSecureBridge_PayOrderManager;
import com.valbebex.core.hema.protect.SdkHemaSecureBridge_RoleReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A game calling the SDK, run on Robolectric as the Android host: mvn -B -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void game() {
        // Sends Android log output to standard output, so the bridge messages print beside the
        // game's own lines.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        SdkHemaSecureBridge_PayOrderManager.createOrder(context, "gem_60", "60 Gems", 6.0,
                "player=42", new SdkHemaSecureProxy.SdkPayCallback() { });
        // This is registered before onChannelPayFinished, so the success for ORDER-1 reaches this
        // lambda.
        SdkHemaSecureBridge_PayOrderManager.setPayCallback(
                orderNo -> System.out.println("game: back in game after order " + orderNo));
        SdkHemaSecureBridge_PayOrderManager.onChannelPayFinished(true, "ORDER-1", null);

        SdkHemaSecureBridge_RoleReporter.report(context, "42", "Hero", 10, "s1", "North", "login");
        // The full form adds more role fields and a success hook, which the tests show is invoked.
        SdkHemaSecureBridge_RoleReporter.report(context, "42", "Hero", 11, "s1", "North", "levelup",
                "100", "Guild", "2", "5000", "0", "Mage", "f",
                () -> System.out.println("game: role report succeeded"));
    }
}
