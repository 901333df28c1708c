/*
 * Tests the pay-order and role-report bridges on Robolectric, where ShadowLog captures
 * android.util.Log output and the tests read it back by tag. Pay tests register a callback that
 * appends to a list, then drive onChannelPayFinished. They check both what reached the game and
 * what was logged. Role tests check the logged fields and whether the success hook fires. The pay
 * callback lives in static bridge state, so it is cleared after each test.
 */
package com.valbebex.core.hema.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.valbebex.SdkHemaSecureProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkHemaSecureBridgeTest {

    /**
     * These are the tags the two bridges log under, and log() filters ShadowLog output by them.
     */
    private static final String PAY = "SdkHemaSecureBridge_Pay";
    private static final String ROLE = "SdkHemaSecureBridge_Role";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> received = new ArrayList<>();

    /**
     * setPayCallback is static, so a callback left set here would keep appending to an old test's
     * list during later tests.
     */
    @After
    public void clearPayCallback() {
        SdkHemaSecureBridge_PayOrderManager.setPayCallback(null);
    }

    /**
     * Joins every message logged under the tag, one per line, so an assertion can use contains on
     * the combined text.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void channelPaySuccessReturnsToGame() {
        SdkHemaSecureBridge_PayOrderManager.setPayCallback(received::add);
        SdkHemaSecureBridge_PayOrderManager.onChannelPayFinished(true, "A1", null);
        assertEquals(List.of("A1"), received);
        assertTrue(log(PAY).contains("orderNo=A1"));
    }

    @Test
    public void nullOrderNumberReachesGameAsEmpty() {
        SdkHemaSecureBridge_PayOrderManager.setPayCallback(received::add);
        // A null order number reaches the game as the empty string, not as null.
        SdkHemaSecureBridge_PayOrderManager.onChannelPayFinished(true, null, null);
        assertEquals(List.of(""), received);
    }

    @Test
    public void failedPayAndClearedCallbackCallNothing() {
        SdkHemaSecureBridge_PayOrderManager.setPayCallback(received::add);
        SdkHemaSecureBridge_PayOrderManager.onChannelPayFinished(false, "A1", "declined");
        assertTrue(log(PAY).contains("declined"));
        // After the callback is cleared, a successful finish for A2 must call nothing, and the
        // declined A1 call added nothing either, so the list stays empty.
        SdkHemaSecureBridge_PayOrderManager.setPayCallback(null);
        SdkHemaSecureBridge_PayOrderManager.onChannelPayFinished(true, "A2", null);
        assertTrue(received.isEmpty());
    }

    @Test
    public void createOrderLogsTheOrder() {
        SdkHemaSecureBridge_PayOrderManager.createOrder(context, "g1", "Gems", 6.0, "ext",
                new SdkHemaSecureProxy.SdkPayCallback() { });
        String log = log(PAY);
        assertTrue(log.contains("TODO"));
        // The bridge writes its fields as space-separated key=value pairs in argument order.
        assertTrue(log.contains("goodsId=g1 goodsName=Gems amount=6.0 extData=ext"));
    }

    @Test
    public void createOrderWithOtherCallbackTypeThrowsBeforeLogging() {
        try {
            // The last argument is a String rather than an SdkPayCallback, so the cast throws. The
            // empty pay log shows the cast happens before anything is logged.
            SdkHemaSecureBridge_PayOrderManager.createOrder(context, "g1", "Gems", 6.0, "ext", "x");
            fail("expected ClassCastException");
        } catch (ClassCastException expected) {
            assertEquals("", log(PAY));
        }
    }

    @Test
    public void shortReportLogsTheRole() {
        SdkHemaSecureBridge_RoleReporter.report(context, "r1", "Hero", 7, "s1", "North", "login");
        // Only the server name appears in the log line. The server id s1 is not written under
        // these keys.
        assertTrue(log(ROLE).contains("roleId=r1 roleName=Hero level=7 server=North event=login"));
    }

    @Test
    public void fullReportLogsAndCallsSuccess() {
        SdkHemaSecureBridge_RoleReporter.report(context, "r1", "Hero", 7, "s1", "North", "levelup",
                "100", "Guild", "3", "9000", "1", "Mage", "f", () -> received.add("success"));
        assertEquals(List.of("success"), received);
        assertTrue(log(ROLE).contains("vip=3 fight=9000 profession=Mage"));
    }

    @Test
    public void fullReportWithNullCallbackStillLogs() {
        // A null success hook must not throw, and the report is still logged.
        SdkHemaSecureBridge_RoleReporter.report(context, "r1", "Hero", 7, "s1", "North", "levelup",
                "100", "Guild", "3", "9000", "1", "Mage", "f", null);
        assertTrue(log(ROLE).contains("roleId=r1"));
    }
}
