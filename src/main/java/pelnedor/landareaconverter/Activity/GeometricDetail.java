/*
 * Runs one geometry calculator, picked in onCreate from the "Type" extra, which sets the visible
 * inputs, hints, image and title. Three TextWatchers keep each input's text and parsed number in
 * the paired strEdite and dbledit fields. On a click, the handler matches the same type strings
 * and checks, in field order, that each needed text is non-null. It reports the first missing one
 * in a toast or writes the formula's result to txtAnswer. A type string matching no branch leaves
 * the layout's defaults, and clicks then do nothing; a null extra throws at the first equals call.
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

/**
 * Calculator screen for one solid or formula, chosen by the "Type" extra. Each input keeps its raw
 * text, which is null while that field holds no number, and the last number that parsed from
 * it.
 */
public class GeometricDetail extends AppCompatActivity {
    Button btnAnswer;
    EditText editText1;
    EditText editText2;
    EditText editText3;
    ImageView imgFormula;
    TextView txtAnswer, txtTitle;
    /**
     * These start null because no text event has fired yet, so a click before any typing asks for
     * the first value.
     */
    String strEdite1;
    String strEdite2;
    String strEdite3;
    String strType;
    /**
     * Each value is valid only while its paired strEdite field is non-null; after text that fails
     * to parse, it still holds the last good number.
     */
    double dbledit1, dbledit2, dbledit3;
    /**
     * Every π term uses this fixed 3.14, so a circle of radius 1 counts as 3.14.
     */
    double dblpai=3.14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geometric_detail);
        imgFormula=findViewById(R.id.imgFormula);
        btnAnswer=findViewById(R.id.btnAnswer);
        txtAnswer=findViewById(R.id.txtAnswer);
        txtTitle=findViewById(R.id.txtTitle);
        editText1=findViewById(R.id.editText1);
        editText2=findViewById(R.id.editText2);
        editText3=findViewById(R.id.editText3);
        // The extra is compared with exact, case-sensitive strings here and again in onClick, so
        // both chains and the sender must use the same spellings.
        strType=getIntent().getStringExtra("Type");
        Log.d("Type",""+strType);
        // Each branch sets all three visibilities itself, so the result does not depend on the
        // layout's defaults. Fields set to GONE are never read by the matching click branch.
        if (strType.equals("Cylinder")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Radius");
            editText2.setHint("Enter Height");
            imgFormula.setImageResource(R.drawable.cylindergeo);
            txtTitle.setText("Cylinder Calculator");
        }
        else if (strType.equals("Pythagoras")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Side a");
            editText2.setHint("Enter Side b");
            imgFormula.setImageResource(R.drawable.pythagoras);
            txtTitle.setText("Pythagoras Calculator");
        }
        else if (strType.equals("CircularRing")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Outer Radius");
            editText2.setHint("Enter Inner Radius");
            imgFormula.setImageResource(R.drawable.circularring);
            txtTitle.setText("CircularRing Calculator");
        }

        else if (strType.equals("Sphere")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.GONE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Radius");
            imgFormula.setImageResource(R.drawable.sphere);
            txtTitle.setText("Sphere Calculator");
        }

        else if (strType.equals("Cube")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.GONE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Edge");
            imgFormula.setImageResource(R.drawable.cube);
            txtTitle.setText("Cube Calculator");
        }
        else if (strType.equals("RectangularBox")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.VISIBLE);
            editText1.setHint("Enter Height");
            editText2.setHint("Enter Width");
            editText3.setHint("Enter Length");
            imgFormula.setImageResource(R.drawable.rectanglegeo);
            txtTitle.setText("Rectangle Calculator");
        }
        else if (strType.equals("RightCircularCone")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.GONE);
            editText1.setHint("Enter Radius");
            editText2.setHint("Enter Height");
            imgFormula.setImageResource(R.drawable.rightcirculalarcone);
            txtTitle.setText("RightCircularCone Calculator");
        }
        else if (strType.equals("FrustumOfCone")){
            editText1.setVisibility(View.VISIBLE);
            editText2.setVisibility(View.VISIBLE);
            editText3.setVisibility(View.VISIBLE);
            editText1.setHint("Enter Radius1");
            editText2.setHint("Enter Radius2");
            editText3.setHint("Enter Height");
            imgFormula.setImageResource(R.drawable.frustum);
            txtTitle.setText("Frustum Of Cone Calculator");
        }
        // The listener fires on every edit, so the stored pair always reflects the current text
        // rather than the text at click time.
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
                // so onClick asks for the value instead of using the previous dbledit1.
                strEdite1=s.toString();
                try{
                    // Double.parseDouble trims surrounding whitespace and accepts forms such as
                    // "1e3", "NaN" and "Infinity", so these count as entered numbers.
                    dbledit1=Double.parseDouble(strEdite1);
                }catch(NumberFormatException e){
                    strEdite1=null;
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
                // This follows the same rule as editText1: the text stays set only while it parses.
                strEdite2=s.toString();
                try{
                    dbledit2=Double.parseDouble(strEdite2);
                }catch(NumberFormatException e){
                    strEdite2=null;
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
                // A failed parse clears the text but keeps the old dbledit3, as in the other two
                // fields.
                strEdite3=s.toString();
                try{
                    dbledit3=Double.parseDouble(strEdite3);
                }catch(NumberFormatException e){
                    strEdite3=null;
                }
            }
        });
        // Each result is joined to its label with Java's default double-to-string form, unrounded,
        // so 5 shows as "5.0".
        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null text means the field holds no number yet.
                if (strType.equals("Cylinder")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter radious", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite2==null){
                        Toast.makeText(GeometricDetail.this, "Enter height", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // This is 3.14·r²·h; r=2 and h=5 give 3.14·4·5 = 62.8.
                        txtAnswer.setText("Area : "+(dblpai *(dbledit1*dbledit1)*dbledit2));
                    }
                }
                else if (strType.equals("Pythagoras")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter side a", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite2==null){
                        Toast.makeText(GeometricDetail.this, "Enter side b", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // This is √(a²+b²); sides 3 and 4 give "Area : 5.0".
                        txtAnswer.setText("Area : "+(Math.sqrt(dbledit1*dbledit1+dbledit2*dbledit2)));
                    }
                }
                else if (strType.equals("CircularRing")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter Outer Radious", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite2==null){
                        Toast.makeText(GeometricDetail.this, "Enter Inner Radious", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // An outer radius of 5 and an inner radius of 3 give 3.14·(25−9) = 50.24.
                        // An inner radius larger than the outer one gives a negative result.
                        //A= πR2- πr2
                        txtAnswer.setText("Area : "+ (dblpai*(dbledit1*dbledit1-dbledit2*dbledit2)));
                    }
                }
                else if (strType.equals("Sphere")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter Radious", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // This is 4·3.14·r³/3; r=3 gives 3.14·4·27/3 = 113.04.
                        txtAnswer.setText("Area : "+ ((dblpai*4*(dbledit1*dbledit1*dbledit1))/3));
                    }
                }
                else if (strType.equals("Cube")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter Edge", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // This is the edge cubed; an edge of 2 gives 8.0.
                        txtAnswer.setText("Area : "+ (dbledit1*dbledit1*dbledit1));
                    }
                }
                else if (strType.equals("RectangularBox")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter width", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite2==null){
                        Toast.makeText(GeometricDetail.this, "Enter height", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite3==null){
                        Toast.makeText(GeometricDetail.this, "Enter length", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // This multiplies the three fields in order; 2, 3 and 4 give 24.0.
                        txtAnswer.setText("Area : "+ (dbledit1*dbledit2*dbledit3));
                    }
                }
                else if (strType.equals("RightCircularCone")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter Radious", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite2==null){
                        Toast.makeText(GeometricDetail.this, "Enter Height", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // The result is π·r²·h/3; r=3 and h=4 give 3.14·9·4/3 = 37.68.
                        //A= 1/3πR2h
                        txtAnswer.setText("Area : "+ (dblpai*dbledit2*(dbledit1*dbledit1)/3));
                    }
                }
                else if (strType.equals("FrustumOfCone")){
                    if (strEdite1==null){
                        Toast.makeText(GeometricDetail.this, "Enter Radius1", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite2==null){
                        Toast.makeText(GeometricDetail.this, "Enter Radius2", Toast.LENGTH_LONG).show();
                    }
                    else if (strEdite3==null){
                        Toast.makeText(GeometricDetail.this, "Enter Height", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // The slant length is √((r1−r2)²+h²); r1=4, r2=1 and h=4 give √(9+16) = 5.
                        // Swapping the radii gives the same value because the difference is
                        // squared.
                        double slant=Math.sqrt((dbledit1-dbledit2)*(dbledit1-dbledit2)+dbledit3*dbledit3);
                        // This is 3.14·(r1+r2)·slant plus 3.14·(r1²+r2²); with the numbers above,
                        // 3.14·5·5 + 3.14·17 = 78.5 + 53.38 = 131.88.
                        txtAnswer.setText("Area : "+ ((dbledit1+dbledit2)*dblpai*slant+(dbledit1*dbledit1+dbledit2*dbledit2)*dblpai));
                    }
                }

            }
        });
    }
    }
