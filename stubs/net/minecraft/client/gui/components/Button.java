// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress { void onPress(Button button); }

    private final OnPress onPress;
    public int x, y, width, height;

    private Button(OnPress onPress) { this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(onPress)); }
    public void press() { onPress.onPress(this); }

    public record Builder(Button button) {
        /**
         * Sets the button made up front; build returns that same instance.
         */
        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Button m_253136_() { return button; }
    }
}
