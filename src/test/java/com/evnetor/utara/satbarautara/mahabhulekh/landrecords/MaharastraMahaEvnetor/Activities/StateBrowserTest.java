/*
 * Checks that State_Activity lists the state cards with ad rows between them, and that tapping a
 * card opens CustomWebBrowser titled with the card's text and loading that state's page. A back
 * press must then finish the browser.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateBrowserTest {

    @Test
    public void stateCardOpensItsPortalInTheBrowser() {
        State_Activity states = Robolectric.buildActivity(State_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = states.findViewById(R.id.recyclerView_webFragment);
        // 35 state cards and an ad row after every five of them.
        assertEquals(41, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(5));

        // Position 1 is the second card; the idle above lets the list bind it so that a holder
        // exists.
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(1);
        assertEquals("ಕರ್ನಾಟಕ್\nKarnataka", ((TextView) card.itemView.findViewById(R.id.text_view_title)).getText().toString());
        card.itemView.findViewById(R.id.card_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(states).getNextStartedActivity();
        assertEquals(CustomWebBrowser.class.getName(), next.getComponent().getClassName());
        CustomWebBrowser browser = Robolectric.buildActivity(CustomWebBrowser.class, next).setup().get();
        assertEquals("ಕರ್ನಾಟಕ್\nKarnataka", browser.getSupportActionBar().getTitle().toString());
        assertEquals("http://landrecords.karnataka.gov.in/service3/", shadowOf(browser.webView).getLastLoadedUrl());

        // Back goes through the OnBackPressedDispatcher, and it must finish the browser.
        browser.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
