/*
 * Keeps per-world adventurer state as one saved-data entry: timestamps, whether the adventurer is
 * alive, its UUID, and which players have seen the guide. get fetches the entry or creates it
 * through load or the no-argument constructor. m_7176_ writes each field back under the keys that
 * load reads. Every setter calls m_77762_ after changing its field.
 */
package com.quaderia.adventurer.world;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class AdventurerWorldData extends SavedData {
    /**
     * get looks up the entry by this name, so data stored under any other name is not found.
     */
    private static final String DATA_NAME = "adventurer_world_data";
    
    private long lastDeathTime = 0;
    private long lastInteractionTime = 0;
    private boolean isAdventurerAlive = false;
    /**
     * Stays null until setAdventurerUUID is called; m_7176_ skips the key while it is null, and
     * load leaves it null when the key is absent.
     */
    private UUID adventurerUUID = null;
    private long lastSeenTime = 0; 
    /**
     * Held in memory as UUIDs but stored as a list of UUID strings.
     */
    private final Set<UUID> playersWhoHaveSeenGuide = new HashSet<>();

    public static AdventurerWorldData get(ServerLevel level) {
        // Always stored in the overworld's data storage
        return level.m_7654_().m_129783_().m_8895_()
                .m_164861_(AdventurerWorldData::load, AdventurerWorldData::new, DATA_NAME);
    }

    /**
     * Builds a fresh instance and copies each field from the tag; the key strings must match those
     * in m_7176_, or saved values are not read back.
     */
    public static AdventurerWorldData load(CompoundTag tag) {
        AdventurerWorldData data = new AdventurerWorldData();
        data.lastDeathTime = tag.m_128454_("LastDeathTime");
        data.lastInteractionTime = tag.m_128454_("LastInteractionTime");
        data.isAdventurerAlive = tag.m_128471_("IsAdventurerAlive");
        data.lastSeenTime = tag.m_128454_("LastSeenTime");
        if (tag.m_128403_("AdventurerUUID")) {
            data.adventurerUUID = tag.m_128342_("AdventurerUUID");
        }

        ListTag guideList = tag.m_128437_("PlayersWhoHaveSeenGuide", 8); // 8 is StringTag
        for (int i = 0; i < guideList.size(); i++) {
            // UUID.fromString throws IllegalArgumentException on a malformed entry, and that
            // exception propagates out of load.
            data.playersWhoHaveSeenGuide.add(UUID.fromString(guideList.m_128778_(i)));
        }

        return data;
    }

    @Override
    @NotNull
    public CompoundTag m_7176_(@NotNull CompoundTag tag) {
        tag.m_128356_("LastDeathTime", lastDeathTime);
        tag.m_128356_("LastInteractionTime", lastInteractionTime);
        tag.m_128379_("IsAdventurerAlive", isAdventurerAlive);
        tag.m_128356_("LastSeenTime", lastSeenTime);
        if (adventurerUUID != null) {
            tag.m_128362_("AdventurerUUID", adventurerUUID);
        }

        // The list is rebuilt from the set on each save, and HashSet iteration makes its order
        // arbitrary.
        ListTag guideList = new ListTag();
        for (UUID uuid : playersWhoHaveSeenGuide) {
            guideList.add(StringTag.m_129297_(uuid.toString()));
        }
        tag.m_128365_("PlayersWhoHaveSeenGuide", guideList);

        return tag;
    }

    public long getLastDeathTime() {
        return lastDeathTime;
    }

    public void setLastDeathTime(long lastDeathTime) {
        this.lastDeathTime = lastDeathTime;
        this.m_77762_();
    }

    public long getLastInteractionTime() {
        return lastInteractionTime;
    }

    public void setLastInteractionTime(long lastInteractionTime) {
        this.lastInteractionTime = lastInteractionTime;
        this.m_77762_();
    }

    public boolean isAdventurerAlive() {
        return isAdventurerAlive;
    }

    public void setAdventurerAlive(boolean adventurerAlive) {
        isAdventurerAlive = adventurerAlive;
        this.m_77762_();
    }

    public UUID getAdventurerUUID() {
        return adventurerUUID;
    }

    public void setAdventurerUUID(UUID adventurerUUID) {
        this.adventurerUUID = adventurerUUID;
        this.m_77762_();
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
        this.m_77762_();
    }

    public boolean hasPlayerSeenGuide(UUID playerUUID) {
        return playersWhoHaveSeenGuide.contains(playerUUID);
    }

    /**
     * Adding a UUID that is already present leaves the set unchanged, but m_77762_ is still
     * called.
     */
    public void setPlayerSeenGuide(UUID playerUUID) {
        playersWhoHaveSeenGuide.add(playerUUID);
        this.m_77762_();
    }
}
