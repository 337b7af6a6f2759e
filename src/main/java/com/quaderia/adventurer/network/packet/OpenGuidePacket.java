package com.quaderia.adventurer.network.packet;

import com.quaderia.adventurer.client.gui.GuideScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries no data: its arrival on the client opens the guide.
 */
public class OpenGuidePacket {
    public OpenGuidePacket() {
    }

    public OpenGuidePacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        // GuideScreen is client-only, so a dedicated server never resolves it.
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> GuideScreen::open));
    }
}
