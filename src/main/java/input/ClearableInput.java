/*
 * Keeps a clear icon in step with an input's text: the icon shows only while the input is
 * non-empty. Clicks on the icon go through a ClickListener made with code 17 to this object. The
 * same instance is the input's text watcher, so every change refreshes the icon, whether typed or
 * set in code.
 */
package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.action.ClickListener;

/** An input with an icon that clears it; the icon shows only while there is text. */
public final class ClearableInput implements TextWatcher {

    public final EditText editText;
    public final View icon;

    public ClearableInput(EditText editText, View icon) {
        this.editText = editText;
        this.icon     = icon;
        icon.setOnClickListener(new ClickListener(17, this));
        editText.addTextChangedListener(this);
        // Runs once at construction so the icon starts in the right state for whatever text the
        // input already holds.
        refreshIcon();
    }

    public void refreshIcon() {
        // GONE is used rather than INVISIBLE, so the hidden icon also gives up its layout space.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only afterTextChanged is needed, so the other two watcher callbacks do nothing.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override public void afterTextChanged(Editable s) { refreshIcon(); }
}
