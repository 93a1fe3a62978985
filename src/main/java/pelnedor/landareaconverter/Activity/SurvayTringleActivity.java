package pelnedor.landareaconverter.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pelnedor.landareaconverter.R;

/**
 * Triangle survey, opened by the hub with Type "Tringle": a plot's three measured sides give its
 * area by Heron's formula.
 */
public class SurvayTringleActivity extends AppCompatActivity {
    TextView txtAnswer;
    ValueWatcher sideA, sideB, sideC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survay_tringle);
        txtAnswer = findViewById(R.id.txtAnswer);
        sideA = new ValueWatcher(findViewById(R.id.editText1));
        sideB = new ValueWatcher(findViewById(R.id.editText2));
        sideC = new ValueWatcher(findViewById(R.id.editText3));
        findViewById(R.id.btnAnswer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sideA.text == null || sideB.text == null || sideC.text == null) {
                    Toast.makeText(SurvayTringleActivity.this, "Enter Value", Toast.LENGTH_LONG).show();
                } else {
                    // Half the perimeter; sides 3, 4 and 5 give s = 6 and an area of 6.0.
                    double s = (sideA.value + sideB.value + sideC.value) / 2;
                    txtAnswer.setText("Area : " + Math.sqrt(s * (s - sideA.value) * (s - sideB.value) * (s - sideC.value)));
                }
            }
        });
    }
}
