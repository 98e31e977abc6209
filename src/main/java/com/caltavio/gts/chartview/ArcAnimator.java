/*
 * Animates one pie-chart arc: each step() moves the current start and end angles by up to speed
 * degrees towards target angles, then recomputes sweep as their difference. Targets are taken from
 * another instance's current angles, through the copying constructor or copyFrom, so a caller lays
 * out the final arcs first and then steps a second set until isAtTarget reports true. Sweep starts
 * as a share of 360 degrees and is shown as text by toPercentString.
 */
package com.caltavio.gts.chartview;

public class ArcAnimator {

    private float targetStart;// start end 为目标角度
    private float targetEnd;

    private float currentStart;// start end 为当前角度
    private float currentEnd;
    private float sweep;// 扫描范围

    int speed = 5;//为什么是int ???

    private String label;
    private int count;

    ArcAnimator(float start, float end, ArcAnimator target) {
        this.currentStart = start;
        this.currentEnd = end;
        this.targetStart = target.getStart();
        this.targetEnd = target.getEnd();
        this.sweep = target.getSweep();
        this.label = target.getLabel();
        this.count = target.getCount();
    }

    ArcAnimator(float percent, String label, int count) {
        // Converts a percentage to degrees, for example 25 gives 90; current and target angles
        // stay 0 until set.
        this.sweep = 360 * percent / 100;
        this.label = label;
        this.count = count;
    }

    public ArcAnimator(float percent) {
        this(percent, null, 0);
    }

    public ArcAnimator(float percent, int count) {
        this(percent, null, count);
    }

    ArcAnimator(float percent, String label) {
        this(percent, label, 0);
    }

    ArcAnimator copyFrom(ArcAnimator source) {
        this.targetStart = source.getStart();
        this.targetEnd = source.getEnd();
        this.label = source.getLabel();
        this.count = source.getCount();
        this.sweep = source.getSweep();
        return this;
    }

    void setCurrent(float currentStart, float currentEnd) {
        this.currentStart = currentStart;
        this.currentEnd = currentEnd;
    }

    boolean isActive() {
        return count != 0;
    }

    boolean isAtTarget() {
        return currentStart == targetStart && currentEnd == targetEnd;
    }

    void step() {
        // 逐步反馈变化
        currentStart = moveTowards(currentStart, targetStart, speed);
        currentEnd = moveTowards(currentEnd, targetEnd, speed);
        // Sweep follows the moving angles, so during the animation it holds the partial arc, not
        // the final one.
        sweep = currentEnd - currentStart;// 逐步已变化
    }

    String toPercentString() {
        // Truncates: a sweep of 90 gives 25%, while 89.9 gives 24%.
        int percent = (int) (sweep / 360f * 100);
        return String.valueOf(percent) + "%";
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public float getSweep() {
        return sweep;
    }

    public float getStart() {
        return currentStart;
    }

    public float getEnd() {
        return currentEnd;
    }

    /**
     * Steps once, then snaps to the target when less than speed remains, which also absorbs an
     * overshoot; from 0 towards 12 with speed 5 this yields 5, then 12. The snap returns target
     * itself, so the exact comparison in isAtTarget can become true.
     */
    private float moveTowards(float current, float target, int speed) {
        if (current < target) {
            current += speed;
        } else if (current > target) {
            current -= speed;
        }
        if (Math.abs(target - current) < speed) {
            // 如果差值小于 speed 则已经到达目标位置
            return target;
        }
        return current;
    }
}
