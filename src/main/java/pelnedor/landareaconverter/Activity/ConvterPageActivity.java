/*
 * Converts one typed area into three other units. A watcher on the single number field keeps
 * strConvter and editdblConvter current. Each of the four buttons names its input unit in
 * txtSelectType and fills the three answer views by multiplying the value by that button's factor
 * group. Nothing is computed while typing: the answers change only when a button is pressed. They
 * stay as they were when a button is pressed while the field is empty or does not parse.
 */
package pelnedor.landareaconverter.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pelnedor.landareaconverter.R;

public class ConvterPageActivity extends AppCompatActivity {
    ImageView iv_back5;
    EditText editConvter;
    Button btnType1, btnType2, btnType3, btnType4;
    TextView txtAnswer1, txtAnswer2, txtAnswer3, txtSelectType;
    /**
     * Null while the field holds no number, and that is all the buttons check. Text that fails to
     * parse sets it back to null.
     */
    String strConvter;
    double editdblConvter;
    /**
     * Factors per one unit of the button's input type, each multiplied by the typed value. Group 1
     * is per acre: 2 acres give 8093.72 square meter, 200 cents and 0.8094 hector.
     */
    double typ1squremeter = 4046.86, type1cents = 100.00, type1hector = 0.4047;
    /**
     * Group 2 is per cent: 10 cents give 404.686 square meter, 0.1 acre and 0.04 hector.
     */
    double type2squremeter = 40.4686, type2hector = 0.004, type2acre = 0.01;
    /**
     * Group 3 is for the "Hectore" button: 2 give 20000 square meter, about 494.21 cents and
     * 4.9422 acre.
     */
    double type3squremeter = 10000, type3cents = 247.105, type3acre = 2.4711;
    /**
     * Group 4 is for the "Square meter" button: 100 give about 2.47 cents, 0.02 acre and 0.01
     * hector.
     */
    double type4cent = 0.0247, type4acer = 0.0002, type4hector = 0.0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convter_page);
        iv_back5 = findViewById(R.id.iv_back5);
        editConvter = findViewById(R.id.editConvter);
        btnType1 = findViewById(R.id.btnType1);
        btnType2 = findViewById(R.id.btnType2);
        btnType3 = findViewById(R.id.btnType3);
        btnType4 = findViewById(R.id.btnType4);
        txtAnswer1 = findViewById(R.id.txtAnswer1);
        txtAnswer2 = findViewById(R.id.txtAnswer2);
        txtAnswer3 = findViewById(R.id.txtAnswer3);
        txtSelectType = findViewById(R.id.txtSelectType);
        iv_back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editConvter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strConvter = s.toString();
                try {
                    // Double.parseDouble accepts forms such as "-5" or "1e2", so negative or
                    // exponent input reaches the buttons as a value. After a failed parse
                    // editdblConvter keeps its old number, which the null string keeps the buttons
                    // from using.
                    editdblConvter = Double.parseDouble(strConvter);
                } catch (NumberFormatException e) {
                    strConvter = null;
                }
            }
        });
        btnType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button repeats this check before reading editdblConvter.
                if (strConvter == null) {
                    Toast.makeText(ConvterPageActivity.this, "Enter Value", Toast.LENGTH_LONG).show();
                } else {
                    txtSelectType.setText("Acre");
                    // Double.toString uses exponent form from 10^7 up, so 2500 acres shows square
                    // meter as about 1.0117E7.
                    txtAnswer1.setText("Area : " + (editdblConvter * typ1squremeter) + " Square meter");
                    txtAnswer2.setText("Area : " + (editdblConvter * type1cents) + " Cents");
                    txtAnswer3.setText("Area : " + (editdblConvter * type1hector) + " Hector");
                }
            }
        });
        btnType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strConvter == null) {
                    Toast.makeText(ConvterPageActivity.this, "Enter Value", Toast.LENGTH_LONG).show();
                } else {
                    txtSelectType.setText("Cents");
                    txtAnswer1.setText("Area : " + (editdblConvter * type2squremeter) + " Square meter");
                    // The unit order differs per button: here acre sits in txtAnswer2, and only
                    // the unit word in each string tells the views apart.
                    txtAnswer2.setText("Area : " + (editdblConvter * type2acre) + " Acre");
                    txtAnswer3.setText("Area : " + (editdblConvter * type2hector) + " Hector");
                }
            }
        });
        btnType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strConvter == null) {
                    Toast.makeText(ConvterPageActivity.this, "Enter Value", Toast.LENGTH_LONG).show();
                } else {
                    txtSelectType.setText("Hectore");
                    txtAnswer1.setText("Area : " + (editdblConvter * type3squremeter) + " Square meter");
                    txtAnswer2.setText("Area : " + (editdblConvter * type3cents) + " Cent");
                    txtAnswer3.setText("Area : " + (editdblConvter * type3acre) + " Acre");
                }
            }
        });
        btnType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strConvter == null) {
                    Toast.makeText(ConvterPageActivity.this, "Enter Value", Toast.LENGTH_LONG).show();
                } else {
                    txtSelectType.setText("Square meter");
                    // This button puts cents first and writes no square meter line, since that is
                    // its input unit.
                    txtAnswer1.setText("Area : " + (editdblConvter * type4cent) + " Cents");
                    txtAnswer2.setText("Area : " + (editdblConvter * type4acer) + " Acre");
                    // Double.toString switches to exponent form below 0.001, so 1 square meter
                    // shows "Area : 1.0E-4 Hector".
                    txtAnswer3.setText("Area : " + (editdblConvter * type4hector) + " Hector");
                }
            }
        });
    }
}
