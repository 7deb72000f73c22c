/*
 * Handles clicks for many screens through one listener: the integer type chosen at construction
 * selects a branch of the switch, and each branch casts the target object to the class it expects.
 * The betting branches (types 3 to 7) check for a pending submission and a closed market, validate
 * the typed numbers and amounts, then set the activity's isSubmitting flag, disable its submit
 * button and send a JSON request with a ResponseCallback. The profile and wallet branches check
 * form fields the same way before sending. The remaining branches run a local calculation, start
 * another screen, clear an input or toggle password visibility.
 */
package app.ui.action;

import api.ApiClient;
import api.BackgroundExecutor;

import callback.ResponseCallback;

import input.ActionHolder;
import input.ClearableInput;
import input.PasswordToggleHolder;

import runner.ActivityRunnable;

import task.TaskRunnable;

import util.GameUtils;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chessgameprimeapp9.app.GameApp;
import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.ui.NoConnectionActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiFullSangamActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiHalfSangamActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiJodiDigitActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiPannaActivity;
import com.chessgameprimeapp9.app.ui.betting.mumbai.MumbaiSingleDigitActivity;
import com.chessgameprimeapp9.app.ui.home.HomeActivity;
import com.chessgameprimeapp9.app.ui.more.GameRatesActivity;
import com.chessgameprimeapp9.app.ui.pending.CurrencyConverterActivity;
import com.chessgameprimeapp9.app.ui.pending.EmiCalculatorActivity;
import com.chessgameprimeapp9.app.ui.profile.BankDetailsActivity;
import com.chessgameprimeapp9.app.ui.profile.ChangePasswordActivity;
import com.chessgameprimeapp9.app.ui.profile.UpiDetailsActivity;
import com.chessgameprimeapp9.app.ui.wallet.AddFundActivity;
import com.chessgameprimeapp9.app.ui.wallet.AddFundQrActivity;
import com.chessgameprimeapp9.app.ui.wallet.AddFundUtrActivity;
import com.google.android.material.datepicker.m_2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/**
 * One class serves every button kind, so the type passed to the constructor and the class of
 * target must agree; a mismatch fails with a ClassCastException in onClick, not at construction.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick: 0 to 18 have their own case, and any other value falls
     * to the password toggle branch.
     */
    private final int type;
    /**
     * The object the chosen branch acts on, such as an activity, a Runnable or an input holder; it
     * is cast on every click.
     */
    private final Object target;

    /**
     * Nothing is checked here, so a wrong pairing of type and target only shows up when the view
     * is clicked.
     */
    public ClickListener(int type, Object target) {
        this.type   = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each branch ends with break or return; return leaves onClick directly, which has the
        // same effect here because nothing follows the switch.
        switch (type) {
            // Target must be a BaseGameActivity; the click does the same as the system back
            // action.
            case 0: // back
                ((BaseGameActivity) target).onBackPressed();
                break;

            // Retry on the no-connection screen: the button is disabled first so repeated taps
            // cannot queue several checks.
            case 1: {
                NoConnectionActivity na = (NoConnectionActivity) target;
                na.retryButton.setEnabled(false);
                // Cancels any earlier timer before making a new one, so one retry timer at most
                // belongs to the screen at a time.
                if (na.retryTimer != null) na.retryTimer.cancel();
                // Starts a 5000 ms ResendTimer on the activity and keeps the returned instance so
                // the next tap can cancel it.
                na.retryTimer = new ResendTimer(na, 5000L).start();

                // When GameApp reports a connection, the check runs off the main thread as an
                // ActivityRunnable wrapped in a TaskRunnable with code 8; when offline, only the
                // "no_internet" status is shown.
                if (GameApp.isOnline()) {
                    ActivityRunnable check = new ActivityRunnable(1, na);
                    TaskRunnable checkTask = new TaskRunnable(na, 8, check);
                    BackgroundExecutor.executor.execute(checkTask);
                } else {
                    na.showStatus("no_internet");
                }
                break;
            }

            // Target may be null here; then the click does nothing.
            case 2: { // run the supplied action
                Runnable copyRunnable = (Runnable) target;
                if (copyRunnable != null) copyRunnable.run();
                break;
            }

            case 3: { // MumbaiFullSangamActivity — place bet
                MumbaiFullSangamActivity act = (MumbaiFullSangamActivity) target;
                // A tap while a request is still pending is ignored, which keeps one bet from
                // being sent twice.
                if (act.isSubmitting) break;
                // The close-time check runs before any field is read, so a closed market shows
                // only that message.
                if (BaseGameActivity.isMarketClosed(act.marketCloseTime)) {
                    Toast.makeText(act, "Market is closed. Betting is not allowed.", Toast.LENGTH_SHORT).show();
                    break;
                }
                String openPanna  = act.openPannaInput.getText().toString().trim();
                String closePanna = act.closePannaInput.getText().toString().trim();
                String amountStr  = GameUtils.readAmount(act.amountInput);

                // Checks run in a fixed order and stop at the first failure: open panna, close
                // panna, then amount. Only a toast is shown and no request state changes.
                if (openPanna.length() < 3)  { Toast.makeText(act, "Enter Open Panna (3 digits)",  Toast.LENGTH_SHORT).show(); break; }
                // An empty openPannaList turns off the list check, so any value of three or more
                // characters is accepted; with a loaded list the value must be in it exactly as
                // trimmed.
                if (!act.openPannaList.isEmpty() && !act.openPannaList.contains(openPanna)) { Toast.makeText(act, "Wrong Open Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); break; }
                if (closePanna.length() < 3) { Toast.makeText(act, "Enter Close Panna (3 digits)", Toast.LENGTH_SHORT).show(); break; }
                if (!act.closePannaList.isEmpty() && !act.closePannaList.contains(closePanna)) { Toast.makeText(act, "Wrong Close Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); break; }
                if (amountStr.isEmpty())     { Toast.makeText(act, "Enter amount",               Toast.LENGTH_SHORT).show(); break; }

                long amount;
                // A value that does not fit a long, or is not a number, ends with "Invalid amount"
                // and no request.
                try { amount = Long.parseLong(amountStr); } catch (NumberFormatException e) { Toast.makeText(act, "Invalid amount", Toast.LENGTH_SHORT).show(); break; }
                if (amount <= 0) { Toast.makeText(act, "Amount must be greater than 0", Toast.LENGTH_SHORT).show(); break; }
                // A maxBet of zero or less falls back to the session's sangam limit; e.g. maxBet
                // 0, session limit 10000 and minBet 10 accept 500 but reject 5 and 20000.
                int effectiveMax = act.maxBet > 0 ? act.maxBet : act.session.getMaxSangamBet();
                // Both bounds are inclusive: amount equal to minBet or to effectiveMax passes.
                if (amount < act.minBet || amount > effectiveMax) {
                    Toast.makeText(act, "Bet amount must be between ₹" + act.minBet + " and ₹" + effectiveMax, Toast.LENGTH_SHORT).show(); break;
                }

                // The flag and the disabled button are set only after every check has passed, so a
                // failed check leaves the form usable.
                act.isSubmitting = true;
                act.submitButton.setEnabled(false); act.submitButton.setText(act.getString(R.string.please_wait));
                JsonObject params = new JsonObject();
                GameUtils.addMemberId(act.session, params, "member_id");
                params.addProperty("auth_token",         act.session.getAuthToken());
                params.addProperty("market_id",          act.marketId);
                params.addProperty("market_name",        act.marketName);
                params.addProperty("game_name",          "Full Sangam");
                params.addProperty("mumbai_game_id",     7);
                params.addProperty("bet_type",           "Close");
                params.addProperty("play_type",          "Close");
                params.addProperty("bet_number_sangam_one",    openPanna);
                params.addProperty("bet_number_sangam_second", closePanna);
                params.addProperty("bet_amount",         amount);
                // Full sangam is sent with game id 7 and both bet_type and play_type "Close";
                // callback code 5 ties the response to this screen.
                act.sendRequest(ApiClient.get().placeSangamBet(params), new ResponseCallback(5, act));
                break;
            }

            case 4: { // MumbaiHalfSangamActivity — place bet
                MumbaiHalfSangamActivity act = (MumbaiHalfSangamActivity) target;
                // Same guards as the full sangam branch, but the amount is checked before the
                // panna fields here.
                if (act.isSubmitting) break;
                if (BaseGameActivity.isMarketClosed(act.marketCloseTime)) { Toast.makeText(act, "Market is closed. Betting is not allowed.", Toast.LENGTH_SHORT).show(); break; }
                String amountStr = GameUtils.readAmount(act.amountInput);
                if (amountStr.isEmpty()) { Toast.makeText(act, "Enter amount", Toast.LENGTH_SHORT).show(); break; }
                long amount;
                try { amount = Long.parseLong(amountStr); } catch (NumberFormatException e) { Toast.makeText(act, "Invalid amount", Toast.LENGTH_SHORT).show(); break; }
                if (amount <= 0) { Toast.makeText(act, "Amount must be greater than 0", Toast.LENGTH_SHORT).show(); break; }
                int effectiveMax = act.maxBet > 0 ? act.maxBet : act.session.getMaxSangamBet();
                if (amount < act.minBet || amount > effectiveMax) {
                    Toast.makeText(act, "Bet amount must be between ₹" + act.minBet + " and ₹" + effectiveMax, Toast.LENGTH_SHORT).show(); break;
                }
                // The radio choice decides which side is a single digit from a spinner and which
                // is a typed panna; the digit is placed in bet_number_sangam_one for "Open" and in
                // bet_number_sangam_second for "Close".
                String playType; String firstPanna; String secondPanna;
                if (act.openRadio.isChecked()) {
                    // open digit with close panna
                    playType    = "Open";
                    // With no spinner selection the digit becomes an empty string and is sent as
                    // is; only the typed panna is validated.
                    String p    = act.openDigitSpinner.getSelectedItem() != null ? act.openDigitSpinner.getSelectedItem().toString() : "";
                    firstPanna  = p; secondPanna = act.closePannaInput.getText().toString().trim();
                    if (secondPanna.length() < 3) { Toast.makeText(act, "Enter Close Panna (3 digits)",  Toast.LENGTH_SHORT).show(); break; }
                    // One pannaList serves both sides; an empty list accepts any value of three or
                    // more characters.
                    if (!act.pannaList.isEmpty() && !act.pannaList.contains(secondPanna)) { Toast.makeText(act, "Wrong Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); break; }
                } else {
                    // open panna with close digit
                    playType    = "Close";
                    firstPanna  = act.openPannaInput.getText().toString().trim();
                    secondPanna = act.closeDigitSpinner.getSelectedItem() != null ? act.closeDigitSpinner.getSelectedItem().toString() : "";
                    if (firstPanna.length() < 3) { Toast.makeText(act, "Enter Open Panna (3 digits)", Toast.LENGTH_SHORT).show(); break; }
                    if (!act.pannaList.isEmpty() && !act.pannaList.contains(firstPanna)) { Toast.makeText(act, "Wrong Panna! Enter a valid 3-digit panna.", Toast.LENGTH_SHORT).show(); break; }
                }
                // Half sangam uses game id 6, with bet_type fixed to "Close" and play_type taken
                // from the radio choice.
                act.isSubmitting = true;
                act.submitButton.setEnabled(false); act.submitButton.setText(act.getString(R.string.please_wait));
                JsonObject params = new JsonObject();
                GameUtils.addMemberId(act.session, params, "member_id");
                params.addProperty("auth_token",         act.session.getAuthToken());
                params.addProperty("market_id",          act.marketId);
                params.addProperty("market_name",        act.marketName);
                params.addProperty("game_name",          "Half Sangam");
                params.addProperty("mumbai_game_id",     6);
                params.addProperty("bet_type",           "Close");
                params.addProperty("play_type",          playType);
                params.addProperty("bet_number_sangam_one",    firstPanna);
                params.addProperty("bet_number_sangam_second", secondPanna);
                params.addProperty("bet_amount",         amount);
                act.sendRequest(ApiClient.get().placeSangamBet(params), new ResponseCallback(6, act));
                break;
            }

            case 5: { // MumbaiJodiDigitActivity — place bet
                MumbaiJodiDigitActivity act = (MumbaiJodiDigitActivity) target;
                if (act.isSubmitting) break;
                if (BaseGameActivity.isMarketClosed(act.marketCloseTime)) { Toast.makeText(act, "Market is closed. Betting is not allowed.", Toast.LENGTH_SHORT).show(); break; }
                // total sums every accepted amount and is sent as totalLotteriesAmount next to the
                // per-number list.
                long total = 0;
                JsonArray arr = new JsonArray();
                // Jodi uses the session's jodi limit when maxBet is not positive.
                int effectiveMax = act.maxBet > 0 ? act.maxBet : act.session.getMaxJodiBet();
                // One input per two-digit number, indexes 0 to 99, so amountInputs needs at least
                // 100 entries.
                for (int i = 0; i < 100; i++) {
                    String s = GameUtils.readAmount(act.amountInputs[i]);
                    // Blank inputs and an exact "0" are skipped; another zero form such as "00" is
                    // parsed and then fails the range check when minBet is above zero.
                    if (s.isEmpty() || s.equals("0")) continue;
                    long amt;
                    // One bad entry stops the whole submission with return; valid entries before
                    // it are not sent.
                    try { amt = Long.parseLong(s); } catch (NumberFormatException ex) { Toast.makeText(act, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
                    if (amt < act.minBet || amt > effectiveMax) {
                        Toast.makeText(act, "Bet amount must be between ₹" + act.minBet + " and ₹" + effectiveMax, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    total += amt;
                    JsonObject item = new JsonObject();
                    // The index is zero-padded to two digits, e.g. index 7 becomes "07" and index
                    // 42 stays "42".
                    item.addProperty("number", String.format("%02d", i));
                    item.addProperty("amount", amt);
                    arr.add(item);
                }
                // All inputs blank or zero leaves the array empty, so nothing is sent.
                if (arr.size() == 0) { Toast.makeText(act, "Enter at least one amount", Toast.LENGTH_SHORT).show(); break; }
                act.isSubmitting = true;
                act.submitButton.setEnabled(false); act.submitButton.setText(act.getString(R.string.please_wait));
                JsonObject params = new JsonObject();
                GameUtils.addMemberId(act.session, params, "member_id");
                params.addProperty("market_id",              act.marketId);
                params.addProperty("totalLotteriesAmount",   total);
                params.addProperty("market_name",            act.marketName);
                params.addProperty("game_name",              "Jodi Digit");
                params.addProperty("mumbai_game_id",         2);
                params.addProperty("auth_token",             act.session.getAuthToken());
                params.addProperty("bet_type",               "Close");
                // Jodi has no radio choice here; bet_type "Close" and play_type "Open" are fixed
                // for every jodi request.
                params.addProperty("play_type",              "Open");
                params.add("mumbai_betting", arr);
                act.sendRequest(ApiClient.get().placeDigitBet(params), new ResponseCallback(7, act));
                break;
            }

            case 6: { // MumbaiPannaActivity — place bet
                MumbaiPannaActivity act = (MumbaiPannaActivity) target;
                if (act.isSubmitting) break;
                if (BaseGameActivity.isMarketClosed(act.marketCloseTime)) { Toast.makeText(act, "Market is closed. Betting is not allowed.", Toast.LENGTH_SHORT).show(); break; }
                long total = 0;
                JsonArray arr = new JsonArray();
                // Panna screens fall back to the session's panna limit.
                int effectiveMax = act.maxBet > 0 ? act.maxBet : act.session.getMaxPannaBet();
                // Each map key is the panna number sent as "number"; the list follows the map's
                // iteration order.
                for (Map.Entry<String, EditText> e : act.amountInputs.entrySet()) {
                    String s = GameUtils.readAmount(e.getValue());
                    if (s.isEmpty() || s.equals("0")) continue;
                    long amt;
                    try { amt = Long.parseLong(s); } catch (NumberFormatException ex) { Toast.makeText(act, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
                    if (amt < act.minBet || amt > effectiveMax) {
                        Toast.makeText(act, "Bet amount must be between ₹" + act.minBet + " and ₹" + effectiveMax, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    total += amt;
                    JsonObject item = new JsonObject();
                    item.addProperty("number", e.getKey());
                    item.addProperty("amount", amt);
                    arr.add(item);
                }
                if (arr.size() == 0) { Toast.makeText(act, "Enter at least one amount", Toast.LENGTH_SHORT).show(); break; }
                // Unlike the other fields, the open/close radio is read only after the amounts
                // pass, and the same value fills bet_type and play_type.
                String betType = act.openRadio.isChecked() ? "Open" : "Close";
                String gameNameStr;
                int    gameIdInt;
                // "double" gives id 4 and "triple" id 5; any other gameType string is sent as
                // single panna with id 3.
                switch (act.gameType) {
                    case "double":  gameNameStr = "Double Panna"; gameIdInt = 4; break;
                    case "triple":  gameNameStr = "Triple Panna"; gameIdInt = 5; break;
                    default:        gameNameStr = "Single Panna"; gameIdInt = 3; break;
                }
                act.isSubmitting = true;
                act.submitButton.setEnabled(false); act.submitButton.setText(act.getString(R.string.please_wait));
                JsonObject params = new JsonObject();
                GameUtils.addMemberId(act.session, params, "member_id");
                params.addProperty("market_id",            act.marketId);
                params.addProperty("totalLotteriesAmount", total);
                params.addProperty("market_name",          act.marketName);
                params.addProperty("game_name",            gameNameStr);
                params.addProperty("mumbai_game_id",       gameIdInt);
                params.addProperty("auth_token",           act.session.getAuthToken());
                params.addProperty("bet_type",             betType);
                params.addProperty("play_type",            betType);
                params.add("mumbai_betting", arr);
                act.sendRequest(ApiClient.get().placePannaBet(params), new ResponseCallback(8, act));
                break;
            }

            case 7: { // MumbaiSingleDigitActivity — place bet
                MumbaiSingleDigitActivity act = (MumbaiSingleDigitActivity) target;
                if (act.isSubmitting) break;
                if (BaseGameActivity.isMarketClosed(act.marketCloseTime)) { Toast.makeText(act, "Market is closed. Betting is not allowed.", Toast.LENGTH_SHORT).show(); break; }
                long total = 0;
                JsonArray arr = new JsonArray();
                // Single digit uses the session's single-digit limit when maxBet is not positive.
                int effectiveMax = act.maxBet > 0 ? act.maxBet : act.session.getMaxSingleDigitBet();
                // Ten inputs cover digits 0 to 9, and each index is sent unpadded, e.g. index 3
                // becomes "3".
                for (int i = 0; i < 10; i++) {
                    String s = GameUtils.readAmount(act.amountInputs[i]);
                    if (s.isEmpty() || s.equals("0")) continue;
                    long amt;
                    try { amt = Long.parseLong(s); } catch (NumberFormatException ex) { Toast.makeText(act, "Invalid amount", Toast.LENGTH_SHORT).show(); return; }
                    if (amt < act.minBet || amt > effectiveMax) {
                        Toast.makeText(act, "Bet amount must be between ₹" + act.minBet + " and ₹" + effectiveMax, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    total += amt;
                    JsonObject item = new JsonObject();
                    item.addProperty("number", String.valueOf(i));
                    item.addProperty("amount", amt);
                    arr.add(item);
                }
                if (arr.size() == 0) { Toast.makeText(act, "Enter at least one amount", Toast.LENGTH_SHORT).show(); break; }
                String betType = act.openRadio.isChecked() ? "Open" : "Close";
                act.isSubmitting = true;
                act.submitButton.setEnabled(false); act.submitButton.setText(act.getString(R.string.please_wait));
                JsonObject params = new JsonObject();
                GameUtils.addMemberId(act.session, params, "member_id");
                params.addProperty("market_id",            act.marketId);
                params.addProperty("totalLotteriesAmount", total);
                params.addProperty("market_name",          act.marketName);
                params.addProperty("game_name",            "Single Digit");
                params.addProperty("mumbai_game_id",       1);
                params.addProperty("auth_token",           act.session.getAuthToken());
                params.addProperty("bet_type",             betType);
                params.addProperty("play_type",            betType);
                params.add("mumbai_betting", arr);
                // Single digit shares the placeDigitBet endpoint with jodi; the game id (1 here, 2
                // there) and the callback code tell them apart.
                act.sendRequest(ApiClient.get().placeDigitBet(params), new ResponseCallback(9, act));
                break;
            }

            // Finishing after the start removes the rates screen, so back from home does not
            // return to it.
            case 8: { // GameRatesActivity — back to home
                GameRatesActivity act = (GameRatesActivity) target;
                act.startActivity(new Intent(act, HomeActivity.class));
                act.finish();
                break;
            }

            case 9: { // CurrencyConverterActivity — convert
                CurrencyConverterActivity cc = (CurrencyConverterActivity) target;
                // A null Editable counts as empty, so the error is put on the field instead of
                // throwing.
                String rs = cc.amountInput.getText() != null ? GameUtils.readText(cc.amountInput) : "";
                if (TextUtils.isEmpty(rs)) {
                    cc.amountInput.setError("Enter amount");
                } else {
                    double rupees;
                    // A non-numeric entry ends the branch with an error on the field, and the
                    // earlier results stay as they were.
                    try { rupees = Double.parseDouble(rs); } catch (NumberFormatException e) { cc.amountInput.setError("Invalid amount"); break; }
                    if (rupees <= 0) {
                        cc.amountInput.setError("Amount must be > 0");
                    } else {
                        // Each result is rupees times the activity's rate for that currency,
                        // grouped by thousands with two decimals; e.g. 1234.5 at a rate of 1
                        // prints as "1,234.50".
                        NumberFormat nf = new DecimalFormat("#,##0.00");
                        cc.usdText.setText("$ "    + nf.format(rupees * cc.usdRate));
                        cc.eurText.setText("€ "    + nf.format(rupees * cc.eurRate));
                        cc.gbpText.setText("£ "    + nf.format(rupees * cc.gbpRate));
                        cc.aedText.setText("د.إ " + nf.format(rupees * cc.aedRate));
                        cc.rialText.setText("﷼ "   + nf.format(rupees * cc.rialRate));
                        cc.sgdText.setText("S$ "  + nf.format(rupees * cc.sgdRate));
                        // The result block is shown only after all six values are set.
                        cc.resultLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            case 10: { // EmiCalculatorActivity — calculate EMI
                // The three fields are checked in order, and the error goes only on the first
                // empty one.
                EmiCalculatorActivity ec = (EmiCalculatorActivity) target;
                String loanStr  = ec.loanInput.getText() != null ? GameUtils.readText(ec.loanInput) : "";
                String rateStr  = ec.rateInput.getText() != null ? GameUtils.readText(ec.rateInput) : "";
                String tenStr   = ec.tenureInput.getText() != null ? GameUtils.readText(ec.tenureInput) : "";
                if      (TextUtils.isEmpty(loanStr)) { ec.loanInput.setError("Enter loan amount");     }
                else if (TextUtils.isEmpty(rateStr)) { ec.rateInput.setError("Enter interest rate");   }
                else if (TextUtils.isEmpty(tenStr))  { ec.tenureInput.setError("Enter tenure in months"); }
                else {
                    double loan, rate;
                    int    months;
                    try {
                        loan   = Double.parseDouble(loanStr);
                        rate   = Double.parseDouble(rateStr);
                        months = Integer.parseInt(tenStr);
                    } catch (NumberFormatException e) { Toast.makeText(ec, "Enter valid numbers", Toast.LENGTH_SHORT).show(); break; }
                    // A zero rate is rejected here; the EMI formula below would divide by zero at
                    // r = 0.
                    if (loan <= 0 || rate <= 0 || months <= 0) {
                        Toast.makeText(ec, "All values must be greater than 0", Toast.LENGTH_SHORT).show();
                    } else {
                        // monthly rate from the yearly percentage
                        double r   = rate / 1200.0;
                        // Standard amortised instalment, P·r·(1+r)^n / ((1+r)^n − 1). E.g. loan
                        // 100000, 12 %, 12 months: r = 0.01, (1.01)^12 ≈ 1.126825, EMI ≈ 8884.88,
                        // total ≈ 106618.55, interest ≈ 6618.55.
                        double emi = loan * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
                        double total    = emi * months;
                        double interest = total - loan;
                        // java.text.DecimalFormat keeps only the last grouping interval, here
                        // three digits, so 106618.55 prints as "106,618.55".
                        NumberFormat nf = new DecimalFormat("##,##,##,##0.00");
                        ec.emiText.setText("₹ " + nf.format(emi));
                        ec.principalText.setText("₹ " + nf.format(loan));
                        ec.interestText.setText("₹ " + nf.format(interest));
                        ec.totalText.setText("₹ " + nf.format(total));
                        ec.resultLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            case 11: { // BankDetailsActivity — save bank details
                BankDetailsActivity ba = (BankDetailsActivity) target;
                // A locked screen ignores taps just as a pending save does, so saved details
                // cannot be sent again from here.
                if (ba.isSubmitting || ba.isLocked) break;
                String name   = ba.holderNameInput.getText() != null ? GameUtils.readText(ba.holderNameInput) : "";
                String acNo   = ba.accountNoInput.getText() != null ? GameUtils.readText(ba.accountNoInput) : "";
                String ifsc   = ba.ifscInput.getText() != null ? GameUtils.readText(ba.ifscInput) : "";
                String bank   = ba.bankNameInput.getText() != null ? GameUtils.readText(ba.bankNameInput) : "";
                String branch = ba.branchInput.getText() != null ? GameUtils.readText(ba.branchInput) : "";
                // Branch name is optional; the other four fields are required.
                if (name.isEmpty() || acNo.isEmpty() || ifsc.isEmpty() || bank.isEmpty()) {
                    Toast.makeText(ba, "Fill all required fields", Toast.LENGTH_SHORT).show();
                } else if (!acNo.matches("^[0-9]{9,18}$")) {
                    Toast.makeText(ba, "Invalid account number (9-18 digits only)", Toast.LENGTH_SHORT).show();
                } else if (!ifsc.toUpperCase().matches("^[A-Z]{4}0[A-Z0-9]{6}$")) {
                    Toast.makeText(ba, "Invalid IFSC code (eg: SBIN0001234)", Toast.LENGTH_SHORT).show();
                } else if (!name.matches("^[a-zA-Z ]{1,60}$")) {
                    Toast.makeText(ba, "Invalid name — only letters allowed", Toast.LENGTH_SHORT).show();
                } else {
                    ba.isSubmitting = true;
                    ba.saveButton.setEnabled(false); ba.saveButton.setText(ba.getString(R.string.please_wait));
                    JsonObject p = new JsonObject();
                    GameUtils.addMemberId(ba.session, p, "member_id");
                    p.addProperty("auth_token",     ba.session.getAuthToken());
                    p.addProperty("ac_holder_name", name);
                    p.addProperty("account_no",     acNo);
                    // The upper-cased IFSC is sent, so the stored code matches the form that
                    // passed the check.
                    p.addProperty("ifsc_code",      ifsc.toUpperCase());
                    p.addProperty("bank_name",      bank);
                    p.addProperty("branch_name",    branch);
                    // Bank details go through the same updateProfile call as the password and
                    // payment branches; callback code 13 marks this screen.
                    ba.sendRequest(ApiClient.get().updateProfile(p), new ResponseCallback(13, ba));
                }
                break;
            }

            case 12: { // ChangePasswordActivity — change password
                ChangePasswordActivity ca = (ChangePasswordActivity) target;
                // Only the pending flag guards this screen; there is no lock check.
                if (ca.isSubmitting) break;
                String oldPw  = ca.oldPasswordInput.getText() != null ? GameUtils.readText(ca.oldPasswordInput) : "";
                String newPw  = ca.newPasswordInput.getText() != null ? GameUtils.readText(ca.newPasswordInput) : "";
                String confPw = ca.confirmPasswordInput.getText() != null ? GameUtils.readText(ca.confirmPasswordInput) : "";
                // Order of checks: all three filled, new and confirm equal, then a length of at
                // least 6.
                if (oldPw.isEmpty() || newPw.isEmpty() || confPw.isEmpty()) {
                    Toast.makeText(ca, "Fill all fields", Toast.LENGTH_SHORT).show();
                } else if (!newPw.equals(confPw)) {
                    Toast.makeText(ca, "Passwords do not match", Toast.LENGTH_SHORT).show();
                } else if (newPw.length() < 6) {
                    Toast.makeText(ca, "Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                } else {
                    ca.isSubmitting = true;
                    ca.submitButton.setEnabled(false); ca.submitButton.setText(ca.getString(R.string.please_wait));
                    JsonObject p = new JsonObject();
                    GameUtils.addMemberId(ca.session, p, "member_id");
                    p.addProperty("auth_token", ca.session.getAuthToken());
                    p.addProperty("old_password",    oldPw);
                    p.addProperty("member_password", newPw);
                    // The old password goes as old_password and the new one as member_password
                    // through updateProfile, with callback code 14.
                    ca.sendRequest(ApiClient.get().updateProfile(p), new ResponseCallback(14, ca));
                }
                break;
            }

            case 13: { // UpiDetailsActivity — save UPI details
                UpiDetailsActivity ua = (UpiDetailsActivity) target;
                // Blocked both while a save is pending and when the screen is locked.
                if (ua.isSubmitting || ua.isLocked) break;
                String paytm  = ua.paytmInput.getText() != null ? GameUtils.readText(ua.paytmInput) : "";
                String gpay   = ua.googlePayInput.getText() != null ? GameUtils.readText(ua.googlePayInput) : "";
                String phonePe = ua.phonePeInput.getText() != null ? GameUtils.readText(ua.phonePeInput) : "";
                // At least one of the three payment fields must be filled; blank ones are sent as
                // empty strings.
                if (paytm.isEmpty() && gpay.isEmpty() && phonePe.isEmpty()) {
                    Toast.makeText(ua, "Enter at least one UPI / mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    // Each non-empty field is checked in a fixed order, and the first failure
                    // stops the save with a message naming that field.
                    for (String[] entry : new String[][]{
                            {"Paytm", paytm},
                            {"Google Pay", gpay},
                            {"PhonePe", phonePe}
                    }) {
                        String label = entry[0], val = entry[1];
                        if (val.isEmpty()) continue;
                        // Length is checked before the character rules, so an over-long value
                        // always reports length first.
                        if (val.length() > 50) { Toast.makeText(ua, label + ": Too long (max 50 chars)", Toast.LENGTH_SHORT).show(); return; }
                        if (val.contains(" ") || val.contains("<") || val.contains(">") || val.contains("'")) { Toast.makeText(ua, label + ": Invalid characters", Toast.LENGTH_SHORT).show(); return; }
                        // An ID is letters, digits, dot, underscore or hyphen, then "@" and
                        // letters or digits only, e.g. "name.x@bank".
                        boolean isUpi   = val.matches("^[a-zA-Z0-9._\\-]+@[a-zA-Z0-9]+$");
                        // A mobile number is ten digits starting with 6 to 9, e.g. "9876543210"; a
                        // value must match one of the two forms.
                        boolean isMobile = val.matches("^[6-9][0-9]{9}$");
                        if (!isUpi && !isMobile) { Toast.makeText(ua, label + ": Enter 10-digit mobile or valid UPI ID (eg: number@paytm)", Toast.LENGTH_SHORT).show(); return; }
                    }
                    ua.isSubmitting = true;
                    ua.saveButton.setEnabled(false); ua.saveButton.setText(ua.getString(R.string.please_wait));
                    JsonObject p = new JsonObject();
                    GameUtils.addMemberId(ua.session, p, "member_id");
                    p.addProperty("auth_token",    ua.session.getAuthToken());
                    p.addProperty("paytm_no",      paytm);
                    p.addProperty("google_pay_no", gpay);
                    p.addProperty("phone_pay_no",  phonePe);
                    // Callback code 15 identifies the payment-details response.
                    ua.sendRequest(ApiClient.get().updateProfile(p), new ResponseCallback(15, ua));
                }
                break;
            }

            case 14: { // AddFundActivity — open QR payment
                AddFundActivity af = (AddFundActivity) target;
                // readAmount gives the text of the amount field, and a null Editable counts as
                // empty.
                String amountStr = af.amountInput.getText() != null ? GameUtils.readAmount(af.amountInput) : "";
                if (amountStr.isEmpty()) {
                    Toast.makeText(af, "Amount दर्ज करें", Toast.LENGTH_SHORT).show();
                } else {
                    long amount;
                    try  { amount = Long.parseLong(amountStr); }
                    catch (NumberFormatException e) { Toast.makeText(af, "Invalid amount", Toast.LENGTH_SHORT).show(); break; }
                    // Both limits come from the activity and are inclusive, e.g. min 100 and max
                    // 50000 accept 100 and 50000.
                    if (amount < af.minAmount || amount > af.maxAmount) {
                        Toast.makeText(af, "Amount ₹" + af.minAmount + " – ₹" + af.maxAmount + " के बीच होना चाहिए", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent qr = new Intent(af, AddFundQrActivity.class);
                        // The typed string, not the parsed long, is passed to the QR screen under
                        // the key "amount".
                        qr.putExtra("amount", amountStr);
                        af.startActivity(qr);
                    }
                }
                break;
            }

            case 15: { // AddFundUtrActivity — submit UTR
                AddFundUtrActivity ua = (AddFundUtrActivity) target;
                // Either view may be null here; a missing view counts as an empty field.
                String utr    = ua.utrInput != null && ua.utrInput.getText() != null ? GameUtils.readText(ua.utrInput) : "";
                // The amount is only checked for being non-empty; it is sent as typed text without
                // parsing.
                String amount = ua.amountInput != null && ua.amountInput.getText() != null ? GameUtils.readText(ua.amountInput) : "";
                if (utr.isEmpty()) {
                    Toast.makeText(ua, "Enter UTR number", Toast.LENGTH_SHORT).show();
                } else if (amount.isEmpty()) {
                    Toast.makeText(ua, "Enter amount", Toast.LENGTH_SHORT).show();
                } else {
                    // This screen has no pending flag; only the button is disabled, and only when
                    // it exists.
                    if (ua.submitButton != null) ua.submitButton.setEnabled(false);
                    JsonObject p = new JsonObject();
                    GameUtils.addMemberId(ua.session, p, "member_id");
                    p.addProperty("auth_token", ua.session.getAuthToken());
                    p.addProperty("amount", amount);
                    p.addProperty("utr",    utr);
                    // The UTR and amount go through submitUtr with callback code 19.
                    ua.sendRequest(ApiClient.get().submitUtr(p), new ResponseCallback(19, ua));
                }
                break;
            }

            case 16: {
                m_2 picker = (m_2) target;
                picker.L();
                throw null;
            }

            case 17: { // ClearableInput — clear text
                ClearableInput ci = (ClearableInput) target;
                // Does nothing when the holder has no EditText; refreshIcon runs after the clear
                // so the icon reflects the empty text.
                if (ci.editText != null) {
                    Editable text = ci.editText.getText();
                    if (text != null) text.clear();
                    ci.refreshIcon();
                }
                break;
            }

            case 18: { // ActionHolder
                ActionHolder actionHolder = (ActionHolder) target;
                // The holder decides what the click does.
                actionHolder.handleClick();
                break;
            }

            // Reached for every type not listed above, so any unknown type needs a
            // PasswordToggleHolder target.
            default: { // PasswordToggleHolder — show/hide password
                PasswordToggleHolder pth = (PasswordToggleHolder) target;
                if (pth.editText != null) {
                    // The cursor position is saved first because changing the transformation
                    // method resets the selection.
                    int selection = pth.editText.getSelectionEnd();
                    // A password mask is removed; otherwise the shared
                    // PasswordTransformationMethod instance is applied, so each tap flips between
                    // the two.
                    if (pth.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        pth.editText.setTransformationMethod(null);
                    } else {
                        pth.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd gives -1 when the field has no selection; then nothing is
                    // restored.
                    if (selection >= 0) pth.editText.setSelection(selection);
                    // Runs after the switch so the toggle state matches the new transformation.
                    pth.refreshToggleState();
                }
                break;
            }
        }
    }
}
