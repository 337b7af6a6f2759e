// Stand-in for Mojang's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>(List.of(new double[3]));

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_85837_(double x, double y, double z) {
        double[] offset = stack.peek();
        offset[0] += x;
        offset[1] += y;
        offset[2] += z;
    }

    public void m_85849_() {
        stack.pop();
    }

    public double y() {
        return stack.peek()[1];
    }
}
