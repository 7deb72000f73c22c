package com.google.android.material.datepicker;

/**
 * Stand-in for one class of the Material date picker, which this app does not include. Nothing in
 * the app creates one; ClickListener type 16 only names it.
 */
public class m_2 {

    public void L() {
    }
}
