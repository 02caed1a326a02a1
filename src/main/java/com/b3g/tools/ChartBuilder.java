package com.b3g.tools;

/**
 * Draws an account's debit and credit totals as two bars side by side, debit first; the larger
 * total gets the full height and the other is scaled to it.
 */
public class ChartBuilder {

    private static final int BAR_HEIGHT = 200;
    private static final int BAR_WIDTH = 60;

    public d.c.z.s buildChart(float debit, float credit) {
        d.c.z.s chart = new d.c.z.s(new d.c.z.m1.b_2(1));
        float max = Math.max(Math.abs(debit), Math.abs(credit));
        chart.c6(buildBar(debit, max, 0xD0021B));
        chart.c6(buildBar(credit, max, 0x417505));
        return chart;
    }

    private d.c.z.s buildBar(float value, float max, int color) {
        d.c.z.s bar = new d.c.z.s();
        bar.Z4(BAR_WIDTH);
        bar.c5(max == 0 ? 0 : Math.round(BAR_HEIGHT * Math.abs(value) / max));
        bar.w0().v0(color);
        bar.w0().B0(255);
        return bar;
    }
}
