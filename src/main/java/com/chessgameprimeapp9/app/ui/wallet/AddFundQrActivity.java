/*
 * Reads the amount string passed in by the caller and shows it next to the UPI id taken from
 * resources. It also draws a 400×400 QR image of a UPI pay link built from both values. The copy
 * button puts the UPI id on the clipboard, and the UTR button opens AddFundUtrActivity with the
 * same amount string. Both click actions are lambdas that capture onCreate's locals, so they use
 * the values read at creation.
 */
package com.chessgameprimeapp9.app.ui.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.action.BaseGameActivity;
import app.ui.action.ClickListener;

import com.chessgameprimeapp9.app.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** Shows the amount, the payee UPI id and a QR image of the UPI payment link. */
public class AddFundQrActivity extends BaseGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund_qr);
        // The amount is taken exactly as the caller put it in the extra. It is not parsed or
        // checked here; it goes unchanged into the label, the link and the next screen.
        String amount = getIntent().getStringExtra("amount");
        String upiId  = getString(R.string.upi_id);
        ((TextView) findViewById(R.id.tv_amount)).setText("Amount: \u20b9" + amount);
        ((TextView) findViewById(R.id.tv_upi_id)).setText("UPI ID: " + upiId);
        try {
            BitMatrix matrix = new QRCodeWriter().encode("upi://pay?pa=" + upiId + "&am=" + amount + "&cu=INR",
                    BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[400 * 400];
            for (int y = 0; y < 400; y++) {
                // The matrix is copied row by row, so pixel (x=5, y=2) lands at 2*400+5 = 805. Set
                // modules become black and all others white.
                for (int x = 0; x < 400; x++) pixels[y * 400 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(
                    Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // If encoding fails, only this toast appears and the QR view stays empty. The labels
            // and both buttons below still work.
            Toast.makeText(this, "QR code failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        findViewById(R.id.btn_copy).setOnClickListener(new ClickListener(2, (Runnable) () ->
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("UPI ID", upiId))));
        findViewById(R.id.btn_utr).setOnClickListener(new ClickListener(2, (Runnable) () ->
                startActivity(new Intent(this, AddFundUtrActivity.class).putExtra("amount", amount))));
    }
}
