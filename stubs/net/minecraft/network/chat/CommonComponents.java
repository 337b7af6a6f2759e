// Stand-in for Minecraft's CommonComponents: the GUI's OK label.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component f_286989_ = Component.m_237113_("OK");
}
