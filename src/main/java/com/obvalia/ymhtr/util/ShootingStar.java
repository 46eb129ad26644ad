/*
 * Simulates one shooting star as a head point and a trailing tail point; the constructor places
 * both on a distant sky shell with a fixed velocity, and each tick() advances, stretches, then
 * collapses the streak until isDead.
 */
package com.obvalia.ymhtr.util;

import net.minecraft.class_5819;

public class ShootingStar {
    public double x, y, z, tailX, tailY, tailZ, vx, vy, vz;
    public int ticksLived = 0;
    public boolean isBurningUp = false;
    public int burnUpTicks = 0;
    public boolean isDead = false;

    // Direzione e angolo di caduta casuali
    public ShootingStar(class_5819 random) {
        this(random, random.method_43058() * Math.PI * 2, Math.toRadians(30 + random.method_43058() * 30));
    }

    // Posizione di partenza casuale, direzione e angolo di caduta forniti dal chiamante
    public ShootingStar(class_5819 random, double fixedYaw, double fixedDropAngle) {
        double spawnYaw = random.method_43058() * Math.PI * 2;
        double spawnPitch = Math.toRadians(15 + random.method_43058() * 60);

        // Spawn degli effetti visivi a 300.0 blocchi
        this.x = Math.cos(spawnYaw) * Math.cos(spawnPitch) * 300.0;
        this.y = Math.sin(spawnPitch) * 100.0;
        this.z = Math.sin(spawnYaw) * Math.cos(spawnPitch) * 300.0;

        this.tailX = x;
        this.tailY = y;
        this.tailZ = z;

        // Speed is 5 to 10 per tick, and the negated sine makes the default 30 to 60 degree drop
        // always descend.
        double speed = 5.0 + random.method_43058() * 5.0;
        this.vx = Math.cos(fixedYaw) * Math.cos(fixedDropAngle) * speed;
        this.vy = -Math.sin(fixedDropAngle) * speed;
        this.vz = Math.sin(fixedYaw) * Math.cos(fixedDropAngle) * speed;
    }

    public void tick() {
        ticksLived++;
        if (!isBurningUp) {
            x += vx; y += vy; z += vz;
            if (ticksLived > 2) { tailX += vx * 0.85; tailY += vy * 0.85; tailZ += vz * 0.85; }
            // After tick 8, each tick has a 7% chance to start burning up, forced once y drops
            // below 15.
            if (ticksLived > 8 && (Math.random() < 0.07 || y < 15.0)) isBurningUp = true;
        } else {
            burnUpTicks++;
            // The tail closes 60% of the remaining gap per tick, leaving about 1% on the fifth
            // tick.
            tailX += (x - tailX) * 0.6; tailY += (y - tailY) * 0.6; tailZ += (z - tailZ) * 0.6;
            if (burnUpTicks > 4) isDead = true;
        }
    }
}
