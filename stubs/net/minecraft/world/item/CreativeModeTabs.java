// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * Tabs are plain locations here, not registry keys as in Minecraft.
 */
public class CreativeModeTabs {
    public static final ResourceLocation f_256731_ = ResourceLocation.fromNamespaceAndPath("minecraft", "spawn_eggs");
    public static final ResourceLocation TOOLS = ResourceLocation.fromNamespaceAndPath("minecraft", "tools_and_utilities");
    public static final Map<ResourceLocation, List<ItemLike>> CONTENTS = new HashMap<>();
}
