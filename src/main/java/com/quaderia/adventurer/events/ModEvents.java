/*
 * Keeps at most one adventurer per world, tracked in the world data by its UUID, an alive flag,
 * and last-seen, last-death and last-interaction timestamps. Joins of any other adventurer are
 * cancelled, and new spawns are blocked during the cooldowns. A server tick every 5 seconds spawns
 * a replacement near a random player when the tracked one has been missing for ten minutes, or
 * when none is alive and both cooldowns have passed. Deaths clear the record, first-time logins
 * get a guide packet, and an operator command teleports the caller to the tracked adventurer.
 */
package com.quaderia.adventurer.events;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.init.EntityInit;
import com.quaderia.adventurer.network.PacketHandler;
import com.quaderia.adventurer.network.packet.OpenGuidePacket;
import com.quaderia.adventurer.world.AdventurerWorldData;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "adventurer")
public class ModEvents {

    /**
     * 45 minutes in milliseconds, 45*60*1000 = 2,700,000, which fits in an int before widening.
     */
    private static final long DEATH_COOLDOWN = 45 * 60 * 1000;
    /**
     * 60 minutes, 3,600,000 ms.
     */
    private static final long INTERACTION_COOLDOWN = 60 * 60 * 1000;

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getLevel();

        // Only server-side joins into a ServerLevel are checked; client copies never touch the
        // world data.
        if (entity instanceof AdventurerEntity && !level.f_46443_ && level instanceof ServerLevel serverLevel) {
            AdventurerWorldData data = AdventurerWorldData.get(serverLevel);

            // Check singleton: if another Adventurer is being added, cancel it.
            if (data.getAdventurerUUID() != null && !entity.m_20148_().equals(data.getAdventurerUUID())) {
                // Cancelling keeps the entity from being added to the level.
                event.setCanceled(true);
                return;
            }

            long currentTime = System.currentTimeMillis();

            // Respect cooldowns if this is a natural spawn (UUID not in data yet)
            if (data.getAdventurerUUID() == null) {
                // A join while a UUID is recorded already matched it above, so reloading the
                // tracked adventurer skips these cooldowns.
                if (currentTime - data.getLastDeathTime() < DEATH_COOLDOWN) {
                    event.setCanceled(true);
                    return;
                }
                if (currentTime - data.getLastInteractionTime() < INTERACTION_COOLDOWN) {
                    event.setCanceled(true);
                    return;
                }
                // Record the new Adventurer
                data.setAdventurerAlive(true);
                data.setAdventurerUUID(entity.m_20148_());
                data.setLastSeenTime(currentTime);
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        // Only the overworld is used, both for the tick counter and for the world data.
        ServerLevel level = event.getServer().m_129783_();
        if (level.m_46467_() % 100 != 0)
            return; // Every 5 seconds

        AdventurerWorldData data = AdventurerWorldData.get(level);
        long currentTime = System.currentTimeMillis();

        if (data.isAdventurerAlive()) {
            // Searches this level only, so an adventurer in an unloaded chunk or another dimension
            // is not found and stops refreshing its last-seen time.
            Entity adventurer = level.m_8791_(data.getAdventurerUUID());
            if (adventurer instanceof AdventurerEntity && adventurer.m_6084_()) {
                data.setLastSeenTime(currentTime);
            } else {
                // Not found
                if (currentTime - data.getLastSeenTime() > 10 * 60 * 1000) { // 10 minutes lost
                    spawnAdventurerNearPlayer(level, data);
                }
            }
        } else {
            // Check if can respawn after death
            if (currentTime - data.getLastDeathTime() > DEATH_COOLDOWN &&
                    currentTime - data.getLastInteractionTime() > INTERACTION_COOLDOWN) {
                spawnAdventurerNearPlayer(level, data);
            }
        }
    }

    private static void spawnAdventurerNearPlayer(ServerLevel level, AdventurerWorldData data) {
        // A random overworld player is picked; with no players nothing spawns and a later check
        // retries.
        ServerPlayer player = level.m_8890_();
        if (player == null)
            return;

        // Find spawn location 30-70 blocks away
        for (int i = 0; i < 10; i++) {
            // Random angle in [0, 2π) and distance in [30, 70) around the player; draws of 0.25
            // and 0.5 give an angle of π/2 and a distance of 50, which is 50 blocks along +z.
            double angle = level.f_46441_.m_188500_() * 2 * Math.PI;
            double distance = 30 + level.f_46441_.m_188500_() * 40;
            double x = player.m_20185_() + distance * Math.cos(angle);
            double z = player.m_20189_() + distance * Math.sin(angle);
            int blockX = (int) Math.floor(x), blockZ = (int) Math.floor(z);
            // Surface height of that column ignoring leaves; the spot must be air above a block
            // that passes the state check, otherwise the next of the ten tries runs.
            double y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, blockX, blockZ);

            BlockPos pos = new BlockPos(blockX, (int) y, blockZ);
            if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_()) {
                AdventurerEntity adventurer = new AdventurerEntity(
                        EntityInit.ADVENTURER.get(), level);
                // Placed at the unfloored x and z with a random yaw and level pitch.
                adventurer.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0f, 0.0f);
                // Clear previous data first to allow the new spawn through the singleton check
                data.setAdventurerUUID(null);
                // If the level refuses the entity, which includes the join handler cancelling it,
                // the data keeps a null UUID and the method gives up until the next check.
                if (!level.m_7967_(adventurer))
                    return;
                // These repeat what the join handler records for a null UUID, so the record holds
                // either way.
                data.setAdventurerAlive(true);
                data.setAdventurerUUID(adventurer.m_20148_());
                data.setLastSeenTime(System.currentTimeMillis());
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        Entity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (entity instanceof AdventurerEntity && !level.f_46443_ && level instanceof ServerLevel serverLevel) {
            AdventurerWorldData data = AdventurerWorldData.get(serverLevel);

            // Any death clears the record, so a later join counts as a new spawn and the tick
            // handler may respawn one once the cooldowns allow.
            data.setAdventurerAlive(false);
            data.setAdventurerUUID(null);

            // Trigger the death cooldown only if a player caused the death
            boolean killedByPlayer = event.getSource().m_7639_() instanceof Player;
            if (killedByPlayer) {
                data.setLastDeathTime(System.currentTimeMillis());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer serverPlayer) {
            ServerLevel level = serverPlayer.m_284548_();
            AdventurerWorldData data = AdventurerWorldData.get(level);

            // The guide is sent only the first time a player UUID logs in; the flag is stored
            // right after sending.
            if (!data.hasPlayerSeenGuide(player.m_20148_())) {
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new OpenGuidePacket());
                data.setPlayerSeenGuide(player.m_20148_());
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers tpadventurer for permission level 2, and the command needs a player as its
        // source.
        event.getDispatcher().register(Commands.m_82127_("tpadventurer")
                .requires(source -> source.m_6761_(2)) // Permission level 2 (OP)
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    ServerLevel level = player.m_284548_();
                    AdventurerWorldData data = AdventurerWorldData.get(level);

                    if (!data.isAdventurerAlive() || data.getAdventurerUUID() == null) {
                        context.getSource()
                                .m_81352_(Component.m_237113_("Adventurer is not currently alive."));
                        return 0;
                    }

                    // Only the executing player's current level is searched, so an adventurer
                    // anywhere else is reported as unloaded.
                    Entity entity = level.m_8791_(data.getAdventurerUUID());
                    if (entity != null) {
                        // Moves the player to the adventurer's exact coordinates; success returns
                        // 1 and each failure branch returns 0.
                        player.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                        // Passing true also broadcasts the feedback to other operators.
                        context.getSource().m_288197_(() -> Component.m_237113_("Teleported to Adventurer."), true);
                        return 1;
                    } else {
                        context.getSource()
                                .m_81352_(Component.m_237113_("Adventurer is alive but currently unloaded or in another dimension."));
                        return 0;
                    }
                }));
    }
}
