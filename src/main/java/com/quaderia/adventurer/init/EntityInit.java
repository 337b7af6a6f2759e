/*
 * Declares the mod's deferred entity registry under the "adventurer" namespace and registers one
 * entity type, built from AdventurerEntity's constructor in the CREATURE category.
 */
package com.quaderia.adventurer.init;

import com.quaderia.adventurer.entity.AdventurerEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "adventurer");

    /**
     * The supplier runs only when the registry fires, so the builder and its arguments are
     * evaluated lazily.
     */
    public static final RegistryObject<EntityType<AdventurerEntity>> ADVENTURER = ENTITIES.register("adventurer",
            () -> EntityType.Builder.m_20704_(AdventurerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F)
                    .m_20712_("adventurer:adventurer"));
}
