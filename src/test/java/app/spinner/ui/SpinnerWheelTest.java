/*
 * Checks a range of evenly spaced numbers and the wheel bound to it. The first test drives the
 * range alone. The second binds the range to a wheel and follows the selection as it is set by
 * row, by angle and through the range. Both tests start from the same range: 0 to 100 in steps of
 * 10, with 30 selected.
 */
package app.spinner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The wheel picker on its scene and the range of numbers it picks from. */
public class SpinnerWheelTest {

    @Test
    public void aRangeHoldsEvenlySpacedValuesAndTellsItsListenersOfTheSelection() {
        // From 0 to 100 in steps of 10 gives ten values, 0 to 90. The starting value 30 sits at
        // row 3, and row 7 holds 0 + 7 × 10 = 70.
        RangeModel range = new RangeModel(0, 100, 30, 10);
        assertEquals(10, range.i());
        assertEquals(3, range.e());
        assertEquals(Integer.valueOf(70), range.c(7));
        List<String> changes = new ArrayList<>();
        // Each change is recorded as "old>new", so the list shows exactly which moves reached this
        // listener.
        d.c.z.j1.h_2 listener = (oldIndex, newIndex) -> changes.add(oldIndex + ">" + newIndex);
        range.b(listener);
        range.j(5);
        // After this call the move to row 6 no longer reaches the listener, so only "3>5" is
        // recorded, though the range still ends on row 6.
        range.d(listener);
        range.j(6);
        assertEquals(List.of("3>5"), changes);
        assertEquals(6, range.e());

        // With doubles switched on, row 1 of a range starting at 1 with step 1 gives 1 + 1 × 1 =
        // 2.0 as a Double.
        RangeModel halves = new RangeModel(1, 3, 1, 1);
        halves.useDouble = true;
        assertEquals(Double.valueOf(2.0), halves.c(1));
    }

    @Test
    public void theWheelShowsTheSelectedValueAndKeepsItWithinTheRange() {
        RangeModel range = new RangeModel(0, 100, 30, 10);
        SpinnerWheel wheel = new SpinnerWheel();
        wheel.setModel(range);
        assertEquals(3, wheel.currentIndex());
        List<Integer> selected = new ArrayList<>();
        wheel.addListener((x, index, xBefore, yBefore) -> selected.add(index));
        wheel.selectIndex(7);
        assertEquals(7, wheel.currentIndex());
        assertEquals(Integer.valueOf(70), range.c(range.e()));
        // Turning the wheel by track units moves the selection with it.
        wheel.setAngle(wheel.unitSize() * 2);
        // Two track units of angle correspond to row 2, whose value is 0 + 2 × 10 = 20.
        assertEquals(Integer.valueOf(20), range.c(range.e()));
        range.j(9);
        assertEquals(9, wheel.currentIndex());
        try {
            // Row 10 would hold 100, one past the last row, so the wheel throws and its selection
            // stays at row 9.
            wheel.selectIndex(10);
            fail("index 10 is past the last value, 90");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        assertEquals(9, wheel.currentIndex());
        // Its listeners are told the row selected, not the angle.
        assertEquals(List.of(7, 2, 9), selected);
    }
}
