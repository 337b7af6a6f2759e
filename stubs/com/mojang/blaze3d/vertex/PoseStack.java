// Stand-in for Mojang's PoseStack: only the height is kept.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    private final ArrayDeque<Double> pushed = new ArrayDeque<>();
    private double y;

    public void m_85836_() { pushed.push(y); }
    public void m_85837_(double x, double y, double z) { this.y += y; }
    public void m_85849_() { y = pushed.pop(); }
    public double y() { return y; }
}
