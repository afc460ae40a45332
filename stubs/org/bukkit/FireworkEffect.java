// Bukkit 1.8 stand-in.
package org.bukkit;

public class FireworkEffect {

    public Type type;
    public Color color;
    public Color fade;
    public boolean flicker;
    public boolean trail;

    public static Builder builder() {
        return new Builder();
    }

    public enum Type {
        BALL_LARGE
    }

    public static class Builder extends FireworkEffect {

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            this.color = color;
            return this;
        }

        public Builder withFade(Color color) {
            fade = color;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        /**
         * Returns the builder itself; Bukkit builds a new effect and rejects one without colors.
         */
        public FireworkEffect build() {
            return this;
        }
    }
}
