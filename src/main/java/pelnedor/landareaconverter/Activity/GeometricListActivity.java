/*
 * Lists eight solids and formulas, and each row opens GeometricDetail with its "Type" extra. Four
 * rows build that intent inline. The other four store a code in MAINPOSITION and call
 * ContinueIntent, which maps the code to the type string. The type strings must match
 * GeometricDetail's checks exactly, or the detail screen shows neither a formula nor a result. The
 * back icon only finishes this screen.
 */
package pelnedor.landareaconverter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pelnedor.landareaconverter.R;

public class GeometricListActivity extends AppCompatActivity {
    RelativeLayout relCylinder, relPythagoras, relCircularRing, relSphere, relCube, relRectangularBox,
            relRightCircularCone, relFrustumOfCone;
    ImageView iv_back7;
    /**
     * This holds the code a row writes just before calling ContinueIntent: 1 Cylinder, 2
     * CircularRing, 3 Cube, 4 RightCircularCone. Its initial 0 matches no branch.
     */
    int MAINPOSITION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geometric_list);
        iv_back7=findViewById(R.id.iv_back7);
        relCylinder=findViewById(R.id.relCylinder);
        relPythagoras=findViewById(R.id.relPythagoras);
        relCircularRing=findViewById(R.id.relCircularRing);
        relSphere=findViewById(R.id.relSphere);
        relCube=findViewById(R.id.relCube);
        relRectangularBox=findViewById(R.id.relRectangularBox);
        relRightCircularCone=findViewById(R.id.relRightCircularCone);
        relFrustumOfCone=findViewById(R.id.relFrustumOfCone);
        iv_back7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen, returning to whichever screen started it.
                finish();
            }
        });
        //Cylinder,Pythagoras,CircularRing,Sphere,Cube,RectangularBox,RightCircularCone,FrustumOfCone
        relCylinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code must be set before the call, because ContinueIntent reads only the
                // field.
                MAINPOSITION=1;
                ContinueIntent();
            }
        });

        relPythagoras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pythagoras, Sphere, RectangularBox and FrustumOfCone skip MAINPOSITION and send
                // their type directly.
                Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
                i.putExtra("Type","Pythagoras");
                startActivity(i);
            }
        });

        relCircularRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAINPOSITION=2;
                ContinueIntent();
            }
        });

        relSphere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
                i.putExtra("Type","Sphere");
                startActivity(i);
            }
        });

        relCube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MAINPOSITION=3;
                ContinueIntent();
            }
        });

        relRectangularBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
                i.putExtra("Type","RectangularBox");
                startActivity(i);
            }
        });

        relRightCircularCone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 maps to "RightCircularCone" in ContinueIntent.
                MAINPOSITION=4;
                ContinueIntent();
            }
        });

        relFrustumOfCone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
                i.putExtra("Type","FrustumOfCone");
                startActivity(i);
            }
        });
    }

    /**
     * This maps the stored code to a type string and starts GeometricDetail. Any value other than
     * 1 to 4 starts nothing.
     */
    private void ContinueIntent() {
        if (MAINPOSITION==1){
            Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
            i.putExtra("Type","Cylinder");
            startActivity(i);
        }
        else if (MAINPOSITION==2){
            Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
            i.putExtra("Type","CircularRing");
            startActivity(i);
        }
        else if (MAINPOSITION==3){
            Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
            i.putExtra("Type","Cube");
            startActivity(i);
        }
        else if (MAINPOSITION==4){
            Intent i=new Intent(GeometricListActivity.this,GeometricDetail.class);
            i.putExtra("Type","RightCircularCone");
            startActivity(i);
        }
    }

}
