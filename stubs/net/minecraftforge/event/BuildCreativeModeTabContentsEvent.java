// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.ArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public record BuildCreativeModeTabContentsEvent(ResourceLocation getTabKey) implements Event {
    public void m_246326_(ItemLike item) { CreativeModeTabs.CONTENTS.computeIfAbsent(getTabKey, k -> new ArrayList<>()).add(item); }
}
