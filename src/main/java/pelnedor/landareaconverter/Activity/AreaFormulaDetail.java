/*
 * Builds one area calculator screen for the shape named by the "Type" string extra. onCreate uses
 * that string to choose which of the three number fields are visible, along with their hints, the
 * formula image and the title. Each field's watcher keeps a parsed double and a string flag in
 * fields shared with the button handler. On a click the handler branches on the same string and
 * checks the flags of the fields that branch uses. It then either shows a toast or writes the area
 * into txtAnswer.
 */
package pelnedor.landareaconverter.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pelnedor.landareaconverter.R;

public class AreaFormulaDetail extends AppCompatActivity {
    ImageView imgFormula;
    TextView txtAnswer, txtTitle;
    EditText editText1, editText2, editText3;
    Button btnAnswer;
    /**
     * strEdite1 to strEdite3 stay null until their field holds a number. The button uses that
     * null to decide whether a value was entered.
     */
    String strType, strEdite1, strEdite2, strEdite3;
    /**
     * One parsed value per field. Each is read only in branches whose field is visible for the
     * current type, so a hidden field, which never receives text, never feeds a result.
     */
    double dbledit1, dbledit2, dbledit3;
    /**
     * Used as pi by the Circle and Ellipse branches only; the other formulas need no constant.
     */
    double dblpai = 3.14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_formula_detail);

        imgFormula = findViewById(R.id.imgFormula);
        txtAnswer = findViewById(R.id.txtAnswer);
        txtTitle = findViewById(R.id.txtTitle);
        btnAnswer = findViewById(R.id.btnAnswer);
        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        // The extra must match one of the eight strings below exactly, case included. A string
        // that matches none leaves the views as the layout defines them, and the button then does
        // nothing.
        strType = getIntent().getStringExtra("Type");
        Log.d("Type", "" + strType);
        // Circle and Square show one field, Trapezoid shows three, and the other five types show
        // two. The button later checks only the fields shown here, so a hidden field's null string
        // is never tested.
        if (strType.equals("Circle")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.GONE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Radius");
            imgFormula.setImageResource(R.drawable.circle1);
            txtTitle.setText("Circle Calculator");
        } else if (strType.equals("Ellipse")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Value");
            editText2.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.elipse1);
            txtTitle.setText("Ellipse Calculator");
        } else if (strType.equals("Parallelogram")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Value");
            editText2.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.parallelogram1);
            txtTitle.setText("Parallelogram Calculator");
        } else if (strType.equals("Rectangle")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Value");
            editText2.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.rectangle1);
            txtTitle.setText("Rectangle Calculator");
        } else if (strType.equals("Sector")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Value");
            editText2.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.sector1);
            txtTitle.setText("Sector Calculator");
        } else if (strType.equals("Square")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.GONE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.square1);
            txtTitle.setText("Square Calculator");
        } else if (strType.equals("Trapezoid")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.VISIBLE);
            editText1.setHint("Enter Value");
            editText2.setHint("Enter Value");
            editText3.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.trapezoid1);
            txtTitle.setText("Trapezoid Calculator");
        } else if (strType.equals("Triangle")) {
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Value");
            editText2.setHint("Enter Value");
            imgFormula.setImageResource(R.drawable.triangle1);
            txtTitle.setText("Triangle Calculator");
        }
        // The three watchers copy each edit into a string and a double. The button reads these
        // fields, not the views; a string left null means no number to use.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, an empty field included, sets strEdite1 back to null,
                // so the button asks for a value instead of using the previous dbledit1.
                strEdite1 = s.toString();
                try {
                    // Double.parseDouble also accepts forms such as "-2" or "1e3", so these count
                    // as entered values.
                    dbledit1 = Double.parseDouble(strEdite1);
                } catch (NumberFormatException e) {
                    strEdite1 = null;
                }

            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as editText1: strEdite2 stays set only while the text parses.
                strEdite2 = s.toString();
                try {
                    dbledit2 = Double.parseDouble(strEdite2);
                } catch (NumberFormatException e) {
                    strEdite2 = null;
                }
            }
        });
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the Trapezoid branch reads strEdite3 and dbledit3, since the third field is
                // visible for no other type.
                strEdite3 = s.toString();
                try {
                    dbledit3 = Double.parseDouble(strEdite3);
                } catch (NumberFormatException e) {
                    strEdite3 = null;
                }
            }
        });
        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch strings mirror onCreate. The first field found without a number
                // produces the message, and every branch shows the same text.
                if (strType.equals("Circle")) {
                    // A failed check leaves txtAnswer holding any earlier result, because only the
                    // success path writes to it.
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // Radius squared times 3.14: radius 2 gives 3.14 * 4 = 12.56. The double
                        // is appended by string concatenation, so whole results print with a
                        // trailing ".0".
                        txtAnswer.setText("Area : " + dblpai * (dbledit1 * dbledit1));
                    }
                } else if (strType.equals("Ellipse")) {
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite2 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // 3.14 times both values, evaluated left to right: 3 and 2 give about
                        // 18.84.
                        txtAnswer.setText("Area : " + dblpai * dbledit1 * dbledit2);
                    }


                } else if (strType.equals("Parallelogram")) {
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite2 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // Plain product of the two values: 4 and 2.5 give 10.0.
                        txtAnswer.setText("Area : " + (dbledit1 * dbledit2));
                    }
                } else if (strType.equals("Rectangle")) {
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite2 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // Same product as the Parallelogram branch: 3 and 4 give 12.0.
                        txtAnswer.setText("Area : " + (dbledit1 * dbledit2));
                    }
                } else if (strType.equals("Sector")) {
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite2 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // First value squared, times the second, then halved: 2 and 1.5 give 4 *
                        // 1.5 / 2 = 3.0.
                        txtAnswer.setText("Area : " + ((dbledit1 * dbledit1) * dbledit2 / 2));
                    }
                } else if (strType.equals("Square")) {
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // The single value squared: 3 gives 9.0.
                        txtAnswer.setText("Area : " + (dbledit1 * dbledit1));
                    }
                } else if (strType.equals("Trapezoid")) {
                    // All three fields must hold numbers, and the first one without a number
                    // triggers the toast.
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite2 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite3 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // Sum of the first two values times the third, halved: 3, 5 and 4 give 8 *
                        // 4 / 2 = 16.0.
                        txtAnswer.setText("Area : " + ((dbledit1 + dbledit2) * dbledit3 / 2));
                    }
                } else if (strType.equals("Triangle")) {
                    if (strEdite1 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else if (strEdite2 == null) {
                        Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
                    } else {
                        // Half the product of the two values: 6 and 4 give 12.0.
                        txtAnswer.setText("Area : " + ((dbledit1 * dbledit2) / 2));
                    }
                }
            }
        });
    }
}
