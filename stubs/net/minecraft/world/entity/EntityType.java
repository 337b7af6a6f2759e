// Stand-in for Minecraft's EntityType: its own builder.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private final EntityFactory<T> factory;
    public float width = 0.6F, height = 1.8F;
    public String id;
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }
    public T create(Level level) { return factory.create(this, level); }

    public static class Builder {
        /**
         * The category is dropped here, while Minecraft's builder keeps it on the type.
         */
        public static <T extends Entity> EntityType<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new EntityType<>(factory); }
    }

    public EntityType<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }

    public EntityType<T> m_20712_(String id) { this.id = id; return this; }
}
