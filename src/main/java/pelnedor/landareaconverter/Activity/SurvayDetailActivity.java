/*
 * Computes a rectangular plot's area from two typed numbers. Each field gets a ValueWatcher that
 * keeps its text and parsed value current as the user types. The answer button then either writes
 * their product to txtAnswer or, when either field holds no number, shows an "Enter Value" toast.
 */
package pelnedor.landareaconverter.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pelnedor.landareaconverter.R;

/**
 * Rectangle survey, opened by the hub with Type "Rectangle": a plot's length and width give its
 * area.
 */
public class SurvayDetailActivity extends AppCompatActivity {
    TextView txtAnswer;
    ValueWatcher length, width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survay_detail);
        txtAnswer = findViewById(R.id.txtAnswer);
        length = new ValueWatcher(findViewById(R.id.editText1));
        width = new ValueWatcher(findViewById(R.id.editText2));
        findViewById(R.id.btnAnswer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is checked rather than value, because value keeps the last good number:
                // typing 3 and then erasing it leaves value 3.0 but text null.
                if (length.text == null || width.text == null) {
                    Toast.makeText(SurvayDetailActivity.this, "Enter Value", Toast.LENGTH_LONG).show();
                } else {
                    // For example, 3 and 4 give "Area : 12.0", since a double joins the string
                    // with its decimal point.
                    txtAnswer.setText("Area : " + (length.value * width.value));
                }
            }
        });
    }
}
