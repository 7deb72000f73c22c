/*
 * Tests the profile screens opened from home menu items 4 (bank details), 5 (UPI details) and 6
 * (change password). It checks what each screen sends to update_profile, its confirmation toast,
 * and the order and wording of its refusals. It also covers the bank list drop-down and the
 * password show/hide toggle.
 */
package com.chessgameprimeapp9.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.chessgameprimeapp9.app.ui.profile.BankDetailsActivity;
import com.chessgameprimeapp9.app.ui.profile.ChangePasswordActivity;
import com.chessgameprimeapp9.app.ui.profile.UpiDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import server.StandInServer;

public class ProfileTest extends AppTest {

    static void fill(EditText[] inputs, String... values) {
        // values needs at least as many entries as inputs, or this throws.
        for (int i = 0; i < inputs.length; i++) inputs[i].setText(values[i]);
    }

    static BankDetailsActivity bank() throws Exception {
        BankDetailsActivity screen = fromMenu(4);
        fill(new EditText[] { screen.holderNameInput, screen.accountNoInput, screen.ifscInput, screen.bankNameInput },
                "Ravi Kumar", "123456789012", "sbin0001234", "HDFC Bank");
        return screen;
    }

    @Test
    public void bankDetailsSaveAndLock() throws Exception {
        BankDetailsActivity screen = bank();
        screen.saveButton.performClick();
        await(() -> screen.isLocked);
        JsonObject body = StandInServer.received.remove("update_profile");
        // The lowercase IFSC that was entered is sent upper-cased.
        assertEquals("123456789012 SBIN0001234 HDFC Bank", fields(body, "account_no", "ifsc_code", "bank_name"));
        assertEquals("Profile updated", toast());
        // After success the button is enabled again and isSubmitting is cleared.
        assertTrue(screen.saveButton.isEnabled() && !screen.isSubmitting);
        // Once the screen is locked, another click still leaves the button enabled.
        screen.saveButton.performClick();
        assertTrue(screen.saveButton.isEnabled());
    }

    @Test
    public void bankDetailsRefusals() throws Exception {
        BankDetailsActivity screen = bank();
        // An empty account number is caught first, and 8 digits is below the 9-18 range.
        String[][] cases = { { "", "Fill all required fields" }, { "12345678", "Invalid account number (9-18 digits only)" } };
        for (String[] c : cases) {
            screen.accountNoInput.setText(c[0]);
            screen.saveButton.performClick();
            assertEquals(c[1], toast());
        }
        // Nine digits is accepted, so the next refusal has to come from the IFSC code.
        screen.accountNoInput.setText("123456789");
        // This code differs from the example format only in its fifth character, and it is
        // refused.
        screen.ifscInput.setText("SBIN1001234");
        screen.saveButton.performClick();
        assertEquals("Invalid IFSC code (eg: SBIN0001234)", toast());
        screen.ifscInput.setText("SBIN0001234");
        // A digit in the name is refused.
        screen.holderNameInput.setText("R2D2");
        screen.saveButton.performClick();
        assertEquals("Invalid name — only letters allowed", toast());
        // After every refusal the button is still enabled, and no update_profile body was
        // recorded.
        assertTrue(screen.saveButton.isEnabled() && !StandInServer.received.containsKey("update_profile"));
    }

    @Test
    public void bankNameDropDown() throws Exception {
        BankDetailsActivity screen = fromMenu(4);
        screen.findViewById(R.id.iv_bank_list).performClick();
        assertTrue(screen.bankNameInput.isPopupShowing());
        // Six banks are offered.
        assertEquals(6, screen.bankNameInput.getAdapter().getCount());
        screen.findViewById(R.id.iv_bank_list).performClick();
        assertFalse(screen.bankNameInput.isPopupShowing());
    }

    @Test
    public void changePassword() throws Exception {
        ChangePasswordActivity screen = fromMenu(6);
        fill(new EditText[] { screen.oldPasswordInput, screen.newPasswordInput, screen.confirmPasswordInput },
                "secret1", "secret22", "secret22");
        screen.submitButton.performClick();
        await(screen::isFinishing);
        JsonObject body = StandInServer.received.get("update_profile");
        // The old password is sent as old_password and the new one as member_password. The confirm
        // value is not checked in the body.
        assertEquals("secret1 secret22", fields(body, "old_password", "member_password"));
    }

    @Test
    public void changePasswordRefusals() throws Exception {
        ChangePasswordActivity screen = fromMenu(6);
        // The order of checks matters. An empty new password is reported before the mismatch.
        // "abc" with "abc" passes the match check only to fail the six-character minimum.
        String[][] cases = { { "", "abc", "Fill all fields" }, { "abcd", "abc", "Passwords do not match" },
                { "abc", "abc", "Password must be at least 6 characters" } };
        screen.oldPasswordInput.setText("secret1");
        for (String[] c : cases) {
            screen.newPasswordInput.setText(c[0]);
            screen.confirmPasswordInput.setText(c[1]);
            screen.submitButton.performClick();
            assertEquals(c[2], toast());
        }
        // Runs any queued work first, so a late submit would be recorded before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing() || StandInServer.received.containsKey("update_profile"));
    }

    @Test
    public void passwordToggle() throws Exception {
        ChangePasswordActivity screen = fromMenu(6);
        TextView toggle = screen.findViewById(R.id.tv_toggle_new);
        screen.newPasswordInput.setText("secret");
        // The caret at 3 has to survive a toggle; this is checked after the first click.
        screen.newPasswordInput.setSelection(3);
        assertEquals("Show", toggle.getText().toString());
        toggle.performClick();
        // Showing the password means no transformation at all, not a different one.
        assertNull(screen.newPasswordInput.getTransformationMethod());
        assertEquals("Hide", toggle.getText().toString());
        assertEquals(3, screen.newPasswordInput.getSelectionEnd());
        toggle.performClick();
        assertTrue(screen.newPasswordInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("Show", toggle.getText().toString());
    }

    @Test
    public void upiDetails() throws Exception {
        UpiDetailsActivity screen = fromMenu(5);
        screen.saveButton.performClick();
        assertEquals("Enter at least one UPI / mobile number", toast());
        screen.paytmInput.setText("name.1@okbank");
        // This value has ten digits but is refused, while 9876543210 below is accepted. The error
        // message names the third input.
        screen.phonePeInput.setText("5876543210");
        screen.saveButton.performClick();
        assertEquals("PhonePe: Enter 10-digit mobile or valid UPI ID (eg: number@paytm)", toast());
        // The refused save never entered the submitting state.
        assertFalse(screen.isSubmitting);
        screen.phonePeInput.setText("9876543210");
        screen.saveButton.performClick();
        await(() -> screen.isLocked);
        JsonObject body = StandInServer.received.get("update_profile");
        // The empty middle input is still sent, as an empty string, which leaves two spaces in the
        // joined text.
        assertEquals("name.1@okbank  9876543210", fields(body, "paytm_no", "google_pay_no", "phone_pay_no"));
        assertEquals("Profile updated", toast());
    }
}
