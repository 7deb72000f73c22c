/*
 * Drives the game-rates, currency-converter and EMI-calculator screens under Robolectric and
 * checks what the user sees: list rows, field errors, toasts, result text and whether the result
 * block is shown. Each screen is reached through fromMenu with its own index, and each case is
 * staged by setting inputs and then clicking the screen's button, so the order of setText and
 * performClick calls decides what is being tested.
 */
package com.chessgameprimeapp9.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.chessgameprimeapp9.app.ui.home.HomeActivity;
import com.chessgameprimeapp9.app.ui.more.GameRatesActivity;
import com.chessgameprimeapp9.app.ui.pending.CurrencyConverterActivity;
import com.chessgameprimeapp9.app.ui.pending.EmiCalculatorActivity;

import org.junit.Test;

public class ToolsTest extends AppTest {

    @Test
    public void gameRatesAndHome() throws Exception {
        GameRatesActivity screen = fromMenu(0);
        ListView rates = screen.findViewById(R.id.lv_rates);
        assertEquals("Single Digit: 10 ka 95", rates.getAdapter().getItem(0).toString());
        // The list holds exactly seven rates, and the first row's text is the adapter item's
        // toString.
        assertEquals(7, rates.getAdapter().getCount());
        // One click must both finish this screen and start HomeActivity, and the two assertions
        // below check each half.
        screen.findViewById(R.id.btn_home).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currencyConverter() throws Exception {
        CurrencyConverterActivity screen = fromMenu(7);
        // An empty amount comes first, so the result block is checked as still hidden before any
        // conversion has succeeded.
        screen.amountInput.setText("");
        screen.findViewById(R.id.btn_convert).performClick();
        assertEquals("Enter amount", screen.amountInput.getError().toString());
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        screen.amountInput.setText("100");
        screen.findViewById(R.id.btn_convert).performClick();
        // The expected strings fix the currency prefix, a space and two decimal places for each
        // result.
        assertEquals("$ 1.20", screen.usdText.getText().toString());
        assertEquals("S$ 1.60", screen.sgdText.getText().toString());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        // Zero parses as a number and is rejected with its own message, while "." below fails to
        // parse and gets "Invalid amount".
        screen.amountInput.setText("0");
        screen.findViewById(R.id.btn_convert).performClick();
        assertEquals("Amount must be > 0", screen.amountInput.getError().toString());
        screen.amountInput.setText(".");
        screen.findViewById(R.id.btn_convert).performClick();
        assertEquals("Invalid amount", screen.amountInput.getError().toString());
        // Failed conversions leave the earlier result text in place rather than clearing it.
        assertEquals("$ 1.20", screen.usdText.getText().toString());
    }

    @Test
    public void emiCalculator() throws Exception {
        EmiCalculatorActivity screen = fromMenu(8);
        // Only the loan is filled, and the test expects the rate field alone to be flagged, with
        // tenure left free of an error even though it is also empty.
        screen.loanInput.setText("100000");
        screen.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter interest rate", screen.rateInput.getError().toString());
        assertNull(screen.tenureInput.getError());
        screen.rateInput.setText("12");
        // A zero value is reported by a toast, not by a field error, and the result block stays
        // hidden.
        screen.tenureInput.setText("0");
        screen.findViewById(R.id.btn_calculate).performClick();
        assertEquals("All values must be greater than 0", toast());
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        // A fractional tenure of 1.5 is rejected as not a valid number.
        screen.tenureInput.setText("1.5");
        screen.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter valid numbers", toast());
        screen.tenureInput.setText("12");
        screen.findViewById(R.id.btn_calculate).performClick();
        // These match the standard EMI formula with a monthly rate of 12/12/100 = 0.01 over 12
        // months: 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8,884.88; twelve payments total
        // 106,618.55, and less the 100,000 loan that leaves 6,618.55 interest.
        assertEquals("₹ 8,884.88 ₹ 6,618.55 ₹ 106,618.55", screen.emiText.getText() + " "
                + screen.interestText.getText() + " " + screen.totalText.getText());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
    }
}
