/*
 * Masks a password input from the start. Clicks on its toggle go through a ClickListener made with
 * code 19 to this holder.
 */
package input;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.action.ClickListener;

/** A password input, hidden at first, with a toggle that shows and hides it. */
public final class PasswordToggleHolder {

    public final EditText editText;
    public final TextView toggle;

    public PasswordToggleHolder(EditText editText, TextView toggle) {
        this.editText = editText;
        this.toggle   = toggle;
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggle.setOnClickListener(new ClickListener(19, this));
        // Called at construction so the label matches the masking set just above.
        refreshToggleState();
    }

    public void refreshToggleState() {
        // The label names what a tap will do. While the input is masked it reads "Show"; once the
        // masking is removed it reads "Hide", as ProfileTest checks.
        toggle.setText(editText.getTransformationMethod() instanceof PasswordTransformationMethod ? "Show" : "Hide");
    }
}
