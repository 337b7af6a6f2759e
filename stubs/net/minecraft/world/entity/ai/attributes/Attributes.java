// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Plain id strings here, not attribute objects.
 */
public class Attributes {
    public static final String f_22276_ = "generic.max_health";
    public static final String f_22279_ = "generic.movement_speed";
    public static final String f_22277_ = "generic.follow_range";
}
