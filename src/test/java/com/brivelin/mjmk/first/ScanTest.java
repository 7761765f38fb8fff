/*
 * The scan item in the title bar, on both the home tab and the nearby tab, opens the QR-code
 * CaptureActivity for a result. A returned seller code then opens ShopManagerListFragment for that
 * seller. The scanner is built separately with Robolectric from the intent the app started, is fed
 * a code through its manual form, and its result is handed back to the app's activity.
 */
package com.brivelin.mjmk.first;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.brivelin.mjmk.R;
import com.brivelin.mjmk.ui.fragment.third.ShopManagerListFragment;
import com.brivelin.mjmk.ui.fragment.third.ThirdTabFragment;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * "扫一扫" opens the scanner; the seller's code it returns opens that seller's page.
 */
public class ScanTest extends FirstTabBase {

    @Test
    public void scannedSellerCodeOpensTheSellersPage() {
        openHome();
        scanSeller();
    }

    @Test
    public void nearbyTabScansASellerCodeToo() {
        openHome();
        tap(activity.findViewById(R.id.tab_third));
        waitForScreen(ThirdTabFragment.class);
        scanSeller();
    }

    /** Taps the title bar's scan item, types 美家小馆's code in the scanner and returns it. */
    private void scanSeller() {
        tap(titleBarItem(0));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());

        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // The scanner's first content child is a form, with an EditText at index 0 and at index 1
        // the button whose click sets the result read below.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("SL000000000015");
        form.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        waitForScreen(ShopManagerListFragment.class);
        waitUntil(() -> text(R.id.name).equals("美家小馆"));
    }
}
