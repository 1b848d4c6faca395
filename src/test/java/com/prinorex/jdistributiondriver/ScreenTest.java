/*
 * Checks that AccountSecurityActivity sets the title's text colour from the brightness of the
 * status bar colour it is given: white on a dark colour, black on a light one.
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import com.prinorex.jdistributiondriver.ui.account.AccountSecurityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreenTest extends Host {

    @Test
    public void titleTextContrastsWithTheStatusBarColour() {
        login();
        AccountSecurityActivity screen = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.title_tv);
        // Dark blue gives white text, and pure white gives black.
        screen.setStatusColor("#3F51B5");
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        screen.setStatusColor("#FFFFFF");
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        screen.setStatusColor("#90FF00"); // luma 192.7 with the weight 0.587 for green: the light side
        assertEquals(Color.BLACK, title.getCurrentTextColor());
    }
}
