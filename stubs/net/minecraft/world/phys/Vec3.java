// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import java.io.Serializable;

public class Vec3 implements Serializable {
    public final double f_82479_, y, f_82481_;

    public Vec3(double x, double y, double z) { f_82479_ = x; this.y = y; f_82481_ = z; }
    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, y * factor, f_82481_ * factor); }
}
