// Bukkit 1.8 stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    public final World world;
    public final double x;
    public final double y;
    public final double z;
    public final float yaw;
    public final float pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public Vector getDirection() {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        double xz = Math.cos(pitchRadians);
        return new Vector(-xz * Math.sin(yawRadians), -Math.sin(pitchRadians), xz * Math.cos(yawRadians));
    }

    /**
     * Gives only x,y,z, which the recorded strings rely on; Bukkit's Location names every field.
     */
    public String toString() {
        return x + "," + y + "," + z;
    }
}
