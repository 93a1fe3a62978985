package pelnedor.landareaconverter.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a survey field's text, null while the field holds no number, and the last number that
 * parsed from it, as the formula screens' watchers do.
 */
class ValueWatcher implements TextWatcher {
    String text;
    double value;

    ValueWatcher(EditText editText) {
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            text = null;
        }
    }
}
