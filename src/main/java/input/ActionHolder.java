/*
 * Pairs a drop-down text input with an icon. Each icon click goes through a ClickListener made
 * with code 18 to handleClick.
 */
package input;

import android.view.View;
import android.widget.AutoCompleteTextView;

import app.ui.action.ClickListener;

/** A drop-down input whose icon opens and closes its list. */
public final class ActionHolder {

    public final AutoCompleteTextView view;

    public ActionHolder(AutoCompleteTextView view, View icon) {
        this.view = view;
        icon.setOnClickListener(new ClickListener(18, this));
    }

    /**
     * The action depends on the popup's current state, so two clicks in a row open the list and
     * then close it.
     */
    public void handleClick() {
        if (view.isPopupShowing()) view.dismissDropDown();
        else view.showDropDown();
    }
}
