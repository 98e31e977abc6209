/*
 * Checks that an arc animator moves five degrees each step toward a target arc's start and end,
 * snaps onto them, and reports the target's percentage.
 */
package com.caltavio.gts.chartview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArcAnimatorTest {

    @Test
    public void arcStepsFiveDegreesAndSnapsOntoItsTarget() {
        ArcAnimator target = new ArcAnimator(25f);
        target.setCurrent(10f, 102f);
        ArcAnimator arc = new ArcAnimator(0f, 0f, target);

        arc.step();
        assertEquals(5f, arc.getEnd(), 0f);
        arc.step();
        assertEquals(10f, arc.getStart(), 0f);
        assertFalse(arc.isAtTarget());
        for (int i = 0; i < 18; i++) {
            arc.step();
        }
        assertTrue(arc.isAtTarget());
        // 20 steps of 5 reach 100, short of 102, so a sweep of 92 (102 − 10) shows the end snapped
        // onto the target.
        assertEquals(92f, arc.getSweep(), 0f);
        assertEquals("25%", arc.toPercentString());
    }
}
