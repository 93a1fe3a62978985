/*
 * Drives the hub, the converter, both formula lists and the surveys through Robolectric, as a user
 * would. The helpers build on each other: follow clicks a view and builds whichever activity the
 * click's intent names, answer types into the first fields and reads txtAnswer, and checkRows runs
 * a table of expected titles, pictures, field visibility and answers through both. Each calculator
 * test then feeds empty or non-numeric input and checks for the warning toast.
 */
package pelnedor.landareaconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pelnedor.landareaconverter.Activity.AreaFormulaListActivity;
import pelnedor.landareaconverter.Activity.ConvterPageActivity;
import pelnedor.landareaconverter.Activity.GeometricListActivity;
import pelnedor.landareaconverter.Activity.LandAreaActivity;

/** The hub and the screens it opens, driven as a user would: click, type, read the answer. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * These are the input fields in screen order. answer fills them from FIELDS[0] onward, and
     * checkRows expects exactly the first values.length of them to be visible.
     */
    private static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3};

    /** Clicks the view and starts the screen that the click asked for, with its intent. */
    private static Activity follow(Activity screen, int id) throws ClassNotFoundException {
        screen.findViewById(id).performClick();
        // This is the last intent the screen started. If the click started nothing, it is null and
        // the next line throws.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The class is taken from the intent's component name, so no per-screen code is needed.
        // Building with the same intent keeps extras such as Type, which the survey screens are
        // told apart by.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the values into the first fields, presses the answer button and reads the answer. */
    private static String answer(Activity screen, String... values) {
        // Fields beyond values.length keep whatever they already held, so a reused screen can
        // carry earlier text; the trapezoid loop passes all three values each time for that
        // reason.
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
        // When the screen rejects the input, txtAnswer keeps its earlier text, which is "" on a
        // freshly built screen, as the warning checks expect.
        screen.findViewById(R.id.btnAnswer).performClick();
        return text(screen, R.id.txtAnswer);
    }

    /**
     * One hub serves every click, since follow only reads the intents it started. The two survey
     * buttons are compared by their Type extra, not their class.
     */
    @Test
    public void hubOpensEachScreenAndItsBackImageClosesIt() throws Exception {
        LandAreaActivity hub = Robolectric.buildActivity(LandAreaActivity.class).setup().get();
        assertEquals("ConvterPageActivity", follow(hub, R.id.btnConveter).getClass().getSimpleName());
        assertEquals("AreaFormulaListActivity", follow(hub, R.id.btnAreaFormula).getClass().getSimpleName());
        assertEquals("GeometricListActivity", follow(hub, R.id.btnGeoMetric).getClass().getSimpleName());
        assertEquals("Rectangle", follow(hub, R.id.btnRactngle).getIntent().getStringExtra("Type"));
        assertEquals("Tringle", follow(hub, R.id.btnTringle).getIntent().getStringExtra("Type"));
        // The back image is checked after all other buttons, because clicking it leaves the hub
        // finishing.
        hub.findViewById(R.id.iv_back).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void converterReadsTheValueInThePressedUnit() {
        ConvterPageActivity converter = Robolectric.buildActivity(ConvterPageActivity.class).setup().get();
        converter.findViewById(R.id.btnType3).performClick();
        // Pressing a unit before any value is typed must only warn.
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());

        ((EditText) converter.findViewById(R.id.editConvter)).setText("1");
        String[][] units = {
                {"Hectore", "Area : 10000.0 Square meter", "Area : 247.105 Cent", "Area : 2.4711 Acre"},
                {"Acre", "Area : 4046.86 Square meter", "Area : 100.0 Cents", "Area : 0.4047 Hector"},
                {"Cents", "Area : 40.4686 Square meter", "Area : 0.01 Acre", "Area : 0.004 Hector"},
                {"Square meter", "Area : 0.0247 Cents", "Area : 2.0E-4 Acre", "Area : 1.0E-4 Hector"}};
        // buttons[i] pairs with units[i], and the order differs from the button numbering, so both
        // arrays must be edited together.
        int[] buttons = {R.id.btnType3, R.id.btnType1, R.id.btnType2, R.id.btnType4};
        for (int i = 0; i < buttons.length; i++) {
            converter.findViewById(buttons[i]).performClick();
            assertEquals(units[i][0], text(converter, R.id.txtSelectType));
            assertEquals(units[i][1], text(converter, R.id.txtAnswer1));
            assertEquals(units[i][2], text(converter, R.id.txtAnswer2));
            assertEquals(units[i][3], text(converter, R.id.txtAnswer3));
        }
    }

    /** Each row: the list row, the calculator's title, picture, inputs and answer. */
    private static void checkRows(Activity list, Object[][] rows) throws Exception {
        for (Object[] row : rows) {
            // Each row builds a fresh calculator from the same list, so no input carries from one
            // row to the next.
            Activity detail = follow(list, (int) row[0]);
            String[] values = (String[]) row[3];
            assertEquals(row[1], text(detail, R.id.txtTitle));
            // getCreatedFromResId compares the drawable's source resource, so the picture is
            // checked without comparing pixels.
            assertEquals(row[2], shadowOf(((ImageView) detail.findViewById(R.id.imgFormula)).getDrawable()).getCreatedFromResId());
            for (int i = 0; i < FIELDS.length; i++) {
                // Visibility follows from the input count: two values expect fields 0 and 1
                // VISIBLE and field 2 GONE.
                assertEquals(row[1] + " field " + i, i < values.length ? View.VISIBLE : View.GONE, detail.findViewById(FIELDS[i]).getVisibility());
            }
            // The title serves as the assertion message, so a failure names the calculator.
            assertEquals((String) row[1], row[4], answer(detail, values));
        }
    }

    @Test
    public void areaFormulaRowsOpenTheirCalculators() throws Exception {
        AreaFormulaListActivity list = Robolectric.buildActivity(AreaFormulaListActivity.class).setup().get();
        checkRows(list, new Object[][]{
                {R.id.relCircle, "Circle Calculator", R.drawable.circle1, new String[]{"2"}, "Area : 12.56"},
                {R.id.relEllipse, "Ellipse Calculator", R.drawable.elipse1, new String[]{"2", "3"}, "Area : 18.84"},
                {R.id.relParallelogram, "Parallelogram Calculator", R.drawable.parallelogram1, new String[]{"4", "5"}, "Area : 20.0"},
                {R.id.relRectangle, "Rectangle Calculator", R.drawable.rectangle1, new String[]{"4", "6"}, "Area : 24.0"},
                {R.id.relSector, "Sector Calculator", R.drawable.sector1, new String[]{"3", "2"}, "Area : 9.0"},
                {R.id.relSquare, "Square Calculator", R.drawable.square1, new String[]{"4"}, "Area : 16.0"},
                {R.id.relTrapezoid, "Trapezoid Calculator", R.drawable.trapezoid1, new String[]{"3", "5", "4"}, "Area : 16.0"},
                {R.id.relTriangle, "Triangle Calculator", R.drawable.triangle1, new String[]{"6", "4"}, "Area : 12.0"}});

        Activity trapezoid = follow(list, R.id.relTrapezoid);
        // With the third field left empty, the answer stays "" and only the toast appears.
        assertEquals("", answer(trapezoid, "3", "5"));
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
        // For each field: a full triple first proves the screen still answers, then field i is
        // made unusable. The middle field gets "x" and the others get "", so both a non-number and
        // a cleared field are covered.
        for (int i = 0; i < FIELDS.length; i++) {
            String[] values = {"3", "5", "4"};
            assertEquals("Area : 16.0", answer(trapezoid, values));
            values[i] = i == 1 ? "x" : "";
            // The toast record is reset so that the check sees a new toast, not one from the
            // earlier steps.
            ShadowToast.reset();
            answer(trapezoid, values);
            assertEquals("field " + i + " cleared", "Enter Value", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void geometricRowsOpenTheirCalculators() throws Exception {
        GeometricListActivity list = Robolectric.buildActivity(GeometricListActivity.class).setup().get();
        checkRows(list, new Object[][]{
                {R.id.relCylinder, "Cylinder Calculator", R.drawable.cylindergeo, new String[]{"2", "3"}, "Area : 37.68"},
                {R.id.relPythagoras, "Pythagoras Calculator", R.drawable.pythagoras, new String[]{"3", "4"}, "Area : 5.0"},
                {R.id.relCircularRing, "CircularRing Calculator", R.drawable.circularring, new String[]{"5", "3"}, "Area : 50.24"},
                {R.id.relSphere, "Sphere Calculator", R.drawable.sphere, new String[]{"3"}, "Area : 113.04"},
                {R.id.relCube, "Cube Calculator", R.drawable.cube, new String[]{"2"}, "Area : 8.0"},
                {R.id.relRectangularBox, "Rectangle Calculator", R.drawable.rectanglegeo, new String[]{"2", "3", "4"}, "Area : 24.0"},
                {R.id.relRightCircularCone, "RightCircularCone Calculator", R.drawable.rightcirculalarcone, new String[]{"3", "4"}, "Area : 37.68"},
                {R.id.relFrustumOfCone, "Frustum Of Cone Calculator", R.drawable.frustum, new String[]{"4", "1", "4"}, "Area : 131.88"}});

        Activity frustum = follow(list, R.id.relFrustumOfCone);
        assertEquals("", answer(frustum, "4", "1"));
        // The frustum warns with "Enter Height" instead of "Enter Value" when its third field is
        // empty.
        assertEquals("Enter Height", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void surveysFromTheHubGiveThePlotArea() throws Exception {
        LandAreaActivity hub = Robolectric.buildActivity(LandAreaActivity.class).setup().get();
        Activity rectangle = follow(hub, R.id.btnRactngle);
        assertEquals("Rectangle Survey", text(rectangle, R.id.txtTitle));
        // Here 3 × 4 gives 12.0.
        assertEquals("Area : 12.0", answer(rectangle, "3", "4"));

        Activity triangle = follow(hub, R.id.btnTringle);
        assertEquals("Triangle Survey", text(triangle, R.id.txtTitle));
        // Only two sides are typed, so the third field's watcher never saw an edit and its text is
        // still null; the screen warns and txtAnswer stays empty.
        assertEquals("", answer(triangle, "3", "4"));
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
        // For sides 3, 4 and 5, the half perimeter is 6 and the area is √(6·3·2·1) = 6.0.
        assertEquals("Area : 6.0", answer(triangle, "3", "4", "5"));
    }
}
