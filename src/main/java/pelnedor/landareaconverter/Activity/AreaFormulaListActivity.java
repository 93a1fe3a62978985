/*
 * Lists eight shape rows, and each one opens AreaFormulaDetail with the shape's name in the "Type"
 * extra; a back image finishes this screen. Four rows build their intent inline. The Circle,
 * Parallelogram, Sector and Trapezoid rows instead store a code in MAINPOSITION and call
 * ContinueIntent, which maps the code to the name. The names sent must match the strings
 * AreaFormulaDetail compares against, or the detail screen shows no formula.
 */
package pelnedor.landareaconverter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pelnedor.landareaconverter.R;

public class AreaFormulaListActivity extends AppCompatActivity {
    RelativeLayout relCircle, relEllipse, relParallelogram, relRectangle, relSector, relSquare, relTrapezoid, relTriangle;
    ImageView iv_back6;
    /**
     * Set just before each ContinueIntent call and read only there. It starts at 0, which maps to
     * no screen.
     */
    int MAINPOSITION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_formula_list);
        relCircle = findViewById(R.id.relCircle);
        relEllipse = findViewById(R.id.relEllipse);
        relParallelogram = findViewById(R.id.relParallelogram);
        relRectangle = findViewById(R.id.relRectangle);
        relSector = findViewById(R.id.relSector);
        relSquare = findViewById(R.id.relSquare);
        relTrapezoid = findViewById(R.id.relTrapezoid);
        relTriangle = findViewById(R.id.relTriangle);
        iv_back6 = findViewById(R.id.iv_back6);
        iv_back6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 maps to "Circle" in ContinueIntent.
                MAINPOSITION = 1;
                ContinueIntent();
            }
        });
        relEllipse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ellipse = new Intent(AreaFormulaListActivity.this, AreaFormulaDetail.class);
                // Built inline without MAINPOSITION; the string must match the "Ellipse" branch in
                // AreaFormulaDetail exactly.
                ellipse.putExtra("Type", "Ellipse");
                startActivity(ellipse);
            }
        });
        relParallelogram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 maps to "Parallelogram" in ContinueIntent.
                MAINPOSITION = 2;
                ContinueIntent();
            }
        });
        relRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rectangle = new Intent(AreaFormulaListActivity.this, AreaFormulaDetail.class);
                rectangle.putExtra("Type", "Rectangle");
                startActivity(rectangle);
            }
        });
        relSector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 maps to "Sector" in ContinueIntent.
                MAINPOSITION = 3;
                ContinueIntent();
            }
        });
        relSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent square = new Intent(AreaFormulaListActivity.this, AreaFormulaDetail.class);
                square.putExtra("Type", "Square");
                startActivity(square);
            }
        });
        relTrapezoid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4 maps to "Trapezoid" in ContinueIntent.
                MAINPOSITION = 4;
                ContinueIntent();
            }
        });
        relTriangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent triangle = new Intent(AreaFormulaListActivity.this, AreaFormulaDetail.class);
                triangle.putExtra("Type", "Triangle");
                startActivity(triangle);
            }
        });
    }

    /**
     * Turns the MAINPOSITION code into one of four shape names and starts AreaFormulaDetail with
     * it. Any code outside 1 to 4 starts nothing.
     */
    private void ContinueIntent() {
        if (MAINPOSITION ==1){
            Intent circle = new Intent(this,AreaFormulaDetail.class);
            circle.putExtra("Type","Circle");
            startActivity(circle);
        }else if (MAINPOSITION ==2){
            Intent parallelogram = new Intent(this,AreaFormulaDetail.class);
            parallelogram.putExtra("Type","Parallelogram");
            startActivity(parallelogram);
        }else if (MAINPOSITION ==3){
            Intent sector = new Intent(this,AreaFormulaDetail.class);
            sector.putExtra("Type","Sector");
            startActivity(sector);
        }else if (MAINPOSITION ==4){
            Intent trapezoid = new Intent(this,AreaFormulaDetail.class);
            trapezoid.putExtra("Type","Trapezoid");
            startActivity(trapezoid);
        }
    }
}
